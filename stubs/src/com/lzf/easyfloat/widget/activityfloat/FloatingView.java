// Stand-in for EasyFloat (com.lzf.easyfloat), not served: a frame that can be dragged around
// inside its parent and, when let go, settles as its FloatConfig's side pattern says. Taps still
// reach its children; only a drag beyond the touch slop is taken over.
package com.lzf.easyfloat.widget.activityfloat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.data.FloatConfig;
import com.lzf.easyfloat.enums.SidePattern;

public class FloatingView extends FrameLayout {
    private FloatConfig floatConfig = new FloatConfig();
    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastX;
    private float lastY;
    private boolean dragging;

    public FloatingView(Context context) {
        this(context, null);
    }

    public FloatingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public FloatConfig getFloatConfig() {
        return floatConfig;
    }

    public void setFloatConfig(FloatConfig floatConfig) {
        this.floatConfig = floatConfig;
    }

    private boolean beyondSlop(MotionEvent e) {
        return Math.abs(e.getRawX() - downX) > touchSlop || Math.abs(e.getRawY() - downY) > touchSlop;
    }

    private void down(MotionEvent e) {
        downX = lastX = e.getRawX();
        downY = lastY = e.getRawY();
        dragging = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!floatConfig.getDragEnable()) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            down(ev);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging && beyondSlop(ev)) {
            dragging = true;
            lastX = ev.getRawX();
            lastY = ev.getRawY();
        }
        return dragging;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!floatConfig.getDragEnable()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && beyondSlop(event)) {
                    dragging = true;
                }
                if (dragging) {
                    moveBy(event.getRawX() - lastX, event.getRawY() - lastY);
                }
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    settle();
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                dragging = false;
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Moves by the finger's step, kept inside the parent. */
    private void moveBy(float dx, float dy) {
        if (!(getParent() instanceof View)) {
            return;
        }
        View parent = (View) getParent();
        float maxX = Math.max(parent.getWidth() - getRight(), -getLeft());
        float maxY = Math.max(parent.getHeight() - getBottom(), -getTop());
        setTranslationX(Math.max(-getLeft(), Math.min(getTranslationX() + dx, maxX)));
        setTranslationY(Math.max(-getTop(), Math.min(getTranslationY() + dy, maxY)));
    }

    private void settle() {
        if (!(getParent() instanceof View)) {
            return;
        }
        int parentWidth = ((View) getParent()).getWidth();
        float toLeft = -getLeft();
        float toRight = parentWidth - getRight();
        float target;
        SidePattern pattern = floatConfig.getSidePattern();
        if (pattern == SidePattern.RESULT_LEFT) {
            target = toLeft;
        } else if (pattern == SidePattern.RESULT_RIGHT) {
            target = toRight;
        } else if (pattern == SidePattern.RESULT_HORIZONTAL) {
            target = getLeft() + getTranslationX() + getWidth() / 2f < parentWidth / 2f ? toLeft : toRight;
        } else {
            target = getTranslationX();
        }
        if (EasyFloat.isDebug()) {
            Log.d("EasyFloat", "settle " + pattern + ": x=" + target + " y=" + getTranslationY());
        }
        animate().translationX(target).setDuration(200).start();
    }
}
