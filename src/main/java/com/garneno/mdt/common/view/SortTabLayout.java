/*
 * Draws a two-tab sort bar, by time and by price, where each tab has a label and an arrow icon. It
 * reports the chosen tab and direction to a listener. ButterKnife binds the views in
 * onFinishInflate, so the lists exist only after inflation from XML. A tap highlights one tab at a
 * time: a newly chosen tab starts descending, and repeated taps on the same tab flip between
 * descending and ascending.
 */
package com.garneno.mdt.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.ButterKnife;

import com.garneno.mdt.R;

import java.util.List;

public class SortTabLayout extends RelativeLayout implements View.OnClickListener {
    @BindViews({R.id.timeSortText, R.id.priceSortText})
    List<TextView> sortTexts;
    @BindViews({R.id.timeSortIcon, R.id.priceSortIcon})
    List<ImageView> icons;

    private int selectTab;
    SortType sortType;

    private OnSortChangeLisenter onSortChangeLisenter;

    public SortTabLayout(Context context) {
        this(context, null);
    }

    public SortTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public SortTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public void setOnSortChangeLisenter(OnSortChangeLisenter onSortChangeLisenter) {
        this.onSortChangeLisenter = onSortChangeLisenter;
    }

    private void initView() {
        sortType = SortType.SORT_NONE;
        // Starts on tab 0 with SORT_NONE, so a first tap on tab 0 turns it to SORT_DOWN.
        selectTab = 0;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        for (int i = 0; i < sortTexts.size(); i++) {
            sortTexts.get(i).setOnClickListener(this);
        }
    }


    public void setSelectTab(int selectTab, SortType sortType) {
        this.selectTab = selectTab;
        this.sortType = sortType;
        for (int i = 0; i < sortTexts.size(); i++) {
            // The listener gets the sortType passed in, but the chosen tab is always drawn as
            // SORT_DOWN. The listener runs before the styles are updated.
            if (selectTab == i) {
                if (onSortChangeLisenter != null) {
                    onSortChangeLisenter.onSortChange(this.selectTab, sortType);
                }
                updateTabStyle(sortTexts.get(i), icons.get(i), SortType.SORT_DOWN);
            } else {
                updateTabStyle(sortTexts.get(i), icons.get(i), SortType.SORT_NONE);
            }
        }
    }

    public void resetTab() {
        // Only repaints the tabs: selectTab and sortType keep their values, and no listener is
        // called.
        updateTabStyle(sortTexts.get(0), icons.get(0), SortType.SORT_DOWN);
        updateTabStyle(sortTexts.get(1), icons.get(1), SortType.SORT_NONE);
    }

    @Override
    public void onClick(View v) {
        // A disabled layout ignores taps without changing any state.
        if (!isEnabled()) {
            return;
        }
        for (int i = 0; i < sortTexts.size(); i++) {
            if (v == sortTexts.get(i)) {
                if (selectTab != i) {
                    // Switching tabs discards the old direction. Example: tab 0 is SORT_DOWN; a
                    // tap on tab 1 sets sortType to SORT_NONE and then SORT_DOWN; a second tap on
                    // tab 1 makes it SORT_UP.
                    sortType = SortType.SORT_NONE;
                }
                selectTab = i;
                switch (sortType) {
                    case SORT_NONE:
                    case SORT_UP:
                        sortType = SortType.SORT_DOWN;
                        break;
                    case SORT_DOWN:
                        sortType = SortType.SORT_UP;
                        break;
                }
                updateTabStyle(sortTexts.get(i), icons.get(i), sortType);
                if (onSortChangeLisenter != null) {
                    onSortChangeLisenter.onSortChange(selectTab, sortType);
                }
            } else {
                updateTabStyle(sortTexts.get(i), icons.get(i), SortType.SORT_NONE);
            }
        }
    }

    private void updateTabStyle(TextView sortText, ImageView sortIcon, SortType sortType) {
        switch (sortType) {
            case SORT_NONE:
                sortText.setTextColor(0xff666666);
                sortIcon.setImageResource(R.drawable.sort_none_icon);
                break;
            case SORT_UP:
                sortText.setTextColor(0xff1e9fff);
                sortIcon.setImageResource(R.drawable.sort_up_icon);
                break;
            case SORT_DOWN:
                // Up and down share the highlight color and differ only in the icon.
                sortText.setTextColor(0xff1e9fff);
                sortIcon.setImageResource(R.drawable.sort_down_icon);
                break;
        }
    }

    public enum SortType {
        SORT_NONE, SORT_DOWN, SORT_UP
    }

    public interface OnSortChangeLisenter {
        void onSortChange(int tabIndex, SortType sortType);
    }
}
