/*
 * A SeekBar that ignores any press starting away from the thumb, so the value changes only by
 * dragging the thumb itself. isOnThumb tests the press against the thumb bounds, widened by half a
 * thumb on each side.
 */
package com.garneno.mdt.common.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * 滑动验证用的 SeekBar：只能按住滑块拖动，点击轨道不会让滑块跳过去。
 */
public class JztSeekBar extends AppCompatSeekBar {

    public JztSeekBar(Context context) {
        super(context);
    }

    public JztSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN && !isOnThumb(event)) {
            // Returning false on ACTION_DOWN means the view does not take the gesture, so the
            // later MOVE and UP events of that gesture are not delivered here.
            return false;
        }
        return super.onTouchEvent(event);
    }

    private boolean isOnThumb(MotionEvent event) {
        Drawable thumb = getThumb();
        if (thumb == null) {
            // With no thumb there is nothing to test, so every touch goes on to normal SeekBar
            // handling.
            return true;
        }
        // 滑块的位置相对于去掉左内边距后的轨道
        Rect bounds = new Rect(thumb.getBounds());
        bounds.offset(getPaddingLeft() - getThumbOffset(), getPaddingTop());
        // 上下不限，左右放宽半个滑块，便于按住
        int slop = bounds.width() / 2;
        // Example: a 40px thumb whose left edge is at 100 after the offset accepts x from 80 to
        // 160.
        return event.getX() >= bounds.left - slop && event.getX() <= bounds.right + slop;
    }
}
