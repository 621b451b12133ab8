/*
 * Fills the goods-item views from one AppovalDetailItemsAll record and hides rows whose values are
 * empty. setData stores the record, sets bit 0x1 in mDirtyFlags and requests a rebind, and
 * invalidateAll sets bit 0x2. executeBindings later takes and clears the flags under the object's
 * lock, reads each string field once, and writes text and visibility only when one of those two
 * low bits was set. Empty fields, and every field when the record is null, show the no_data_
 * string, and amount and cost are formatted as currency only when present.
 */
package com.garneno.mdt.databinding;

import android.text.SpannableString;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garneno.mdt.R;
import com.garneno.mdt.common.bean.AppovalDetailItemsAll;
import com.garneno.mdt.common.utils.MyTextUils;

public class ItemErpCommodityGlInvoicingGoodsBindingImpl extends ItemErpCommodityGlInvoicingGoodsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps ids of views that have an id but no binding expression to slots 16, 17 and 18 of the
   * bindings array; bound views fill slots 0 to 15.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 16);
    sViewsWithIds.put(R.id.tv_all_goods, 17);
    sViewsWithIds.put(R.id.ll_numbers, 18);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * mboundView6, 8, 10, 12 and 14 are the rows for amount, cost, batch code, produce date and
   * valid date, and the TextView numbered one higher holds each row's text.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView10;

  @NonNull
  private final android.widget.TextView mboundView11;

  @NonNull
  private final android.widget.LinearLayout mboundView12;

  @NonNull
  private final android.widget.TextView mboundView13;

  @NonNull
  private final android.widget.LinearLayout mboundView14;

  @NonNull
  private final android.widget.TextView mboundView15;

  @NonNull
  private final android.widget.LinearLayout mboundView6;

  @NonNull
  private final android.widget.TextView mboundView7;

  @NonNull
  private final android.widget.LinearLayout mboundView8;

  @NonNull
  private final android.widget.TextView mboundView9;

  public ItemErpCommodityGlInvoicingGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 19 is the size of the bindings array, the highest slot used (18) plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private ItemErpCommodityGlInvoicingGoodsBindingImpl(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    // The 0 means no observable fields are tracked. The slots map to the parent's parameters in
    // order, for example slot 18 becomes llNumbers, slot 4 llQuantity and slot 16 tvTitle.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[18]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.TextView) bindings[17]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[16]
        );
    // Each bound view has its tag cleared after it is found, so none keeps the tag from the
    // layout.
    this.llQuantity.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView10 = (android.widget.LinearLayout) bindings[10];
    this.mboundView10.setTag(null);
    this.mboundView11 = (android.widget.TextView) bindings[11];
    this.mboundView11.setTag(null);
    this.mboundView12 = (android.widget.LinearLayout) bindings[12];
    this.mboundView12.setTag(null);
    this.mboundView13 = (android.widget.TextView) bindings[13];
    this.mboundView13.setTag(null);
    this.mboundView14 = (android.widget.LinearLayout) bindings[14];
    this.mboundView14.setTag(null);
    this.mboundView15 = (android.widget.TextView) bindings[15];
    this.mboundView15.setTag(null);
    this.mboundView6 = (android.widget.LinearLayout) bindings[6];
    this.mboundView6.setTag(null);
    this.mboundView7 = (android.widget.TextView) bindings[7];
    this.mboundView7.setTag(null);
    this.mboundView8 = (android.widget.LinearLayout) bindings[8];
    this.mboundView8.setTag(null);
    this.mboundView9 = (android.widget.TextView) bindings[9];
    this.mboundView9.setTag(null);
    this.tvGoodsName.setTag(null);
    this.tvManufacturer.setTag(null);
    this.tvQuantity.setTag(null);
    this.tvSpec.setTag(null);
    // Records this binding on the root view so it can be found from that view later.
    setRootTag(root);
    // Replaces the initial -1 with 0x2, so the first pass writes every view even before any record
    // is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // An assignment rather than an OR: 0x2 alone is enough, because every write in
      // executeBindings tests 0x3.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from a setData or invalidateAll call until executeBindings clears the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 2 is accepted, the same id that setData passes to notifyPropertyChanged; any other
    // id changes nothing and returns false.
    if (2 == variableId) {
      setData((com.garneno.mdt.common.bean.AppovalDetailItemsAll) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable AppovalDetailItemsAll Data) {
    // Null is allowed and makes every field show no_data_ on the next pass.
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor tracks no observable fields, so every change is reported as not handled.
    switch (localFieldId) {
    default:
      return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing under one lock means a flag set after this point is kept for the next
      // pass rather than lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read once into a local, so the whole pass uses one record even if setData runs meanwhile.
    AppovalDetailItemsAll data = mData;
    java.lang.String dataProduceDate = null;
    java.lang.String dataValDate = null;
    java.lang.String dataGoodsName = null;
    java.lang.String dataGoodsSpec = null;
    java.lang.String dataCost = null;
    java.lang.String dataAmount = null;
    java.lang.String dataNum = null;
    java.lang.String dataManufacturer = null;
    java.lang.String dataBaseUnit = null;
    java.lang.String dataBatchCode = null;
    boolean produceDateIsEmpty = false;
    boolean valDateIsEmpty = false;
    boolean goodsNameIsEmpty = false;
    boolean goodsSpecIsEmpty = false;
    boolean costIsEmpty = false;
    boolean amountIsEmpty = false;
    boolean numIsEmpty = false;
    boolean manufacturerIsEmpty = false;
    boolean baseUnitIsEmpty = false;
    boolean batchCodeIsEmpty = false;
    int batchCodeVisibility = 0;
    int produceDateVisibility = 0;
    int valDateVisibility = 0;
    int costVisibility = 0;
    int amountVisibility = 0;
    int numVisibility = 0;
    java.lang.String specText = null;

    // Bit 0x1 (setData) or 0x2 (invalidateAll) means the record must be read again; with neither
    // set, no view is written.
    if ((dirtyFlags & 0x3L) != 0) {
            // For a null record all ten strings stay null, so every emptiness test below is true.
            if (data != null) {
                dataProduceDate = data.getProduceDate();
                dataValDate = data.getValDate();
                dataGoodsName = data.getGoodsName();
                dataGoodsSpec = data.getGoodsSpec();
                dataCost = data.getCost();
                dataAmount = data.getAmount();
                dataNum = data.getNum();
                dataManufacturer = data.getManufacturer();
                dataBaseUnit = data.getBaseUnit();
                dataBatchCode = data.getBatchCode();
            }

            // TextUtils.isEmpty treats null and "" alike, so both count as missing.
            produceDateIsEmpty = TextUtils.isEmpty(dataProduceDate);
            valDateIsEmpty = TextUtils.isEmpty(dataValDate);
            goodsNameIsEmpty = TextUtils.isEmpty(dataGoodsName);
            goodsSpecIsEmpty = TextUtils.isEmpty(dataGoodsSpec);
            costIsEmpty = TextUtils.isEmpty(dataCost);
            amountIsEmpty = TextUtils.isEmpty(dataAmount);
            numIsEmpty = TextUtils.isEmpty(dataNum);
            manufacturerIsEmpty = TextUtils.isEmpty(dataManufacturer);
            baseUnitIsEmpty = TextUtils.isEmpty(dataBaseUnit);
            batchCodeIsEmpty = TextUtils.isEmpty(dataBatchCode);
        // Each field sets one of a pair of higher bits depending on whether it is empty; below,
        // 0x40000000 (amount present) and 0x4000000 (cost present) decide whether the currency
        // text is built.
        if((dirtyFlags & 0x3L) != 0) {
            if(produceDateIsEmpty) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800000L;
            }
            else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400000L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(valDateIsEmpty) {
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x200000L;
            }
            else {
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x100000L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(goodsNameIsEmpty) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(goodsSpecIsEmpty) {
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x40000L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(costIsEmpty) {
                    dirtyFlags |= 0x8000000L;
                    dirtyFlags |= 0x200000000L;
            }
            else {
                    dirtyFlags |= 0x4000000L;
                    dirtyFlags |= 0x100000000L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(amountIsEmpty) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x80000000L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x40000000L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(numIsEmpty) {
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x2000000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x1000000L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(manufacturerIsEmpty) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(baseUnitIsEmpty) {
                    dirtyFlags |= 0x20000000L;
            }
            else {
                    dirtyFlags |= 0x10000000L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(batchCodeIsEmpty) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x1000L;
            }
        }
            // empty values hide their rows
            batchCodeVisibility = ((batchCodeIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // GONE rather than INVISIBLE, so a hidden row also gives up its space.
            produceDateVisibility = ((produceDateIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            valDateVisibility = ((valDateIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            costVisibility = ((costIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            amountVisibility = ((amountIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            numVisibility = ((numIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }

    // amount formatted as currency, only when it is not empty
    SpannableString amountRmb = ((dirtyFlags & 0x40000000L) != 0)
        ? MyTextUils.initialSmall(mboundView7.getResources().getString(R.string.rmb, dataAmount)) : null;

    // Each replacement text is read through the resources of a view in this layout, and all of
    // them use no_data_.
    if ((dirtyFlags & 0x3L) != 0) {
        // empty values are shown as the "no data" text
        if (goodsNameIsEmpty) {
            dataGoodsName = tvGoodsName.getResources().getString(R.string.no_data_);
        }
        if (produceDateIsEmpty) {
            dataProduceDate = mboundView13.getResources().getString(R.string.no_data_);
        }
        if (batchCodeIsEmpty) {
            dataBatchCode = mboundView11.getResources().getString(R.string.no_data_);
        }
        if (manufacturerIsEmpty) {
            dataManufacturer = tvManufacturer.getResources().getString(R.string.no_data_);
        }
        if (goodsSpecIsEmpty) {
            dataGoodsSpec = tvSpec.getResources().getString(R.string.no_data_);
        }
        if (valDateIsEmpty) {
            dataValDate = mboundView15.getResources().getString(R.string.no_data_);
        }
        // For example, num "5" stays "5", while null or "" becomes the no_data_ text.
        dataNum = ((numIsEmpty) ? (tvQuantity.getResources().getString(R.string.no_data_)) : (dataNum));
        // The base-unit fallback is needed because the unit is a format argument of the spec line
        // built next.
        dataBaseUnit = ((baseUnitIsEmpty) ? (tvSpec.getResources().getString(R.string.no_data_)) : (dataBaseUnit));
        // Spec and unit are the two format arguments of spec_des, so if only one is empty, its
        // place shows no_data_ and the other still appears.
        specText = tvSpec.getResources().getString(R.string.spec_des, dataGoodsSpec, dataBaseUnit);
    }

    // cost formatted as currency, only when it is not empty
    java.lang.CharSequence costText = ((dirtyFlags & 0x4000000L) != 0)
        ? MyTextUils.initialSmall(mboundView9.getResources().getString(R.string.rmb, dataCost)) : null;
    java.lang.CharSequence amountText = null;
    // costText from above is non-null only when cost was found non-empty in this pass; an empty
    // cost is replaced here.
    if ((dirtyFlags & 0x3L) != 0) {
        if (costIsEmpty) {
            costText = mboundView9.getResources().getString(R.string.no_data_);
        }
        // amountRmb is null exactly when amount is empty, and that is the case this branch covers
        // with no_data_.
        amountText = ((amountIsEmpty) ? (mboundView7.getResources().getString(R.string.no_data_)) : (amountRmb));
    }

    // All writes share the 0x3 test, so the views change only when the record was read again in
    // this pass.
    if ((dirtyFlags & 0x3L) != 0) {
        // The quantity row is hidden when num is empty, even though tvQuantity still receives the
        // no_data_ text.
        this.llQuantity.setVisibility(numVisibility);
        this.mboundView10.setVisibility(batchCodeVisibility);
        TextViewBindingAdapter.setText(this.mboundView11, dataBatchCode);
        this.mboundView12.setVisibility(produceDateVisibility);
        TextViewBindingAdapter.setText(this.mboundView13, dataProduceDate);
        this.mboundView14.setVisibility(valDateVisibility);
        TextViewBindingAdapter.setText(this.mboundView15, dataValDate);
        this.mboundView6.setVisibility(amountVisibility);
        TextViewBindingAdapter.setText(this.mboundView7, amountText);
        this.mboundView8.setVisibility(costVisibility);
        TextViewBindingAdapter.setText(this.mboundView9, costText);
        // Goods name, manufacturer, quantity and the spec line are not shown or hidden here, so
        // each always gets either its value or no_data_.
        TextViewBindingAdapter.setText(this.tvGoodsName, dataGoodsName);
        TextViewBindingAdapter.setText(this.tvManufacturer, dataManufacturer);
        TextViewBindingAdapter.setText(this.tvQuantity, dataNum);
        TextViewBindingAdapter.setText(this.tvSpec, specText);
    }
  }

  // dirty flag
  private  long mDirtyFlags = -1L;
}
