/*
 * Implements the SalonPraise binding: setData stores the object, sets a dirty bit and requests a
 * rebind, and executeBindings later reads showName and showUserPhoto and writes them to the text
 * and avatar views through the setText and setRes helpers. mDirtyFlags is the state shared between
 * the setters and executeBindings, and each access to it synchronizes on this. The constructor
 * resolves the three views of the layout, clears their tags and calls invalidateAll, so the first
 * pass binds whatever data has been set by then.
 */
package com.garneno.mdt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ItemSalonPraiseBindingImpl extends ItemSalonPraiseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSalonPraiseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array in the order the private constructor reads it: slot
        // 0 the root ConstraintLayout, slot 1 the avatar, slot 2 the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSalonPraiseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The tags were only needed to locate the views; clearing them leaves each view's tag free
        // for other use.
        this.ivAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvUserInfo.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2 rather than 0x1; either bit passes the 0x3 mask in executeBindings,
                // so a full pass runs even if setData was never called, binding photo 0 and a null
                // name.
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
        // Id 2 is the data variable, the same id passed to notifyPropertyChanged in setData; any
        // other id returns false so the caller knows the variable was not taken.
        if (2 == variableId) {
            setData((com.garneno.mdt.common.bean.SalonPraise) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.garneno.mdt.common.bean.SalonPraise Data) {
        this.mData = Data;
        synchronized(this) {
            // OR-ing keeps a pending invalidate bit, so a setData call before the first pass does
            // not cancel the full rebind.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the data property before the rebind is scheduled; the views
        // themselves change only when executeBindings runs.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count is 0), so a field change never
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under one lock means a setData that arrives during this pass sets a
        // fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataShowUserPhoto = 0;
        java.lang.String dataShowName = null;
        com.garneno.mdt.common.bean.SalonPraise data = mData;

        // After setData the flags are 0x1, and 0x1 & 0x3 = 0x1, which is non-zero, so the values
        // are read again.
        if ((dirtyFlags & 0x3L) != 0) {



                // With null data both views get the defaults: photo id 0 and a null name.
                if (data != null) {
                    // read data.showName
                    dataShowName = data.getShowName();
                    // read data.showUserPhoto
                    dataShowUserPhoto = data.getShowUserPhoto();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            com.garneno.mdt.common.binding.BindingSrcKt.setRes(this.ivAvatar, dataShowUserPhoto);
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.tvUserInfo, dataShowName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
