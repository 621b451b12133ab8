// Stand-in for RWidgetHelper (com.ruffian.library.widget), not served: layouts name RConstraintLayout where
// the code uses a plain ConstraintLayout, so it adds nothing to ConstraintLayout.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class RConstraintLayout extends ConstraintLayout {
    public RConstraintLayout(Context context) {
        super(context);
    }

    public RConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
