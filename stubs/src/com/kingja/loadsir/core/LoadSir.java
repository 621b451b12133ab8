// Stand-in for LoadSir (com.kingja.loadsir), not served: registers a view (or an activity's content
// view): the view is taken out of its parent and put, in its place and with its layout parameters,
// inside a LoadLayout that also holds the pages of the builder's callbacks. The builder's default
// callback, if any, is shown at once, otherwise the view itself.
package com.kingja.loadsir.core;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.ArrayList;
import java.util.List;

public class LoadSir {
    private static volatile LoadSir loadSir;
    private Builder builder;

    private LoadSir(Builder builder) {
        this.builder = builder;
    }

    public static LoadSir getDefault() {
        if (loadSir == null) {
            synchronized (LoadSir.class) {
                if (loadSir == null) {
                    loadSir = new LoadSir(new Builder());
                }
            }
        }
        return loadSir;
    }

    public static Builder beginBuilder() {
        return new Builder();
    }

    /** Returns a raw LoadService, so callers may hold it with any type argument. */
    @SuppressWarnings("rawtypes")
    public LoadService register(Object target) {
        return register(target, null);
    }

    @SuppressWarnings("rawtypes")
    public LoadService register(Object target, Callback.OnReloadListener onReloadListener) {
        View oldContent;
        ViewGroup parent;
        Context context;
        if (target instanceof Activity) {
            Activity activity = (Activity) target;
            parent = activity.findViewById(android.R.id.content);
            oldContent = parent.getChildAt(0);
            context = activity;
        } else if (target instanceof View) {
            oldContent = (View) target;
            parent = (ViewGroup) oldContent.getParent();
            context = oldContent.getContext();
        } else {
            throw new IllegalArgumentException("LoadSir registers an Activity or a View, not " + target);
        }
        int index = parent == null ? -1 : parent.indexOfChild(oldContent);
        ViewGroup.LayoutParams layoutParams = oldContent.getLayoutParams();
        if (parent != null) {
            parent.removeView(oldContent);
        }

        LoadLayout loadLayout = new LoadLayout(context, onReloadListener);
        loadLayout.setupSuccessLayout(new SuccessCallback(oldContent, context, onReloadListener));
        for (Callback callback : builder.callbacks) {
            loadLayout.setupCallback(callback);
        }
        if (parent != null) {
            parent.addView(loadLayout, index, layoutParams);
        } else if (layoutParams != null) {
            loadLayout.setLayoutParams(layoutParams);
        }
        if (builder.defaultCallback != null) {
            loadLayout.showCallback(builder.defaultCallback);
        }
        return new LoadService<Object>(loadLayout);
    }

    public static class Builder {
        private final List<Callback> callbacks = new ArrayList<>();
        private Class<? extends Callback> defaultCallback;

        public Builder addCallback(Callback callback) {
            callbacks.add(callback);
            return this;
        }

        public Builder setDefaultCallback(Class<? extends Callback> defaultCallback) {
            this.defaultCallback = defaultCallback;
            return this;
        }

        /** Makes this configuration the one getDefault() registers with. */
        public void commit() {
            getDefault().builder = this;
        }

        public LoadSir build() {
            return new LoadSir(this);
        }
    }
}
