package com.garneno.rzui.indexbar.tipsview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.garneno.rzui.R;

/**
 * The bubble beside the index bar: one QuickSideBarTipsItemView, moved so that its 48dp bubble is centred on the
 * row of the letter being touched (y is the top of that row, in the bar's coordinates, which share this view's top).
 */
public class QuickSideBarTipsView extends FrameLayout implements TipsViewInterface {

    private final QuickSideBarTipsItemView mTipsView;
    private final int mLetterItemHeight;

    public QuickSideBarTipsView(Context context) {
        this(context, null);
    }

    public QuickSideBarTipsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mLetterItemHeight = (int) context.getResources().getDimension(R.dimen.height_quicksidebaritem);
        mTipsView = new QuickSideBarTipsItemView(context, attrs);
        // the item draws its bubble from 24dp - half a row down to 48dp below that, so it is 72dp tall
        addView(mTipsView, new LayoutParams((int) context.getResources().getDimension(R.dimen.width_quicksidebartips),
                SizeUtils.dp2px(72)));
    }

    @Override
    public android.view.View getView() {
        return this;
    }

    @Override
    public void setText(String text, int position, float y) {
        mTipsView.setText(text);
        // bubble centre in the item: (24dp - row/2) + 24dp; row centre: y + row/2
        mTipsView.setTranslationY(y + mLetterItemHeight - SizeUtils.dp2px(48));
    }
}
