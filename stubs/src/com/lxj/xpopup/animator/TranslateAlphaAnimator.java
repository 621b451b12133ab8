// Stand-in for XPopup (com.lxj.xpopup), not served: slides the content in from the bottom (or top)
// edge of the screen while fading it in, and back out.
package com.lxj.xpopup.animator;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public class TranslateAlphaAnimator extends PopupAnimator {
    private float startTranslationY;

    public TranslateAlphaAnimator(View target, PopupAnimation popupAnimation) {
        super(target, popupAnimation);
    }

    @Override
    public void initAnimator() {
        View parent = (View) targetView.getParent();
        if (popupAnimation == PopupAnimation.TranslateAlphaFromTop) {
            startTranslationY = -targetView.getBottom();
        } else {
            startTranslationY = (parent == null ? targetView.getBottom() : parent.getHeight()) - targetView.getTop();
        }
        targetView.setTranslationY(startTranslationY);
        targetView.setAlpha(0f);
    }

    @Override
    public void animateShow() {
        targetView.animate().translationY(0f).alpha(1f).setDuration(getDuration()).start();
    }

    @Override
    public void animateDismiss() {
        targetView.animate().translationY(startTranslationY).alpha(0f).setDuration(getDuration()).start();
    }
}
