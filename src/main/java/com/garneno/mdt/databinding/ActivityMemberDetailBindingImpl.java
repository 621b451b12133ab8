/*
 * Concrete binding for the member detail layout: it finds every view in an inflated tree and hands
 * the views to ActivityMemberDetailBinding. A static table maps each view id to a slot number. The
 * public constructor has mapBindings fill a 67-slot Object[] from that table, and the private
 * constructor casts each slot to its field type. The layout has no variables or observed fields,
 * so the rebind cycle only tracks a dirty flag. invalidateAll sets the flag and schedules a
 * rebind, and executeBindings clears it without touching any view.
 */
package com.garneno.mdt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;

public class ActivityMemberDetailBindingImpl extends ActivityMemberDetailBinding  {

    /**
     * A null sIncludes tells mapBindings that there are no included layouts to bind separately.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put maps a view id to its slot in the bindings array. Slot 0 is reserved for the
        // root, so numbering starts at 1 and the array size is 66 ids plus one, which gives 67.
        // For example, R.id.cl_base_info maps to 10, so the private constructor reads bindings[10]
        // as clBaseInfo. Adding a view means adding a new slot here, raising 67 and passing that
        // slot in the matching constructor position.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 1);
        sViewsWithIds.put(R.id.status_bar, 2);
        sViewsWithIds.put(R.id.tool_bar, 3);
        sViewsWithIds.put(R.id.ib_back, 4);
        sViewsWithIds.put(R.id.nsv, 5);
        sViewsWithIds.put(R.id.iv_avatar, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.iv_vip, 8);
        sViewsWithIds.put(R.id.v_base_info_bg, 9);
        sViewsWithIds.put(R.id.cl_base_info, 10);
        sViewsWithIds.put(R.id.iv_base, 11);
        sViewsWithIds.put(R.id.tv_base, 12);
        sViewsWithIds.put(R.id.tv_member_info_pre, 13);
        sViewsWithIds.put(R.id.tv_member_info, 14);
        sViewsWithIds.put(R.id.tv_phone_pre, 15);
        sViewsWithIds.put(R.id.tv_phone, 16);
        sViewsWithIds.put(R.id.tv_card_num_pre, 17);
        sViewsWithIds.put(R.id.tv_card_num, 18);
        sViewsWithIds.put(R.id.cl_member_tag, 19);
        sViewsWithIds.put(R.id.tv_member_tag, 20);
        sViewsWithIds.put(R.id.tv_mb_pre, 21);
        sViewsWithIds.put(R.id.fl_mb, 22);
        sViewsWithIds.put(R.id.tv_fq_pre, 23);
        sViewsWithIds.put(R.id.fl_fq, 24);
        sViewsWithIds.put(R.id.cl_exchange_info, 25);
        sViewsWithIds.put(R.id.tv_exchange, 26);
        sViewsWithIds.put(R.id.cl_exchange_info_top, 27);
        sViewsWithIds.put(R.id.tv_total_buy_des, 28);
        sViewsWithIds.put(R.id.tv_total_buy, 29);
        sViewsWithIds.put(R.id.tv_total_order_count_des, 30);
        sViewsWithIds.put(R.id.tv_total_order_count, 31);
        sViewsWithIds.put(R.id.tv_total_payback_des, 32);
        sViewsWithIds.put(R.id.tv_total_payback, 33);
        sViewsWithIds.put(R.id.tv_total_payback_order_count_des, 34);
        sViewsWithIds.put(R.id.tv_total_payback_order_count, 35);
        sViewsWithIds.put(R.id.tv_price_des, 36);
        sViewsWithIds.put(R.id.tv_price, 37);
        sViewsWithIds.put(R.id.tv_last_buy_time_des, 38);
        sViewsWithIds.put(R.id.tv_last_buy_time, 39);
        sViewsWithIds.put(R.id.cl_coupon, 40);
        sViewsWithIds.put(R.id.tv_coupon_des, 41);
        sViewsWithIds.put(R.id.tv_coupon, 42);
        sViewsWithIds.put(R.id.tv_jf_des, 43);
        sViewsWithIds.put(R.id.tv_jf, 44);
        sViewsWithIds.put(R.id.cl_medicine, 45);
        sViewsWithIds.put(R.id.tv_medicine, 46);
        sViewsWithIds.put(R.id.rv_medicine, 47);
        sViewsWithIds.put(R.id.tv_medicine_toggle, 48);
        sViewsWithIds.put(R.id.v_toggle_divider, 49);
        sViewsWithIds.put(R.id.cl_other, 50);
        sViewsWithIds.put(R.id.tv_other, 51);
        sViewsWithIds.put(R.id.tv_address_des, 52);
        sViewsWithIds.put(R.id.tv_address, 53);
        sViewsWithIds.put(R.id.tv_shop_des, 54);
        sViewsWithIds.put(R.id.tv_shop, 55);
        sViewsWithIds.put(R.id.tv_from_des, 56);
        sViewsWithIds.put(R.id.tv_from, 57);
        sViewsWithIds.put(R.id.tv_register_time_des, 58);
        sViewsWithIds.put(R.id.tv_register_time, 59);
        sViewsWithIds.put(R.id.tv_enter_time_des, 60);
        sViewsWithIds.put(R.id.tv_enter_time, 61);
        sViewsWithIds.put(R.id.tv_mark_des, 62);
        sViewsWithIds.put(R.id.tv_mark, 63);
        sViewsWithIds.put(R.id.cl_error, 64);
        sViewsWithIds.put(R.id.iv_empty, 65);
        sViewsWithIds.put(R.id.tv_empty, 66);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the tree under root once and returns the slot array, which the private
     * constructor then unpacks. The size 67 must exceed every slot number in sViewsWithIds.
     */
    public ActivityMemberDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 67, sIncludes, sViewsWithIds));
    }
    private ActivityMemberDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched. Each cast takes its
        // index from sViewsWithIds, and the casts follow the parent constructor's parameter order,
        // not slot order. For example, the first argument is bindings[10] (clBaseInfo) and the
        // next is bindings[40] (clCoupon).
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[64]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.zhy.view.flowlayout.FlowLayout) bindings[24]
            , (com.zhy.view.flowlayout.FlowLayout) bindings[22]
            , (android.widget.ImageButton) bindings[4]
            , (com.ruffian.library.widget.RImageView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.ImageView) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[47]
            , (android.view.View) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[49]
            );
        // Slot 0 holds the layout root, which this class keeps privately rather than in a public
        // field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's plain tag is cleared before setRootTag runs. This drops the layout tag used
        // to locate the root, and setRootTag then records this binding on the root so it can be
        // found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings, so hasPendingBindings
        // reports true until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // In these methods mDirtyFlags is read and written under the instance lock, because
        // requestRebind leads to executeBindings on a later frame while other code may call these
        // methods.
        synchronized(this) {
                // Bit 0 is the only flag, per the mapping below. Assigning it replaces any earlier
                // value, including the all-ones initial one.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules the pass instead of running it now, so several invalidations
        // before the next frame collapse into one executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and stores nothing, so the value passed in is discarded.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, nothing is observed and no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // This pass only resets the flags. There are no bound expressions, so it writes nothing to
        // the views and leaves every widget as callers set it.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
