/*
 * Binds the merchant license upload screen to a MerchantLicenseUploadViewModel and turns eight
 * view clicks into view model calls. The constructor maps the inflated tree into a 56-slot array
 * and hands those views to the parent binding. It then creates one click listener per source id 1
 * to 8, and each listener calls back into _internalCallbackOnClick with its id. Dirty-flag bits,
 * guarded by synchronizing on this, record what must be rebound. The constant bit makes
 * executeBindings attach the listeners, while the view model bit only requests a rebind, because
 * the handlers read mViewmodel at click time. So setViewmodel may come before or after the first
 * binding pass.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garneno.mdt.R;

public class ActivityMerchantLicenseUploadBindingImpl extends ActivityMerchantLicenseUploadBinding implements com.garneno.mdt.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are mapped through this binding, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives views found by layout id the fixed slots 9 to 55 of the bindings array. Slots 0 to
        // 8 hold the nine views that are found through their binding tags, which are the ones
        // given setTag(null) in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 9);
        sViewsWithIds.put(R.id.status_bar, 10);
        sViewsWithIds.put(R.id.tool_bar, 11);
        sViewsWithIds.put(R.id.tv_title, 12);
        sViewsWithIds.put(R.id.tvYlqxTitle, 13);
        sViewsWithIds.put(R.id.tvYlqxStar, 14);
        sViewsWithIds.put(R.id.clLicense, 15);
        sViewsWithIds.put(R.id.tvLicenseTitle, 16);
        sViewsWithIds.put(R.id.tvLicenseStar, 17);
        sViewsWithIds.put(R.id.tvPhotoLicenseTitle, 18);
        sViewsWithIds.put(R.id.clPhotoLicenseUpload, 19);
        sViewsWithIds.put(R.id.ivPhotoLicenseCamera, 20);
        sViewsWithIds.put(R.id.tvPhotoLicenseUpload, 21);
        sViewsWithIds.put(R.id.tvPhotoLicenseError, 22);
        sViewsWithIds.put(R.id.vLicenseLine, 23);
        sViewsWithIds.put(R.id.tvLicenseNoTitle, 24);
        sViewsWithIds.put(R.id.etLicenseNo, 25);
        sViewsWithIds.put(R.id.tvLicenseNoError, 26);
        sViewsWithIds.put(R.id.b_1, 27);
        sViewsWithIds.put(R.id.vLicenseLine2, 28);
        sViewsWithIds.put(R.id.clTimeNormal, 29);
        sViewsWithIds.put(R.id.tvLicenseTimeTitle, 30);
        sViewsWithIds.put(R.id.tvLicenseTime, 31);
        sViewsWithIds.put(R.id.tvLicenseTimeError, 32);
        sViewsWithIds.put(R.id.clTimeYyzz, 33);
        sViewsWithIds.put(R.id.tvYyzzTimeTitle, 34);
        sViewsWithIds.put(R.id.rgYyzzTime, 35);
        sViewsWithIds.put(R.id.rbYyzzLong, 36);
        sViewsWithIds.put(R.id.rbYyzzTime, 37);
        sViewsWithIds.put(R.id.tvYyzzTime, 38);
        sViewsWithIds.put(R.id.tvYyzzTimeError, 39);
        sViewsWithIds.put(R.id.clLicense2, 40);
        sViewsWithIds.put(R.id.tvLicenseTitle2, 41);
        sViewsWithIds.put(R.id.tvPhotoLicenseTitle2, 42);
        sViewsWithIds.put(R.id.clPhotoLicense2Upload, 43);
        sViewsWithIds.put(R.id.ivPhotoLicense2Camera, 44);
        sViewsWithIds.put(R.id.tvPhotoLicense2Upload, 45);
        sViewsWithIds.put(R.id.tvPhotoLicense2Error, 46);
        sViewsWithIds.put(R.id.vLicense2Line, 47);
        sViewsWithIds.put(R.id.tvLicense2NoTitle, 48);
        sViewsWithIds.put(R.id.etLicense2No, 49);
        sViewsWithIds.put(R.id.tvLicense2NoError, 50);
        sViewsWithIds.put(R.id.vLicense2Line2, 51);
        sViewsWithIds.put(R.id.tvLicense2TimeTitle, 52);
        sViewsWithIds.put(R.id.tvLicense2Time, 53);
        sViewsWithIds.put(R.id.tvLicense2TimeError, 54);
        sViewsWithIds.put(R.id.clBottom, 55);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback23;
    /**
     * The number in each listener's name differs from the source id it is built with; for example
     * mCallback19 carries id 1 and mCallback26 carries id 8. Match listeners to click handlers
     * through the constructor, not by name.
     */
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback26;
    private final android.view.View.OnClickListener mCallback22;

    public ActivityMerchantLicenseUploadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 56 slots, one past the largest index 55 in
        // sViewsWithIds. If a new index is added, the size must grow with it or that slot is out
        // of range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    private ActivityMerchantLicenseUploadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local observable fields, which matches onFieldChange tracking none. Each cast
        // must match the view type the layout places in that slot, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[55]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[15]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[40]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[43]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[6]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[19]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.garneno.mdt.common.view.CustomEditText) bindings[49]
            , (com.garneno.mdt.common.view.CustomEditText) bindings[25]
            , (android.widget.ImageButton) bindings[1]
            , (com.ruffian.library.widget.RImageView) bindings[2]
            , (com.ruffian.library.widget.RImageView) bindings[5]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.RadioButton) bindings[36]
            , (android.widget.RadioButton) bindings[37]
            , (android.widget.RadioGroup) bindings[35]
            , (android.view.View) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[48]
            , (com.garneno.mdt.common.view.DatePickerTextView) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[17]
            , (com.garneno.mdt.common.view.DatePickerTextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[46]
            , (com.ruffian.library.widget.RTextView) bindings[7]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[22]
            , (com.ruffian.library.widget.RTextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[21]
            , (com.ruffian.library.widget.RTextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (com.garneno.mdt.common.view.DatePickerTextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[34]
            , (android.view.View) bindings[47]
            , (android.view.View) bindings[51]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[28]
            );
        // Clears the tags on the views that were located by tag, now that mapping has finished.
        this.clPhotoLicense2UploadDef.setTag(null);
        this.clPhotoLicenseUploadDef.setTag(null);
        this.ibBack.setTag(null);
        this.ivPhotoLicense.setTag(null);
        this.ivPhotoLicense2.setTag(null);
        // The root ConstraintLayout sits in slot 0 and is not passed to the parent constructor, so
        // this class keeps its own reference.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPhotoLicense2Reupload.setTag(null);
        this.tvPhotoLicenseReupload.setTag(null);
        this.tvSubmit.setTag(null);
        // Stores this binding on the root view, so later lookups from that view return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback23 = new com.garneno.mdt.generated.callback.OnClickListener(this, 5);
        // Source ids 1 to 8 are exactly the case labels in _internalCallbackOnClick. Giving two
        // listeners the same id would route both views to one handler.
        mCallback19 = new com.garneno.mdt.generated.callback.OnClickListener(this, 1);
        mCallback24 = new com.garneno.mdt.generated.callback.OnClickListener(this, 6);
        mCallback25 = new com.garneno.mdt.generated.callback.OnClickListener(this, 7);
        mCallback21 = new com.garneno.mdt.generated.callback.OnClickListener(this, 3);
        mCallback20 = new com.garneno.mdt.generated.callback.OnClickListener(this, 2);
        mCallback26 = new com.garneno.mdt.generated.callback.OnClickListener(this, 8);
        mCallback22 = new com.garneno.mdt.generated.callback.OnClickListener(this, 4);
        // Marks the constant bindings dirty and schedules the first pass; that pass is what
        // attaches all eight listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, so the view model bit is cleared along with the
                // initial all-ones value. Nothing is lost, because executeBindings never tests bit
                // 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any bit is set, such as 0x2 from the constructor's
            // invalidateAll until the first pass runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 16 is the same id setViewmodel sends to notifyPropertyChanged. Any other id leaves the
        // binding unchanged and returns false.
        if (16 == variableId) {
            setViewmodel((com.garneno.mdt.boss.merchantsin.MerchantLicenseUploadViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.garneno.mdt.boss.merchantsin.MerchantLicenseUploadViewModel Viewmodel) {
        // The reference is stored before the dirty bit and rebind. Clicks that happen right after
        // this call already reach the new model, even before any binding pass.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x1 is set under the same lock executeBindings uses to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags in one locked step. Bits set by another thread during
            // this pass stay in place for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garneno.mdt.boss.merchantsin.MerchantLicenseUploadViewModel viewmodel = mViewmodel;
        // Only the constant bit 0x2 attaches listeners; a setViewmodel call alone (bit 0x1) leaves
        // them as they are. Example: after invalidateAll the flags are 0x2, so the eight
        // setOnClickListener calls run once on the first pass.
        if ((dirtyFlags & 0x2L) != 0) {
            this.clPhotoLicense2UploadDef.setOnClickListener(mCallback24);
            this.clPhotoLicenseUploadDef.setOnClickListener(mCallback21);
            this.ibBack.setOnClickListener(mCallback19);
            this.ivPhotoLicense.setOnClickListener(mCallback20);
            this.ivPhotoLicense2.setOnClickListener(mCallback23);
            this.tvPhotoLicense2Reupload.setOnClickListener(mCallback25);
            this.tvPhotoLicenseReupload.setOnClickListener(mCallback22);
            this.tvSubmit.setOnClickListener(mCallback26);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the listener in the constructor. An id outside 1 to 8
        // matches no case and the click does nothing.
        switch(sourceId) {
            // Id 1 comes from the back button listener.
            case 1: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.garneno.mdt.boss.merchantsin.MerchantLicenseUploadViewModel viewmodel = mViewmodel;



                // Every case reads mViewmodel into a local and skips the call when it is null, so
                // clicks before setViewmodel are dropped.
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.back();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.garneno.mdt.boss.merchantsin.MerchantLicenseUploadViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    // Id 2 previews with argument 1; case 5 makes the same call with 2 for the
                    // second image view.
                    viewmodel.previewImg(1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.garneno.mdt.boss.merchantsin.MerchantLicenseUploadViewModel viewmodel = mViewmodel;
                // viewmodel.getType()
                int viewmodelType = 0;


                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    // The type is read from the view model at click time, so the upload follows
                    // whatever type the model holds then. Case 4 behaves identically.
                    viewmodelType = viewmodel.getType();

                    viewmodel.uploadPic(viewmodelType);
                }
                break;
            }
            // Id 4, the first reupload text view, makes the same call as id 3.
            case 4: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.garneno.mdt.boss.merchantsin.MerchantLicenseUploadViewModel viewmodel = mViewmodel;
                // viewmodel.getType()
                int viewmodelType = 0;


                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {


                    viewmodelType = viewmodel.getType();

                    viewmodel.uploadPic(viewmodelType);
                }
                break;
            }
            // Id 5 comes from the second photo image view.
            case 5: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.garneno.mdt.boss.merchantsin.MerchantLicenseUploadViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.previewImg(2);
                }
                break;
            }
            // Ids 6 and 7 pass the fixed value 10 instead of reading getType().
            case 6: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.garneno.mdt.boss.merchantsin.MerchantLicenseUploadViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.uploadPic(10);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.garneno.mdt.boss.merchantsin.MerchantLicenseUploadViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.uploadPic(10);
                }
                break;
            }
            // Id 8 comes from the submit text view.
            case 8: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.garneno.mdt.boss.merchantsin.MerchantLicenseUploadViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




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
