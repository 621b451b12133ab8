/*
 * Activity base that puts a shared header bar above each page given by layout id.
 * setContentView(int) inflates the page and hands it to addHeadView, which stacks header and page
 * in a vertical LinearLayout and sets that through setContentView(View), so the BaseActivity
 * layout path still runs. The back and close buttons then finish by default. Pages set directly
 * with setContentView(View) get no header.
 */
package com.garneno.mdt.common.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garneno.mdt.R;
import com.garneno.mdt.common.utils.DensityUtil;

/**
 * 通用头部Activity
 */
public abstract class BaseHeaderActivity extends BaseActivity implements Constants {

    protected LinearLayout headParentView;

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        View view = LayoutInflater.from(this).inflate(layoutResID, null);
        addHeadView(view);
    }

    /**
     * 添加头部
     *
     * @param view
     */
    protected void addHeadView(View view) {
        View headView = LayoutInflater.from(this).inflate(R.layout.public_head_layout, null);
        headParentView = new LinearLayout(this);
        headParentView.setOrientation(LinearLayout.VERTICAL);
        // The header height is fixed at 49 dp, converted to pixels by DensityUtil.
        headParentView.addView(headView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(49.0F)));
        headParentView.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setContentView(headParentView);

        // Listeners are attached only after the layout is set, so public_head_layout must supply
        // backView and closeView.
        findViewById(R.id.backView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });

        findViewById(R.id.closeView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });
    }

    /**
     * 返回方法
     */
    protected void onBack() {
        // onBack and onClose both finish by default; subclasses override them to change each
        // button separately.
        finish();
    }

    /**
     * 关闭
     */
    protected void onClose() {
        finish();
    }

    /**
     * 设置标题
     *
     * @param text
     */
    protected void setTitle(String text) {
        ((TextView) findViewById(R.id.titleView)).setText(text);
    }

    /**
     * 是否显示关闭图标
     *
     * @param showCloseIcon
     */
    protected void showHeadCloseIcon(boolean showCloseIcon) {
        // GONE removes the close icon from layout instead of leaving an empty gap.
        findViewById(R.id.closeView).setVisibility(showCloseIcon ? View.VISIBLE : View.GONE);
    }
}
