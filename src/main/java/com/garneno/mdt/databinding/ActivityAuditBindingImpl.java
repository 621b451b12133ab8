/*
 * Binds an AuditViewModel's observable audit result to the audit screen: status icon, status text,
 * description, operation text, and the visibility of the product list block and of one further
 * text. Setting the viewmodel or changing the value of its auditResult field sets a bit in
 * mDirtyFlags and requests a rebind; executeBindings then takes the bits, reads the current
 * AuditStatus, derives each visibility from its status and pharmacy type, and writes every view.
 * In mDirtyFlags, 0x1 means the field changed, 0x2 a new viewmodel and 0x4 a full invalidation,
 * and each read or write after construction holds the object lock.
 */
package com.garneno.mdt.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garneno.mdt.R;
import com.garneno.mdt.boss.merchantsin.audit.AuditViewModel;
import com.garneno.mdt.common.bean.AuditStatus;
import com.garneno.mdt.common.binding.BindingSrcKt;

public class ActivityAuditBindingImpl extends ActivityAuditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 7 to 13 of the bindings array for views that have ids but no bound
     * expressions; mapBindings fills the array from it.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_view, 7);
        sViewsWithIds.put(R.id.status_bar, 8);
        sViewsWithIds.put(R.id.ib_back, 9);
        sViewsWithIds.put(R.id.sv_content, 10);
        sViewsWithIds.put(R.id.ll_product_list_title, 11);
        sViewsWithIds.put(R.id.ll_product_list, 12);
        sViewsWithIds.put(R.id.ll_bottom, 13);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView5;

    public ActivityAuditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 14-slot array, slots 0 to 6 for views with
        // bound expressions and 7 to 13 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityAuditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class it watches one observable, the auditResult field registered
        // in slot 0 during executeBindings.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[3]
            , (View) bindings[7]
            , (ImageButton) bindings[9]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[11]
            , (View) bindings[8]
            , (ConstraintLayout) bindings[10]
            , (TextView) bindings[4]
            );
        // Clears the tags mapBindings used to find the bound views, so those views hold no binding
        // markers afterwards.
        this.clProductList.setTag(null);
        this.ivStatus.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvOperating.setTag(null);
        // Stores this binding on the root so later lookups on that view find it.
        setRootTag(root);
        // Schedules the first pass; without a viewmodel it sets all texts to null and hides the
        // description, operation text and the type-gated text, while the product list shows
        // because a missing status unboxes to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x4 alone, which still satisfies the 0x7 checks
                // in executeBindings, so every value is recomputed.
                mDirtyFlags = 0x4L;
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
        // 16: id of the "viewmodel" variable
        if (16 == variableId) {
            // Ids other than 16 return false so the caller learns this layout has no such
            // variable.
            setViewmodel((AuditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable AuditViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read auditResult from the new model and move the
            // observer registration onto its field.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of this binding's own property 16 before the rebind is queued.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the registration made by updateRegistration(0, ...) in
                // executeBindings, so only the auditResult field arrives here.
                return onChangeViewmodelAuditResult((ObservableField<AuditStatus>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelAuditResult(ObservableField<AuditStatus> ViewmodelAuditResult, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // True makes the base class schedule a rebind; other field ids are ignored.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the bits under the lock, so a change arriving during this pass
            // sets fresh bits and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewmodelAuditResultOperationalText = null;
        int viewmodelAuditResultAuditStatusRes = 0;
        ObservableField<AuditStatus> viewmodelAuditResult = null;
        String viewmodelAuditResultAuditDescription = null;
        boolean viewmodelAuditStatusInt0 = false;
        boolean viewmodelAuditResultAuditStatusBool1u = false;
        boolean viewmodelAuditResultProductListVisible = false;
        boolean viewmodelAuditResultPharmacyTypeEqualsAuditPharmacyTypeB2 = false;
        boolean viewmodelAuditResultPharmacyTypeEqualsAuditPharmacyTypeB11 = false;
        boolean viewmodelAuditResultPharmacyTypeB2OrB1 = false;
        int viewmodelAuditResultPharmacyTypeSafeUnbox = 0;
        int viewmodelAuditResultProductListVisibleViewVISIBLEViewGONE = 0;
        int viewmodelAuditResultProductListVisibleViewVISIBLEViewGONE1 = 0;
        String viewmodelAuditResultAuditStatusText = null;
        boolean viewmodelAuditResultOperationalTextNullOrEmpty = false;
        boolean viewmodelAuditResultAuditDescriptionNullOrEmpty = false;
        AuditStatus viewmodelAuditResultGetValue = null;
        AuditViewModel viewmodel = mViewmodel;
        int viewmodelAuditResultOperationalTextNullOrEmptyViewVISIBLEViewGONE = 0;
        int viewmodelAuditResultAuditDescriptionNullOrEmptyViewVISIBLEViewGONE = 0;
        Integer viewmodelAuditResultAuditStatus = null;
        int viewmodelAuditResultAuditStatusSafeUnboxViewmodelAuditResultAuditStatus = 0;

        // Any of the three pending bits recomputes everything; a null viewmodel or null status
        // leaves texts null and the status resource 0.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewmodel != null) {
                // read viewmodel.auditResult
                viewmodelAuditResult = viewmodel.getAuditResult();
            }
            // Re-points the slot-0 observer at the current field, dropping the one from a replaced
            // viewmodel; a null field leaves the slot unregistered.
            updateRegistration(0, viewmodelAuditResult);

            if (viewmodelAuditResult != null) {
                // read viewmodel.auditResult.get()
                viewmodelAuditResultGetValue = viewmodelAuditResult.get();
            }

            if (viewmodelAuditResultGetValue != null) {
                viewmodelAuditResultOperationalText = viewmodelAuditResultGetValue.getOperationalText();
                viewmodelAuditResultAuditStatusRes = viewmodelAuditResultGetValue.getAuditStatusRes();
                viewmodelAuditResultAuditDescription = viewmodelAuditResultGetValue.getAuditDescription();
                viewmodelAuditResultAuditStatusText = viewmodelAuditResultGetValue.getAuditStatusText();
                viewmodelAuditResultAuditStatus = viewmodelAuditResultGetValue.getAuditStatus();
            }

            viewmodelAuditResultOperationalTextNullOrEmpty = TextUtils.isEmpty(viewmodelAuditResultOperationalText);
            viewmodelAuditResultAuditDescriptionNullOrEmpty = TextUtils.isEmpty(viewmodelAuditResultAuditDescription);
            // safeUnbox turns a null status into 0, so a missing status is treated like status 0.
            viewmodelAuditResultAuditStatusSafeUnboxViewmodelAuditResultAuditStatus = ViewDataBinding.safeUnbox(viewmodelAuditResultAuditStatus);
            if(viewmodelAuditResultOperationalTextNullOrEmpty) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
            if(viewmodelAuditResultAuditDescriptionNullOrEmpty) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }

            // Empty or null text hides its view: a description of "" gives GONE, while "ok" gives
            // VISIBLE.
            viewmodelAuditResultOperationalTextNullOrEmptyViewVISIBLEViewGONE = ((viewmodelAuditResultOperationalTextNullOrEmpty) ? (View.GONE) : (View.VISIBLE));
            viewmodelAuditResultAuditDescriptionNullOrEmptyViewVISIBLEViewGONE = ((viewmodelAuditResultAuditDescriptionNullOrEmpty) ? (View.GONE) : (View.VISIBLE));

            viewmodelAuditStatusInt0 = viewmodelAuditResultAuditStatusSafeUnboxViewmodelAuditResultAuditStatus == 0;
            viewmodelAuditResultAuditStatusBool1u = viewmodelAuditResultAuditStatusSafeUnboxViewmodelAuditResultAuditStatus == 1;
            if(viewmodelAuditStatusInt0) {
                    dirtyFlags |= 0x4000L;
            }
            else {
                    dirtyFlags |= 0x2000L;
            }
            // Bit 0x400 marks status 1, the only case in which the pharmacy type is read below.
            if(viewmodelAuditResultAuditStatusBool1u) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // the product list is shown for audit status 0 or 1
            viewmodelAuditResultProductListVisible = viewmodelAuditStatusInt0 ? true : viewmodelAuditResultAuditStatusBool1u;
            if(viewmodelAuditResultProductListVisible) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
            viewmodelAuditResultProductListVisibleViewVISIBLEViewGONE1 = ((viewmodelAuditResultProductListVisible) ? (View.VISIBLE) : (View.GONE));
        }

        // Reached only for status 1; the re-read yields the same field and value fetched above in
        // this pass.
        if ((dirtyFlags & 0x400L) != 0) {
            if (viewmodel != null) {
                // read viewmodel.auditResult
                viewmodelAuditResult = viewmodel.getAuditResult();
            }
            updateRegistration(0, viewmodelAuditResult);
            if (viewmodelAuditResult != null) {
                // read viewmodel.auditResult.get()
                viewmodelAuditResultGetValue = viewmodelAuditResult.get();
            }

            // read viewmodel.auditResult.get().pharmacyType
            viewmodelAuditResultPharmacyTypeSafeUnbox = ViewDataBinding.safeUnbox(viewmodelAuditResultGetValue != null ? viewmodelAuditResultGetValue.getPharmacyType() : null);
            // A null pharmacy type unboxes to 0 and so matches neither 2 nor 1.
            viewmodelAuditResultPharmacyTypeEqualsAuditPharmacyTypeB2 = viewmodelAuditResultPharmacyTypeSafeUnbox == 2;
            if(viewmodelAuditResultPharmacyTypeEqualsAuditPharmacyTypeB2) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

        // Bit 0x8, set when status is 1 and the type is not 2, is the only path to the type-1
        // check; otherwise that flag keeps its false default.
        if ((dirtyFlags & 0x8L) != 0) {
            viewmodelAuditResultPharmacyTypeEqualsAuditPharmacyTypeB11 = viewmodelAuditResultPharmacyTypeSafeUnbox == 1;
        }
        if ((dirtyFlags & 0x400L) != 0) {
            // Type 2 gives true directly; otherwise the type-1 result decides, e.g. status 1 with
            // type 1 gives true and with type 3 false.
            viewmodelAuditResultPharmacyTypeB2OrB1 = ((viewmodelAuditResultPharmacyTypeEqualsAuditPharmacyTypeB2) ? (true) : (viewmodelAuditResultPharmacyTypeEqualsAuditPharmacyTypeB11));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // shown only for audit status 1 with pharmacy type 1 or 2
            if (!viewmodelAuditResultAuditStatusBool1u) {
                // A status other than 1 always ends here as false, so status 0 with type 2 still
                // hides the text.
                viewmodelAuditResultPharmacyTypeB2OrB1 = false;
            }
            if(viewmodelAuditResultPharmacyTypeB2OrB1) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            viewmodelAuditResultProductListVisibleViewVISIBLEViewGONE = ((viewmodelAuditResultPharmacyTypeB2OrB1) ? (View.VISIBLE) : (View.GONE));
        }

        // Writes all views in one step from the values above; ivStatus gets resource 0 whenever no
        // status object is present.
        if ((dirtyFlags & 0x7L) != 0) {
            this.clProductList.setVisibility(viewmodelAuditResultProductListVisibleViewVISIBLEViewGONE1);
            BindingSrcKt.setRes(this.ivStatus, viewmodelAuditResultAuditStatusRes);
            TextViewBindingAdapter.setText(this.mboundView1, viewmodelAuditResultAuditStatusText);
            TextViewBindingAdapter.setText(this.mboundView2, viewmodelAuditResultAuditDescription);
            this.mboundView2.setVisibility(viewmodelAuditResultAuditDescriptionNullOrEmptyViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(viewmodelAuditResultProductListVisibleViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tvOperating, viewmodelAuditResultOperationalText);
            this.tvOperating.setVisibility(viewmodelAuditResultOperationalTextNullOrEmptyViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
