// Stand-in for RWidgetHelper (com.ruffian.library.widget), not served: layouts name REditText where
// the code uses a plain EditText, so it adds nothing to EditText.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class REditText extends AppCompatEditText {
    public REditText(Context context) {
        super(context);
    }

    public REditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
