/*
 * Bottom-anchored dialog that lets the user pick style 1 or 2 and reports the pick through
 * OnSelectListener on submit. The isSingle argument given to newInstance decides whether the tip
 * block shows, the scroll view's bottom margin and the submit label. Views are bound in
 * onCreateView and unbound in onDetach. The current pick is held in style and mirrored by which
 * select icon is visible.
 */
package com.garneno.mdt.employee.retail.confirm;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.garneno.mdt.R;
import com.garneno.mdt.common.utils.DensityUtil;

public class RetailStyleDialogFragment extends DialogFragment {
    @BindView(R.id.cl_tip)
    ConstraintLayout clTip;
    @BindView(R.id.hsv)
    HorizontalScrollView hsv;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_select_1)
    ImageView ivSelect1;
    @BindView(R.id.iv_select_2)
    ImageView ivSelect2;
    @BindView(R.id.iv_style_2)
    ImageView ivStyle2;

    private Unbinder unbinder;
    /**
     * Defaults to 1, so submitting without tapping a style reports 1.
     */
    private int style = 1;
    private OnSelectListener mOnSelectListener;

    public interface OnSelectListener {
        void onSelected(int style);
    }

    /**
     * The flag travels in the arguments bundle, which Android keeps when it recreates the
     * fragment.
     */
    public static RetailStyleDialogFragment newInstance(boolean isSingle) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSingle", isSingle);
        RetailStyleDialogFragment fragment = new RetailStyleDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_retail_style, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        // Requires creation through newInstance; a fragment built directly has null arguments and
        // fails here.
        boolean isSingle = getArguments().getBoolean("isSingle");
        if (isSingle) {
            clTip.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) hsv.getLayoutParams();
            // Single mode hides the tip and uses a 58dp bottom margin; the other mode shows the
            // tip with 16dp.
            layoutParams.bottomMargin = DensityUtil.dip2px(58);
            hsv.setLayoutParams(layoutParams);
            tvSubmit.setText("确定");
        } else {
            clTip.setVisibility(View.VISIBLE);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) hsv.getLayoutParams();
            layoutParams.bottomMargin = DensityUtil.dip2px(16);
            hsv.setLayoutParams(layoutParams);
            tvSubmit.setText("保存至本地");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Styling is applied in onStart, when the dialog's window exists. The background is made
        // fully transparent, and the window is pinned to the bottom at full width.
        if (getDialog().getWindow() != null) {
            WindowManager.LayoutParams params;
            // fully transparent white background
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0x00FFFFFF));
            params = getDialog().getWindow().getAttributes();
            params.gravity = Gravity.BOTTOM;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            getDialog().getWindow().setAttributes(params);
        }
    }

    @OnClick({R.id.iv_close, R.id.iv_style_1, R.id.iv_style_2, R.id.tv_submit})
    void click(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.iv_style_1:
                // Re-tapping the style that is already selected returns early, without state
                // change or scrolling.
                if (ivSelect1.getVisibility() == View.VISIBLE) {
                    return;
                }
                ivSelect1.setVisibility(View.VISIBLE);
                ivSelect2.setVisibility(View.GONE);
                style = 1;
                hsv.scrollTo(0, 0);
                break;
            case R.id.iv_style_2:
                if (ivSelect2.getVisibility() == View.VISIBLE) {
                    return;
                }
                ivSelect1.setVisibility(View.GONE);
                ivSelect2.setVisibility(View.VISIBLE);
                style = 2;
                // Scrolls so the left edge of the style 2 image sits at the start of the scroll
                // view.
                hsv.scrollTo(ivStyle2.getLeft(), 0);
                break;
            case R.id.tv_submit:
                // The listener is optional; the dialog is dismissed either way.
                if (mOnSelectListener != null) {
                    mOnSelectListener.onSelected(style);
                }
                dismiss();
                break;
        }
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.mOnSelectListener = onSelectListener;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // unbind is called once per attach; the binding throws if it is asked to unbind twice.
        unbinder.unbind();
    }
}
