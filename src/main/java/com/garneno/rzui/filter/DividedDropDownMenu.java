/*
 * Extends DropDownMenu so that its tab strip can be laid out evenly or not, using the
 * isEquallyDivided XML attribute, which defaults to true. Both onFinishInflate and initView drop
 * every existing child and add a fresh 50dp-high FixedTabIndicator carrying that flag. The
 * container arrives later through setFrameLayoutContainer, which calls initListener only at that
 * point. Clicks and tab-item clicks run the superclass handling first, then notify an optional
 * OnClickListenerEx while the view is shown.
 */
package com.garneno.rzui.filter;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.garneno.rzui.R;
import com.garneno.rzui.filter.util.UIUtil;
import com.garneno.rzui.filter.view.FixedTabIndicator;

public class DividedDropDownMenu extends DropDownMenu {
    //是否等分布
    private boolean indicatorIsEquallyDivided = true;
    /**
     * Optional hook; while null, clicks get no extra callback.
     */
    private OnClickListenerEx onClickListenerEx;

    public DividedDropDownMenu(Context context) {
        this(context, null);
    }

    public DividedDropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DividedDropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The flag is read after super returns, and inflation calls onFinishInflate only after
        // construction, so the indicator receives the XML value.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DividedDropDownMenu);
        indicatorIsEquallyDivided = ta.getBoolean(R.styleable.DividedDropDownMenu_isEquallyDivided, true);
        ta.recycle();
    }

    @Override
    protected void onFinishInflate() {
        // Any children declared inside this menu in XML are discarded here, leaving the indicator
        // as the only child.
        removeAllViews();
        fixedTabIndicator = new FixedTabIndicator(getContext());
        fixedTabIndicator.setEquallyDivided(indicatorIsEquallyDivided);
        fixedTabIndicator.setId(R.id.fixedTabIndicator);
        addView(fixedTabIndicator, FrameLayout.LayoutParams.MATCH_PARENT, UIUtil.dp(getContext(), 50));
        initAnimation();
    }

    /**
     * Repeats the onFinishInflate setup for a menu built in code, which inflation never reaches.
     */
    public void initView() {
        removeAllViews();
        fixedTabIndicator = new FixedTabIndicator(getContext());
        fixedTabIndicator.setEquallyDivided(indicatorIsEquallyDivided);
        fixedTabIndicator.setId(R.id.fixedTabIndicator);
        addView(fixedTabIndicator, FrameLayout.LayoutParams.MATCH_PARENT, UIUtil.dp(getContext(), 50));
        initAnimation();
    }

    public void setFrameLayoutContainer(FrameLayout frameLayoutContainer) {
        this.frameLayoutContainer = frameLayoutContainer;
        initListener();
    }

    public void setOnClickListenerEx(OnClickListenerEx onClickListenerEx) {
        this.onClickListenerEx = onClickListenerEx;
    }

    /**
     * 重置状态，比如选择重置条件后menu不再打开时调用
     *
     * @param values 展示的内容
     */
    public void resetAll(String[] values) {
        // A null array skips the text updates, but the reset and close below still run.
        if (values != null) {
            for (int i = 0; i < values.length; i++) {
                fixedTabIndicator.setPositionText(i, values[i]);
            }
        }
        fixedTabIndicator.resetPos(-1);
        close();
    }

    public interface OnClickListenerEx {
        void afterClick();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The extra callback fires only when the view is on screen, after the superclass has
        // handled the click.
        if (isShown() && onClickListenerEx != null) {
            onClickListenerEx.afterClick();
        }
    }

    @Override
    public void onItemClick(View tabView, int position, boolean selected) {
        super.onItemClick(tabView, position, selected);
        if (isShown() && onClickListenerEx != null) {
            onClickListenerEx.afterClick();
        }
    }
}
