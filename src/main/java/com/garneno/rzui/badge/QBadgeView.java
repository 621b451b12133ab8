/*
 * Draws a count badge in its own view. wrap places that view together with the target in a new
 * FrameLayout, at the target's index and with the target's layout parameters. If the target has no
 * parent yet, bindTarget waits until the target is attached and wraps it then. onMeasure gives the
 * badge view the target's size. onDraw sizes the badge from its text or from dot mode, places it
 * by gravity and offsets, and draws a rounded shape with the number centred inside. Each setter
 * stores its value and calls invalidate, so the next draw uses it.
 */
package com.garneno.rzui.badge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A Badge drawn by a view laid over its target. bindTarget puts the target and the badge into a
 * FrameLayout that takes the target's place and layout parameters in its parent.
 */
public class QBadgeView extends View implements Badge {

    private static final int BADGE_COLOR = 0xFFE84E40;

    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF badgeRect = new RectF();

    private View target;
    private int badgeNumber;
    /**
     * END is resolved to right or left by layout direction in onDraw.
     */
    private int badgeGravity = Gravity.END | Gravity.TOP;
    private float offsetX;
    private float offsetY;
    private float padding;
    private boolean dotModel;

    public QBadgeView(Context context) {
        super(context);
        badgePaint.setColor(BADGE_COLOR);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        // Defaults of 1dp offsets and 4dp padding, stored in pixels, the same way the setters
        // store them.
        offsetX = DisplayUtil.dp2px(context, 1);
        offsetY = DisplayUtil.dp2px(context, 1);
        padding = DisplayUtil.dp2px(context, 4);
    }

    @Override
    public Badge bindTarget(final View target) {
        if (target == null) {
            throw new IllegalStateException("The target of a badge must not be null");
        }
        this.target = target;
        if (target.getParent() instanceof ViewGroup) {
            wrap(target);
        } else {
            // With no parent yet, wrap must wait. The listener removes itself on the first attach
            // and wraps only if this target is still bound, the badge sits nowhere else and the
            // target now has a parent.
            target.addOnAttachStateChangeListener(new OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    if (QBadgeView.this.target == v && getParent() == null && v.getParent() instanceof ViewGroup) {
                        wrap(v);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return this;
    }

    private void wrap(View target) {
        // On a rebind, this moves the badge out of the container it was put in before.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewGroup parent = (ViewGroup) target.getParent();
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams targetParams = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout container = new FrameLayout(getContext());
        // With clipping off, a badge pushed out by negative offsets can draw past the container's
        // edges.
        container.setClipChildren(false);
        container.setClipToPadding(false);
        // A wrap_content size carries over; otherwise the target fills the container, which takes
        // the target's old parameters, e.g. a 48dp-wide target gives a 48dp container with the
        // target filling it.
        int width = targetParams != null && targetParams.width == ViewGroup.LayoutParams.WRAP_CONTENT
                ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        int height = targetParams != null && targetParams.height == ViewGroup.LayoutParams.WRAP_CONTENT
                ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT;
        container.addView(target, new FrameLayout.LayoutParams(width, height));
        container.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (targetParams != null) {
            // The same index and parameters keep the container where the target was in the
            // parent's layout.
            parent.addView(container, index, targetParams);
        } else {
            parent.addView(container, index);
        }
    }

    /** As big as its target, so that the container wraps the target and the badge doesn't take all the room offered. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This applies only when the badge shares the target's container. The target was added
        // first, and FrameLayout measures its children in order, so the target's measured size is
        // ready here.
        if (target != null && target.getParent() == getParent()) {
            setMeasuredDimension(target.getMeasuredWidth(), target.getMeasuredHeight());
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public Badge setBadgeNumber(int badgeNumber) {
        this.badgeNumber = badgeNumber;
        invalidate();
        return this;
    }

    @Override
    public int getBadgeNumber() {
        return badgeNumber;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.badgeGravity = gravity;
        invalidate();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = isDpValue ? DisplayUtil.dp2px(getContext(), offsetX) : offsetX;
        this.offsetY = isDpValue ? DisplayUtil.dp2px(getContext(), offsetY) : offsetY;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        this.padding = isDpValue ? DisplayUtil.dp2px(getContext(), padding) : padding;
        invalidate();
        return this;
    }

    @Override
    public Badge setDotModel(boolean dotModel) {
        this.dotModel = dotModel;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A zero or negative number draws nothing, in either mode.
        if (badgeNumber <= 0) {
            return;
        }
        float badgeWidth;
        float badgeHeight;
        String text = badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
        if (dotModel) {
            badgeWidth = badgeHeight = DisplayUtil.dp2px(getContext(), 8);
        } else {
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            // The height is the text's line height plus padding. The width is never less than the
            // height, so short text gives a circle and longer text a pill.
            badgeHeight = metrics.descent - metrics.ascent + padding;
            badgeWidth = Math.max(badgeHeight, textPaint.measureText(text) + padding * 2);
        }
        // Horizontal gravity is resolved for layout direction, so START and END become LEFT or
        // RIGHT.
        int horizontal = Gravity.getAbsoluteGravity(badgeGravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = badgeGravity & Gravity.VERTICAL_GRAVITY_MASK;
        float left;
        if (horizontal == Gravity.LEFT) {
            left = offsetX;
        } else if (horizontal == Gravity.CENTER_HORIZONTAL) {
            left = (getWidth() - badgeWidth) / 2 + offsetX;
        } else {
            left = getWidth() - badgeWidth - offsetX;
        }
        float top;
        if (vertical == Gravity.BOTTOM) {
            top = getHeight() - badgeHeight - offsetY;
        } else if (vertical == Gravity.CENTER_VERTICAL) {
            top = (getHeight() - badgeHeight) / 2 + offsetY;
        } else {
            top = offsetY;
        }
        badgeRect.set(left, top, left + badgeWidth, top + badgeHeight);
        // A corner radius of half the height rounds the ends fully.
        canvas.drawRoundRect(badgeRect, badgeHeight / 2, badgeHeight / 2, badgePaint);
        if (!dotModel) {
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            // ascent is negative, so subtracting the midpoint of ascent and descent puts the
            // middle of the glyphs at the badge's vertical centre.
            float baseline = badgeRect.centerY() - (metrics.ascent + metrics.descent) / 2;
            canvas.drawText(text, badgeRect.centerX(), baseline, textPaint);
        }
    }
}
