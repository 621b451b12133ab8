// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library), not served: the row holder of
// BaseQuickAdapter. It finds child views by id (cached), sets their texts, colours, images,
// visibility, tags and checked state, and registers child ids whose clicks go to the adapter's
// OnItemChildClickListener.
package com.chad.library.adapter.base;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashSet;

/**
 * Caches child views by id, applies setters to them and returns the holder so calls can chain;
 * addOnClickListener sends child clicks, with the adapter's header count taken off the position,
 * to the adapter's OnItemChildClickListener. It covers only part of the library holder: there is
 * no addOnLongClickListener for child long clicks, and no setters such as setTypeface, setProgress
 * or setRating.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final LinkedHashSet<Integer> childClickViewIds = new LinkedHashSet<>();
    private BaseQuickAdapter adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    BaseViewHolder setAdapter(BaseQuickAdapter adapter) {
        this.adapter = adapter;
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            if (view != null) {
                views.put(viewId, view);
            }
        }
        return (T) view;
    }

    private interface Action<V extends View> {
        void apply(V view);
    }

    /** Applies action to the child viewId; returns this holder. */
    private <V extends View> BaseViewHolder with(@IdRes int viewId, Action<V> action) {
        action.apply(getView(viewId));
        return this;
    }

    public BaseViewHolder setText(@IdRes int viewId, CharSequence value) {
        return with(viewId, (TextView v) -> v.setText(value));
    }

    public BaseViewHolder setText(@IdRes int viewId, @StringRes int strId) {
        return with(viewId, (TextView v) -> v.setText(strId));
    }

    public BaseViewHolder setTextColor(@IdRes int viewId, @ColorInt int textColor) {
        return with(viewId, (TextView v) -> v.setTextColor(textColor));
    }

    public BaseViewHolder setImageResource(@IdRes int viewId, @DrawableRes int imageResId) {
        return with(viewId, (ImageView v) -> v.setImageResource(imageResId));
    }

    public BaseViewHolder setImageDrawable(@IdRes int viewId, Drawable drawable) {
        return with(viewId, (ImageView v) -> v.setImageDrawable(drawable));
    }

    public BaseViewHolder setImageBitmap(@IdRes int viewId, Bitmap bitmap) {
        return with(viewId, (ImageView v) -> v.setImageBitmap(bitmap));
    }

    public BaseViewHolder setBackgroundColor(@IdRes int viewId, @ColorInt int color) {
        return with(viewId, v -> v.setBackgroundColor(color));
    }

    public BaseViewHolder setBackgroundRes(@IdRes int viewId, @DrawableRes int backgroundRes) {
        return with(viewId, v -> v.setBackgroundResource(backgroundRes));
    }

    /** visible true shows the view, false removes it from the layout (GONE). */
    public BaseViewHolder setGone(@IdRes int viewId, boolean visible) {
        return with(viewId, v -> v.setVisibility(visible ? View.VISIBLE : View.GONE));
    }

    /** visible true shows the view, false hides it but keeps its space (INVISIBLE). */
    public BaseViewHolder setVisible(@IdRes int viewId, boolean visible) {
        return with(viewId, v -> v.setVisibility(visible ? View.VISIBLE : View.INVISIBLE));
    }

    public BaseViewHolder setTag(@IdRes int viewId, Object tag) {
        return with(viewId, v -> v.setTag(tag));
    }

    public BaseViewHolder setChecked(@IdRes int viewId, boolean checked) {
        return with(viewId, v -> {
            if (v instanceof Checkable) {
                ((Checkable) v).setChecked(checked);
            }
        });
    }

    public BaseViewHolder setEnabled(@IdRes int viewId, boolean enable) {
        return with(viewId, v -> v.setEnabled(enable));
    }

    /** The child's clicks go straight to this listener. */
    public BaseViewHolder setOnClickListener(@IdRes int viewId, View.OnClickListener listener) {
        return with(viewId, v -> v.setOnClickListener(listener));
    }

    /** Clicks on these children go to the adapter's OnItemChildClickListener. */
    public BaseViewHolder addOnClickListener(@IdRes final int... viewIds) {
        for (int viewId : viewIds) {
            childClickViewIds.add(viewId);
            View view = getView(viewId);
            if (view == null) {
                continue;
            }
            if (!view.isClickable()) {
                view.setClickable(true);
            }
            view.setOnClickListener(v -> {
                if (adapter == null || adapter.getOnItemChildClickListener() == null) {
                    return;
                }
                int position = getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                adapter.getOnItemChildClickListener()
                        .onItemChildClick(adapter, v, position - adapter.getHeaderLayoutCount());
            });
        }
        return this;
    }

}
