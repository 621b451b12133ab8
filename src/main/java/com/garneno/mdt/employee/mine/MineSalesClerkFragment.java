/*
 * Builds the account page shown to a pharmacy staff member. When the view is created it fills in
 * the store name and the feature panels from AccountManager. On every resume or pull-down refresh
 * it requests the staff member's summary and, when enabled, an authorization flag that toggles a
 * panel. Network callbacks write into ButterKnife-bound views, which unbind clears in
 * onDestroyView, so late callbacks must tolerate null views. Taps on the bound rows all arrive in
 * one click handler, which opens other screens according to the role and the row tapped; the
 * support-call bottom dialog is built once and kept in a field for reuse.
 */
package com.garneno.mdt.employee.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garneno.mdt.R;
import com.garneno.mdt.boss.activity.SettingActivity;
import com.garneno.mdt.common.base.ImmersionFragment;
import com.garneno.mdt.common.bean.EmployeeMineBean;
import com.garneno.mdt.common.bean.LoginBean;
import com.garneno.mdt.common.http.HttpNetwork;
import com.garneno.mdt.common.utils.AccountManager;
import com.garneno.mdt.employee.mine.retailreward.RetailRewardActivity;
import com.garneno.rzui.bottomdialog.BottomDialogKt;
import com.syvolio.telemedicine.data.bean.Pharmacy;
import com.syvolio.telemedicine.data.bean.PharmacyExpire2;
import com.syvolio.telemedicine.data.http.BaseObserver;
import com.syvolio.telemedicine.data.http.HttpApi;
import com.syvolio.telemedicine.ui.user.contract.ContractInfoActivity;
import com.syvolio.telemedicine.ui.user.record.InquiryRecordFiltersActivity2;
import com.syvolio.telemedicine.ui.user.record.RxRecordFiltersActivity;
import com.syvolio.telemedicine.ui.user.staff.StaffInfoActivity;
import com.syvolio.telemedicine.ui.user.staff.StaffManagerActivity;
import com.syvolio.telemedicine.util.CacheUtil;
import com.syvolio.telemedicine.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import com.garneno.mdt.common.bean.UserAuthBean;
import com.garneno.mdt.common.http.callback.OnRequestException;
import com.garneno.mdt.common.http.callback.OnRequestSuccess;

public class MineSalesClerkFragment extends ImmersionFragment {
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.ll_role)
    LinearLayout llRole;
    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;
    @BindView(R.id.tv_month_retail)
    TextView tvMonthRetail;
    @BindView(R.id.tv_today_retail)
    TextView tvTodayRetail;
    @BindView(R.id.tv_signature)
    TextView tvSignature;
    @BindView(R.id.tv_expire)
    TextView tvExpire;
    @BindView(R.id.cl_wzfw)
    ConstraintLayout clWzfw;
    @BindView(R.id.iv_wzfw_placeholder)
    ImageView ivWzfwPlaceholder;
    @BindView(R.id.cl_fxjl)
    ConstraintLayout clFxjl;
    @BindView(R.id.iv_fxjl_placeholder)
    ImageView ivFxjlPlaceHolder;
    @BindView(R.id.cl_more)
    ConstraintLayout clMore;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_head)
    ImageView ivHead;


    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; after that the
     * bound view fields are null.
     */
    private Unbinder unbinder;

    public MineSalesClerkFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment framework adds the returned view
        // to the container itself.
        View view = inflater.inflate(R.layout.fragment_employee_mine, container, false);
        // Binding must happen here, before initView runs in onViewCreated, because initView reads
        // the bound fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();

    }

    private void initView() {
        LoginBean loginInfo = AccountManager.getInstance().getLoginInfo();
        if (loginInfo != null && loginInfo.getData() != null) {
            // Shows the alias when it has text and falls back to the pharmacy name otherwise;
            // nothing is set when no login info is stored.
            tvMerchantName.setText(TextUtils.isEmpty(loginInfo.getData().getPharmacyAlias()) ?
                    loginInfo.getData().getPharmacyName() : loginInfo.getData().getPharmacyAlias());
        }

        // Role type 2 changes only this label here; the same value also decides which staff screen
        // the cl_shr row opens.
        if (AccountManager.getInstance().getRoleType() == 2) {
            tvSignature.setText("签名维护");
        }

        // There are three outcomes. With the feature off, the panel is hidden and the placeholder
        // keeps its layout visibility. With the feature on and a successful login, the panel
        // shows, the placeholder hides and the expiry date is fetched. With the feature on but no
        // such login, the placeholder is shown instead of the panel.
        if (AccountManager.getInstance().isShowWzfw()) {
            if (AccountManager.getInstance().isLoginJhjkSuccess()) {
                requestExpireTime();
                clWzfw.setVisibility(View.VISIBLE);
                ivWzfwPlaceholder.setVisibility(View.GONE);
            } else {
                clWzfw.setVisibility(View.GONE);
                ivWzfwPlaceholder.setVisibility(View.VISIBLE);
            }
        } else {
            clWzfw.setVisibility(View.GONE);
        }
        // Pull-down runs the same refresh as onResume; the callbacks in getMine call finishRefresh
        // to stop the spinner.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            refresh();
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets every bound field to null and removes the click listeners, so code that runs after
        // this must not assume the views exist.
        unbinder.unbind();
    }

    @Override
    public void lazyLoad() {

    }

    @OnClick({R.id.cl_wzjl, R.id.cl_setting, R.id.cl_cfjl, R.id.cl_fwxx, R.id.cl_custom, R.id.cl_shr, R.id.cl_basic_info,
            R.id.cl_retail_reward, R.id.iv_head})
    void click(View view) {
        // One handler serves all ids listed in @OnClick, and the view id tells them apart.
        switch (view.getId()) {
            case R.id.cl_setting:
                startActivity(new Intent(mContext, SettingActivity.class));
                break;
            case R.id.cl_wzjl:
                // The inquiry record list opens with today's date, formatted yyyy-MM-dd in the
                // device locale, and an empty second argument.
                String todayDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
                InquiryRecordFiltersActivity2.Companion.launch(mContext, todayDate, "");
                break;
            case R.id.cl_cfjl:
                // The prescription record list gets today's date as both of its first two
                // arguments.
                String date = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
                RxRecordFiltersActivity.Companion.launch(mContext, date, date, false, 0);
                break;
            case R.id.cl_shr:
                // Role type 2 gets the single staff info screen; every other role value gets the
                // staff manager list.
                if (AccountManager.getInstance().getRoleType() == 2) {
                    StaffInfoActivity.Companion.launch(mContext);
                } else {
                    StaffManagerActivity.Companion.launch(mContext);
                }
                break;
            case R.id.cl_fwxx:
                ContractInfoActivity.Companion.launch(mContext);
                break;

            case R.id.cl_custom:
                showCallDialog();
                break;
            case R.id.cl_basic_info:
                // Opened by ARouter path rather than by class, with the int extra type set to 1.
                ARouter.getInstance().build("/mdt/finance/BasicInfoActivity")
                        .withInt("type", 1)
                        .navigation();
                break;
            case R.id.cl_retail_reward:
                startActivity(new Intent(mContext, RetailRewardActivity.class));
                break;
            default:
                break;

        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on each resume, so values changed on other screens appear when the user returns.
        refresh();
    }

    private void refresh() {
        // The authorization request runs only when AccountManager enables the clFxjl feature; the
        // summary request always runs.
        if (AccountManager.getInstance().isShowFxjl()) {
            getAuth();
        }
        getMine();
    }

    private void getAuth() {
        showLoadingDialog();
        // On a non-null response, openJzsyFlag true shows clFxjl and hides its placeholder, and
        // false does the reverse; a null body or null data leaves both views unchanged.
        HttpNetwork.userAuth(AccountManager.getInstance().getPharmacyId(), (OnRequestSuccess<UserAuthBean>) userAuthBean -> {
            hideLoadingDialog();
            if (userAuthBean != null && userAuthBean.data != null) {
                if (userAuthBean.data.openJzsyFlag) {
                    clFxjl.setVisibility(View.VISIBLE);
                    ivFxjlPlaceHolder.setVisibility(View.GONE);

                } else {
                    clFxjl.setVisibility(View.GONE);
                    ivFxjlPlaceHolder.setVisibility(View.VISIBLE);
                }
            }
        }, (OnRequestException) (error, code) -> {
            hideLoadingDialog();
            ToastUtil.showToast(mContext, error);
        });
    }

    private void getMine() {
        showLoadingDialog();
        HttpNetwork.employeeMine((OnRequestSuccess<EmployeeMineBean>) employeeMineBean -> {
            hideLoadingDialog();
            // A response that arrives after onDestroyView finds the bound fields nulled by unbind,
            // so it returns here instead of touching the views.
            if (refreshLayout == null) {
                return;
            }
            refreshLayout.finishRefresh();
            if (employeeMineBean != null && employeeMineBean.getData() != null) {
                initMine(employeeMineBean.getData());
            }
        }, (OnRequestException) (error, code) -> {
            // Uses the same null guard as the success path, because a failure can also arrive
            // after the view is gone; the toast only needs mContext.
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            hideLoadingDialog();
            ToastUtil.showToast(mContext, error);
        });
    }

    private void initMine(EmployeeMineBean.Data data) {
        // An empty name uses INVISIBLE, so it keeps its space, while an empty role uses GONE and
        // collapses its row.
        if (TextUtils.isEmpty(data.getClerkName())) {
            tvUserName.setVisibility(View.INVISIBLE);
        } else {
            tvUserName.setVisibility(View.VISIBLE);
            // Long clerk names are cut to five characters
            if (data.getClerkName().length() > 5) {
                // For example, a seven-character name shows its first five characters followed by
                // three dots.
                tvUserName.setText(String.format("%s...", data.getClerkName().substring(0, 5)));
            } else {
                tvUserName.setText(data.getClerkName());
            }
        }
        if (TextUtils.isEmpty(data.getRoleName())) {
            llRole.setVisibility(View.GONE);
        } else {
            llRole.setVisibility(View.VISIBLE);
            tvRole.setText(data.getRoleName());
        }

        // Bounty values are shown as the strings the server sends; a null or empty value becomes
        // 0.00.
        tvMonthRetail.setText(TextUtils.isEmpty(data.getMonthBounty()) ? "0.00" : data.getMonthBounty());
        tvTodayRetail.setText(TextUtils.isEmpty(data.getTodayBounty()) ? "0.00" : data.getTodayBounty());

    }

    private void requestExpireTime() {
        Pharmacy pharmacy = CacheUtil.getPharmacy();
        if (pharmacy != null) {
            // Only the success callback is overridden. When no pharmacy is cached, no request is
            // made and tvExpire keeps its layout visibility.
            HttpApi.INSTANCE.requestPharmacyExpire2(pharmacy.getPharmacyId(), new BaseObserver<PharmacyExpire2>() {
                @Override
                public void onSuccess(@org.jetbrains.annotations.Nullable PharmacyExpire2 data) {
                    if (data != null) {
                        // Any exception while formatting or setting the text is caught and
                        // printed, leaving tvExpire visible with whatever text it already had.
                        try {
                            tvExpire.setVisibility(View.VISIBLE);
                            updatePharmacyExpire(data);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    private void updatePharmacyExpire(PharmacyExpire2 expire2) {
        // The pattern prints month and day without leading zeros; for example, month 3 prints as
        // 3, not 03.
        String time = new SimpleDateFormat("yyyy年M月d日", Locale.getDefault()).format(expire2.getExpire());
        tvExpire.setText(String.format("服务到期时间：%s", time));
    }

    /**
     * Created on the first showCallDialog call and reused afterwards; doCall dismisses it after
     * starting a dial.
     */
    MaterialDialog dialog = null;

    public void showCallDialog() {
        // On the first call the popup is built from dialog_mine_call, and four number views inside
        // its custom view get the dial listener. Later calls only show the existing dialog.
        if (dialog == null) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_mine_call, null, false);
            dialog = BottomDialogKt.showBottomPopup(requireContext(), "联系客服", "我知道了", "", "",
                    () -> null, () -> null,
                    true, true, view, 0.6f);
            View v = dialog.getView().contentLayout.getCustomView();
            // Each listener dials the text of the tapped view itself, so the phone numbers come
            // only from the layout.
            v.findViewById(R.id.tv_zhyd).setOnClickListener(v1 -> doCall((TextView) v1));
            v.findViewById(R.id.tv_ycwz).setOnClickListener(v1 -> doCall((TextView) v1));
            v.findViewById(R.id.tv_hys).setOnClickListener(v1 -> doCall((TextView) v1));
            v.findViewById(R.id.tv_rzhz).setOnClickListener(v1 -> doCall((TextView) v1));

        } else {
            dialog.show();
        }
    }

    public void doCall(TextView textView) {
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call; the
        // dialog is then dismissed.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + textView.getText().toString())));
        dialog.dismiss();
    }
}
