package com.garneno.rzui.filter.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garneno.rzui.filter.adapter.MenuAdapter;
import com.garneno.rzui.filter.util.UIUtil;

/**
 * The row of tabs of a drop-down menu, one per menu of the adapter, each with a small arrow.
 * Clicking a tab opens its menu, clicking the open tab closes it; the open tab is drawn in the
 * accent colour with its arrow turned up.
 */
public class FixedTabIndicator extends LinearLayout {

    public interface OnItemClickListener {
        /**
         * @param open true when the tab at position opens, false when it closes
         */
        void onItemClick(View v, int position, boolean open);
    }

    private static final int COLOR_NORMAL = 0xFF333333;
    private static final int COLOR_OPEN = 0xFF1E9FFF;

    private boolean equallyDivided = true;
    private int currentPos = -1;
    private OnItemClickListener onItemClickListener;

    public FixedTabIndicator(Context context) {
        this(context, null);
    }

    public FixedTabIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
    }

    /**
     * Whether the tabs share the width equally (true) or are as wide as their text.
     */
    public void setEquallyDivided(boolean equallyDivided) {
        this.equallyDivided = equallyDivided;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Builds one tab per menu of the adapter, titled by getMenuTitle; no tab is open.
     */
    public void setTitles(MenuAdapter adapter) {
        removeAllViews();
        currentPos = -1;
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getMenuCount(); i++) {
            addView(createTab(adapter.getMenuTitle(i), i));
        }
    }

    public void setPositionText(int position, String text) {
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        ((TextView) getChildAt(position)).setText(text);
    }

    /**
     * Makes pos the open tab (-1 for none) and redraws all tabs.
     */
    public void resetPos(int pos) {
        currentPos = pos;
        for (int i = 0; i < getChildCount(); i++) {
            updateTab((TextView) getChildAt(i), i == currentPos);
        }
    }

    public int getCurrentPosition() {
        return currentPos;
    }

    private TextView createTab(String title, final int position) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine(true);
        tab.setEllipsize(TextUtils.TruncateAt.END);
        int padding = UIUtil.dp(getContext(), 8);
        tab.setPadding(padding, 0, padding, 0);
        tab.setCompoundDrawablePadding(UIUtil.dp(getContext(), 4));
        LayoutParams lp = equallyDivided
                ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f)
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        tab.setLayoutParams(lp);
        updateTab(tab, false);
        tab.setOnClickListener(v -> {
            boolean open = currentPos != position;
            resetPos(open ? position : -1);
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, position, open);
            }
        });
        return tab;
    }

    private void updateTab(TextView tab, boolean open) {
        int color = open ? COLOR_OPEN : COLOR_NORMAL;
        tab.setTextColor(color);
        int size = UIUtil.dp(getContext(), 8);
        Drawable arrow = new ArrowDrawable(color, open);
        arrow.setBounds(0, 0, size, size);
        tab.setCompoundDrawables(null, null, arrow, null);
    }

    /**
     * A small filled triangle, pointing down for a closed tab and up for the open one.
     */
    private static class ArrowDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final boolean up;

        ArrowDrawable(int color, boolean up) {
            this.up = up;
            paint.setColor(color);
            paint.setStyle(Paint.Style.FILL);
        }

        @Override
        public void draw(Canvas canvas) {
            float w = getBounds().width();
            float h = getBounds().height();
            float left = getBounds().left;
            float top = getBounds().top + h / 4;
            float bottom = getBounds().bottom - h / 4;
            Path path = new Path();
            if (up) {
                path.moveTo(left, bottom);
                path.lineTo(left + w, bottom);
                path.lineTo(left + w / 2, top);
            } else {
                path.moveTo(left, top);
                path.lineTo(left + w, top);
                path.lineTo(left + w / 2, bottom);
            }
            path.close();
            canvas.drawPath(path, paint);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
