// Stand-in for RWidgetHelper (com.ruffian.library.widget), not served: layouts name RImageView where
// the code uses a plain ImageView, so it adds nothing to ImageView.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RImageView extends AppCompatImageView {
    public RImageView(Context context) {
        super(context);
    }

    public RImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
