/*
 * Connects the merchant license screen's views to a MerchantLicenseViewModel by routing eight
 * clicks to view model methods. The constructor maps the inflated views into a 43-slot array and
 * hands them to the parent binding. It then creates eight OnClickListener objects, each built with
 * this instance and a source id from 1 to 8, and calls invalidateAll. The next executeBindings
 * pass attaches those listeners because invalidateAll set flag 0x2. A tap comes back through
 * _internalCallbackOnClick, which switches on the source id and calls the matching view model
 * method if one is set. The view model is read at click time, so a new one takes effect without
 * reattaching listeners. mDirtyFlags is shared between the setters and executeBindings and is
 * always read or written under the instance lock.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garneno.mdt.R;

public class ActivityMerchantLicenseBindingImpl extends ActivityMerchantLicenseBinding implements com.garneno.mdt.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts, so mapBindings gets null here.
        sIncludes = null;
        // Slots 0 to 8 of the bindings array hold the root and the eight clickable views, which
        // the layout's binding tags locate. These entries place views that only need a field
        // reference at slots 9 to 42. Any new entry must take a fresh slot below the size of 43
        // passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 9);
        sViewsWithIds.put(R.id.status_bar, 10);
        sViewsWithIds.put(R.id.tool_bar, 11);
        sViewsWithIds.put(R.id.tv_title, 12);
        sViewsWithIds.put(R.id.tvTip, 13);
        sViewsWithIds.put(R.id.tvLicenseTitle, 14);
        sViewsWithIds.put(R.id.vLicenseLine, 15);
        sViewsWithIds.put(R.id.tvYyzzTitle, 16);
        sViewsWithIds.put(R.id.tvYyzzStar, 17);
        sViewsWithIds.put(R.id.ivYyzzArr, 18);
        sViewsWithIds.put(R.id.tvYyzzUpload, 19);
        sViewsWithIds.put(R.id.tvYyzzFill, 20);
        sViewsWithIds.put(R.id.tvYpjyTitle, 21);
        sViewsWithIds.put(R.id.tvYpjyStar, 22);
        sViewsWithIds.put(R.id.ivYpjyArr, 23);
        sViewsWithIds.put(R.id.tvYpjyUpload, 24);
        sViewsWithIds.put(R.id.tvYpjyFill, 25);
        sViewsWithIds.put(R.id.tvYlqxTitle, 26);
        sViewsWithIds.put(R.id.tvYlqxStar, 27);
        sViewsWithIds.put(R.id.tvYlqxSubtitle, 28);
        sViewsWithIds.put(R.id.ivYlqxArr, 29);
        sViewsWithIds.put(R.id.tvYlqxUpload, 30);
        sViewsWithIds.put(R.id.tvYlqxFill, 31);
        sViewsWithIds.put(R.id.tvZlglTitle, 32);
        sViewsWithIds.put(R.id.ivZlglArr, 33);
        sViewsWithIds.put(R.id.tvZlglUpload, 34);
        sViewsWithIds.put(R.id.tvZlglFill, 35);
        sViewsWithIds.put(R.id.tvSpjyTitle, 36);
        sViewsWithIds.put(R.id.ivSpjyArr, 37);
        sViewsWithIds.put(R.id.tvSpjyUpload, 38);
        sViewsWithIds.put(R.id.tvSpjyFill, 39);
        sViewsWithIds.put(R.id.clBottom, 40);
        sViewsWithIds.put(R.id.clAgreement, 41);
        sViewsWithIds.put(R.id.tvAgreement, 42);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback47;
    /**
     * Each listener is created once in the constructor and never replaced. The number in a field
     * name does not match its source id. For example, mCallback50 carries id 6 and is set on
     * clLicenseSpjy.
     */
    private final android.view.View.OnClickListener mCallback50;
    private final android.view.View.OnClickListener mCallback48;
    private final android.view.View.OnClickListener mCallback51;
    private final android.view.View.OnClickListener mCallback49;
    private final android.view.View.OnClickListener mCallback45;
    private final android.view.View.OnClickListener mCallback52;
    private final android.view.View.OnClickListener mCallback46;

    public ActivityMerchantLicenseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the 43-slot array that the private
        // constructor casts into typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private ActivityMerchantLicenseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, and onFieldChange always returns false to
        // match it. Argument order must follow the parameter order of
        // ActivityMerchantLicenseBinding's constructor. Each cast must match the view type at its
        // slot, or construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[6]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[4]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[3]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[2]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[33]
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[38]
            , (com.ruffian.library.widget.RTextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (android.view.View) bindings[15]
            );
        // Clearing the binding tags on the tagged views leaves their tag slot free for other use
        // once mapping is done.
        this.clLicenseSpjy.setTag(null);
        this.clLicenseYlqx.setTag(null);
        this.clLicenseYpjy.setTag(null);
        this.clLicenseYyzz.setTag(null);
        this.clLicenseZlgl.setTag(null);
        this.ibBack.setTag(null);
        this.ivAgreement.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSubmit.setTag(null);
        // setRootTag stores this binding on the root view, so DataBindingUtil.getBinding can later
        // find it from that view.
        setRootTag(root);
        // listeners
        mCallback47 = new com.garneno.mdt.generated.callback.OnClickListener(this, 3);
        // The second argument is the source id that comes back in _internalCallbackOnClick. Here 6
        // leads to goSelSpjy, and mCallback47 above carries 3, which leads to goSelYpjy.
        mCallback50 = new com.garneno.mdt.generated.callback.OnClickListener(this, 6);
        mCallback48 = new com.garneno.mdt.generated.callback.OnClickListener(this, 4);
        mCallback51 = new com.garneno.mdt.generated.callback.OnClickListener(this, 7);
        mCallback49 = new com.garneno.mdt.generated.callback.OnClickListener(this, 5);
        mCallback45 = new com.garneno.mdt.generated.callback.OnClickListener(this, 1);
        mCallback52 = new com.garneno.mdt.generated.callback.OnClickListener(this, 8);
        mCallback46 = new com.garneno.mdt.generated.callback.OnClickListener(this, 2);
        // Without this call the 0x2 flag would not be set for the first pass, and no click
        // listener would be attached.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, so it replaces the initial all-ones value and
                // clears flag 0x1. That flag is not needed, because executeBindings does nothing
                // with the view model.
                mDirtyFlags = 0x2L;
        }
        // requestRebind schedules executeBindings instead of running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from the first invalidation or setViewmodel until executeBindings
            // takes the flags and zeroes them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 16 is handled, the same id this class passes to notifyPropertyChanged
        // for viewmodel. Any other id returns false, so a caller can tell the variable does not
        // belong to this layout.
        if (16 == variableId) {
            setViewmodel((com.garneno.mdt.boss.merchantsin.MerchantLicenseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.garneno.mdt.boss.merchantsin.MerchantLicenseViewModel Viewmodel) {
        // The field is written before the flag is raised, so a rebind triggered by the flag
        // already sees the new view model.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Flag 0x1 alone changes nothing in executeBindings, because the click callbacks read
            // mViewmodel directly at tap time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed together under the lock. A flag raised while the
            // pass runs therefore survives and leads to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garneno.mdt.boss.merchantsin.MerchantLicenseViewModel viewmodel = mViewmodel;
        // Listeners are attached only when flag 0x2 is set, which happens only through
        // invalidateAll. Calling setViewmodel alone never reattaches them.
        if ((dirtyFlags & 0x2L) != 0) {

            // The pairing of view to source id is: Spjy 6, Ylqx 4, Ypjy 3, Yyzz 2, Zlgl 5, back
            // button 1, agreement image 7, submit 8.
            this.clLicenseSpjy.setOnClickListener(mCallback50);
            this.clLicenseYlqx.setOnClickListener(mCallback48);
            this.clLicenseYpjy.setOnClickListener(mCallback47);
            this.clLicenseYyzz.setOnClickListener(mCallback46);
            this.clLicenseZlgl.setOnClickListener(mCallback49);
            this.ibBack.setOnClickListener(mCallback45);
            this.ivAgreement.setOnClickListener(mCallback51);
            this.tvSubmit.setOnClickListener(mCallback52);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mViewmodel into a local first, so the null check and the call below act
        // on the same reference.
        switch(sourceId) {
            case 1: {
                // viewmodel
                com.garneno.mdt.boss.merchantsin.MerchantLicenseViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                // A tap before setViewmodel, or after it was set to null, does nothing instead of
                // throwing.
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    // Source id 1 comes from ibBack.
                    viewmodel.back();
                }
                break;
            }
            case 2: {
                // viewmodel
                com.garneno.mdt.boss.merchantsin.MerchantLicenseViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    // Source id 2 comes from clLicenseYyzz.
                    viewmodel.goSelYyzz();
                }
                break;
            }
            case 3: {
                // viewmodel
                com.garneno.mdt.boss.merchantsin.MerchantLicenseViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    // Source id 3 comes from clLicenseYpjy.
                    viewmodel.goSelYpjy();
                }
                break;
            }
            case 4: {
                // viewmodel
                com.garneno.mdt.boss.merchantsin.MerchantLicenseViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    // Source id 4 comes from clLicenseYlqx.
                    viewmodel.goSelYlqx();
                }
                break;
            }
            case 5: {
                // viewmodel
                com.garneno.mdt.boss.merchantsin.MerchantLicenseViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    // Source id 5 comes from clLicenseZlgl.
                    viewmodel.goSelZlgl();
                }
                break;
            }
            case 6: {
                // viewmodel
                com.garneno.mdt.boss.merchantsin.MerchantLicenseViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    // Source id 6 comes from clLicenseSpjy.
                    viewmodel.goSelSpjy();
                }
                break;
            }
            case 7: {
                // viewmodel
                com.garneno.mdt.boss.merchantsin.MerchantLicenseViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    // Source id 7 comes from ivAgreement.
                    viewmodel.toggleAgreement();
                }
                break;
            }
            case 8: {
                // viewmodel
                com.garneno.mdt.boss.merchantsin.MerchantLicenseViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    // Source id 8 comes from tvSubmit.
                    viewmodel.submit();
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
