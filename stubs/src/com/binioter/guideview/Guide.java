// Stand-in for GuideView (com.binioter.guideview), not served: lays a dimmed mask over the
// activity's window with a rounded hole around the target view and the components placed beside
// it. A tap or back closes it.
package com.binioter.guideview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class Guide {
    private final GuideBuilder config;
    private MaskView maskView;

    Guide(GuideBuilder config) {
        this.config = config;
    }

    public void show(Activity activity) {
        if (activity == null || maskView != null) {
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        maskView = new MaskView(activity);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component component : config.components) {
            maskView.addView(component.getView(inflater));
            maskView.components.add(component);
        }
        decor.addView(maskView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        maskView.requestFocus();
        if (config.onVisibilityChangedListener != null) {
            config.onVisibilityChangedListener.onShown();
        }
    }

    public void dismiss() {
        if (maskView == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) maskView.getParent();
        if (parent != null) {
            parent.removeView(maskView);
        }
        maskView = null;
        if (config.onVisibilityChangedListener != null) {
            config.onVisibilityChangedListener.onDismiss();
        }
    }

    private class MaskView extends ViewGroup {
        final List<Component> components = new ArrayList<>();
        private final RectF target = new RectF();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        MaskView(Context context) {
            super(context);
            setWillNotDraw(false);
            setClickable(true);
            setFocusable(true);
            setFocusableInTouchMode(true);
            paint.setColor(Color.argb(config.alpha, 0, 0, 0));
            path.setFillType(Path.FillType.EVEN_ODD);
        }

        private void locateTarget() {
            target.setEmpty();
            View view = config.targetView;
            if (view == null || view.getWidth() == 0) {
                return;
            }
            int[] here = new int[2];
            int[] there = new int[2];
            getLocationInWindow(here);
            view.getLocationInWindow(there);
            float left = there[0] - here[0];
            float top = there[1] - here[1];
            target.set(left - config.paddingLeft, top - config.paddingTop,
                    left + view.getWidth() + config.paddingRight, top + view.getHeight() + config.paddingBottom);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int w = MeasureSpec.getSize(widthMeasureSpec);
            int h = MeasureSpec.getSize(heightMeasureSpec);
            setMeasuredDimension(w, h);
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(h, MeasureSpec.AT_MOST));
            }
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            locateTarget();
            float density = getResources().getDisplayMetrics().density;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                Component component = components.get(i);
                int cw = child.getMeasuredWidth();
                int ch = child.getMeasuredHeight();
                float x;
                float y;
                switch (component.getAnchor()) {
                    case Component.ANCHOR_LEFT:
                        x = target.left - cw;
                        y = alongVertical(component.getFitPosition(), ch);
                        break;
                    case Component.ANCHOR_TOP:
                        x = alongHorizontal(component.getFitPosition(), cw);
                        y = target.top - ch;
                        break;
                    case Component.ANCHOR_RIGHT:
                        x = target.right;
                        y = alongVertical(component.getFitPosition(), ch);
                        break;
                    case Component.ANCHOR_BOTTOM:
                        x = alongHorizontal(component.getFitPosition(), cw);
                        y = target.bottom;
                        break;
                    default:
                        x = target.centerX() - cw / 2f;
                        y = target.centerY() - ch / 2f;
                        break;
                }
                int left = Math.round(x + component.getXOffset() * density);
                int top = Math.round(y + component.getYOffset() * density);
                child.layout(left, top, left + cw, top + ch);
            }
        }

        private float alongHorizontal(int fit, int size) {
            if (fit == Component.FIT_START) {
                return target.left;
            }
            if (fit == Component.FIT_END) {
                return target.right - size;
            }
            return target.centerX() - size / 2f;
        }

        private float alongVertical(int fit, int size) {
            if (fit == Component.FIT_START) {
                return target.top;
            }
            if (fit == Component.FIT_END) {
                return target.bottom - size;
            }
            return target.centerY() - size / 2f;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            if (!target.isEmpty()) {
                path.addRoundRect(target, config.corner, config.corner, Path.Direction.CW);
            }
            canvas.drawPath(path, paint);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                dismiss();
            }
            return true;
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    dismiss();
                }
                return true;
            }
            return super.dispatchKeyEvent(event);
        }
    }
}
