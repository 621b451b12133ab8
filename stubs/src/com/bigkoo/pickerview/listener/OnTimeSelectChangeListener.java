// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served: receives the date each time
// a TimePickerView wheel settles.
package com.bigkoo.pickerview.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
