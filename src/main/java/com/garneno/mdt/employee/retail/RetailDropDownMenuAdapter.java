/*
 * Supplies the panel for a drop-down filter menu: a single-choice list of SortData options that
 * shows each option's sort text. Picking an option writes tab 0, its item type and its title into
 * the shared FilterUrl instance. It then reports the pick to the listener as tab 0 and remembers
 * which index was checked, so the next panel built starts with that option selected.
 */
package com.garneno.mdt.employee.retail;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.garneno.rzui.filter.adapter.DropMenuAdapter;
import com.garneno.rzui.filter.adapter.FilterTextAdapter;
import com.garneno.rzui.filter.interfaces.OnFilterDoneListener;
import com.garneno.rzui.filter.typeview.SingleListView;
import com.garneno.rzui.filter.util.FilterUrl;

import java.util.List;

public class RetailDropDownMenuAdapter extends DropMenuAdapter {

    private final Context mContext;
    private final List<SortData> mData;
    private final OnFilterDoneListener mOnFilterDoneListener;
    /**
     * Index in mData of the last option picked, starting at the first option.
     */
    private int checkPosition = 0;

    public RetailDropDownMenuAdapter(Context context, String[] tabTexts, List<SortData> datas, OnFilterDoneListener onFilterDoneListener) {
        super(context, tabTexts, onFilterDoneListener);
        mData = datas;
        mContext = context;
        mOnFilterDoneListener = onFilterDoneListener;
    }

    @Override
    public View getView(int position, FrameLayout parentContainer) {
        SingleListView<SortData> singleListView = new SingleListView<>(mContext);
        singleListView.adapter(new FilterTextAdapter<SortData>(null, mContext) {
            @Override
            public String provideText(SortData string) {
                return string.sort;
            }
        }).onItemClick(item -> {
            // The tab index is fixed at 0 in both FilterUrl and the listener call.
            FilterUrl.instance().position = 0;
            FilterUrl.instance().singleListPosition = item.itemType;
            FilterUrl.instance().positionTitle = item.sort;
            mOnFilterDoneListener.onFilterDone(0, item.sort, item.itemType);
            // Matches by itemType. With duplicate types the last match wins; with no match, the
            // previous index stays.
            for (int j = 0; j < mData.size(); j++) {
                if (mData.get(j).itemType.equals(item.itemType)) {
                    checkPosition = j;
                }
            }
        });

        // The checked index is applied only when the view is built, so a new pick shows the next
        // time getView runs.
        singleListView.setList(mData, checkPosition);
        return singleListView;
    }
}
