/*
 * Concrete binding for activity_publish_salon that only looks up views and holds the view model,
 * with no values pushed into views. The constructor maps twelve slots, passes slots 1 to 11 to the
 * parent, clears the root's tag and calls invalidateAll. Each binding pass just clears
 * mDirtyFlags, so hasPendingBindings is true only between an invalidateAll and the next pass.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garneno.mdt.R;

public class ActivityPublishSalonBindingImpl extends ActivityPublishSalonBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new android.util.SparseIntArray();
    // Slot numbers are indices into the bindings array; slot 0 is left for the root
    // ConstraintLayout, which is stored in mboundView0.
    sViewsWithIds.put(R.id.cl_title, 1);
    sViewsWithIds.put(R.id.status_bar, 2);
    sViewsWithIds.put(R.id.tool_bar, 3);
    sViewsWithIds.put(R.id.iv_back, 4);
    sViewsWithIds.put(R.id.tv_title, 5);
    sViewsWithIds.put(R.id.tv_publish, 6);
    sViewsWithIds.put(R.id.et_content, 7);
    sViewsWithIds.put(R.id.tv_type, 8);
    sViewsWithIds.put(R.id.rv, 9);
    sViewsWithIds.put(R.id.upload_view, 10);
    sViewsWithIds.put(R.id.v_salon_video, 11);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = -1L;

  public ActivityPublishSalonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private ActivityPublishSalonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, not slot order: etContent is second but reads
    // slot 7, because R.id.et_content maps to 7 above.
    super(bindingComponent, root, 0, (androidx.constraintlayout.widget.ConstraintLayout) bindings[1], (androidx.appcompat.widget.AppCompatEditText) bindings[7], (android.widget.ImageView) bindings[4], (androidx.recyclerview.widget.RecyclerView) bindings[9], (android.view.View) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[3], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[8], (com.garneno.rzui.uploadimage.MdtUploadImageView) bindings[10], (com.garneno.mdt.common.view.SalonVideoView) bindings[11]);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any non-zero value marks work as pending; 0x2 is enough because executeBindings only
      // resets the flags.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    if (16 == variableId) {
      setViewmodel((com.garneno.mdt.ui.salon.SalonMainViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewmodel(@Nullable com.garneno.mdt.ui.salon.SalonMainViewModel Viewmodel) {
    // Stores the reference only: no flag is set and no rebind is requested, and executeBindings
    // reads nothing from it.
    this.mViewmodel = Viewmodel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Clearing under the lock keeps hasPendingBindings consistent with a concurrent
      // invalidateAll.
      mDirtyFlags = 0;
    }
  }
}
