/*
 * Binds an InvoiceBean to the invoice layout. Fourteen tag-found views at slots 0 to 13 show its
 * fields, and five id'd views at slots 14 to 18 go to the superclass. setData stores the bean,
 * sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * later takes and clears those bits under a lock, reads each field once from the bean, and writes
 * the text views and the visibility of two row layouts. Either bit leads to the same full write,
 * so a pass shows the whole current bean rather than a partial update.
 */
package com.garneno.mdt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;

public class ActivityInvoiceBindingImpl extends ActivityInvoiceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The id'd views use slots 14 to 18, after the tag-found slots 0 to 13 that hold the bound
        // views.
        sViewsWithIds.put(R.id.status_bar, 14);
        sViewsWithIds.put(R.id.tool_bar, 15);
        sViewsWithIds.put(R.id.ib_back, 16);
        sViewsWithIds.put(R.id.tv_title, 17);
        sViewsWithIds.put(R.id.linearLayout, 18);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public ActivityInvoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 19 gives slots 0 through 18: the root, thirteen bound views and five id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityInvoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.LinearLayout) bindings[18]
            , (android.view.View) bindings[14]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag through which mapBindings found this view; the same is done for each
        // bound view below.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Registers this binding as the root's tag so it can be found from the view later.
        setRootTag(root);
        // Sets bit 0x2 and requests a rebind, so the first pass writes every view even before
        // setData is called. With no bean, every text gets null and rows 10 and 12 are hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; the pass still runs
                // because executeBindings tests the 0x3 mask.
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
        // Id 2 is the data variable; other ids return false and change nothing. An object of the
        // wrong type for id 2 throws ClassCastException at the cast.
        if (2 == variableId) {
            setData((com.garneno.mdt.common.bean.InvoiceBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.garneno.mdt.common.bean.InvoiceBean Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 is set under the lock shared with executeBindings, so a pass in progress
            // either takes it or leaves it for the next pass.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of property id 2 that the data changed, then asks for a rebind that will
        // run executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered; the local field count given
        // to the superclass is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared together. A setData that lands during this pass sets
            // the bit again and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataCompanyName = null;
        java.lang.String dataAccount = null;
        java.lang.String dataContent = null;
        java.lang.String dataSInvoiceHead = null;
        // The field is read once into a local, so all values in this pass come from the same bean
        // even if setData swaps it midway.
        com.garneno.mdt.common.bean.InvoiceBean data = mData;
        java.lang.String dataTelephone = null;
        int dataInvoiceHeadCom0JztMdtCommonBeanInvoiceBeanGetInvoiceHead3 = 0;
        java.lang.String dataCompanyAddress = null;
        java.lang.String dataBankName = null;
        java.lang.String dataSInvoiceType = null;
        java.lang.String dataMemo = null;
        java.lang.String dataDutyParagraph = null;
        java.lang.String dataAmount = null;
        boolean dataInvoiceHeadCom0JztMdtCommonBeanInvoiceBeanGetInvoiceHead1 = false;
        int invoiceHeadRowsVisibility = 0;

        // Mask 0x3 covers both setData (0x1) and invalidateAll (0x2). With neither bit set,
        // nothing is read and the views keep their current values.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bean every string stays null and invoiceHead stays 0, so the head
                // test below comes out false.
                if (data != null) {
                    // read data.companyName
                    dataCompanyName = data.getCompanyName();
                    // read data.account
                    dataAccount = data.getAccount();
                    // read data.content
                    dataContent = data.getContent();
                    // read data.sInvoiceHead
                    dataSInvoiceHead = data.getSInvoiceHead();
                    // read data.telephone
                    dataTelephone = data.getTelephone();
                    // read data.companyAddress
                    dataCompanyAddress = data.getCompanyAddress();
                    // read data.bankName
                    dataBankName = data.getBankName();
                    // read data.sInvoiceType
                    dataSInvoiceType = data.getSInvoiceType();
                    // read data.memo
                    dataMemo = data.getMemo();
                    // read data.dutyParagraph
                    dataDutyParagraph = data.getDutyParagraph();
                    // read data.invoiceHead
                    dataInvoiceHeadCom0JztMdtCommonBeanInvoiceBeanGetInvoiceHead3 = data.getInvoiceHead();
                    // read data.amount
                    dataAmount = data.getAmount();
                }


                // read (data.invoiceHead) == (1)
                dataInvoiceHeadCom0JztMdtCommonBeanInvoiceBeanGetInvoiceHead1 = (dataInvoiceHeadCom0JztMdtCommonBeanInvoiceBeanGetInvoiceHead3) == (1);
            // Records the head test in the local copy of the flags only: 0x8 when invoiceHead is
            // 1, 0x4 otherwise.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataInvoiceHeadCom0JztMdtCommonBeanInvoiceBeanGetInvoiceHead1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // rows 10 and 12 are only shown when invoiceHead is 1
                invoiceHeadRowsVisibility = dataInvoiceHeadCom0JztMdtCommonBeanInvoiceBeanGetInvoiceHead1 ? View.VISIBLE : View.GONE;
    }

        if ((dirtyFlags & 0x3L) != 0) {

            // Text goes through BindingSrcKt.setText rather than straight to the TextView. Each
            // bound view gets one bean field; for example, mboundView1 gets the invoice head
            // string and mboundView4 the amount.
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.mboundView1, dataSInvoiceHead);
            // For invoiceHead 1 the row becomes VISIBLE; for 0 or 2 it becomes GONE and takes no
            // space in the layout.
            this.mboundView10.setVisibility(invoiceHeadRowsVisibility);
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.mboundView11, dataContent);
            this.mboundView12.setVisibility(invoiceHeadRowsVisibility);
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.mboundView13, dataMemo);
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.mboundView2, dataSInvoiceType);
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.mboundView3, dataDutyParagraph);
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.mboundView4, dataAmount);
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.mboundView5, dataBankName);
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.mboundView6, dataAccount);
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.mboundView7, dataCompanyName);
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.mboundView8, dataCompanyAddress);
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.mboundView9, dataTelephone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
