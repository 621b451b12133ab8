/*
 * Fills one goods line item from an AppovalDetailItemsAll: name, manufacturer, quantity, a spec
 * line built from goodsSpec and unit, and three money rows for amount, price and mle. setData and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings copies and clears
 * those bits, reads eight getters, and replaces each empty string with the no_data_ resource. The
 * amount, price and mle rows and llQuantity are hidden when their value is empty. For a non-empty
 * money value, a bit set in the local flag copy lets the R.string.rmb formatting and
 * MyTextUils.initialSmall run; for an empty one that work is skipped.
 */
package com.garneno.mdt.databinding;

import android.text.SpannableString;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garneno.mdt.R;
import com.garneno.mdt.common.bean.AppovalDetailItemsAll;
import com.garneno.mdt.common.utils.MyTextUils;

public class ItemErpDistributionOutboundInvoicingGoodsBindingImpl extends ItemErpDistributionOutboundInvoicingGoodsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // No included layouts, so mapBindings gets null for them.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Three views located by id take slots 12 to 14, and the parent keeps them as tvTitle,
    // tvAllGoods and llNumbers. Slots 0 to 11 come from the layout's binding tags.
    sViewsWithIds.put(R.id.tv_title, 12);
    sViewsWithIds.put(R.id.tv_all_goods, 13);
    sViewsWithIds.put(R.id.ll_numbers, 14);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * mboundView10 and 11 are the mle row and its text, mboundView6 and 7 the amount row and text,
   * and mboundView8 and 9 the price row and text.
   */
  @NonNull
  private final LinearLayout mboundView10;

  @NonNull
  private final TextView mboundView11;

  @NonNull
  private final LinearLayout mboundView6;

  @NonNull
  private final TextView mboundView7;

  @NonNull
  private final LinearLayout mboundView8;

  @NonNull
  private final TextView mboundView9;

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public ItemErpDistributionOutboundInvoicingGoodsBindingImpl(
      @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Fifteen slots: 0 to 11 by tag and 12 to 14 by id, matching the indices the private
    // constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private ItemErpDistributionOutboundInvoicingGoodsBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // A local field count of 0 means no observable is watched. Slots are passed in the parent's
    // parameter order; for example, bindings[1] becomes tvGoodsName and bindings[2] becomes
    // tvSpec.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[14]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[13]
        , (TextView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[12]
        );
    // Only views this class updates have their binding tag cleared: llQuantity here and the four
    // TextViews below.
    this.llQuantity.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView10 = (LinearLayout) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (TextView) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView6 = (LinearLayout) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (LinearLayout) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (TextView) bindings[9];
    this.mboundView9.setTag(null);
    this.tvGoodsName.setTag(null);
    this.tvManufacturer.setTag(null);
    this.tvQuantity.setTag(null);
    this.tvSpec.setTag(null);
    setRootTag(root);
    // Sets 0x2, so the first pass fills every view. With no data yet, each text shows no_data_,
    // and the money rows and llQuantity are GONE.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces the all-ones starting value; 0x2 falls inside the 0x3 mask that every update step
      // checks.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // A nonzero flag means setData or invalidateAll ran and executeBindings has not cleared the
      // flags yet.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Id 2 is the data variable, and the cast throws ClassCastException for a non-null object of
    // another type. False means this binding has no variable with that id.
    if (2 == variableId) {
      setData((AppovalDetailItemsAll) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable AppovalDetailItemsAll Data) {
    this.mData = Data;
    synchronized(this) {
      // Bit 0x1 marks the data as changed; the OR keeps a pending 0x2.
      mDirtyFlags |= 0x1L;
    }
    // Uses the same id 2 as setVariable, so listeners on the data property are told of the change.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so nothing here triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears under the lock, so a setData made during this pass sets fresh bits and
    // schedules another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String amountStr = null;
    java.lang.String priceStr = null;
    SpannableString amountText = null;
    SpannableString mleText = null;
    SpannableString priceText = null;
    java.lang.String unit = null;
    com.garneno.mdt.common.bean.AppovalDetailItemsAll data = mData;
    java.lang.String manuFacturer = null;
    java.lang.String goodsName = null;
    java.lang.String goodsSpec = null;

    boolean unitEmpty = false;
    int nMleIsEmptyViewGONEViewVISIBLE = 0;
    boolean dataManuFacturerEmpty = false;
    boolean nameEmpty = false;
    java.lang.String mle = null;
    int priceEmptyViewGONEViewVISIBLE = 0;
    boolean specEmpty = false;
    boolean mleEmpty = false;
    boolean nNumberIsEmpty = false;
    boolean amountEmpty = false;
    int nAmountIsEmptyViewGONEViewVISIBLE = 0;
    int nNumberIsEmptyViewGONEViewVISIBLE = 0;
    boolean priceEmpty = false;
    java.lang.String num = null;

    // Runs on bit 0x1 or 0x2. Null data leaves all eight strings null, so every row takes its
    // empty branch.
    if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.unit
                    unit = data.getUnit();
                    // read data.manuFacturer
                    manuFacturer = data.getManuFacturer();
                    // read data.goodsName
                    goodsName = data.getGoodsName();
                    // read data.goodsSpec
                    goodsSpec = data.getGoodsSpec();
                    // read data.mle
                    mle = data.getMle();
                    // read data.amount
                    amountStr = data.getAmount();
                    // read data.num
                    num = data.getNum();
                    // read data.price
                    priceStr = data.getPrice();
                }


                // read TextUtils.isEmpty(data.unit)
                unitEmpty = android.text.TextUtils.isEmpty(unit);
                // read TextUtils.isEmpty(data.manuFacturer)
                dataManuFacturerEmpty = android.text.TextUtils.isEmpty(manuFacturer);
                // read TextUtils.isEmpty(data.goodsName)
                nameEmpty = android.text.TextUtils.isEmpty(goodsName);
                // read TextUtils.isEmpty(data.goodsSpec)
                specEmpty = android.text.TextUtils.isEmpty(goodsSpec);
                // read TextUtils.isEmpty(data.mle)
                mleEmpty = android.text.TextUtils.isEmpty(mle);
                // read TextUtils.isEmpty(data.amount)
                amountEmpty = android.text.TextUtils.isEmpty(amountStr);
                // read TextUtils.isEmpty(data.num)
                nNumberIsEmpty = android.text.TextUtils.isEmpty(num);
                // read TextUtils.isEmpty(data.price)
                priceEmpty = android.text.TextUtils.isEmpty(priceStr);
            // For unit, manufacturer, name and spec, the bit only records the branch in the local
            // copy; the text choice below reads the boolean directly.
            if((dirtyFlags & 0x3L) != 0) {
                if(unitEmpty) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataManuFacturerEmpty) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(nameEmpty) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(specEmpty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            // A non-empty mle sets 0x10, the bit that gates its rmb formatting below; an empty mle
            // sets 0x20 and 0x800 instead.
            if((dirtyFlags & 0x3L) != 0) {
                if(mleEmpty) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
            }
            // A non-empty amount sets 0x1000000, which gates the amount formatting. For example,
            // amount "12.50" adds 0x4 | 0x1000000, while a null amount adds 0x8 | 0x2000000.
            if((dirtyFlags & 0x3L) != 0) {
                if(amountEmpty) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x1000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(nNumberIsEmpty) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                }
            }
            // A non-empty price sets 0x40, which gates its formatting below.
            if((dirtyFlags & 0x3L) != 0) {
                if(priceEmpty) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100000L;
                }
            }

                // read TextUtils.isEmpty(data.mle) ? View.GONE : View.VISIBLE
                nMleIsEmptyViewGONEViewVISIBLE = ((mleEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(data.amount) ? View.GONE : View.VISIBLE
                nAmountIsEmptyViewGONEViewVISIBLE = ((amountEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(data.num) ? View.GONE : View.VISIBLE
                nNumberIsEmptyViewGONEViewVISIBLE = ((nNumberIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read TextUtils.isEmpty(data.price) ? View.GONE : View.VISIBLE
                priceEmptyViewGONEViewVISIBLE = ((priceEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // read (@string/rmb, amount)
        java.lang.String amountRmb = null;
        // Runs only for a non-empty amount. For example, "12.50" is formatted through
        // R.string.rmb, then MyTextUils.initialSmall turns it into amountText.
        if ((dirtyFlags & 0x1000000L) != 0) {

                amountRmb = mboundView7.getResources().getString(R.string.rmb, amountStr);
            // read MyTextUils.initialSmall((@string/rmb, amount))
            amountText = MyTextUils.initialSmall(amountRmb);
        }
        // read (@string/rmb, mle)
        java.lang.String mleRmb = null;
        // Same gating for mle: its formatted text is built only when bit 0x10 was set above.
        if ((dirtyFlags & 0x10L) != 0) {

                mleRmb = mboundView11.getResources().getString(R.string.rmb, mle);
            // read MyTextUils.initialSmall((@string/rmb, mle))
            mleText = MyTextUils.initialSmall(mleRmb);
        }

        java.lang.String goodsSpecText = null;
        java.lang.CharSequence mleDisplay = null;
        java.lang.CharSequence priceDisplay = null;
        java.lang.CharSequence amountDisplay = null;
        // Replaces each empty plain string with no_data_. The spec line is formatted from
        // goodsSpec and unit after their fallbacks, so neither argument is empty.
        if ((dirtyFlags & 0x3L) != 0) {

            // read TextUtils.isEmpty(data.goodsName) ? @string/no_data_ : data.goodsName
            goodsName = ((nameEmpty) ? (tvGoodsName.getResources().getString(R.string.no_data_)) : (goodsName));
            // read TextUtils.isEmpty(data.goodsSpec) ? @string/no_data_ : data.goodsSpec
            goodsSpec = ((specEmpty) ? (tvSpec.getResources().getString(R.string.no_data_)) : (goodsSpec));
            // read TextUtils.isEmpty(data.unit) ? @string/no_data_ : data.unit
            unit = ((unitEmpty) ? (tvSpec.getResources().getString(R.string.no_data_)) : (unit));
            // read TextUtils.isEmpty(data.num) ? @string/no_data_ : data.num
            num = ((nNumberIsEmpty) ? (tvQuantity.getResources().getString(R.string.no_data_)) : (num));
            // read TextUtils.isEmpty(data.manuFacturer) ? @string/no_data_ : data.manuFacturer
            manuFacturer = ((dataManuFacturerEmpty) ? (tvManufacturer.getResources().getString(R.string.no_data_)) : (manuFacturer));
            // read @string/spec_des
            goodsSpecText = tvSpec.getResources().getString(R.string.spec_des, goodsSpec, unit);
        }
        // read (@string/rmb, price)
        java.lang.String priceRmb = null;
        // Runs only when price is non-empty, so an empty price never reaches R.string.rmb.
        if ((dirtyFlags & 0x40L) != 0) {

                priceRmb = mboundView9.getResources().getString(R.string.rmb, priceStr);
            // read MyTextUils.initialSmall((@string/rmb, price))
            priceText = MyTextUils.initialSmall(priceRmb);
        }
        // An empty money value shows no_data_ as a plain String; otherwise the SpannableString
        // from initialSmall is shown. That is why these three values are typed CharSequence.
        if ((dirtyFlags & 0x3L) != 0) {

                // read TextUtils.isEmpty(data.mle) ? @string/no_data_ : MyTextUils.initialSmall((@string/rmb, mle))
                mleDisplay = ((mleEmpty) ? (mboundView11.getResources().getString(R.string.no_data_)) : (mleText));
                // read TextUtils.isEmpty(data.price) ? @string/no_data_ : MyTextUils.initialSmall((@string/rmb, price))
                priceDisplay = ((priceEmpty) ? (mboundView9.getResources().getString(R.string.no_data_)) : (priceText));
                // read TextUtils.isEmpty(data.amount) ? @string/no_data_ : MyTextUils.initialSmall((@string/rmb, amount))
                amountDisplay = ((amountEmpty) ? (mboundView7.getResources().getString(R.string.no_data_)) : (amountText));
        }
        // llQuantity follows num's emptiness while tvQuantity still receives its text; tvSpec gets
        // the combined spec line rather than goodsSpec alone.
        if ((dirtyFlags & 0x3L) != 0) {

            this.llQuantity.setVisibility(nNumberIsEmptyViewGONEViewVISIBLE);
            this.mboundView10.setVisibility(nMleIsEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView11, mleDisplay);
            this.mboundView6.setVisibility(nAmountIsEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView7, amountDisplay);
            this.mboundView8.setVisibility(priceEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView9, priceDisplay);
            TextViewBindingAdapter.setText(this.tvGoodsName, goodsName);
            TextViewBindingAdapter.setText(this.tvManufacturer, manuFacturer);
            TextViewBindingAdapter.setText(this.tvQuantity, num);
            TextViewBindingAdapter.setText(this.tvSpec, goodsSpecText);
        }
    }
}
