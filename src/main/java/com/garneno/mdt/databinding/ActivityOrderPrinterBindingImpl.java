/*
 * Concrete binding for the printer screen. It maps the layout's views into an array, hands them to
 * the parent constructor, and wires one click listener that forwards taps on tvDisConnectedDevice
 * to the view model's disconnect. A long of dirty flags, guarded by synchronizing on the binding,
 * records what must be rebound. invalidateAll sets the all-bindings bit and setViewmodel sets the
 * view-model bit, and each then requests a rebind. executeBindings reads and clears the flags in
 * one locked step and installs the listener only when the all-bindings bit was set.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;

public class ActivityOrderPrinterBindingImpl extends ActivityOrderPrinterBinding implements com.garneno.mdt.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array; slots 0 and 1 are not listed here, and their
     * tags are cleared in the constructor after mapping.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 2);
        sViewsWithIds.put(R.id.status_bar, 3);
        sViewsWithIds.put(R.id.tool_bar, 4);
        sViewsWithIds.put(R.id.ib_back, 5);
        sViewsWithIds.put(R.id.tv_title, 6);
        sViewsWithIds.put(R.id.tvConnected, 7);
        sViewsWithIds.put(R.id.clDeviceConnected, 8);
        sViewsWithIds.put(R.id.tvConnectedDeviceName, 9);
        sViewsWithIds.put(R.id.deviceList, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created once with source id 1 and reused on every bind, so reattaching it in executeBindings
     * allocates nothing.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback42;

    public ActivityOrderPrinterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count, 0 through 10, one more than the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityOrderPrinterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 matches onFieldChange always returning false, since no observable
        // fields are watched; bindings[1] becomes tvDisConnectedDevice.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.ImageButton) bindings[5]
            , (android.view.View) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are cleared once mapping is done, then setRootTag ties the root to this binding so
        // later lookups on that root find it.
        this.mboundView0.setTag(null);
        this.tvDisConnectedDevice.setTag(null);
        setRootTag(root);
        // listeners
        mCallback42 = new com.garneno.mdt.generated.callback.OnClickListener(this, 1);
        // Sets the all-bindings bit so the first executeBindings attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: the field starts as all ones, and this narrows
                // it to 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts as pending, including 0x1 left by setViewmodel alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 16 is accepted; any other id returns false and changes nothing, and a
        // value of the wrong type throws ClassCastException.
        if (16 == variableId) {
            setViewmodel((com.garneno.mdt.boss.orderprint.OrderPrinterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.garneno.mdt.boss.orderprint.OrderPrinterViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // OR keeps a pending 0x2; right after construction the flags go from 0x2 to 0x3.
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
            // Copying and clearing under the lock means a setViewmodel on another thread after
            // this point raises a fresh flag and its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garneno.mdt.boss.orderprint.OrderPrinterViewModel viewmodel = mViewmodel;
        // Only bit 0x2 does work; a view-model change alone (0x1) binds nothing, because the
        // listener reads mViewmodel when the tap happens.
        if ((dirtyFlags & 0x2L) != 0) {
            this.tvDisConnectedDevice.setOnClickListener(mCallback42);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        com.garneno.mdt.boss.orderprint.OrderPrinterViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // The view model is read at tap time, so a tap before setViewmodel, or after it is set to
        // null, does nothing.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {


            viewmodel.disconnect();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
