/*
 * Connects the merchant-info layout to a MerchantInfoViewModel. The constructor collects the
 * layout's views into 59 slots. executeBindings then wires five EditTexts to the viewmodel's focus
 * and text-change functions and points five clear icons at one shared listener that calls
 * clearText. Eleven other clickable views get numbered callbacks that _internalCallbackOnClick
 * dispatches to viewmodel actions. Shared state is the bit mask mDirtyFlags: setViewmodel sets
 * 0x1, invalidateAll sets 0x2, and executeBindings reads and clears it under a lock.
 * Viewmodel-dependent wiring runs when either bit is set, but the fixed click callbacks are
 * attached only on a 0x2 pass, which the constructor starts through invalidateAll.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garneno.mdt.R;

/**
 * Implements the Listener interface so that each
 * com.garneno.mdt.generated.callback.OnClickListener can be built with this instance and a source
 * id. Those ids are the cases handled in _internalCallbackOnClick.
 */
public class ActivityMerchantInfoBindingImpl extends ActivityMerchantInfoBinding implements com.garneno.mdt.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts to map.
        sIncludes = null;
        // Maps view ids to slots 22 through 58 of the bindings array. Views with no entry here
        // fill slots 0 through 21, and those are the views whose tags the constructor resets.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 22);
        sViewsWithIds.put(R.id.status_bar, 23);
        sViewsWithIds.put(R.id.tool_bar, 24);
        sViewsWithIds.put(R.id.tv_title, 25);
        sViewsWithIds.put(R.id.tvTip, 26);
        sViewsWithIds.put(R.id.clInfo, 27);
        sViewsWithIds.put(R.id.tvInfoTitle, 28);
        sViewsWithIds.put(R.id.tvInfoNameTitle, 29);
        sViewsWithIds.put(R.id.tvInfoNameError, 30);
        sViewsWithIds.put(R.id.tvInfoManagerTitle, 31);
        sViewsWithIds.put(R.id.tvInfoManagerError, 32);
        sViewsWithIds.put(R.id.tvInfoAreaTitle, 33);
        sViewsWithIds.put(R.id.tvInfoAreaError, 34);
        sViewsWithIds.put(R.id.tvInfoAddressTitle, 35);
        sViewsWithIds.put(R.id.tvInfoAddressError, 36);
        sViewsWithIds.put(R.id.tvInfoPhoneTitle, 37);
        sViewsWithIds.put(R.id.tvInfoPhoneError, 38);
        sViewsWithIds.put(R.id.tvInfoSourceTitle, 39);
        sViewsWithIds.put(R.id.tvInfoSourceError, 40);
        sViewsWithIds.put(R.id.tvInfoCodeTitle, 41);
        sViewsWithIds.put(R.id.clPhoto, 42);
        sViewsWithIds.put(R.id.tvPhotoTitle, 43);
        sViewsWithIds.put(R.id.tvPhotoDoorTitle, 44);
        sViewsWithIds.put(R.id.tvPhotoDoorTip, 45);
        sViewsWithIds.put(R.id.clPhotoDoorUpload, 46);
        sViewsWithIds.put(R.id.ivPhotoDoorCamera, 47);
        sViewsWithIds.put(R.id.tvPhotoDoorUpload, 48);
        sViewsWithIds.put(R.id.tvPhotoDoorError, 49);
        sViewsWithIds.put(R.id.tvPhotoEnvTitle, 50);
        sViewsWithIds.put(R.id.tvPhotoEnvTip, 51);
        sViewsWithIds.put(R.id.clPhotoEnvUpload, 52);
        sViewsWithIds.put(R.id.ivPhotoEnvCamera, 53);
        sViewsWithIds.put(R.id.tvPhotoEnvUpload, 54);
        sViewsWithIds.put(R.id.tvPhotoEnvError, 55);
        sViewsWithIds.put(R.id.clBottom, 56);
        sViewsWithIds.put(R.id.clAgreement, 57);
        sViewsWithIds.put(R.id.tvAgreement, 58);
    }
    /**
     * Root layout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The field-name numbers do not match the source ids: mCallback15 is built with id 10 and
     * mCallback6 with id 1, so the ids run 1 to 11.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    /**
     * Created lazily on the first pass that has a viewmodel, then reused on every later pass, with
     * setValue pointing it at the current viewmodel.
     */
    private com.garneno.mdt.databinding.ActivityMerchantInfoBindingImpl.OnClickListenerImpl mViewmodelClearTextAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set; invalidateAll in the constructor replaces this with 0x2 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;
    public ActivityMerchantInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array needs 59 slots (0 to 58) because 58 is the highest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }
    private ActivityMerchantInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false. The remaining arguments hand slots to the
        // superclass in its parameter order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[57]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[56]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[27]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[42]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[46]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[15]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[52]
            , (com.ruffian.library.widget.RConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (com.ruffian.library.widget.RImageView) bindings[14]
            , (android.widget.ImageView) bindings[47]
            , (com.ruffian.library.widget.RImageView) bindings[17]
            , (android.widget.ImageView) bindings[53]
            , (android.view.View) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[49]
            , (com.ruffian.library.widget.RTextView) bindings[16]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[55]
            , (com.ruffian.library.widget.RTextView) bindings[19]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[43]
            , (com.ruffian.library.widget.RTextView) bindings[21]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[25]
            );
        // Resets the tag of each view held in slots 0 to 21; views reached only through
        // sViewsWithIds keep their tags.
        this.clPhotoDoorUploadDef.setTag(null);
        this.clPhotoEnvUploadDef.setTag(null);
        this.etInfoAddress.setTag(null);
        this.etInfoCode.setTag(null);
        this.etInfoManager.setTag(null);
        this.etInfoName.setTag(null);
        this.etInfoPhone.setTag(null);
        this.ibBack.setTag(null);
        this.ivAgreement.setTag(null);
        this.ivClearAddress.setTag(null);
        this.ivClearCode.setTag(null);
        this.ivClearManager.setTag(null);
        this.ivClearName.setTag(null);
        this.ivClearPhone.setTag(null);
        this.ivPhotoDoor.setTag(null);
        this.ivPhotoEnv.setTag(null);
        // The root is stored before its tag is reset and before setRootTag records this binding on
        // it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvInfoArea.setTag(null);
        this.tvInfoSource.setTag(null);
        this.tvPhotoDoorReupload.setTag(null);
        this.tvPhotoEnvReupload.setTag(null);
        this.tvSubmit.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.garneno.mdt.generated.callback.OnClickListener(this, 10);
        // Each callback carries its source id. For example, mCallback11 has id 6, is attached to
        // tvPhotoDoorReupload, and reaches uploadPic(5).
        mCallback11 = new com.garneno.mdt.generated.callback.OnClickListener(this, 6);
        mCallback6 = new com.garneno.mdt.generated.callback.OnClickListener(this, 1);
        mCallback16 = new com.garneno.mdt.generated.callback.OnClickListener(this, 11);
        mCallback12 = new com.garneno.mdt.generated.callback.OnClickListener(this, 7);
        mCallback9 = new com.garneno.mdt.generated.callback.OnClickListener(this, 4);
        mCallback13 = new com.garneno.mdt.generated.callback.OnClickListener(this, 8);
        mCallback8 = new com.garneno.mdt.generated.callback.OnClickListener(this, 3);
        mCallback14 = new com.garneno.mdt.generated.callback.OnClickListener(this, 9);
        mCallback10 = new com.garneno.mdt.generated.callback.OnClickListener(this, 5);
        mCallback7 = new com.garneno.mdt.generated.callback.OnClickListener(this, 2);
        // Must come after the callbacks are created, because the 0x2 pass it schedules attaches
        // them to their views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of OR-ing it in. The 0x2 bit alone still passes the 0x3
                // mask, so the viewmodel-dependent block also runs on this pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, whether from setViewmodel, invalidateAll or
            // both.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 16 is accepted, the same id that setViewmodel passes to notifyPropertyChanged.
        // Any other id returns false and changes nothing.
        if (16 == variableId) {
            setViewmodel((com.garneno.mdt.boss.merchantsin.MerchantInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.garneno.mdt.boss.merchantsin.MerchantInfoViewModel Viewmodel) {
        // The field is written outside the lock; only mDirtyFlags is guarded.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x1 on its own makes the next pass run only the viewmodel-dependent block,
            // leaving the fixed click callbacks as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them in one locked step. A setViewmodel that arrives during
        // binding then sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals stay null when the viewmodel is null, so the adapters below receive null
        // and the clear icons get a null listener.
        kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> viewmodelPhoneChange = null;
        com.garneno.mdt.boss.merchantsin.MerchantInfoViewModel viewmodel = mViewmodel;
        kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> viewmodelManagerChange = null;
        kotlin.jvm.functions.Function2<android.view.View, java.lang.Boolean, kotlin.Unit> viewmodelFocusChange = null;
        kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> viewmodelCodeChange = null;
        kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> viewmodelNameChange = null;
        kotlin.jvm.functions.Function1<java.lang.String, kotlin.Unit> viewmodelAddressChange = null;
        com.garneno.mdt.databinding.ActivityMerchantInfoBindingImpl.OnClickListenerImpl viewmodelClearTextAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.phoneChange
                    viewmodelPhoneChange = viewmodel.getPhoneChange();
                    // read viewmodel.managerChange
                    viewmodelManagerChange = viewmodel.getManagerChange();
                    // read viewmodel.focusChange
                    viewmodelFocusChange = viewmodel.getFocusChange();
                    // read viewmodel.codeChange
                    viewmodelCodeChange = viewmodel.getCodeChange();
                    // read viewmodel.nameChange
                    viewmodelNameChange = viewmodel.getNameChange();
                    // read viewmodel.addressChange
                    viewmodelAddressChange = viewmodel.getAddressChange();
                    // reuse the cached clear-text listener, bound to the current viewmodel
                    if (mViewmodelClearTextAndroidViewViewOnClickListener == null) {
                        mViewmodelClearTextAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // setValue returns the listener itself here, because viewmodel is non-null
                    // inside this branch.
                    viewmodelClearTextAndroidViewViewOnClickListener = mViewmodelClearTextAndroidViewViewOnClickListener.setValue(viewmodel);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // All five fields share one focusChange function, while each field gets its own
                // text-change function, such as addressChange for etInfoAddress.
                com.garneno.mdt.common.binding.BindingEditTextKt.setOnFocusChange(this.etInfoAddress, viewmodelFocusChange);
                com.garneno.mdt.common.binding.BindingEditTextKt.onTextChanged(this.etInfoAddress, viewmodelAddressChange);
                com.garneno.mdt.common.binding.BindingEditTextKt.setOnFocusChange(this.etInfoCode, viewmodelFocusChange);
                com.garneno.mdt.common.binding.BindingEditTextKt.onTextChanged(this.etInfoCode, viewmodelCodeChange);
                com.garneno.mdt.common.binding.BindingEditTextKt.setOnFocusChange(this.etInfoManager, viewmodelFocusChange);
                com.garneno.mdt.common.binding.BindingEditTextKt.onTextChanged(this.etInfoManager, viewmodelManagerChange);
                com.garneno.mdt.common.binding.BindingEditTextKt.setOnFocusChange(this.etInfoName, viewmodelFocusChange);
                com.garneno.mdt.common.binding.BindingEditTextKt.onTextChanged(this.etInfoName, viewmodelNameChange);
                com.garneno.mdt.common.binding.BindingEditTextKt.setOnFocusChange(this.etInfoPhone, viewmodelFocusChange);
                com.garneno.mdt.common.binding.BindingEditTextKt.onTextChanged(this.etInfoPhone, viewmodelPhoneChange);
            // One listener instance serves all five clear icons. clearText receives the clicked
            // view, which is the only way it can tell the icons apart.
            this.ivClearAddress.setOnClickListener(viewmodelClearTextAndroidViewViewOnClickListener);
            this.ivClearCode.setOnClickListener(viewmodelClearTextAndroidViewViewOnClickListener);
            this.ivClearManager.setOnClickListener(viewmodelClearTextAndroidViewViewOnClickListener);
            this.ivClearName.setOnClickListener(viewmodelClearTextAndroidViewViewOnClickListener);
            this.ivClearPhone.setOnClickListener(viewmodelClearTextAndroidViewViewOnClickListener);
        }
        // These listeners do not depend on the viewmodel, so they are attached only on a 0x2 pass.
        // A pass triggered by setViewmodel alone (0x1) skips them.
        if ((dirtyFlags & 0x2L) != 0) {
            this.clPhotoDoorUploadDef.setOnClickListener(mCallback10);
            this.clPhotoEnvUploadDef.setOnClickListener(mCallback13);
            this.ibBack.setOnClickListener(mCallback6);
            this.ivAgreement.setOnClickListener(mCallback15);
            this.ivPhotoDoor.setOnClickListener(mCallback9);
            this.ivPhotoEnv.setOnClickListener(mCallback12);
            this.tvInfoArea.setOnClickListener(mCallback7);
            this.tvInfoSource.setOnClickListener(mCallback8);
            this.tvPhotoDoorReupload.setOnClickListener(mCallback11);
            this.tvPhotoEnvReupload.setOnClickListener(mCallback14);
            this.tvSubmit.setOnClickListener(mCallback16);
        }
    }

    /**
     * Reads mViewmodel once into a local so the null check and the call use the same reference
     * even if setViewmodel runs meanwhile. Every case does nothing when there is no viewmodel.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        com.garneno.mdt.boss.merchantsin.MerchantInfoViewModel viewmodel = mViewmodel;

        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        // Ids outside 1 to 11 fall through without effect. For example, id 4 from ivPhotoDoor
        // calls previewImg(5), while id 7 from ivPhotoEnv calls previewImg(6).
        switch(sourceId) {
            // From clPhotoEnvUploadDef via mCallback13; this shares uploadPic(6) with case 9 from
            // tvPhotoEnvReupload.
            case 8: {
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.uploadPic(6);
                }
                break;
            }
            case 3: {
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.selSource();
                }
                break;
            }
            case 4: {
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.previewImg(5);
                }
                break;
            }
            case 11: {
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.submit();
                }
                break;
            }
            // From tvPhotoDoorReupload; this shares uploadPic(5) with case 5 from
            // clPhotoDoorUploadDef.
            case 6: {
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.uploadPic(5);
                }
                break;
            }
            case 1: {
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.back();
                }
                break;
            }
            case 2: {
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.selArea();
                }
                break;
            }
            case 5: {
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.uploadPic(5);
                }
                break;
            }
            case 9: {
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.uploadPic(6);
                }
                break;
            }
            // From ivAgreement via mCallback15.
            case 10: {
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.toggleAgreement();
                }
                break;
            }
            case 7: {
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.previewImg(6);
                }
                break;
            }
        }
    }
    /**
     * Static, so it holds no reference to the binding, only to the viewmodel given through
     * setValue.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.garneno.mdt.boss.merchantsin.MerchantInfoViewModel value;
        public OnClickListenerImpl setValue(com.garneno.mdt.boss.merchantsin.MerchantInfoViewModel value) {
            this.value = value;
            // Returning null for a null viewmodel lets callers pass the result straight to
            // setOnClickListener to clear the listener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view so the viewmodel knows which field's clear icon was
            // tapped.
            this.value.clearText(arg0); 
        }
    }
}
