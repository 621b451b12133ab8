/*
 * Implements a slide-to-verify control: a seek bar with a hint label centered on top of it. The
 * seek bar listener keeps the label in step with the progress. When the thumb is released, the bar
 * either locks at its maximum and notifies the OnValidationCompleted listener, or animates back to
 * zero. reset re-enables the bar so the check can be repeated.
 */
package com.garneno.mdt.common.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.daimajia.androidanimations.library.BaseViewAnimator;
import com.daimajia.androidanimations.library.YoYo;

public class SeekBarFrameLayout extends FrameLayout {
    private SeekBar seekbar;
    private TextView textView;

    private OnValidationCompleted mOnValidationCompleted;
    /**
     * Returns false if the children were never created; every constructor calls
     * init.
     */
    public boolean isFullState() {
        return seekbar != null && seekbar.getProgress() == seekbar.getMax();
    }
    public SeekBarFrameLayout(Context context) {
        super(context);
        init(context, null);
    }

    public SeekBarFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SeekBarFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        seekbar = new JztSeekBar(context, attrs);
        // The same AttributeSet is passed to both children, so attributes set on this layout in
        // XML reach both the seek bar and the label.
        textView = new TextView(context, attrs);
        FrameLayout.LayoutParams  seekBarParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LayoutParams textParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        textParams.gravity= Gravity.CENTER;
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#666666"));
        textView.setText("向右滑动验证");
        addView(seekbar, seekBarParams);
        addView(textView, textParams);
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                 if (progress == seekBar.getMax()) {
                     textView.setVisibility(View.VISIBLE);
                     textView.setTextColor(Color.parseColor("#ffffff"));
                     textView.setText("验证通过");
                 } else if (progress > 0) {
                     textView.setVisibility(View.GONE);
                }else {
                     textView.setTextColor(Color.parseColor("#666666"));
                     textView.setText("向右滑动验证");
                     textView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Multiplying by 1.00f makes this a float division; with ints, 96 / 100 would be
                // 0. With a max of 100, a release at 96 gives 0.96 and passes, while 95 gives
                // exactly 0.95 and springs back.
                if (seekBar.getProgress() * 1.00f/ seekBar.getMax()  > 0.95F) {
                    seekBar.setProgress(seekBar.getMax());
                    seekBar.setThumbOffset(99999);
                    // Disabling the bar blocks further dragging after success until reset is
                    // called.
                    seekBar.setEnabled(false);
                    if (mOnValidationCompleted != null)
                        mOnValidationCompleted.onCompleted();
                }else {
                    animateToOrgState();
                }
            }
        });


    }

    public void setOnValidationCompleted(OnValidationCompleted lisenter) {
        mOnValidationCompleted = lisenter;
    }

    public void reset( boolean isAnimation) {
        seekbar.setEnabled(true);
        seekbar.setThumbOffset(0);
        if (isAnimation) {
            // The animated path starts from whatever progress the bar holds now; the other path
            // jumps straight to 0.
            animateToOrgState();
        }else {
            seekbar.setProgress(0);
        }

    }


    private void animateToOrgState() {
        // Captured once, so the animator runs from the current value down to 0.
        final int progress = seekbar.getProgress();
        YoYo.with(new BaseViewAnimator() {
            @Override
            protected void prepare(final View target) {
                // The ObjectAnimator drives the seek bar's setProgress through the progress
                // property for 333 ms, on a decelerating curve.
                getAnimatorAgent().playTogether(
                        ObjectAnimator.ofInt(target, "progress", progress, 0)
                );
            }

        })
                .duration(333)
                .interpolate(new DecelerateInterpolator())
                .playOn(seekbar);
    }

    public interface OnValidationCompleted {
        void onCompleted();
    }
}
