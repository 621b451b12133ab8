// Stand-in for RWidgetHelper (com.ruffian.library.widget), not served: layouts name RRadioButton where
// the code uses a plain RadioButton, so it adds nothing to RadioButton.
package com.ruffian.library.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

public class RRadioButton extends AppCompatRadioButton {
    public RRadioButton(Context context) {
        super(context);
    }

    public RRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
