/*
 * Extends a library drop-down menu so that an XML attribute read at construction decides whether
 * its top tab strip is divided equally. Both onFinishInflate and initView clear all children and
 * build a fresh 50dp tab indicator. Setting the frame container also runs the inherited listener
 * setup. Tab clicks and item clicks go first to the base class, then to an optional extra
 * listener, but only while the menu is shown.
 */
package com.syvolio.telemedicine.widget.dropdownmenu.filter;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.syvolio.telemedicine.R;
import com.garneno.rzui.filter.DropDownMenu;
import com.garneno.rzui.filter.util.UIUtil;
import com.garneno.rzui.filter.view.FixedTabIndicator;

public class DividedDropDownMenu extends DropDownMenu {
    
    /**
     * Defaults to true. The constructor keeps true when the attribute is absent.
     */
    private boolean indicatorIsEquallyDivided = true;
    /**
     * Optional. When null, clicks get no extra callback.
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

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DividedDropDownMenu);
        indicatorIsEquallyDivided = typedArray.getBoolean(R.styleable.DividedDropDownMenu_isEquallyDivided, true);
        // Returns the TypedArray to the framework. It must not be read after this.
        typedArray.recycle();
    }
    
    @Override
    protected void onFinishInflate() {
        // Discards every child inflated from XML, so the new indicator is the only child.
        removeAllViews();
        
        fixedTabIndicator = new FixedTabIndicator(getContext());
        fixedTabIndicator.setEquallyDivided(indicatorIsEquallyDivided);
        fixedTabIndicator.setId(R.id.fixedTabIndicator);
        addView(fixedTabIndicator, ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dp(getContext(), 50));
        
        initAnimation();
    }

    public interface OnClickListenerEx {
        void afterClick();
    }

    /**
     * Repeats the inflate-time setup and can be called later. Because a new indicator replaces the
     * old one, any tab texts or state set earlier are lost.
     */
    public void initView() {
        removeAllViews();

        fixedTabIndicator = new FixedTabIndicator(getContext());
        fixedTabIndicator.setEquallyDivided(indicatorIsEquallyDivided);
        fixedTabIndicator.setId(R.id.fixedTabIndicator);
        addView(fixedTabIndicator, ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dp(getContext(), 50));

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
     * Titles go to tabs by index, starting at 0. A null array skips renaming, but the position
     * reset and close still run.
     */
    public void resetAll(String[] titles) {
        if(titles != null) {
            for (int i = 0; i < titles.length; i++) {
                fixedTabIndicator.setPositionText(i, titles[i]);
            }
        }
        fixedTabIndicator.resetPos(-1);
        close();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        // isShown is true only if this view and all its ancestors are visible and attached. The
        // extra callback runs after the base class has handled the click.
        if(isShown()) {
            if (onClickListenerEx != null) {
                onClickListenerEx.afterClick();
            }
        }
    }

    @Override
    public void onItemClick(View v, int index, boolean close) {
        super.onItemClick(v, index, close);

        if(isShown()) {
            if (onClickListenerEx != null) {
                onClickListenerEx.afterClick();
            }
        }
    }
}
