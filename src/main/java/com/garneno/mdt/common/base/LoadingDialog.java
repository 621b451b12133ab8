/*
 * Loading dialog showing an animated GIF, constructed only through create by BaseActivity. The GIF
 * load is posted to run once the image view is attached and proceeds only while the owning
 * activity is neither destroyed nor finishing, since Glide refuses loads for a destroyed activity.
 */
package com.garneno.mdt.common.base;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.garneno.mdt.R;

public class LoadingDialog extends AlertDialog {


    private BaseActivity mContext;

    private LoadingDialog(BaseActivity context) {
        super(context, R.style.LoadingDialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        ImageView imgAnim = findViewById(R.id.refreshing_drawable_img);
        // The catch covers only posting the task; an exception inside the posted code happens
        // later and is not caught here.
        try {
            imgAnim.post(() -> {
                if (mContext != null && !mContext.isDestroyed() && !mContext.isFinishing()) {
                    // DiskCacheStrategy.ALL keeps both source and decoded data on disk, so later
                    // dialogs can reuse the cached GIF.
                    Glide.with(getContext())
                            .asGif()
                            .load(R.drawable.loading)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .into(imgAnim);
                }
            });
        } catch (Exception e) {
            Log.e("TAG", "onCreate: " + e.getLocalizedMessage());
        }
    }

    static LoadingDialog create(BaseActivity context) {
        return new LoadingDialog(context);
    }
}
