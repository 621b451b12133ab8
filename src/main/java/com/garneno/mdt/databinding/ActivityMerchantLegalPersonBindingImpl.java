/*
 * Connects the merchant legal-person screen's layout to a MerchantLegalPersonViewModel by turning
 * twelve clickable views into calls on that view model. The constructor uses mapBindings to
 * resolve the layout's views into a 41-slot array and hands them to the base binding. It then
 * creates twelve OnClickListener objects, each of which reports back to _internalCallbackOnClick
 * with a fixed source id from 1 to 12. A long of dirty flags, guarded by this object's monitor,
 * records what must be rebound: bit 0x2 attaches the listeners and bit 0x1 marks a new view model.
 * Click handling reads mViewmodel only when a click arrives, so a view model set later is used
 * without reattaching any listener.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;

/**
 * Serves as the OnClickListener.Listener for its own listeners, so every click on a bound view
 * ends in _internalCallbackOnClick on this binding.
 */
public class ActivityMerchantLegalPersonBindingImpl extends ActivityMerchantLegalPersonBinding implements com.garneno.mdt.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the view ids of views that carry no binding expression to their slots, 13 to 40, in the
     * bindings array. Slots 0 to 12 hold the root and the views that get click listeners. The
     * constructor casts by slot number, so moving an entry here changes which view a field
     * receives.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 13);
        sViewsWithIds.put(R.id.status_bar, 14);
        sViewsWithIds.put(R.id.tool_bar, 15);
        sViewsWithIds.put(R.id.tv_title, 16);
        sViewsWithIds.put(R.id.tvTip, 17);
        sViewsWithIds.put(R.id.tvLegalPersonTitle, 18);
        sViewsWithIds.put(R.id.tvLegalPersonStar, 19);
        sViewsWithIds.put(R.id.tvPhotoFrontTitle, 20);
        sViewsWithIds.put(R.id.tvPhotoFrontTip, 21);
        sViewsWithIds.put(R.id.clPhotoFrontUpload, 22);
        sViewsWithIds.put(R.id.ivPhotoFrontCamera, 23);
        sViewsWithIds.put(R.id.tvPhotoFrontUpload, 24);
        sViewsWithIds.put(R.id.tvPhotoFrontError, 25);
        sViewsWithIds.put(R.id.tvPhotoBackTitle, 26);
        sViewsWithIds.put(R.id.tvPhotoBackTip, 27);
        sViewsWithIds.put(R.id.clPhotoBackUpload, 28);
        sViewsWithIds.put(R.id.ivPhotoBackCamera, 29);
        sViewsWithIds.put(R.id.tvPhotoBackUpload, 30);
        sViewsWithIds.put(R.id.tvPhotoBackError, 31);
        sViewsWithIds.put(R.id.tvPhotoHandTitle, 32);
        sViewsWithIds.put(R.id.tvPhotoHandTip, 33);
        sViewsWithIds.put(R.id.clPhotoHandUpload, 34);
        sViewsWithIds.put(R.id.ivPhotoHandCamera, 35);
        sViewsWithIds.put(R.id.tvPhotoHandUpload, 36);
        sViewsWithIds.put(R.id.tvPhotoHandError, 37);
        sViewsWithIds.put(R.id.clBottom, 38);
        sViewsWithIds.put(R.id.clAgreement, 39);
        sViewsWithIds.put(R.id.tvAgreement, 40);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each listener below holds this binding and a source id. The number in a field's name is not
     * its source id: mCallback60 carries id 1 and mCallback71 carries id 12.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback67;
    @NonNull
    private final android.view.View.OnClickListener mCallback62;
    @NonNull
    private final android.view.View.OnClickListener mCallback70;
    @NonNull
    private final android.view.View.OnClickListener mCallback68;
    @NonNull
    private final android.view.View.OnClickListener mCallback63;
    @NonNull
    private final android.view.View.OnClickListener mCallback71;
    @NonNull
    private final android.view.View.OnClickListener mCallback69;
    @NonNull
    private final android.view.View.OnClickListener mCallback65;
    @NonNull
    private final android.view.View.OnClickListener mCallback64;
    @NonNull
    private final android.view.View.OnClickListener mCallback60;
    @NonNull
    private final android.view.View.OnClickListener mCallback66;
    @NonNull
    private final android.view.View.OnClickListener mCallback61;

    public ActivityMerchantLegalPersonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sizes the array at 41, one slot for each index used here (0 to 40), and lets mapBindings
        // fill it from the inflated root before the private constructor reads it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private ActivityMerchantLegalPersonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the count of observed local fields, which matches onFieldChange never
        // reporting a change. The casts follow the parameter order of the base class constructor,
        // so slot indexes and view types must stay in step with the layout.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[28]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[6]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[22]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[3]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[34]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (com.ruffian.library.widget.RImageView) bindings[5]
            , (android.widget.ImageView) bindings[29]
            , (com.ruffian.library.widget.RImageView) bindings[2]
            , (android.widget.ImageView) bindings[23]
            , (com.ruffian.library.widget.RImageView) bindings[8]
            , (android.widget.ImageView) bindings[35]
            , (android.view.View) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[31]
            , (com.ruffian.library.widget.RTextView) bindings[7]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[25]
            , (com.ruffian.library.widget.RTextView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[37]
            , (com.ruffian.library.widget.RTextView) bindings[10]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[36]
            , (com.ruffian.library.widget.RTextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            );
        // Clears the tags of the views located by tag, slots 0 to 12, now that they are mapped
        // into fields.
        this.clPhotoBackUploadDef.setTag(null);
        this.clPhotoFrontUploadDef.setTag(null);
        this.clPhotoHandUploadDef.setTag(null);
        this.ibBack.setTag(null);
        this.ivAgreement.setTag(null);
        this.ivPhotoBack.setTag(null);
        this.ivPhotoFront.setTag(null);
        this.ivPhotoHand.setTag(null);
        // Slot 0 holds the layout's root ConstraintLayout.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPhotoBackReupload.setTag(null);
        this.tvPhotoFrontReupload.setTag(null);
        this.tvPhotoHandReupload.setTag(null);
        this.tvSubmit.setTag(null);
        // Attaches this binding to the root view so the binding can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback67 = new com.garneno.mdt.generated.callback.OnClickListener(this, 8);
        mCallback62 = new com.garneno.mdt.generated.callback.OnClickListener(this, 3);
        mCallback70 = new com.garneno.mdt.generated.callback.OnClickListener(this, 11);
        mCallback68 = new com.garneno.mdt.generated.callback.OnClickListener(this, 9);
        mCallback63 = new com.garneno.mdt.generated.callback.OnClickListener(this, 4);
        mCallback71 = new com.garneno.mdt.generated.callback.OnClickListener(this, 12);
        mCallback69 = new com.garneno.mdt.generated.callback.OnClickListener(this, 10);
        mCallback65 = new com.garneno.mdt.generated.callback.OnClickListener(this, 6);
        mCallback64 = new com.garneno.mdt.generated.callback.OnClickListener(this, 5);
        mCallback60 = new com.garneno.mdt.generated.callback.OnClickListener(this, 1);
        mCallback66 = new com.garneno.mdt.generated.callback.OnClickListener(this, 7);
        mCallback61 = new com.garneno.mdt.generated.callback.OnClickListener(this, 2);
        // Marks the listener bit dirty and schedules the first binding pass, which attaches all
        // twelve listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped. executeBindings does
                // no work for 0x1 alone, so the next pass still attaches every listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, 0x1 or 0x2, counts as pending. executeBindings resets the flags to 0
            // under the same lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 16 is accepted, the same id that setViewmodel announces. Any other id
        // leaves the state unchanged and returns false, showing the caller that the variable was
        // not handled.
        if (16 == variableId) {
            setViewmodel((com.garneno.mdt.boss.merchantsin.MerchantLegalPersonViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.garneno.mdt.boss.merchantsin.MerchantLegalPersonViewModel Viewmodel) {
        // The field is written before the flag is set. No listener is reattached, because each
        // click reads mViewmodel at the moment it happens.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // OR keeps a pending 0x2 bit. If the view model is set before the first pass, the
            // flags go from 0x2 to 0x3 and that pass still attaches the listeners.
            mDirtyFlags |= 0x1L;
        }
        // Reports property id 16 to any property-change callbacks registered on this binding.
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
            // Copying and then zeroing under the lock means a change made during this pass sets
            // fresh bits, which a later pass handles.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garneno.mdt.boss.merchantsin.MerchantLegalPersonViewModel viewmodel = mViewmodel;
        // Only the 0x2 bit does work here. With 0x1 alone, as after setViewmodel on an already
        // bound screen, the pass ends without touching any view.
        if ((dirtyFlags & 0x2L) != 0) {

            this.clPhotoBackUploadDef.setOnClickListener(mCallback65);
            this.clPhotoFrontUploadDef.setOnClickListener(mCallback62);
            this.clPhotoHandUploadDef.setOnClickListener(mCallback68);
            this.ibBack.setOnClickListener(mCallback60);
            this.ivAgreement.setOnClickListener(mCallback70);
            this.ivPhotoBack.setOnClickListener(mCallback64);
            this.ivPhotoFront.setOnClickListener(mCallback61);
            this.ivPhotoHand.setOnClickListener(mCallback67);
            this.tvPhotoBackReupload.setOnClickListener(mCallback66);
            this.tvPhotoFrontReupload.setOnClickListener(mCallback63);
            this.tvPhotoHandReupload.setOnClickListener(mCallback69);
            this.tvSubmit.setOnClickListener(mCallback71);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Routes a click by source id; ids outside 1 to 12 match no case and are ignored. Each
        // case copies mViewmodel once so that the null test and the call use the same reference.
        // With no view model set, the click does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.garneno.mdt.boss.merchantsin.MerchantLegalPersonViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    // Source 1 comes from ibBack.
                    viewmodel.back();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.garneno.mdt.boss.merchantsin.MerchantLegalPersonViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    // Source 2 is ivPhotoFront. The front photo's preview and its two upload
                    // controls, sources 3 and 4, all pass 8.
                    viewmodel.previewImg(8);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.garneno.mdt.boss.merchantsin.MerchantLegalPersonViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    // Source 3 comes from clPhotoFrontUploadDef.
                    viewmodel.uploadPic(8);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.garneno.mdt.boss.merchantsin.MerchantLegalPersonViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    // Source 4, tvPhotoFrontReupload, makes the same call as source 3, so both
                    // controls start the same upload.
                    viewmodel.uploadPic(8);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.garneno.mdt.boss.merchantsin.MerchantLegalPersonViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    // Sources 5, 6 and 7 (ivPhotoBack, clPhotoBackUploadDef and
                    // tvPhotoBackReupload) all pass 7.
                    viewmodel.previewImg(7);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.garneno.mdt.boss.merchantsin.MerchantLegalPersonViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.uploadPic(7);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.garneno.mdt.boss.merchantsin.MerchantLegalPersonViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.uploadPic(7);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.garneno.mdt.boss.merchantsin.MerchantLegalPersonViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    // Sources 8, 9 and 10 (ivPhotoHand, clPhotoHandUploadDef and
                    // tvPhotoHandReupload) all pass 11.
                    viewmodel.previewImg(11);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.garneno.mdt.boss.merchantsin.MerchantLegalPersonViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.uploadPic(11);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.garneno.mdt.boss.merchantsin.MerchantLegalPersonViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.uploadPic(11);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.garneno.mdt.boss.merchantsin.MerchantLegalPersonViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    // Source 11 comes from ivAgreement. This binding sets no view state from the
                    // view model, so any change in how the agreement looks is left to code outside
                    // executeBindings.
                    viewmodel.toggleAgreement();
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.garneno.mdt.boss.merchantsin.MerchantLegalPersonViewModel viewmodel = mViewmodel;



                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    // Source 12 comes from tvSubmit. Like every other case, it calls submit only
                    // when a view model has been set.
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
