/*
 * Draws a column of letters and turns vertical touch positions into letter choices. onMeasure
 * sizes the view from the row count, and both onDraw and onTouchEvent place the rows from
 * itemStartY, so the rows that are drawn and the rows that are hit-tested always match. mChoose is
 * the shared state: onDraw uses it to colour the touched row, and choose uses it to report a
 * letter only when the finger enters a new row. setLetters replaces the default A to Z plus # and
 * clears the choice.
 */
package com.garneno.rzui.indexbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.blankj.utilcode.util.SizeUtils;
import com.garneno.rzui.R;
import com.garneno.rzui.indexbar.listener.OnQuickSideBarTouchListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The letter column of the index bar: its letters stand in rows of height_quicksidebaritem, centred in the view's
 * height. A touch reports the letter under the finger, its index and the top of its row to the listener, once per
 * letter crossed, and reports when the touch starts and ends.
 */
public class QuickSideBarView extends View {

    /**
     * Display order is list order. getLetters hands out this live list, so a caller that edits it
     * directly gets neither the reset nor the relayout that setLetters performs.
     */
    private final List<String> mLetters = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mItemHeight;
    private int mTextColor = Color.parseColor("#666666");
    private int mTextColorChoose = Color.parseColor("#1E9FFF");
    /**
     * The index of the highlighted row, or -1 while no touch is in progress.
     */
    private int mChoose = -1;
    private OnQuickSideBarTouchListener mListener;

    public QuickSideBarView(Context context) {
        this(context, null);
    }

    public QuickSideBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getDimension returns pixels, so every row calculation below is in pixels.
        mItemHeight = context.getResources().getDimension(R.dimen.height_quicksidebaritem);
        mPaint.setTextSize(SizeUtils.sp2px(12));
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (char c = 'A'; c <= 'Z'; c++) {
            mLetters.add(String.valueOf(c));
        }
        mLetters.add("#");
    }

    public List<String> getLetters() {
        return mLetters;
    }

    public void setLetters(List<String> letters) {
        mLetters.clear();
        mLetters.addAll(letters);
        // The old index may not fit the new list. The measured height depends on the letter count,
        // which is why a layout is requested.
        mChoose = -1;
        requestLayout();
        invalidate();
    }

    public void setOnQuickSideBarTouchListener(OnQuickSideBarTouchListener listener) {
        mListener = listener;
    }

    /** Top of the first row: the rows are centred in the view. */
    private float itemStartY() {
        // Example: a view 800 px tall with 27 rows of 20 px gives (800 - 540) / 2 = 130. If the
        // view is shorter than its rows, the result is negative and the rows overflow equally at
        // the top and bottom.
        return (getHeight() - mItemHeight * mLetters.size()) / 2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(SizeUtils.dp2px(24) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize((int) (mItemHeight * mLetters.size()) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Ascent is negative and descent is positive. For example, ascent -11 and descent 3 give a
        // shift of 4, which moves the baseline down so that each glyph's middle sits on its row's
        // centre.
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        float startY = itemStartY();
        for (int i = 0; i < mLetters.size(); i++) {
            mPaint.setColor(i == mChoose ? mTextColorChoose : mTextColor);
            canvas.drawText(mLetters.get(i), getWidth() / 2f, startY + mItemHeight * i + mItemHeight / 2f + baselineShift, mPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no letters, the clamp below would produce -1. Returning false also leaves the touch
        // to other views.
        if (mLetters.isEmpty()) {
            return false;
        }
        // Example: startY 130, rows of 20 and a touch at y = 175 give floor(45 / 20) = 2, which is
        // "C" with the default letters. Touches above or below the rows clamp to the first or last
        // letter.
        int index = (int) Math.floor((event.getY() - itemStartY()) / mItemHeight);
        index = Math.max(0, Math.min(index, mLetters.size() - 1));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (mListener != null) {
                    // The listener learns that touching has started before the first letter is
                    // reported.
                    mListener.onLetterTouching(true);
                }
                choose(index);
                return true;
            case MotionEvent.ACTION_MOVE:
                choose(index);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Resetting to -1 means that the next down reports its letter again, even when it
                // is the same letter.
                mChoose = -1;
                invalidate();
                if (mListener != null) {
                    mListener.onLetterTouching(false);
                }
                return true;
            default:
                return true;
        }
    }

    private void choose(int index) {
        // Moves within the same row report nothing.
        if (index == mChoose) {
            return;
        }
        mChoose = index;
        invalidate();
        if (mListener != null) {
            // The y value is the top of the row in this view's coordinates.
            mListener.onLetterChanged(mLetters.get(index), index, itemStartY() + mItemHeight * index);
        }
    }
}
