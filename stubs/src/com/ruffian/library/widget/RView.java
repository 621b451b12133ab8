// Stand-in for RWidgetHelper (com.ruffian.library.widget), not served: layouts name RView where
// the code uses a plain View, so it adds nothing to View.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class RView extends View {
    public RView(Context context) {
        super(context);
    }

    public RView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
