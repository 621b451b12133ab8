// Stand-in for BottomNavigationViewEx (com.ittianyu.bottomnavigationviewex), not served: the
// material BottomNavigationView with the few extras the telemedicine main screen calls: switching
// the label size animation off, one label text size for every item, and the item view at a
// position.
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class BottomNavigationViewEx extends BottomNavigationView {
    private boolean animationEnabled = true;
    private float textSizeSp = 0f;

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * With the animation off, the selected label keeps the size of the unselected one instead of
     * growing.
     */
    public BottomNavigationViewEx enableAnimation(boolean enable) {
        animationEnabled = enable;
        applyLabelSizes();
        return this;
    }

    /** Text size in sp for the labels of every item, selected or not. */
    public BottomNavigationViewEx setTextSize(float sp) {
        textSizeSp = sp;
        applyLabelSizes();
        return this;
    }

    public BottomNavigationItemView getBottomNavigationItemView(int position) {
        return (BottomNavigationItemView) ((ViewGroup) getMenuView()).getChildAt(position);
    }

    private void applyLabelSizes() {
        ViewGroup menuView = (ViewGroup) getMenuView();
        for (int i = 0; i < menuView.getChildCount(); i++) {
            TextView small = menuView.getChildAt(i).findViewById(
                    com.google.android.material.R.id.navigation_bar_item_small_label_view);
            TextView large = menuView.getChildAt(i).findViewById(
                    com.google.android.material.R.id.navigation_bar_item_large_label_view);
            if (small == null || large == null) {
                continue;
            }
            if (textSizeSp > 0f) {
                small.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
                large.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            }
            if (!animationEnabled) {
                large.setTextSize(TypedValue.COMPLEX_UNIT_PX, small.getTextSize());
                small.setScaleX(1f);
                small.setScaleY(1f);
                large.setScaleX(1f);
                large.setScaleY(1f);
            }
        }
    }
}
