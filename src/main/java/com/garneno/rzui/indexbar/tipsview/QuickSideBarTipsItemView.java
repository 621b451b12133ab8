/*
 * Draws a tips bubble for a quick side bar: a drawable background and one line of white text. Both
 * are placed using resource dimensions and a fixed 48dp height. setText measures the string,
 * stores its start point and invalidates the view. onDraw then paints the background and the text
 * at those stored coordinates, and draws nothing while the text is empty.
 */
package com.garneno.rzui.indexbar.tipsview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.garneno.rzui.R;

public class QuickSideBarTipsItemView extends View {

    private Paint mBackgroundPaint;
    private Paint mTextPaint;
    private int mTextColor;
    private int mBackgroundColor;
    private float mTextSize;

    private String mText = "";
    protected Drawable mDrawableBackground;
    private int mCenterTextStartX;
    private int mCenterTextStartY;
    private int mWidth;
    private int drawableHeight;
    private int mItemHeight;
    private int letterItemHeight;

    public QuickSideBarTipsItemView(Context context) {
        this(context, null);
    }

    public QuickSideBarTipsItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickSideBarTipsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mTextColor = context.getResources().getColor(android.R.color.white);
        mBackgroundColor = context.getResources().getColor(android.R.color.darker_gray);
        mTextSize = context.getResources().getDimension(R.dimen.textSize_quicksidebartips);

        mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        mBackgroundPaint.setColor(mBackgroundColor);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(mTextSize);
        mDrawableBackground = context.getResources().getDrawable(R.drawable.ui_sidebar_item_bg);

        // The background height is fixed at 48dp in pixels, and mItemHeight copies it, so the
        // bounds set in onDraw always span exactly that height.
        drawableHeight = SizeUtils.dp2px(48);
        mItemHeight = drawableHeight;
        mWidth = (int) context.getResources().getDimension(R.dimen.width_quicksidebartips);
        letterItemHeight = (int) context.getResources().getDimension(R.dimen.height_quicksidebaritem);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Empty text skips the background too, so the view stays blank until setText gives it a
        // non-empty string.
        if (TextUtils.isEmpty(mText)) {
            return;
        }

        // 设置背景的大小
        int top = mItemHeight / 2 - letterItemHeight / 2;
        int left = 0;
        int right = mWidth;
        int bottom = mItemHeight / 2 + mItemHeight - letterItemHeight / 2;
        // The bounds move down by half the item height minus half a letter row but keep a height
        // of mItemHeight. For example, with mItemHeight 96px and letterItemHeight 32px, top is 32
        // and bottom is 128.
        mDrawableBackground.setBounds(left, top, right, bottom);
        mDrawableBackground.draw(canvas);

        canvas.drawText(mText, mCenterTextStartX, mCenterTextStartY, mTextPaint);

    }

    /**
     * text must not be null because its length is read for measuring. X centres the text within
     * the width less 10dp: with a width of 100px, 10dp as 20px and text 30px wide, X is 25. Y is a
     * baseline 2dp below the background height.
     */
    public void setText(String text) {
        mText = text;
        Rect targetRect = new Rect();
        mTextPaint.getTextBounds(mText, 0, mText.length(), targetRect);
        mCenterTextStartX = (int) ((mWidth - SizeUtils.dp2px(10) - targetRect.width()) * 0.5);
        mCenterTextStartY = drawableHeight + SizeUtils.dp2px(2);
        invalidate();
    }

}
