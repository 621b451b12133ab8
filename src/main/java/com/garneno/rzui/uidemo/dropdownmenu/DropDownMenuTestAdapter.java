/*
 * Supplies a drop-down filter menu whose tab titles come from a header array. The first two tabs
 * get single-choice list views built over the first and second model lists. Each list keeps a
 * checked index that starts at 0 for a non-empty list and -1 otherwise. A click stores the chosen
 * key and value in the shared FilterUrl instance, notifies the listener, then records the clicked
 * row's index. reset and resetChosenPosition return the first two lists to their default row on
 * views that are already built.
 */
package com.garneno.rzui.uidemo.dropdownmenu;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.garneno.rzui.filter.adapter.FilterTextAdapter;
import com.garneno.rzui.filter.adapter.MenuAdapter;
import com.garneno.rzui.filter.interfaces.OnFilterDoneListener;
import com.garneno.rzui.filter.typeview.SingleListView;
import com.garneno.rzui.filter.util.FilterUrl;
import com.garneno.rzui.filter.view.FilterCheckedTextView;

import java.util.List;

public class DropDownMenuTestAdapter implements MenuAdapter {
    private final Context mContext;
    private String titles[];
    private OnFilterDoneListener onFilterDoneListener;
    /**
     * -1 means no row is checked. A rebuilt list view is given its current value, so the previous
     * choice shows again.
     */
    int firstCheckPos=-1,secondCheckPos=-1,thirdCheckPos=-1,fourthCheckPos=-1,fifthCheckPos =-1;
    List<DropDownMenuTestModel> firstList,secondList,thirdList,fourthList,fifthList;


    /**
     * Only the first two lists are taken here; the other lists stay null and their positions stay
     * -1.
     */
    public DropDownMenuTestAdapter(Context context, String headers[], OnFilterDoneListener onFilterDoneListener, List<DropDownMenuTestModel> firstList, List<DropDownMenuTestModel> secondList) {
        this.mContext = context;
        this.titles = headers;
        this.firstList = firstList;
        this.secondList = secondList;
        this.onFilterDoneListener = onFilterDoneListener;
        if (secondList!=null&&secondList.size()>0){
            secondCheckPos=0;
        }
        if(firstList!=null&&firstList.size()>0){
            firstCheckPos =0;
        }
    }

    public DropDownMenuTestAdapter(Context context, String headers[], OnFilterDoneListener onFilterDoneListener, List<DropDownMenuTestModel> firstList, List<DropDownMenuTestModel> secondList, List<DropDownMenuTestModel> thirdList, List<DropDownMenuTestModel> fourthList, List<DropDownMenuTestModel> fifthList) {
        this.mContext = context;
        this.titles = headers;
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.fourthList = fourthList;
        this.fifthList = fifthList;
        this.onFilterDoneListener = onFilterDoneListener;
        if(firstList!=null&&firstList.size()>0){
            firstCheckPos =0;
        }
        if (secondList!=null&&secondList.size()>0){
            secondCheckPos=0;
        }
        if(thirdList!=null&&thirdList.size()>0){
            thirdCheckPos =0;
        }
        if (fourthList!=null&&fourthList.size()>0){
            fourthCheckPos=0;
        }
        if(fifthList!=null&&fifthList.size()>0){
            fifthCheckPos =0;
        }
    }

    public void setFirstCheckPos(int firstCheckPos) {
        this.firstCheckPos = firstCheckPos;
    }

    public void setSecondCheckPos(int secondCheckPos) {
        this.secondCheckPos = secondCheckPos;
    }

    @Override
    public int getMenuCount() {
        // titles must be non-null. Its length sets the tab count, and getMenuTitle indexes the
        // same array.
        return titles.length;
    }



    @Override
    public int getBottomMargin(int position) {
        return 0;
    }

    @Override
    public String getMenuTitle(int position) {
        return titles[position];
    }

    @Override
    public View getView(int position, FrameLayout parentContainer) {
        // Tabs 0 and 1 get a newly built list view on every call, which replaces the stored
        // firstListView or secondListView. Any other position returns the child the container
        // already holds at that index, or null when it has none.
        View view = parentContainer.getChildAt(position);
        switch (position) {
            case 0:
                return createFirstView();
            case 1:
                return createSecondView();
        }
        return view;
    }

    SingleListView<DropDownMenuTestModel> firstListView;
    private View createFirstView() {
        firstListView=new SingleListView<DropDownMenuTestModel>(mContext)
                .adapter(new FilterTextAdapter<DropDownMenuTestModel>(null, mContext) {
                    @Override
                    public String provideText(DropDownMenuTestModel categoryBean) {
                        return categoryBean.getValue();
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {

                    }
                })
                .onItemClick(item -> {
                    // FilterUrl is shared state. Position, key and title are written before the
                    // listener runs, so the listener can read the selection from there.
                    FilterUrl.instance().position = 0;
                    FilterUrl.instance().singleListPosition= item.getKey();
                    FilterUrl.instance().positionTitle= item.getValue();
                    onFilterDone();
                    // The key match runs after the listener is notified. Rows with a null key are
                    // skipped, and if several rows share the key, the last one wins.
                    for (int i=0;i<firstList.size();i++){
                        if (firstList.get(i).getKey() != null&&firstList.get(i).getKey().equals(item.getKey())){
                            firstCheckPos=i;
                        }
                    }
                }).setList(firstList,firstCheckPos);

        return firstListView;
    }

    SingleListView<DropDownMenuTestModel> secondListView;
    private View createSecondView() {
        secondListView=new SingleListView<DropDownMenuTestModel>(mContext)
                .adapter(new FilterTextAdapter<DropDownMenuTestModel>(null, mContext) {
                    @Override
                    public String provideText(DropDownMenuTestModel type) {
                        return type.getValue();
                    }

                    @Override
                    protected void initCheckedTextView(FilterCheckedTextView checkedTextView) {

                    }
                })
                .onItemClick(item -> {
                    FilterUrl.instance().position =1;
                    FilterUrl.instance().singleListPosition= item.getKey();
                    FilterUrl.instance().positionTitle= item.getValue();
                    onFilterDone();
                    for (int i=0;i<secondList.size();i++){
                        if (secondList.get(i).getKey() != null&&secondList.get(i).getKey().equals(item.getKey())){
                            secondCheckPos=i;
                        }
                    }
                }).setList(secondList,secondCheckPos);

        return secondListView;
    }
    /**
     * The listener always receives 0 and two empty strings; the actual choice is held only in
     * FilterUrl.
     */
    private void onFilterDone() {
        if (onFilterDoneListener != null) {
            onFilterDoneListener.onFilterDone(0, "", "");
        }
    }
    /**
     * Only the first two positions are reset; the others keep their values.
     */
    public void reset(){
        if (secondList!=null&&secondList.size()>0){
            secondCheckPos=0;
        }else {
            secondCheckPos=-1;
        }
        if(firstList!=null&&firstList.size()>0){
            firstCheckPos =0;
        }else {
            firstCheckPos =-1;
        }
        resetChosenPosition();
    }
    /**
     * Views not yet built are skipped. A built list has its check cleared by resetList and then,
     * when its position is at least 0, that row is checked again.
     */
    public void resetChosenPosition(){
        if(firstListView!=null){
            firstListView.resetList();
            if (firstCheckPos>=0){
                firstListView.setItemChecked(firstCheckPos,true);
            }
        }
        if(secondListView!=null) {
            secondListView.resetList();
            if(secondCheckPos>=0){
                secondListView.setItemChecked(secondCheckPos,true);
            }
        }
    }
}
