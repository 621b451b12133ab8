/*
 * Binds an after-sale order detail screen to its view model. Each rebind copies fields of the
 * current Order into a status image, a status text, a reason or time-left text and four action
 * texts, and each action text is hidden when its string is empty. Setting the view model, a full
 * invalidation, or a whole-value change of the observed order field each set a bit in mDirtyFlags
 * under the instance lock and lead to a rebind. executeBindings then takes and clears that mask in
 * one step and applies every view update together. The order field is registered as local
 * observable field 0, so replacing the Order inside the view model also refreshes the screen.
 */
package com.garneno.mdt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;
import com.garneno.mdt.boss.orderaftersaledetail.OrderAfterSaleDetailViewModel;

/**
 * Handles one bindable variable, viewmodel, under variable id 16. The views live in an array of 18
 * slots built by mapBindings, and executeBindings is where every view is written.
 */
public class ActivityOrderAfterSaleDetailBindingImpl extends ActivityOrderAfterSaleDetailBinding  {

    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have a layout id but no binding expression go to slots 8 to 17 of the
        // bindings array. Slots 0 to 7 hold the views that carry expressions, and the constructor
        // clears the tags of exactly those eight.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 8);
        sViewsWithIds.put(R.id.tool_bar, 9);
        sViewsWithIds.put(R.id.ib_back, 10);
        sViewsWithIds.put(R.id.tv_title, 11);
        sViewsWithIds.put(R.id.noDataLayout, 12);
        sViewsWithIds.put(R.id.ll_content, 13);
        sViewsWithIds.put(R.id.cl_order_status, 14);
        sViewsWithIds.put(R.id.ll_order_status, 15);
        sViewsWithIds.put(R.id.list, 16);
        sViewsWithIds.put(R.id.tv_ckdd, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Receives the order's status resource id through setRes on each full rebind.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Shows afterSaleStatesMsg of the current order.
     */
    @NonNull
    private final android.widget.TextView mboundView2;

    /**
     * mapBindings walks the inflated root and fills 18 slots, indices 0 to 17, using sViewsWithIds
     * to place the id-matched views.
     */
    public ActivityOrderAfterSaleDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityOrderAfterSaleDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local observable fields, matching the single registration slot 0
        // that executeBindings uses for viewmodel.mOrder. The casts must follow the slot layout
        // from sViewsWithIds; for example, slot 3 is textView4 and slot 6 is tvJjth.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageButton) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (com.garneno.mdt.common.view.NoDataLayout) bindings[12]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.textView4.setTag(null);
        this.tvJjth.setTag(null);
        this.tvJjtk.setTag(null);
        this.tvTyth.setTag(null);
        this.tvTytk.setTag(null);
        // Associates this binding with the root view so the binding can later be looked up from
        // that view.
        setRootTag(root);
        // Queues the first full bind; invalidateAll replaces the initial all-ones mask with 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x4 alone passes the 0x7 tests in executeBindings, so
                // every view is rewritten from whatever view model is set at that time.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only the instance mask is checked. Any nonzero bit means at least one change has not yet
        // been applied to the views.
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
        // 16 is the id of the viewmodel variable. Any other id returns false and leaves the
        // current view model unchanged.
        if (16 == variableId) {
            setViewmodel((OrderAfterSaleDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference before marking bit 0x2 under the lock, so the rebind that follows reads
     * the new view model. Null is accepted and produces the empty state described in
     * executeBindings.
     */
    public void setViewmodel(@Nullable OrderAfterSaleDetailViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells property listeners on this binding that variable 16 changed, then schedules the
        // rebind.
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is viewmodel.mOrder as registered in executeBindings; notifications for
        // any other local field are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelMOrder((androidx.databinding.ObservableField<com.garneno.mdt.common.bean.Order>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelMOrder(androidx.databinding.ObservableField<com.garneno.mdt.common.bean.Order> ViewmodelMOrder, int fieldId) {
        // fieldId 0 is the id ObservableField uses when its whole value is set. Only that case
        // sets bit 0x1 and returns true so a rebind is scheduled; changes reported for single
        // properties are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the mask under the lock. A change arriving during this bind then sets
        // fresh bits for another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelMOrderShowRefusalReturn1 = null;
        java.lang.String viewmodelMOrderAfterSaleStatesMsg = null;
        java.lang.String viewmodelMOrderShowRefusalRefund = null;
        java.lang.String viewmodelMOrderLocalRefundTimeLeftOrDenialReason = null;
        java.lang.String viewmodelMOrderShowAgreeReturn = null;
        java.lang.Integer viewmodelMOrderAfterSaleStates = null;
        java.lang.String viewmodelMOrderShowRefusalReturn = null;
        int viewmodelMOrderOrderAfterSaleDetailStatusRes = 0;
        java.lang.String viewmodelMOrderShowAgreeRefund = null;
        boolean viewmodelMOrderShowRefusalRefundIsEmpty = false;
        boolean viewmodelMOrderShowAgreeReturnIsEmpty = false;
        boolean viewmodelMOrderShowRefusalReturnIsEmpty = false;
        boolean viewmodelMOrderShowAgreeRefundIsEmpty = false;
        int androidxDatabindingViewDataBindingSafeUnboxViewmodelMOrderAfterSaleStates = 0;
        boolean afterSaleStatesInt1 = false;
        boolean afterSaleStatesInt4 = false;
        boolean afterSaleStatesInt1OrInt4 = false;
        int viewmodelMOrderShowRefusalRefund_tvJjtk_visibility = 0;
        int viewmodelMOrderShowAgreeReturn_tvTyth_visibility = 0;
        int viewmodelMOrderShowRefusalReturn_tvJjth_visibility = 0;
        int viewmodelMOrderShowAgreeRefund_tvTytk_visibility = 0;
        int textView4Visibility = 0;
        androidx.databinding.ObservableField<com.garneno.mdt.common.bean.Order> viewmodelMOrder = null;
        com.garneno.mdt.common.bean.Order viewmodelMOrderGet = null;

        // mViewmodel is read once, so a setViewmodel call during the bind cannot mix two view
        // models in one pass.
        com.garneno.mdt.boss.orderaftersaledetail.OrderAfterSaleDetailViewModel viewmodel = mViewmodel;

        // 0x7 covers the order field (0x1), the view model (0x2) and full invalidation (0x4). Any
        // one of them recomputes every derived value below.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.mOrder
                    viewmodelMOrder = viewmodel.getMOrder();
                }
                // Runs even when viewmodelMOrder is null. When the field changes or disappears,
                // the registration on slot 0 moves with it, so the binding follows only the
                // current view model's order.
                updateRegistration(0, viewmodelMOrder);


                if (viewmodelMOrder != null) {
                    // read viewmodel.mOrder.get()
                    viewmodelMOrderGet = viewmodelMOrder.get();
                }


                // Without an order, every string and the state stay null. safeUnbox later turns
                // the null state into 0, so the screen shows empty texts, hidden action views and
                // status resource 0.
                if (viewmodelMOrderGet != null) {
                    // read viewmodel.mOrder.get().showRefusalReturn
                    viewmodelMOrderShowRefusalReturn1 = viewmodelMOrderGet.isShowRefusalReturn();
                    // read viewmodel.mOrder.get().afterSaleStatesMsg
                    viewmodelMOrderAfterSaleStatesMsg = viewmodelMOrderGet.getAfterSaleStatesMsg();
                    // read viewmodel.mOrder.get().showRefusalRefund
                    viewmodelMOrderShowRefusalRefund = viewmodelMOrderGet.isShowRefusalRefund();
                    // read viewmodel.mOrder.get().localRefundTimeLeftOrDenialReason
                    viewmodelMOrderLocalRefundTimeLeftOrDenialReason = viewmodelMOrderGet.getLocalRefundTimeLeftOrDenialReason();
                    // read viewmodel.mOrder.get().showAgreeReturn
                    viewmodelMOrderShowAgreeReturn = viewmodelMOrderGet.isShowAgreeReturn();
                    // read viewmodel.mOrder.get().afterSaleStates
                    viewmodelMOrderAfterSaleStates = viewmodelMOrderGet.getAfterSaleStates();
                    // read viewmodel.mOrder.get().showRefusalReturn
                    viewmodelMOrderShowRefusalReturn = viewmodelMOrderGet.isShowRefusalReturn();
                    // read viewmodel.mOrder.get().orderAfterSaleDetailStatusRes
                    viewmodelMOrderOrderAfterSaleDetailStatusRes = viewmodelMOrderGet.getOrderAfterSaleDetailStatusRes();
                    // read viewmodel.mOrder.get().showAgreeRefund
                    viewmodelMOrderShowAgreeRefund = viewmodelMOrderGet.isShowAgreeRefund();
                }


                    // read android.text.TextUtils.isEmpty(viewmodel.mOrder.get().showRefusalRefund)
                    viewmodelMOrderShowRefusalRefundIsEmpty = android.text.TextUtils.isEmpty(viewmodelMOrderShowRefusalRefund);
                    // read android.text.TextUtils.isEmpty(viewmodel.mOrder.get().showAgreeReturn)
                    viewmodelMOrderShowAgreeReturnIsEmpty = android.text.TextUtils.isEmpty(viewmodelMOrderShowAgreeReturn);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.mOrder.get().afterSaleStates)
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelMOrderAfterSaleStates = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelMOrderAfterSaleStates);
                    // read android.text.TextUtils.isEmpty(viewmodel.mOrder.get().showRefusalReturn)
                    viewmodelMOrderShowRefusalReturnIsEmpty = android.text.TextUtils.isEmpty(viewmodelMOrderShowRefusalReturn);
                    // read android.text.TextUtils.isEmpty(viewmodel.mOrder.get().showAgreeRefund)
                    viewmodelMOrderShowAgreeRefundIsEmpty = android.text.TextUtils.isEmpty(viewmodelMOrderShowAgreeRefund);
                // These branches only mark, in the local copy of the flags, which outcome each
                // visibility expression took. For example, an empty or null showRefusalRefund sets
                // 0x4000 and any other text sets 0x2000. The marks are never written back to
                // mDirtyFlags.
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewmodelMOrderShowRefusalRefundIsEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewmodelMOrderShowAgreeReturnIsEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewmodelMOrderShowRefusalReturnIsEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(viewmodelMOrderShowAgreeRefundIsEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read android.text.TextUtils.isEmpty(viewmodel.mOrder.get().showRefusalRefund) ? View.GONE : View.VISIBLE
                    viewmodelMOrderShowRefusalRefund_tvJjtk_visibility = (viewmodelMOrderShowRefusalRefundIsEmpty) ? android.view.View.GONE : android.view.View.VISIBLE;
                    // read android.text.TextUtils.isEmpty(viewmodel.mOrder.get().showAgreeReturn) ? View.GONE : View.VISIBLE
                    viewmodelMOrderShowAgreeReturn_tvTyth_visibility = (viewmodelMOrderShowAgreeReturnIsEmpty) ? android.view.View.GONE : android.view.View.VISIBLE;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.mOrder.get().afterSaleStates) == 1
                    afterSaleStatesInt1 = (androidxDatabindingViewDataBindingSafeUnboxViewmodelMOrderAfterSaleStates) == (1);
                    // read android.text.TextUtils.isEmpty(viewmodel.mOrder.get().showRefusalReturn) ? View.GONE : View.VISIBLE
                    viewmodelMOrderShowRefusalReturn_tvJjth_visibility = (viewmodelMOrderShowRefusalReturnIsEmpty) ? android.view.View.GONE : android.view.View.VISIBLE;
                    // read android.text.TextUtils.isEmpty(viewmodel.mOrder.get().showAgreeRefund) ? View.GONE : View.VISIBLE
                    viewmodelMOrderShowAgreeRefund_tvTytk_visibility = (viewmodelMOrderShowAgreeRefundIsEmpty) ? android.view.View.GONE : android.view.View.VISIBLE;
                // 0x20 records that the state is not 1, and only then is the state compared with 4
                // below. For state 1, afterSaleStatesInt4 stays false and the result is already
                // decided.
                if((dirtyFlags & 0x7L) != 0) {
                    if(afterSaleStatesInt1) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
        }
        // the state 4 check only matters when the state is not 1
        if ((dirtyFlags & 0x20L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.mOrder.get().afterSaleStates) == 4
                afterSaleStatesInt4 = (androidxDatabindingViewDataBindingSafeUnboxViewmodelMOrderAfterSaleStates) == (4);
        }

        // Worked cases: state 4 gives afterSaleStatesInt1 false, then 0x20 and afterSaleStatesInt4
        // true, so textView4 is VISIBLE. State 1 is VISIBLE directly. State 2, or a null state
        // unboxed to 0, gives GONE.
        if ((dirtyFlags & 0x7L) != 0) {

                // read afterSaleStates == 1 ? true : afterSaleStates == 4
                afterSaleStatesInt1OrInt4 = (afterSaleStatesInt1) ? (true) : (afterSaleStatesInt4);
            if((dirtyFlags & 0x7L) != 0) {
                if(afterSaleStatesInt1OrInt4) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read afterSaleStates == 1 || afterSaleStates == 4 ? View.VISIBLE : View.GONE
                textView4Visibility = (afterSaleStatesInt1OrInt4) ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Every view write sits inside this one test. A pass without any of the bits 0x1, 0x2 or
        // 0x4 leaves all views as they are.
        if ((dirtyFlags & 0x7L) != 0) {

            // The status resource id goes through the app's setRes adapter; it is 0 when there is
            // no order.
            com.garneno.mdt.common.binding.BindingSrcKt.setRes(this.mboundView1, viewmodelMOrderOrderAfterSaleDetailStatusRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewmodelMOrderAfterSaleStatesMsg);
            // textView4 always receives the reason or time-left text, but its visibility depends
            // only on the state being 1 or 4, not on whether the text is empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView4, viewmodelMOrderLocalRefundTimeLeftOrDenialReason);
            this.textView4.setVisibility(textView4Visibility);
            // Both the text and the visibility of tvJjth come from isShowRefusalReturn. They are
            // read into two locals, but both hold the same getter's value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJjth, viewmodelMOrderShowRefusalReturn1);
            this.tvJjth.setVisibility(viewmodelMOrderShowRefusalReturn_tvJjth_visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvJjtk, viewmodelMOrderShowRefusalRefund);
            this.tvJjtk.setVisibility(viewmodelMOrderShowRefusalRefund_tvJjtk_visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTyth, viewmodelMOrderShowAgreeReturn);
            this.tvTyth.setVisibility(viewmodelMOrderShowAgreeReturn_tvTyth_visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTytk, viewmodelMOrderShowAgreeRefund);
            this.tvTytk.setVisibility(viewmodelMOrderShowAgreeRefund_tvTytk_visibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.mOrder
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
        flag 3 (0x8L): afterSaleStates == 1 || afterSaleStates == 4 ? View.VISIBLE : View.GONE
        flag 4 (0x10L): afterSaleStates == 1 || afterSaleStates == 4 ? View.VISIBLE : View.GONE
        flag 5 (0x20L): afterSaleStates == 1 ? true : afterSaleStates == 4
        flag 6 (0x40L): afterSaleStates == 1 ? true : afterSaleStates == 4
        flag 7 (0x80L): android.text.TextUtils.isEmpty(viewmodel.mOrder.get().showAgreeRefund) ? View.GONE : View.VISIBLE
        flag 8 (0x100L): android.text.TextUtils.isEmpty(viewmodel.mOrder.get().showAgreeRefund) ? View.GONE : View.VISIBLE
        flag 9 (0x200L): android.text.TextUtils.isEmpty(viewmodel.mOrder.get().showAgreeReturn) ? View.GONE : View.VISIBLE
        flag 10 (0x400L): android.text.TextUtils.isEmpty(viewmodel.mOrder.get().showAgreeReturn) ? View.GONE : View.VISIBLE
        flag 11 (0x800L): android.text.TextUtils.isEmpty(viewmodel.mOrder.get().showRefusalReturn) ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): android.text.TextUtils.isEmpty(viewmodel.mOrder.get().showRefusalReturn) ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): android.text.TextUtils.isEmpty(viewmodel.mOrder.get().showRefusalRefund) ? View.GONE : View.VISIBLE
        flag 14 (0x4000L): android.text.TextUtils.isEmpty(viewmodel.mOrder.get().showRefusalRefund) ? View.GONE : View.VISIBLE
    flag mapping end*/
}
