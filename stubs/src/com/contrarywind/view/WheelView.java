// Stand-in for wheelview (com.contrarywind), not served: a vertical wheel that draws its adapter's
// items around a centre line, scrolls and flings by touch, snaps to an item and reports it.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * Draws the adapter's items as rows around a centre line, moves them by drag, fling or tap, snaps
 * to the nearest row and then reports its index to the OnItemSelectedListener. Unlike the library
 * wheel, which lays items on a curved drum and squeezes their text toward its rim, this stub draws
 * flat rows one itemHeight apart and gives the centre colour only to a row within half a row of
 * the centre line. Integer items print here as plain numbers, whereas the library pads 0 to 9 with
 * a leading zero. Motion runs on an OverScroller that computeScroll advances, not on the library's
 * own scheduled timer tasks.
 */
public class WheelView extends View {

    public enum DividerType {
        FILL, WRAP, CIRCLE
    }

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    private final int touchSlop;
    private final int minFling;

    private int currentItem;
    /** Scroll position in pixels: currentItem * itemHeight when at rest. */
    private float position;
    private boolean cyclic = true;
    private int itemsVisible = 11;
    private float lineSpacingMultiplier = 1.6f;
    private int textColorOut = 0xFFA8A8A8;
    private int textColorCenter = 0xFF2A2A2A;
    private int dividerColor = 0xFFD5D5D5;
    private DividerType dividerType = DividerType.FILL;
    private String label;
    private boolean centerLabel = true;
    private float itemHeight;

    private float downY;
    private float lastY;
    private boolean dragging;
    private boolean settling;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFling = vc.getScaledMinimumFlingVelocity();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        updateItemHeight();
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(currentItem);
        requestLayout();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int currentItem) {
        scroller.forceFinished(true);
        settling = false;
        int count = getItemsCount();
        this.currentItem = count == 0 ? 0 : Math.max(0, Math.min(currentItem, count - 1));
        position = this.currentItem * itemHeight;
        invalidate();
    }

    public int getCurrentItem() {
        int count = getItemsCount();
        return count == 0 ? 0 : Math.max(0, Math.min(currentItem, count - 1));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public boolean isCyclic() {
        return cyclic;
    }

    public void setItemsVisibleCount(int visibleCount) {
        this.itemsVisible = Math.max(1, visibleCount);
        requestLayout();
    }

    public int getItemsVisibleCount() {
        return itemsVisible;
    }

    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
        if (lineSpacingMultiplier > 0) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            updateItemHeight();
        }
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        if (size > 0) {
            paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
            updateItemHeight();
        }
    }

    /** Text size in sp. */
    public float getTextSize() {
        return paint.getTextSize() / getResources().getDisplayMetrics().scaledDensity;
    }

    public void setTextColorOut(int textColorOut) {
        this.textColorOut = textColorOut;
        invalidate();
    }

    public void setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        invalidate();
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void isCenterLabel(boolean isCenterLabel) {
        this.centerLabel = isCenterLabel;
        invalidate();
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private void updateItemHeight() {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // a font without metrics (as in a plain JVM) still gets rows of the text size
        itemHeight = Math.max(fm.descent - fm.ascent, paint.getTextSize()) * lineSpacingMultiplier;
        position = currentItem * itemHeight;
        requestLayout();
        invalidate();
    }

    @SuppressWarnings("unchecked")
    private String textOf(int index) {
        Object item = adapter.getItem(index);
        String text = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                : String.valueOf(item);
        if (!centerLabel && label != null) {
            text += label;
        }
        return text;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float widest = 0;
        int count = getItemsCount();
        for (int i = 0; i < count && i < 200; i++) {
            widest = Math.max(widest, paint.measureText(textOf(i)));
        }
        if (centerLabel && label != null) {
            widest += 2 * paint.measureText(label);
        }
        int w = resolveSize((int) widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        // As tall as the library's curved wheel of itemsVisible items: its half circumference spans
        // itemsVisible - 1 items, its height is the diameter.
        float wheelHeight = itemsVisible > 1 ? (float) (2 * itemHeight * (itemsVisible - 1) / Math.PI) : itemHeight;
        int h = resolveSize((int) wheelHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float top = centerY - itemHeight / 2f;
        float bottom = centerY + itemHeight / 2f;

        paint.setColor(dividerColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        float textWidth = 0;
        if (count > 0) {
            textWidth = paint.measureText(textOf(getCurrentItem()));
        }
        if (dividerType == DividerType.CIRCLE) {
            canvas.drawCircle(centerX, centerY, Math.max(textWidth, itemHeight) / 2f, paint);
        } else {
            float left = dividerType == DividerType.FILL ? 0 : centerX - textWidth / 2f - itemHeight / 4f;
            float right = dividerType == DividerType.FILL ? getWidth() : centerX + textWidth / 2f + itemHeight / 4f;
            canvas.drawLine(left, top, right, top, paint);
            canvas.drawLine(left, bottom, right, bottom, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        if (count == 0 || itemHeight <= 0) {
            return;
        }

        Paint.FontMetrics fm = paint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        int base = (int) Math.floor(position / itemHeight);
        float frac = position - base * itemHeight;
        int half = (int) Math.ceil(getHeight() / itemHeight / 2f) + 1;
        for (int k = -half; k <= half + 1; k++) {
            int index = base + k;
            if (cyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + k * itemHeight - frac;
            boolean center = Math.abs(y - centerY) < itemHeight / 2f;
            paint.setColor(center ? textColorCenter : textColorOut);
            canvas.drawText(textOf(index), centerX, y + baselineShift, paint);
        }
        if (centerLabel && label != null) {
            paint.setColor(textColorCenter);
            paint.setTextAlign(Paint.Align.LEFT);
            canvas.drawText(label, centerX + textWidth / 2f + itemHeight / 8f, centerY + baselineShift, paint);
            paint.setTextAlign(Paint.Align.CENTER);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getItemsCount() == 0 || !isEnabled()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                settling = false;
                downY = lastY = event.getY();
                dragging = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    position = clampPosition(position + lastY - event.getY());
                    invalidate();
                }
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1000);
                float vy = velocityTracker.getYVelocity();
                if (!dragging) {
                    int rows = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    settleTo(Math.round(position / itemHeight) + rows);
                    performClick();
                } else if (Math.abs(vy) > minFling) {
                    int min = cyclic ? Integer.MIN_VALUE / 2 : 0;
                    int max = cyclic ? Integer.MAX_VALUE / 2 : (int) ((getItemsCount() - 1) * itemHeight);
                    scroller.fling(0, (int) position, 0, (int) -vy, 0, 0, min, max);
                    settling = true;
                    postInvalidateOnAnimation();
                } else {
                    settleTo(Math.round(position / itemHeight));
                }
                recycleTracker();
                return true;
            case MotionEvent.ACTION_CANCEL:
                settleTo(Math.round(position / itemHeight));
                recycleTracker();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void recycleTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private float clampPosition(float p) {
        if (cyclic) {
            return p;
        }
        return Math.max(0, Math.min(p, (getItemsCount() - 1) * itemHeight));
    }

    private void settleTo(int row) {
        int count = getItemsCount();
        if (!cyclic) {
            row = Math.max(0, Math.min(row, count - 1));
        }
        int target = (int) (row * itemHeight);
        scroller.startScroll(0, (int) position, 0, target - (int) position, 200);
        settling = true;
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (!settling) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            position = scroller.getCurrY();
            invalidate();
            if (!scroller.isFinished()) {
                postInvalidateOnAnimation();
                return;
            }
        }
        float rest = Math.round(position / itemHeight) * itemHeight;
        if (Math.abs(rest - position) > 1) {
            settleTo(Math.round(position / itemHeight));
            return;
        }
        settling = false;
        int count = getItemsCount();
        int row = Math.round(position / itemHeight);
        currentItem = count == 0 ? 0 : (cyclic ? ((row % count) + count) % count : Math.max(0, Math.min(row, count - 1)));
        position = currentItem * itemHeight;
        invalidate();
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(currentItem);
        }
    }
}
