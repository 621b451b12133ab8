// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served: up to three option wheels,
// either linked (each level's list depends on the level above) or independent; submit hands the
// wheel positions to the listener.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView wheel1;
    private final WheelView wheel2;
    private final WheelView wheel3;
    private boolean linked = true;
    private List<T> items1;
    private List<List<T>> linked2;
    private List<List<List<T>>> linked3;
    private List<T> items2;
    private List<T> items3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        inflateContent(R.layout.pickerview_options);
        wheel1 = contentContainer.findViewById(R.id.options1);
        wheel2 = contentContainer.findViewById(R.id.options2);
        wheel3 = contentContainer.findViewById(R.id.options3);
        styleWheel(wheel1, options.cyclic1);
        styleWheel(wheel2, options.cyclic2);
        styleWheel(wheel3, options.cyclic3);
        wheel2.setVisibility(View.GONE);
        wheel3.setVisibility(View.GONE);
        wheel1.setOnItemSelectedListener(index -> {
            if (linked) {
                fillLevel2(0);
                fillLevel3(0);
            }
        });
        wheel2.setOnItemSelectedListener(index -> {
            if (linked) {
                fillLevel3(0);
            }
        });
    }

    public void setPicker(List<T> options1Items) {
        setPicker(options1Items, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        linked = true;
        items1 = options1Items;
        linked2 = options2Items;
        linked3 = options3Items;
        // Here the wheels keep their current positions. The library's setPicker instead moves them
        // to the positions last given to setSelectOptions, or to the first items if none were
        // given.
        int current = wheel1.getCurrentItem();
        wheel1.setAdapter(new ArrayWheelAdapter<>(items1));
        wheel1.setCurrentItem(current);
        fillLevel2(wheel2.getCurrentItem());
        fillLevel3(wheel3.getCurrentItem());
    }

    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        linked = false;
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        setWheel(wheel1, items1, wheel1.getCurrentItem());
        setWheel(wheel2, items2, wheel2.getCurrentItem());
        setWheel(wheel3, items3, wheel3.getCurrentItem());
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        wheel1.setCurrentItem(option1);
        if (linked) {
            fillLevel2(option2);
            fillLevel3(option3);
        } else {
            wheel2.setCurrentItem(option2);
            wheel3.setCurrentItem(option3);
        }
    }

    private void fillLevel2(int select) {
        int i1 = wheel1.getCurrentItem();
        setWheel(wheel2, linked2 == null ? null : (i1 < linked2.size() ? linked2.get(i1) : Collections.<T>emptyList()), select);
    }

    private void fillLevel3(int select) {
        List<T> level = null;
        if (linked3 != null) {
            int i1 = wheel1.getCurrentItem();
            int i2 = wheel2.getCurrentItem();
            List<List<T>> byFirst = i1 < linked3.size() ? linked3.get(i1) : null;
            level = byFirst != null && i2 < byFirst.size() ? byFirst.get(i2) : Collections.<T>emptyList();
        }
        setWheel(wheel3, level, select);
    }

    private static <T> void setWheel(WheelView wheel, List<T> items, int select) {
        wheel.setVisibility(items == null ? View.GONE : View.VISIBLE);
        wheel.setAdapter(new ArrayWheelAdapter<>(items));
        wheel.setCurrentItem(select);
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            mPickerOptions.optionsSelectListener.onOptionsSelect(wheel1.getCurrentItem(),
                    wheel2.getCurrentItem(), wheel3.getCurrentItem(), clickView);
        }
    }
}
