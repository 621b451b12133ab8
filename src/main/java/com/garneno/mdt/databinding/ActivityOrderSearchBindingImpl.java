/*
 * Concrete binding for the search screen. It maps twelve views into an array, passes ten of them
 * to the parent, and keeps the root and an ImageView privately. Two click listeners share one
 * callback method and are told apart by source id: 1 sends ibBack taps to the view model's back,
 * and 2 sends ImageView taps to clearHistory. Dirty bits guarded by synchronizing on the binding
 * record pending work. invalidateAll sets 0x2, setViewmodel sets 0x1, and executeBindings clears
 * both at once and attaches the listeners only when 0x2 was set.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;

public class ActivityOrderSearchBindingImpl extends ActivityOrderSearchBinding implements com.garneno.mdt.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to array slots; slots 0, 1 and 2 (root, ibBack and the ImageView) are absent
     * here, and their tags are cleared after mapping.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 3);
        sViewsWithIds.put(R.id.status_bar, 4);
        sViewsWithIds.put(R.id.tool_bar, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tabLayout, 7);
        sViewsWithIds.put(R.id.cl_search, 8);
        sViewsWithIds.put(R.id.search_bar, 9);
        sViewsWithIds.put(R.id.tv_history_search, 10);
        sViewsWithIds.put(R.id.tfl_words, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Has no public field, so its click handling exists only through this binding; its taps reach
     * clearHistory.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Source id 1 is routed to back in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    /**
     * Source id 2 is routed to clearHistory.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public ActivityOrderSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the slot count, 0 through 11, one more than the highest mapped index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityOrderSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] becomes ibBack, and bindings[2] is kept apart for mboundView2.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageButton) bindings[1]
            , (com.garneno.rzui.searchbar.SearchBar) bindings[9]
            , (android.view.View) bindings[4]
            , (com.flyco.tablayout.CommonTabLayout) bindings[7]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            );
        this.ibBack.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        // Run after the tags are cleared so that later lookups on the root return this binding.
        setRootTag(root);
        // listeners
        mCallback17 = new com.garneno.mdt.generated.callback.OnClickListener(this, 1);
        mCallback18 = new com.garneno.mdt.generated.callback.OnClickListener(this, 2);
        // Sets 0x2 so the first executeBindings attaches both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment narrows the all-ones starting value to 0x2 instead of OR-ing into it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left over, including 0x1 from setViewmodel alone, reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 16 is recognised; others return false, and a value of the wrong type throws
        // ClassCastException.
        if (16 == variableId) {
            setViewmodel((com.garneno.mdt.boss.ordersearch.OrderSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.garneno.mdt.boss.ordersearch.OrderSearchViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // OR keeps any pending 0x2, so right after construction 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and reset in one locked step, so a flag set by another thread afterwards
            // triggers its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garneno.mdt.boss.ordersearch.OrderSearchViewModel viewmodel = mViewmodel;
        // Both listeners are attached only on 0x2; a view-model change alone needs no rebinding,
        // because the handlers read mViewmodel at tap time.
        if ((dirtyFlags & 0x2L) != 0) {
            this.ibBack.setOnClickListener(mCallback17);
            this.mboundView2.setOnClickListener(mCallback18);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Switch on the listener's source id; an id other than 1 or 2 matches no case and does
            // nothing.
            case 2: {
                // viewmodel
                com.garneno.mdt.boss.ordersearch.OrderSearchViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                // Read at tap time, so taps before a model is set, or after it is cleared to null,
                // are ignored.
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodel.clearHistory();
                }
                break;
            }
            case 1: {
                // viewmodel
                com.garneno.mdt.boss.ordersearch.OrderSearchViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // Same null guard as case 2, so back is called only when a model is present.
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
