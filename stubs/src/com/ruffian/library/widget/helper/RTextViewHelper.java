// Stand-in for RWidgetHelper (com.ruffian.library.widget), not served: the helper of an RTextView.
// It keeps a right-hand icon per state (normal, selected, unable = disabled) and puts the one for
// the view's current state at the right of the text.
package com.ruffian.library.widget.helper;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

public class RTextViewHelper {
    private final TextView view;
    private Drawable iconNormalRight;
    private Drawable iconSelectedRight;
    private Drawable iconUnableRight;

    public RTextViewHelper(TextView view) {
        this.view = view;
    }

    public RTextViewHelper setIconNormalRight(Drawable icon) {
        iconNormalRight = icon;
        updateIcon();
        return this;
    }

    public RTextViewHelper setIconSelectedRight(Drawable icon) {
        iconSelectedRight = icon;
        updateIcon();
        return this;
    }

    public RTextViewHelper setIconUnableRight(Drawable icon) {
        iconUnableRight = icon;
        updateIcon();
        return this;
    }

    /** Called by the view when its enabled or selected state changes. */
    public void updateIcon() {
        Drawable icon;
        if (!view.isEnabled()) {
            icon = iconUnableRight;
        } else if (view.isSelected()) {
            icon = iconSelectedRight;
        } else {
            icon = iconNormalRight;
        }
        Drawable[] drawables = view.getCompoundDrawables();
        if (drawables[2] == icon) {
            return;
        }
        view.setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], icon, drawables[3]);
    }
}
