/*
 * Connects the order batch layout to OrderBatchViewModel. Its one piece of bound behaviour is a
 * click listener on tvTips that calls the view model's showTips. The listener is created once in
 * the constructor with source id 1 and attached during the first full bind. Clicks come back
 * through _internalCallbackOnClick, which reads the view model at click time. No observable fields
 * are registered, and setting the view model only marks bit 0x1, which executeBindings never acts
 * on.
 */
package com.garneno.mdt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;
import com.garneno.mdt.boss.orderprint.OrderBatchViewModel;
import com.garneno.mdt.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so the click wrapper can hand clicks back to
 * _internalCallbackOnClick.
 */
public class ActivityOrderBatchBindingImpl extends ActivityOrderBatchBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-matched views fill slots 2 to 13. Slot 0 is the root and slot 1 is tvTips, the only
        // other view with an expression, which is why only those two have their tags cleared.
        sViewsWithIds.put(R.id.cl_title, 2);
        sViewsWithIds.put(R.id.status_bar, 3);
        sViewsWithIds.put(R.id.tool_bar, 4);
        sViewsWithIds.put(R.id.ib_back, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.cl_cashier, 7);
        sViewsWithIds.put(R.id.tv_cashier_title, 8);
        sViewsWithIds.put(R.id.tv_cashier, 9);
        sViewsWithIds.put(R.id.list, 10);
        sViewsWithIds.put(R.id.tvTip, 11);
        sViewsWithIds.put(R.id.clBottom, 12);
        sViewsWithIds.put(R.id.tvSubmit, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback40;

    public ActivityOrderBatchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 14 slots, indices 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityOrderBatchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields, since no observable is ever registered. The casts follow sViewsWithIds;
        // for example, tvTips comes from slot 1 and tvSubmit from slot 13.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ImageButton) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (com.ruffian.library.widget.RTextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTips.setTag(null);
        setRootTag(root);
        // listeners
        mCallback40 = new OnClickListener(this, 1);
        // mCallback40 is created just before this call, so the bind it schedules attaches a
        // non-null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit executeBindings acts on. It is set here and in the initial
                // all-ones mask, so the click listener is attached on full invalidations only.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Any set bit, including the unused 0x1 from setViewmodel, reports pending work.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the viewmodel variable id; other ids return false and change nothing.
        if (16 == variableId) {
            setViewmodel((OrderBatchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Swapping the view model needs no rebind to take effect, because each click reads mViewmodel
     * when it happens.
     */
    public void setViewmodel(@Nullable OrderBatchViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so every change notification returns false and no rebind is
        // triggered.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        com.garneno.mdt.boss.orderprint.OrderBatchViewModel viewmodel = mViewmodel;
        // A pass triggered only by setViewmodel carries 0x1 and skips this block.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvTips.setOnClickListener(mCallback40);
        }
    }
    /**
     * Called by the OnClickListener wrapper with the source id it was built with, which is 1 here.
     * sourceId is not checked because this class creates only one callback.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        com.garneno.mdt.boss.orderprint.OrderBatchViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        // A click before any view model is set, or after it is set to null, does nothing.
        if (viewmodelJavaLangObjectNull) {



            viewmodel.showTips();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
