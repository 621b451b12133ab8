package com.garneno.rzui.filter;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.garneno.rzui.R;
import com.garneno.rzui.filter.adapter.MenuAdapter;
import com.garneno.rzui.filter.util.UIUtil;
import com.garneno.rzui.filter.view.FixedTabIndicator;

/**
 * A row of tabs (FixedTabIndicator) whose menus open in a container FrameLayout of the screen,
 * set by the subclass (frameLayoutContainer). The adapter builds one view per menu; the container
 * shows the open menu on a dimmed background, and a click on the background closes it.
 */
public class DropDownMenu extends RelativeLayout implements View.OnClickListener, FixedTabIndicator.OnItemClickListener {

    protected FixedTabIndicator fixedTabIndicator;
    protected FrameLayout frameLayoutContainer;

    private MenuAdapter menuAdapter;
    private Animation occurAnimation;
    private Animation alphaOccurAnimation;

    public DropDownMenu(Context context) {
        this(context, null);
    }

    public DropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DropDownMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.WHITE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        fixedTabIndicator = new FixedTabIndicator(getContext());
        fixedTabIndicator.setId(R.id.fixedTabIndicator);
        addView(fixedTabIndicator, ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dp(getContext(), 50));
        initAnimation();
    }

    protected void initAnimation() {
        occurAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);
        occurAnimation.setDuration(200);
        alphaOccurAnimation = new AlphaAnimation(0f, 1f);
        alphaOccurAnimation.setDuration(200);
    }

    protected void initListener() {
        if (frameLayoutContainer != null) {
            frameLayoutContainer.setOnClickListener(this);
        }
        if (fixedTabIndicator != null) {
            fixedTabIndicator.setOnItemClickListener(this);
        }
    }

    /**
     * Builds the tabs and the menu views of the adapter. The container must be set first; all
     * menus start closed.
     */
    public void setMenuAdapter(MenuAdapter adapter) {
        if (frameLayoutContainer == null) {
            throw new IllegalStateException("The container of the menus must be set before the adapter");
        }
        menuAdapter = adapter;
        fixedTabIndicator.setTitles(adapter);
        frameLayoutContainer.removeAllViews();
        if (frameLayoutContainer.getBackground() == null) {
            frameLayoutContainer.setBackgroundColor(0x80000000);
        }
        for (int i = 0; i < adapter.getMenuCount(); i++) {
            View view = adapter.getView(i, frameLayoutContainer);
            if (view == null) {
                view = new View(getContext());
            }
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.bottomMargin = adapter.getBottomMargin(i);
            view.setVisibility(View.GONE);
            // Clicks on a menu stay there instead of reaching the container, which would close it.
            view.setClickable(true);
            frameLayoutContainer.addView(view, i, lp);
        }
        frameLayoutContainer.setVisibility(View.GONE);
    }

    /**
     * Sets the text of the tab at index; the tab at position, where the choice was made, is shown
     * closed again.
     */
    public void setPositionIndicatorText(int index, String text, int position) {
        fixedTabIndicator.setPositionText(index, text);
        if (fixedTabIndicator.getCurrentPosition() == position) {
            fixedTabIndicator.resetPos(-1);
        }
    }

    public boolean isShowing() {
        return frameLayoutContainer != null && frameLayoutContainer.getVisibility() == View.VISIBLE;
    }

    public boolean isClosed() {
        return !isShowing();
    }

    /**
     * Closes the open menu, if any, and shows every tab closed.
     */
    public void close() {
        if (fixedTabIndicator != null) {
            fixedTabIndicator.resetPos(-1);
        }
        if (frameLayoutContainer == null) {
            return;
        }
        for (int i = 0; i < frameLayoutContainer.getChildCount(); i++) {
            frameLayoutContainer.getChildAt(i).setVisibility(View.GONE);
        }
        frameLayoutContainer.setVisibility(View.GONE);
    }

    private void show(int position) {
        if (frameLayoutContainer == null || menuAdapter == null || position >= frameLayoutContainer.getChildCount()) {
            return;
        }
        boolean wasShowing = isShowing();
        frameLayoutContainer.setVisibility(View.VISIBLE);
        for (int i = 0; i < frameLayoutContainer.getChildCount(); i++) {
            frameLayoutContainer.getChildAt(i).setVisibility(i == position ? View.VISIBLE : View.GONE);
        }
        View menu = frameLayoutContainer.getChildAt(position);
        if (!wasShowing && occurAnimation != null) {
            frameLayoutContainer.startAnimation(alphaOccurAnimation);
            menu.startAnimation(occurAnimation);
        }
    }

    /**
     * A click on the dimmed background closes the open menu.
     */
    @Override
    public void onClick(View v) {
        if (isShowing()) {
            close();
        }
    }

    @Override
    public void onItemClick(View v, int position, boolean open) {
        if (open) {
            show(position);
        } else {
            close();
        }
    }
}
