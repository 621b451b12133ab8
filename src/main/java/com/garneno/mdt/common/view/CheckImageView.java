/*
 * An ImageView that implements Checkable by swapping between two drawable resources, one for each
 * state; setDrawables supplies the pair, and every state change reapplies the matching one through
 * updateImage.
 */
package com.garneno.mdt.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * 选中与未选中各显示一张图的 ImageView（如底部标签的图标）。
 */
public class CheckImageView extends AppCompatImageView implements Checkable {

    @DrawableRes
    private int uncheckedResId;
    @DrawableRes
    private int checkedResId;
    /**
     * Starts false, so the unchecked image shows first once the drawables are set.
     */
    private boolean checked;

    public CheckImageView(Context context) {
        super(context);
    }

    public CheckImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CheckImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDrawables(@DrawableRes int uncheckedResId, @DrawableRes int checkedResId) {
        this.uncheckedResId = uncheckedResId;
        this.checkedResId = checkedResId;
        // Applies the image at once, so the current state shows without a separate setChecked
        // call.
        updateImage();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        updateImage();
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!checked);
    }

    private void updateImage() {
        int resId = checked ? checkedResId : uncheckedResId;
        // 0 means no resource was given for this state; the current image is then kept, not
        // cleared.
        if (resId != 0) {
            setImageResource(resId);
        }
    }
}
