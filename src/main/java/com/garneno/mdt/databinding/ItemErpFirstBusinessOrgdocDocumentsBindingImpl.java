/*
 * Concrete binding for the item_erp_first_business_orgdoc_documents layout. It shows seven string
 * fields of an AppovalDetailItemsAll item, each in its own row. The constructor maps the view tree
 * into 17 slots, keeps the bound views and requests a full bind. setData and setVariable store the
 * item and set a dirty bit. executeBindings later reads all seven strings, hides each row whose
 * string is null or empty, and fills its text view with either the string or the no_data_
 * resource. mDirtyFlags is the shared state: it is guarded by synchronized(this), set by the
 * setters and cleared at the start of each pass.
 */
package com.garneno.mdt.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;

public class ItemErpFirstBusinessOrgdocDocumentsBindingImpl extends ItemErpFirstBusinessOrgdocDocumentsBinding {

    /**
     * Null because the layout has no included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // tv_title and tv_all_goods have ids but no expressions; mapBindings places them in slots
        // 15 and 16, which the constructor passes to the base class as tvTitle and tvAllGoods.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 15);
        sViewsWithIds.put(R.id.tv_all_goods, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The views form pairs of row container and text view: 1/2 certName, 3/4 certCode, 5/6
     * authFrom, 7/8 authDate, 11/12 ConType, 13/14 ConName. Slots 9 and 10 are the valDate row,
     * held by the base class as llRetailPrice and tvRetailPrice.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.LinearLayout mboundView13;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    public ItemErpFirstBusinessOrgdocDocumentsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 is the slot count, indices 0 to 16; every cast in the private constructor relies
        // on that numbering.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ItemErpFirstBusinessOrgdocDocumentsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            );
        // Each bound view's tag is reset to null once mapBindings has located it.
        this.llRetailPrice.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvRetailPrice.setTag(null);
        // Stores this binding on the root view, so a later bind on the same root can find this
        // instance.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x2 and schedules the first full
        // bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Writes only the invalidate-all bit and drops any pending data bit.
                // executeBindings tests both bits with mask 0x3, so a pending setData is still
                // covered by this one full pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag means a pass is pending. Reading under the lock pairs with the writers
        // in setData and executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the data variable is accepted, and the result is false for any other id. A value of
        // the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        // 2 is the generated id of the "data" variable
        if (2 == variableId) {
            setData((com.garneno.mdt.common.bean.AppovalDetailItemsAll) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.garneno.mdt.common.bean.AppovalDetailItemsAll Data) {
        // The field is written before the flag is set, so the pass that sees the flag also reads
        // the new item.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the data property, then asks the base class to schedule
        // executeBindings rather than running it here.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed (local field count 0), so no field change can ever call for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setData from another thread during
        // binding then sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataAuthFrom = null;
        java.lang.String dataCertCode = null;
        java.lang.String ConNameMboundView14AndroidStringNoData = null;
        java.lang.String dataConName = null;
        boolean dataAuthFromEmpty = false;
        java.lang.String ConTypeMboundView12AndroidStringNoData = null;
        boolean dataCertCodeEmpty = false;
        java.lang.String dataValDateTvRetailPriceAndroidStringNoData = null;
        java.lang.String dataConType = null;
        java.lang.String dataCertName = null;
        java.lang.String dataCertNameMboundView2AndroidStringNoData = null;
        java.lang.String dataValDate = null;
        boolean dataConNameEmpty = false;
        java.lang.String dataAuthDate = null;
        boolean dataAuthDateEmpty = false;
        java.lang.String dataCertCodeMboundView4AndroidStringNoData = null;
        java.lang.String dataAuthFromMboundView6AndroidStringNoData = null;
        java.lang.String dataAuthDateMboundView8AndroidStringNoData = null;
        boolean dataValDateEmpty = false;
        boolean dataCertNameEmpty = false;
        boolean dataConTypeEmpty = false;
        int dataAuthFromVisibility = 0;
        int dataCertCodeVisibility = 0;
        int dataConNameVisibility = 0;
        int dataValDateVisibility = 0;
        int dataCertNameVisibility = 0;
        int dataAuthDateVisibility = 0;
        int dataConTypeVisibility = 0;
        // mData is read once into a local, so every getter in this pass works on the same object.
        com.garneno.mdt.common.bean.AppovalDetailItemsAll data = mData;

        // Either bit 0x1 from setData or bit 0x2 from invalidateAll recomputes all seven fields;
        // there is no per-field tracking.
        if ((dirtyFlags & 0x3L) != 0) {

                    // With null data all seven strings stay null, TextUtils.isEmpty treats each as
                    // empty, and every row ends up GONE.
                    if (data != null) {
                        // read data.authFrom
                        dataAuthFrom = data.getAuthFrom();
                        // read data.certCode
                        dataCertCode = data.getCertCode();
                        // read data.ConName
                        dataConName = data.getConName();
                        // read data.valDate
                        dataValDate = data.getValDate();
                        // read data.certName
                        dataCertName = data.getCertName();
                        // read data.authDate
                        dataAuthDate = data.getAuthDate();
                        // read data.ConType
                        dataConType = data.getConType();
                    }


                    // read data.authFrom.isEmpty()
                    dataAuthFromEmpty = android.text.TextUtils.isEmpty(dataAuthFrom);
                    // read data.certCode.isEmpty()
                    dataCertCodeEmpty = android.text.TextUtils.isEmpty(dataCertCode);
                    // read data.ConName.isEmpty()
                    dataConNameEmpty = android.text.TextUtils.isEmpty(dataConName);
                    // read data.valDate.isEmpty()
                    dataValDateEmpty = android.text.TextUtils.isEmpty(dataValDate);
                    // read data.certName.isEmpty()
                    dataCertNameEmpty = android.text.TextUtils.isEmpty(dataCertName);
                    // read data.authDate.isEmpty()
                    dataAuthDateEmpty = android.text.TextUtils.isEmpty(dataAuthDate);
                    // read data.ConType.isEmpty()
                    dataConTypeEmpty = android.text.TextUtils.isEmpty(dataConType);
            if((dirtyFlags & 0x3L) != 0) {
                if(dataAuthFromEmpty) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataCertCodeEmpty) {
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataConNameEmpty) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataValDateEmpty) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataCertNameEmpty) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataAuthDateEmpty) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataConTypeEmpty) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x10000L;
                }
            }

                    // read dataAuthFromEmpty ? View.GONE : View.VISIBLE
                    dataAuthFromVisibility = (dataAuthFromEmpty) ? View.GONE : View.VISIBLE;
                    // read dataCertCodeEmpty ? View.GONE : View.VISIBLE
                    dataCertCodeVisibility = (dataCertCodeEmpty) ? View.GONE : View.VISIBLE;
                    // read dataValDateEmpty ? View.GONE : View.VISIBLE
                    dataValDateVisibility = (dataValDateEmpty) ? View.GONE : View.VISIBLE;
                    // read dataCertNameEmpty ? View.GONE : View.VISIBLE
                    dataCertNameVisibility = (dataCertNameEmpty) ? View.GONE : View.VISIBLE;
                    // read dataAuthDateEmpty ? View.GONE : View.VISIBLE
                    dataAuthDateVisibility = (dataAuthDateEmpty) ? View.GONE : View.VISIBLE;
                    // read dataConTypeEmpty ? View.GONE : View.VISIBLE
                    dataConTypeVisibility = (dataConTypeEmpty) ? View.GONE : View.VISIBLE;
                    // read dataConNameEmpty ? View.GONE : View.VISIBLE
                    dataConNameVisibility = (dataConNameEmpty) ? View.GONE : View.VISIBLE;

                    // empty values show the "no data" text
                    ConTypeMboundView12AndroidStringNoData = (dataConTypeEmpty) ? mboundView12.getResources().getString(R.string.no_data_) : dataConType;
                    // Example: certName "ABC" makes mboundView1 VISIBLE and mboundView2 show
                    // "ABC". For null or "" the row is GONE, but the text is still set to the
                    // no_data_ string.
                    dataCertNameMboundView2AndroidStringNoData = (dataCertNameEmpty) ? mboundView2.getResources().getString(R.string.no_data_) : dataCertName;
                    dataAuthDateMboundView8AndroidStringNoData = (dataAuthDateEmpty) ? mboundView8.getResources().getString(R.string.no_data_) : dataAuthDate;
                    // valDate supplies both tvRetailPrice's text and llRetailPrice's visibility.
                    dataValDateTvRetailPriceAndroidStringNoData = (dataValDateEmpty) ? tvRetailPrice.getResources().getString(R.string.no_data_) : dataValDate;
                    ConNameMboundView14AndroidStringNoData = (dataConNameEmpty) ? mboundView14.getResources().getString(R.string.no_data_) : dataConName;
                    dataAuthFromMboundView6AndroidStringNoData = (dataAuthFromEmpty) ? mboundView6.getResources().getString(R.string.no_data_) : dataAuthFrom;
                    dataCertCodeMboundView4AndroidStringNoData = (dataCertCodeEmpty) ? mboundView4.getResources().getString(R.string.no_data_) : dataCertCode;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Every row and text is written on each pass. Example: an item with only ConName set
            // leaves mboundView13 visible, shows that name in mboundView14, and hides the other
            // six rows.
            this.llRetailPrice.setVisibility(dataValDateVisibility);
            this.mboundView1.setVisibility(dataCertNameVisibility);
            this.mboundView11.setVisibility(dataConTypeVisibility);
            // TextViewBindingAdapter.setText leaves the view untouched when the new text equals
            // the current one, so repeated passes with unchanged data do not reset the text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, ConTypeMboundView12AndroidStringNoData);
            this.mboundView13.setVisibility(dataConNameVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, ConNameMboundView14AndroidStringNoData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataCertNameMboundView2AndroidStringNoData);
            this.mboundView3.setVisibility(dataCertCodeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataCertCodeMboundView4AndroidStringNoData);
            this.mboundView5.setVisibility(dataAuthFromVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dataAuthFromMboundView6AndroidStringNoData);
            this.mboundView7.setVisibility(dataAuthDateVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, dataAuthDateMboundView8AndroidStringNoData);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRetailPrice, dataValDateTvRetailPriceAndroidStringNoData);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
