/*
 * Concrete binding for the salon comment item: it finds the five tagged views and tracks staleness
 * in a two-bit mask. On each rebind it reads four values from SalonComments and passes them to the
 * view setters. setData and invalidateAll mark bits and request a rebind. executeBindings copies
 * and clears the bits under the object's lock, reads the data once and updates all four views
 * together.
 */
package com.garneno.mdt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemSalonCommentsBindingImpl extends ItemSalonCommentsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemSalonCommentsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, matching the casts below: 0 is the root container, 1 the avatar, 2 the user
        // info, 3 the comment text and 4 the time.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSalonCommentsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.ivAvatar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCommentsContent.setTag(null);
        this.tvSalonTime.setTag(null);
        this.tvUserInfo.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x2 and requests a rebind, so the first pass fills the views even
        // before setData is called.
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
            // Returns true while any bit is set, that is, between a setData or invalidateAll call
            // and the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setData((com.garneno.mdt.common.bean.SalonComments) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.garneno.mdt.common.bean.SalonComments Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses id 2, the same id setVariable accepts, so both property listeners and dirty bit 0x1
        // learn of the new item.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
            {
                return false;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults used when data is null: 0 for the photo and null for each text.
        int dataShowUserPhoto = 0;
        java.lang.String dataShowName = null;
        java.lang.String dataCommentDesc = null;
        java.lang.String dataShowSendDate = null;
        com.garneno.mdt.common.bean.SalonComments data = mData;

        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.showName
                    dataShowName = data.getShowName();
                    // read data.commentDesc
                    dataCommentDesc = data.getCommentDesc();
                    // read data.showSendDate
                    dataShowSendDate = data.getShowSendDate();
                    // read data.showUserPhoto
                    dataShowUserPhoto = data.getShowUserPhoto();
                }
        }
        // Example: after construction with no data the mask is 0x2, and 0x2 & 0x3 is nonzero, so
        // the avatar gets 0 and all three text views get null.
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar and two of the texts go through the app's own BindingSrcKt setters, while
            // the time goes through the library's TextViewBindingAdapter.
            com.garneno.mdt.common.binding.BindingSrcKt.setRes(this.ivAvatar, dataShowUserPhoto);
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.tvCommentsContent, dataCommentDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSalonTime, dataShowSendDate);
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.tvUserInfo, dataShowName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): variable.empty
    flag mapping end*/
}
