/*
 * Binds the order screen layout to an OrderViewModel by routing four taps. The back button calls
 * back, the printer-setting text calls goPrinterSetting, the search text calls goSearch, and the
 * filter image calls goFilter. The constructor maps the views into a 13-slot array, creates four
 * callbacks that each carry a source id, and invalidates everything, so executeBindings attaches
 * them when it sees the invalidate-all flag. A tap arrives in _internalCallbackOnClick, which
 * switches on the source id and calls the matching view model method if a view model is set. The
 * view model is read only at tap time.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garneno.mdt.R;

/**
 * Serves as the Listener for all four callback objects, so one method dispatches every tap by its
 * source id.
 */
public class ActivityOrderBindingImpl extends ActivityOrderBinding implements com.garneno.mdt.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 belong to the four tagged clickable views, so the id-mapped views start at
        // slot 5.
        sViewsWithIds.put(R.id.cl_title, 5);
        sViewsWithIds.put(R.id.status_bar, 6);
        sViewsWithIds.put(R.id.tool_bar, 7);
        sViewsWithIds.put(R.id.tv_title, 8);
        sViewsWithIds.put(R.id.cl_filter, 9);
        sViewsWithIds.put(R.id.tabLayout, 10);
        sViewsWithIds.put(R.id.viewPager, 11);
        sViewsWithIds.put(R.id.filter_container, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback5;
    /**
     * Each callback's source id is set in the constructor and does not equal the digit in its
     * field name; for example, mCallback3 carries id 2.
     */
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;

    public ActivityOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at 0, ibBack, tvPrinterSetting, tvSearch and ivFilter at 1 to 4, and
        // eight id-mapped views at 5 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the parent constructor's parameter order, not in slot order; for
        // example, clFilter comes from slot 9 and ibBack from slot 1.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (androidx.viewpager2.widget.ViewPager2) bindings[11]
            );
        // Clears the lookup tags on the four clickable views and the root now that mapping is
        // done.
        this.ibBack.setTag(null);
        this.ivFilter.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPrinterSetting.setTag(null);
        this.tvSearch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.garneno.mdt.generated.callback.OnClickListener(this, 4);
        // The source ids given here must match the cases in _internalCallbackOnClick: 1 is back, 2
        // is printer setting, 3 is search and 4 is filter.
        mCallback3 = new com.garneno.mdt.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.garneno.mdt.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.garneno.mdt.generated.callback.OnClickListener(this, 1);
        // Sets only the invalidate-all flag, so the first bind attaches all four listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable id of "viewmodel"
        if (16 == variableId) {
            // The cast throws ClassCastException if an object of another type is passed with id
            // 16.
            setViewmodel((com.garneno.mdt.boss.order.OrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.garneno.mdt.boss.order.OrderViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Setting this flag does not reattach any listener. The callbacks pick up the new
            // mViewmodel on their next tap.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock means that flags set during this pass are kept for
            // the next one.
            mDirtyFlags = 0;
        }
        com.garneno.mdt.boss.order.OrderViewModel viewmodel = mViewmodel;

        if ((dirtyFlags & 0x2L) != 0) {

            // For example, a tap on ivFilter fires mCallback5, which was built with source id 4,
            // so the dispatcher takes case 4 and calls goFilter.
            this.ibBack.setOnClickListener(mCallback2);
            this.ivFilter.setOnClickListener(mCallback5);
            this.tvPrinterSetting.setOnClickListener(mCallback3);
            this.tvSearch.setOnClickListener(mCallback4);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.garneno.mdt.boss.order.OrderViewModel viewmodel = mViewmodel;
        // sourceId is the number given when the callback was built. An id with no matching case
        // does nothing.
        switch(sourceId) {
            case 4: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // Every case repeats this null check, so taps made before a view model is set are
                // ignored.
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.goFilter();
                }
                break;
            }
            case 2: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.goPrinterSetting();
                }
                break;
            }
            case 3: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.goSearch();
                }
                break;
            }
            case 1: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {

                    viewmodel.back();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
