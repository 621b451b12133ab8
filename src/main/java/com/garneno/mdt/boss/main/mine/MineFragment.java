/*
 * Shows the merchant's own page: a header with name and contact, plus two sections listing the
 * merchant's high-price and low-price posts. Data comes from HttpNetwork.mine on every resume and
 * on pull-to-refresh. The response is kept in mineVo, which initLayout and the off-shelf callbacks
 * read back to redraw the sections. MineHPView and MineLPView report edit, off-shelf and item
 * clicks through their callbacks: edits and clicks navigate by ARouter route, while off-shelf
 * first asks for confirmation in a BottomDialogFragment and then calls the server. The host
 * activity must be a BaseActivity.
 */
package com.garneno.mdt.boss.main.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.garneno.mdt.R;
import com.garneno.mdt.boss.activity.BottomDialogFragment;
import com.garneno.mdt.boss.activity.SettingActivity;
import com.garneno.mdt.common.base.BaseActivity;
import com.garneno.mdt.common.base.ImmersionFragment;
import com.garneno.mdt.common.bean.BaseModel;
import com.garneno.mdt.common.bean.HPRequest;
import com.garneno.mdt.common.bean.HighPriceData;
import com.garneno.mdt.common.bean.LPRequest;
import com.garneno.mdt.common.bean.LowPriceData;
import com.garneno.mdt.common.bean.MineVo;
import com.garneno.mdt.common.http.HttpNetwork;
import com.garneno.mdt.common.http.callback.OnRequestException;
import com.garneno.mdt.common.http.callback.OnRequestSuccess;
import com.garneno.mdt.common.view.NoDataLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFragment extends ImmersionFragment implements MineHPView.MineHPCallback, MineLPView.MineLPCallback {

    @BindView(R.id.merchantName)
    TextView merchantName;
    @BindView(R.id.mhp)
    MineHPView mhp;
    @BindView(R.id.mlp)
    MineLPView mlp;
    @BindView(R.id.titleText)
    TextView titleText;
    @BindView(R.id.cardView)
    FrameLayout cardView;
    @BindView(R.id.userHeadIcon)
    ImageView userHeadIcon;
    @BindView(R.id.settingBtn)
    ImageButton settingBtn;
    @BindView(R.id.userInfo)
    TextView userInfo;
    @BindView(R.id.userInfoLayout)
    LinearLayout userInfoLayout;
    @BindView(R.id.usersInfoLayout)
    ConstraintLayout usersInfoLayout;
    @BindView(R.id.mineHeadLayout)
    RelativeLayout mineHeadLayout;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.noDataView)
    NoDataLayout noData;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which clears the
     * bound view fields.
     */
    private Unbinder unbinder;

    /**
     * The host, cast in onAttach and used for toasts and the progress dialog; a host that is not a
     * BaseActivity fails with ClassCastException on attach.
     */
    private BaseActivity activity;
    /**
     * Latest response from getRemoteData; it stays null until the first success and is read by
     * initLayout and both off-shelf callbacks.
     */
    private MineVo mineVo;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.activity = (BaseActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.main_mine_layout, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both sections report user actions back to this fragment.
        mhp.setCallBack(this);
        mlp.setCallBack(this);


        // Only pull-to-refresh is enabled; each refresh reloads the whole page through
        // getRemoteData.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> getRemoteData());

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the edit or detail screens shows current
        // data.
        getRemoteData();

    }

    /**
     * Public entry point that lets other code force the same reload.
     */
    public void reloadData() {
        getRemoteData();
    }

    /**
     * Both outcomes stop the refresh spinner if a pull started this request; a load from onResume
     * or reloadData has no spinner to stop.
     */
    private void getRemoteData() {
        HttpNetwork.mine(this, new OnRequestSuccess<MineVo>() {
                    @Override
                    public void onSuccess(MineVo mineVo) {
                        // Stored before initLayout runs, because initLayout reads the field mineVo
                        // as well as its argument.
                        MineFragment.this.mineVo = mineVo;
                        initLayout(mineVo.data);
                        if (smartRefreshLayout.isRefreshing()) smartRefreshLayout.finishRefresh();
                    }
                },
                new OnRequestException() {
                    @Override
                    public void onFailed(String msg, int code) {
                        // The server message is shown as is, and the sections keep their previous
                        // content.
                        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                        if (smartRefreshLayout.isRefreshing()) smartRefreshLayout.finishRefresh();
                    }
                });
    }

    /**
     * Each section is hidden when its list is null or empty, and the no-data tip appears only when
     * both are hidden. The 'more' control depends on the count string instead: "5" gives 5 > 2 and
     * shows it, while "2" hides it.
     */
    private void initLayout(MineVo.MineData data) {
        // The high-price section also accepts a missing highData object, in which case no 'more'
        // control is shown.
        mhp.showMoreView(data.highData != null && Integer.valueOf(data.highData.count) > 2);
        mlp.showMoreView(Integer.valueOf(data.lowData.count) > 2);
        if (mineVo.data.lowData.data == null || mineVo.data.lowData.data.size() == 0) {
            mlp.setVisibility(View.GONE);
        } else {
            mlp.setVisibility(View.VISIBLE);
            mlp.setData(mineVo.data.lowData.data);
        }
        if (mineVo.data.highData == null || mineVo.data.highData.data == null
                || mineVo.data.highData.data.size() == 0) {
            mhp.setVisibility(View.GONE);
        } else {
            mhp.setVisibility(View.VISIBLE);
            mhp.setData(mineVo.data.highData.data);
        }
        if (mlp.getVisibility() == View.GONE &&
                mhp.getVisibility() == View.GONE) {
            noData.setShowNodata(true);
            noData.setTipContent(getString(R.string.string_not_input_tips));
        } else {
            noData.setShowNodata(false);
        }

        merchantName.setText(data.selfInfo.merchantName);
        // Contact name and mobile are joined by one space.
        userInfo.setText(String.format("%s %s", data.selfInfo.merchantContacts, data.selfInfo.merchantMobile));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the ButterKnife bindings; the view fields stay null from here until the next
        // onCreateView.
        unbinder.unbind();
    }

    @OnClick(R.id.settingBtn)
    public void setting(View v) {
        Intent intent = new Intent(getActivity(), SettingActivity.class);
        startActivity(intent);
    }

    @Override
    public void initImmersionBar() {
        // Light status-bar text and a black navigation bar for this page.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarColor(android.R.color.black)
                .init();
    }

    /**
     * 高价下架
     *
     * @param highData
     */
    public void doHpOffShelves(HighPriceData.ListBean highData) {
        // The activity's progress dialog stays up until the success callback dismisses it.
        activity.showDialog();
        HttpNetwork.setHighPriceItemDown(highData.getHighId(),
                this, new OnRequestSuccess<BaseModel>() {
                    @Override
                    public void onSuccess(BaseModel baseModel) {
                        activity.dismissDialog();
                        // Marks the item as marketable 0 in place, then hands the cached list back
                        // to the view so the section redraws with the changed state.
                        highData.setMarketable(0);
                        mhp.setData(mineVo.data.highData.data);

                    }
                });
    }

    /**
     * Sends the off-shelf request for a low-price item. On success it marks the item marketable 0
     * and redraws the low-price section from the cached list.
     */
    private void doLpOffShelves(LowPriceData.ListBean lowData) {
        HttpNetwork.setLowPriceItemDown(lowData.getLowId(), this, new OnRequestSuccess<BaseModel>() {
            @Override
            public void onSuccess(BaseModel baseModel) {
                activity.dismissDialog();
                lowData.setMarketable(0);
                mlp.setData(mineVo.data.lowData.data);
            }
        });
    }

    @Override
    public void onHpEdit(HighPriceData.ListBean bean) {
        // Copies the editable fields into a request that the edit screen receives as the
        // serializable extra hpRequest.
        HPRequest request = new HPRequest();
        request.title = bean.getTitle();
        request.intro = bean.getIntro();
        request.mobile = bean.getMobile();
        request.highId = bean.getHighId();
        request.pic = bean.getPic();
        ARouter.getInstance().build("/mdt/boss/hp/HPActivity")
                .withSerializable("hpRequest", request)
                .navigation();
    }

    @Override
    public void onHpOffShelves(HighPriceData.ListBean highData) {
        // Asks for confirmation with the string_down_msg text. Only confirm sends the request and
        // closes the dialog; cancel does nothing here.
        BottomDialogFragment dialogFragment = new BottomDialogFragment();
        dialogFragment.show(getChildFragmentManager(), getString(R.string.string_down_msg),
                new BottomDialogFragment.OnButtonClick() {
                    @Override
                    public void confirm(View view) {
                        doHpOffShelves(highData);
                        dialogFragment.dismiss();
                    }

                    @Override
                    public void cancel(View view) {

                    }
                });
    }

    @Override
    public void onHpItemClick(String id) {
        // Opens the detail screen with the from extra set to the high-price marker and the post
        // id.
        ARouter.getInstance().build("/mdt/boss/detail/InformationDetailActivity")
                .withString("intent_param_from", "intent_param_from_hp")
                .withString("intent_param_id", id)
                .navigation();

    }

    @Override
    public void onLpEdit(LowPriceData.ListBean bean) {
        LPRequest request = new LPRequest();
        request.lowId = bean.getLowId();
        request.mobile = bean.getMobile();
        request.brand = bean.getBrand();
        request.channel = bean.getChannel();
        request.intro = bean.getIntro();
        request.itemName = bean.getItemName();
        // The request carries the item number and price as strings, converted with String.valueOf.
        request.itemNum = String.valueOf(bean.getItemNum());
        request.itemPrice = String.valueOf(bean.getItemPrice());
        request.manufacturer = bean.getManufacturer();
        request.spec = bean.getSpec();
        request.pic = bean.getPic();

        ARouter.getInstance().build("/mdt/boss/lp/LPActivity")
                .withSerializable("lpRequest", request)
                .navigation();
    }

    @Override
    public void onLpOffShelves(LowPriceData.ListBean lowData) {
        // Same confirmation flow as the high-price off-shelf, leading to doLpOffShelves.
        BottomDialogFragment dialogFragment = new BottomDialogFragment();
        dialogFragment.show(getChildFragmentManager(), getString(R.string.string_down_msg),
                new BottomDialogFragment.OnButtonClick() {
                    @Override
                    public void confirm(View view) {
                        doLpOffShelves(lowData);
                        dialogFragment.dismiss();
                    }

                    @Override
                    public void cancel(View view) {

                    }
                });
    }

    @Override
    public void onLpItemClick(String id) {
        // Same detail route as onHpItemClick, with the low-price marker as the source.
        ARouter.getInstance().build("/mdt/boss/detail/InformationDetailActivity")
                .withString("intent_param_from", "intent_param_from_lp")
                .withString("intent_param_id", id)
                .navigation();
    }
}
