// Stand-in for LoadSir (com.kingja.loadsir), not served: one page a LoadService can show in place of
// its target view (loading, empty, error ...). The page comes from onBuildView or, when that gives
// null, from the layout onCreateView names; a tap on it calls the OnReloadListener. The callbacks
// given to a builder are templates: each registration works on its own copy (see copy()).
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public abstract class Callback implements Serializable {
    private transient View rootView;
    private transient Context context;
    private transient OnReloadListener onReloadListener;

    public Callback() {
    }

    public Callback setCallback(View view, Context context, OnReloadListener onReloadListener) {
        this.rootView = view;
        this.context = context;
        this.onReloadListener = onReloadListener;
        return this;
    }

    /** The page, built on first use. */
    public View getRootView() {
        if (rootView != null) {
            return rootView;
        }
        View view = onBuildView(context);
        if (view == null) {
            view = LayoutInflater.from(context).inflate(onCreateView(), null);
        }
        rootView = view;
        rootView.setOnClickListener(v -> {
            if (onReloadListener != null) {
                onReloadListener.onReload(v);
            }
        });
        onViewCreate(context, rootView);
        return rootView;
    }

    /** The layout of the page; not used when onBuildView gives a view. */
    protected abstract int onCreateView();

    protected View onBuildView(Context context) {
        return null;
    }

    protected void onViewCreate(Context context, View view) {
    }

    /** A fresh copy of this template (its fields, not its page). */
    public Callback copy() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(this);
            out.close();
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
            return (Callback) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("callback " + getClass().getName() + " cannot be copied", e);
        }
    }

    public interface OnReloadListener extends Serializable {
        void onReload(View v);
    }
}
