// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served: year/month/day/hour/minute/
// second wheels kept within the builder's range; submit hands the chosen date to the listener.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] WHEEL_IDS = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};

    private final WheelView[] wheels = new WheelView[6];
    private final int[] lows = new int[6];
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private final Calendar selected = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        super(options);
        inflateContent(R.layout.pickerview_time);
        if (options.startDate != null) {
            start.setTimeInMillis(options.startDate.getTimeInMillis());
        } else {
            start.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        if (options.endDate != null) {
            end.setTimeInMillis(options.endDate.getTimeInMillis());
        } else {
            end.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        if (end.before(start)) {
            end.setTimeInMillis(start.getTimeInMillis());
        }
        for (int i = 0; i < 6; i++) {
            final int k = i;
            WheelView wheel = contentContainer.findViewById(WHEEL_IDS[i]);
            styleWheel(wheel, options.cyclic1);
            wheel.setLabel(options.labels != null && options.labels.length > i ? options.labels[i] : null);
            boolean shown = options.type != null && options.type.length > i && options.type[i];
            wheel.setVisibility(shown ? View.VISIBLE : View.GONE);
            wheel.setOnItemSelectedListener(index -> onWheelSelected(k, index));
            wheels[i] = wheel;
        }
        setDate(options.date);
    }

    public void setDate(Calendar date) {
        selected.setTimeInMillis(date != null ? date.getTimeInMillis() : System.currentTimeMillis());
        clampToRange();
        refreshWheels();
    }

    private void onWheelSelected(int k, int index) {
        int value = lows[k] + index;
        if (k == 1) {
            value -= 1; // wheel shows months 1..12
        }
        int day = selected.get(Calendar.DAY_OF_MONTH);
        if (k < 2) {
            selected.set(Calendar.DAY_OF_MONTH, 1);
            selected.set(FIELDS[k], value);
            selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        } else {
            selected.set(FIELDS[k], value);
        }
        clampToRange();
        refreshWheels();
        if (mPickerOptions.timeSelectChangeListener != null) {
            mPickerOptions.timeSelectChangeListener.onTimeSelectChanged(selected.getTime());
        }
    }

    private void clampToRange() {
        if (selected.before(start)) {
            selected.setTimeInMillis(start.getTimeInMillis());
        } else if (selected.after(end)) {
            selected.setTimeInMillis(end.getTimeInMillis());
        }
    }

    /** True when c and other agree on every field before index k. */
    private static boolean sameUpTo(Calendar c, Calendar other, int k) {
        for (int i = 0; i < k; i++) {
            if (c.get(FIELDS[i]) != other.get(FIELDS[i])) {
                return false;
            }
        }
        return true;
    }

    private void refreshWheels() {
        for (int k = 0; k < 6; k++) {
            int offset = k == 1 ? 1 : 0;
            int low = selected.getActualMinimum(FIELDS[k]) + offset;
            int high = selected.getActualMaximum(FIELDS[k]) + offset;
            if (k == 0) {
                low = start.get(Calendar.YEAR);
                high = end.get(Calendar.YEAR);
            } else {
                if (sameUpTo(selected, start, k)) {
                    low = start.get(FIELDS[k]) + offset;
                }
                if (sameUpTo(selected, end, k)) {
                    high = end.get(FIELDS[k]) + offset;
                }
            }
            List<String> items = new ArrayList<>();
            for (int v = low; v <= high; v++) {
                items.add(String.valueOf(v));
            }
            lows[k] = low;
            wheels[k].setAdapter(new ArrayWheelAdapter<>(items));
            wheels[k].setCurrentItem(selected.get(FIELDS[k]) + offset - low);
        }
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(selected.getTime(), clickView);
        }
    }
}
