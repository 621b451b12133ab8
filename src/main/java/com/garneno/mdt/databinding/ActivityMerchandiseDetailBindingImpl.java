/*
 * Binds the merchandise detail screen's views to four variables (a UiBindHelp, a MerchandiseInfo,
 * a loadFinish Boolean and a MerchandiseDetailViewModel) and forwards action clicks to the view
 * model. Each setter stores its variable, ORs its own bit into mDirtyFlags and requests a rebind.
 * executeBindings later copies and clears those bits under the instance lock and rewrites only the
 * view groups whose bits are set. The MerchandiseInfo drives texts, images, visibilities, colors
 * and copy icons, loadFinish shows or hides the scrolling content, and UiBindHelp supplies one
 * copy listener shared by three code fields. Seven action views share a numbered callback path
 * that reads the current view model only when a click arrives.
 */
package com.garneno.mdt.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;
import com.garneno.mdt.common.bean.MerchandiseInfo;
import com.garneno.mdt.common.utils.UiBindHelp;
import com.garneno.mdt.generated.callback.OnClickListener;
import com.garneno.mdt.ui.merchandise.detail.MerchandiseDetailViewModel;

/**
 * Implements the callback Listener interface so that the seven OnClickListener objects built in
 * the constructor can route each click back into _internalCallbackOnClick, tagged with the source
 * id each one was given.
 */
public class ActivityMerchandiseDetailBindingImpl extends ActivityMerchandiseDetailBinding implements com.garneno.mdt.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are bound here, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expressions to slots 34 to 48 of the bindings
     * array; the slots from 0 to 33 hold the views that do carry bindings and are cast in the
     * private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Static and shared by every instance, so it is filled once when the class loads.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tool_bar, 34);
        sViewsWithIds.put(R.id.cl_banner, 35);
        sViewsWithIds.put(R.id.cl_primary_info, 36);
        sViewsWithIds.put(R.id.ll_price_store, 37);
        sViewsWithIds.put(R.id.ll_stock_store, 38);
        sViewsWithIds.put(R.id.cl_price_online, 39);
        sViewsWithIds.put(R.id.tv_pharmacy_price_title_online, 40);
        sViewsWithIds.put(R.id.tv_platform_price_title_online, 41);
        sViewsWithIds.put(R.id.cl_stock_online, 42);
        sViewsWithIds.put(R.id.tv_pharmacy_stock_title_online, 43);
        sViewsWithIds.put(R.id.tv_available_stock_title_online, 44);
        sViewsWithIds.put(R.id.cl_secondary_info, 45);
        sViewsWithIds.put(R.id.tv_erp_code_title, 46);
        sViewsWithIds.put(R.id.tv_store_product_code_title, 47);
        sViewsWithIds.put(R.id.tv_standard_code_title, 48);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Scroll container whose visibility follows loadFinish: it stays GONE until loadFinish unboxes
     * to true.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView1;
    /**
     * Action view wired to source id 1 (DELETE); unlike the other six action views it has no
     * visibility binding, so it keeps whatever visibility the layout gives it.
     */
    @NonNull
    private final android.widget.TextView mboundView26;
    /**
     * Visible only when sellStatus is 1; its click sends SALES_DISABLED.
     */
    @NonNull
    private final android.widget.TextView mboundView27;
    /**
     * Visible only when sellStatus is 0, which includes a null sellStatus or null data; its click
     * sends SALES_ENABLE.
     */
    @NonNull
    private final android.widget.TextView mboundView28;
    /**
     * Visible only when syncStore is 1; its click sends UPDATE_STOCK.
     */
    @NonNull
    private final android.widget.TextView mboundView30;
    /**
     * Visible only when syncPrice is 1; its click sends UPDATE_PRICE.
     */
    @NonNull
    private final android.widget.TextView mboundView31;
    /**
     * Visible only when state is 1; its click sends SHELF_DISABLED.
     */
    @NonNull
    private final android.widget.TextView mboundView32;
    /**
     * Visible only when state is 0, a null state counting as 0; its click sends SHELF_ENABLE.
     */
    @NonNull
    private final android.widget.TextView mboundView33;
    /**
     * Shares salePriceVisibility with tvPharmacyPriceRmbOnline, so both are GONE together whenever
     * showSalePrice is null or zero length.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private OnClickListenerImpl mUiBindHelpCopyFilterNullAndroidViewViewOnClickListener;
    // dirty flag, all bits set until the first binding
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Click forwarders built once in the constructor and never replaced. The number in each field
     * name does not match the source id it carries: mCallback53 carries id 1 and mCallback59
     * carries id 7.
     */
    private final android.view.View.OnClickListener mCallback55;
    private final android.view.View.OnClickListener mCallback56;
    private final android.view.View.OnClickListener mCallback54;
    private final android.view.View.OnClickListener mCallback53;
    private final android.view.View.OnClickListener mCallback59;
    private final android.view.View.OnClickListener mCallback57;
    private final android.view.View.OnClickListener mCallback58;

    /**
     * mapBindings walks the inflated root and returns a 49-slot array (indices 0 to 48) holding
     * the tagged views and the views listed in sViewsWithIds; the private constructor then unpacks
     * that array.
     */
    public ActivityMerchandiseDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 49, sIncludes, sViewsWithIds));
    }
    private ActivityMerchandiseDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, which is why
        // onFieldChange has nothing to handle. The casts must follow the superclass field order
        // exactly, because each slot index pairs one view with one typed field.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[25]
            , (com.garneno.rzui.navigationbar.MdtToolBar) bindings[34]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[47]
            );
        // Each bound view's tag is cleared once mapBindings has used it to find the view, which
        // leaves the tag free.
        this.clBottom.setTag(null);
        this.clImportantOnline.setTag(null);
        this.clImportantStore.setTag(null);
        this.ivPicture.setTag(null);
        this.ivStatus.setTag(null);
        this.llOnlineBottom.setTag(null);
        this.llStoreBottom.setTag(null);
        // Views that take bindings but have no public field in the superclass are kept as private
        // fields here, so that executeBindings can reach them.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.core.widget.NestedScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView27 = (android.widget.TextView) bindings[27];
        this.mboundView27.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView30 = (android.widget.TextView) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView31 = (android.widget.TextView) bindings[31];
        this.mboundView31.setTag(null);
        this.mboundView32 = (android.widget.TextView) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView33 = (android.widget.TextView) bindings[33];
        this.mboundView33.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvApprovalNumber.setTag(null);
        this.tvAvailableStockOnline.setTag(null);
        this.tvBarCode.setTag(null);
        this.tvErpCode.setTag(null);
        this.tvFactory.setTag(null);
        this.tvName.setTag(null);
        this.tvPharmacyPriceOnline.setTag(null);
        this.tvPharmacyPriceRmbOnline.setTag(null);
        this.tvPharmacyStockOnline.setTag(null);
        this.tvPlatformPriceOnline.setTag(null);
        this.tvPlatformPriceRmbOnline.setTag(null);
        this.tvPriceStore.setTag(null);
        this.tvPriceTitleOnline.setTag(null);
        this.tvStandardCode.setTag(null);
        this.tvStockStore.setTag(null);
        this.tvStockTitleOnline.setTag(null);
        this.tvStoreProductCode.setTag(null);
        // Attaches this binding to the root view, so it can be looked up again from that view.
        setRootTag(root);
        // listeners
        mCallback55 = new OnClickListener(this, 3);
        // Each listener holds this binding and a source id from 1 to 7; a click on a view calls
        // _internalCallbackOnClick with that id and the clicked view.
        mCallback56 = new OnClickListener(this, 4);
        mCallback54 = new OnClickListener(this, 2);
        mCallback53 = new OnClickListener(this, 1);
        mCallback59 = new OnClickListener(this, 7);
        mCallback57 = new OnClickListener(this, 5);
        mCallback58 = new OnClickListener(this, 6);
        // Must run last, once every view and callback field is assigned, because the pass it
        // schedules reads all of them.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x10 instead of ORing it in. Every group mask used in
     * executeBindings (0x10, 0x11, 0x12, 0x14) contains 0x10, so the next pass recomputes all
     * values, rewrites every view and installs the click callbacks.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Schedules a pass instead of binding at once, so an invalidate followed by setters still
        // produces a single executeBindings.
        requestRebind();
    }

    /**
     * Returns true from any setter or invalidateAll until the executeBindings that clears the
     * flags; it reads the flags under the same lock that the setters use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a variable by its numeric id (14, 2, 8 or 15) to the matching typed setter. It
     * returns false for any other id and leaves all state unchanged; an object of the wrong type
     * for a known id fails in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (14 == variableId) {
            setUiBindHelp((UiBindHelp) variable);
        }
        else if (2 == variableId) {
            setData((MerchandiseInfo) variable);
        }
        else if (8 == variableId) {
            setLoadFinish((Boolean) variable);
        }
        else if (15 == variableId) {
            setViewModel((MerchandiseDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * All four setters follow one pattern: store the value, set their own bit under the lock (0x1
     * UiBindHelp, 0x2 data, 0x4 loadFinish, 0x8 viewModel), notify observers of that id, then
     * request a rebind. Two setters called before the pass runs merge their bits into one pass.
     */
    @Override
    public void setUiBindHelp(@Nullable UiBindHelp UiBindHelp) {
        this.mUiBindHelp = UiBindHelp;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        // Only schedules the rebind; the views change later, when executeBindings runs.
        super.requestRebind();
    }
    /**
     * Bit 0x2 makes the next pass recompute every value derived from the data and rewrite all the
     * texts, images, drawables and visibilities in the 0x12 group.
     */
    @Override
    public void setData(@Nullable MerchandiseInfo Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    /**
     * Bit 0x4 affects only the scroll container's visibility in the 0x14 group.
     */
    @Override
    public void setLoadFinish(@Nullable Boolean LoadFinish) {
        this.mLoadFinish = LoadFinish;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    /**
     * No group in executeBindings tests bit 0x8. The click callbacks read mViewModel when they
     * fire, so a new view model takes effect on the next click without any view being rewritten.
     */
    @Override
    public void setViewModel(@Nullable MerchandiseDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Always returns false, since the constructor registered zero observable fields and no field
     * change can reach this method.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies the flags, computes values in three batches (UiBindHelp listener, values from the
     * data, loadFinish visibility), then writes them to views in four groups. Each group is gated
     * by the same mask as its batch, so a skipped batch's default locals are never written to
     * views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a setter running during this pass sets
        // its bit in the cleared mDirtyFlags and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works from one set of variables
        // even if a setter replaces a field meanwhile.
        com.garneno.mdt.common.utils.UiBindHelp UiBindHelp = mUiBindHelp;
        com.garneno.mdt.common.bean.MerchandiseInfo data = mData;
        java.lang.Boolean LoadFinish = mLoadFinish;
        com.garneno.mdt.ui.merchandise.detail.MerchandiseDetailViewModel viewModel = mViewModel;
        OnClickListenerImpl UiBindHelpCopyFilterNullAndroidViewViewOnClickListener = null;
        java.lang.String dataItemName = null;
        java.lang.String dataShowStockTitleOnline = null;
        java.lang.String dataShowChannelSkuPrice = null;
        java.lang.String dataShowInventory = null;
        java.lang.String dataBarcode = null;
        java.lang.String dataShowSalePrice = null;
        int dataDetailType = 0;
        int dataDetailStatusIcon = 0;
        java.lang.String dataZtSkuCode = null;
        java.lang.Integer dataSyncPrice = null;
        java.lang.String dataShowChannelRealInventory = null;
        java.lang.String dataShowPriceTitleOnline = null;
        java.lang.Integer dataSyncStore = null;
        java.lang.String dataManufacturer = null;
        java.lang.String dataApprovalNumber = null;
        java.lang.String dataZtMerchantItemId = null;
        java.lang.Integer dataState = null;
        java.lang.String dataErpBm = null;
        java.lang.String dataThumbnailPic = null;
        java.lang.Integer dataSellStatus = null;
        int platformPriceRmbVisibility = 0;
        int salePriceVisibility = 0;
        int storeVisibility = 0;
        int bottomVisibility = 0;
        int onlineVisibility = 0;
        Drawable standardCodeDrawable = null;
        Drawable storeProductCodeDrawable = null;
        Drawable erpCodeDrawable = null;
        int syncPriceOneVisibility = 0;
        int priceTitleColor = 0;
        Drawable priceTitleBackground = null;
        int stockTitleColor = 0;
        Drawable stockTitleBackground = null;
        int syncStoreOneVisibility = 0;
        int stateOneVisibility = 0;
        int stateZeroVisibility = 0;
        int sellStatusOneVisibility = 0;
        int sellStatusZeroVisibility = 0;
        int LoadFinishViewGONEViewVISIBLE = 0;

        // Mask 0x11 means UiBindHelp changed or a full invalidate happened.
        if ((dirtyFlags & 0x11L) != 0) {

                // With a null UiBindHelp the local listener stays null, so the 0x11 group at the
                // end removes the click listeners from the three code views.
                if (UiBindHelp != null) {
                    // read UiBindHelp::copyFilterNull
                    if (mUiBindHelpCopyFilterNullAndroidViewViewOnClickListener == null) {
                        // A single listener instance is kept and pointed at the current UiBindHelp
                        // on each pass, rather than a new one being allocated.
                        mUiBindHelpCopyFilterNullAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    UiBindHelpCopyFilterNullAndroidViewViewOnClickListener = mUiBindHelpCopyFilterNullAndroidViewViewOnClickListener.setValue(UiBindHelp);
                }
        }
        // Mask 0x12 means the data changed or a full invalidate happened. With null data every
        // read is skipped and all derived values come from the defaults declared above.
        if ((dirtyFlags & 0x12L) != 0) {

                if (data != null) {
                    // read data.itemName
                    dataItemName = data.getItemName();
                    // read data.showStockTitleOnline
                    dataShowStockTitleOnline = data.getShowStockTitleOnline();
                    // read data.showChannelSkuPrice
                    dataShowChannelSkuPrice = data.getShowChannelSkuPrice();
                    // read data.showInventory
                    dataShowInventory = data.getShowInventory();
                    // read data.barcode
                    dataBarcode = data.getBarcode();
                    // read data.showSalePrice
                    dataShowSalePrice = data.getShowSalePrice();
                    // read data.detailType
                    dataDetailType = data.getDetailType();
                    // read data.detailStatusIcon
                    dataDetailStatusIcon = data.getDetailStatusIcon();
                    // read data.ztSkuCode
                    dataZtSkuCode = data.getZtSkuCode();
                    // read data.syncPrice
                    dataSyncPrice = data.isSyncPrice();
                    // read data.showChannelRealInventory
                    dataShowChannelRealInventory = data.getShowChannelRealInventory();
                    // read data.showPriceTitleOnline
                    dataShowPriceTitleOnline = data.getShowPriceTitleOnline();
                    // read data.syncStore
                    dataSyncStore = data.isSyncStore();
                    // read data.manufacturer
                    dataManufacturer = data.getManufacturer();
                    // read data.approvalNumber
                    dataApprovalNumber = data.getApprovalNumber();
                    // read data.ztMerchantItemId
                    dataZtMerchantItemId = data.getZtMerchantItemId();
                    // read data.state
                    dataState = data.getState();
                    // read data.erpBm
                    dataErpBm = data.getErpBm();
                    // read data.thumbnailPic
                    dataThumbnailPic = data.getThumbnailPic();
                    // read data.sellStatus
                    dataSellStatus = data.getSellStatus();
                }

                // TextUtils.isEmpty treats null and zero-length strings alike, so a missing price
                // hides its currency label in the same way as a blank one.
                boolean showChannelSkuPriceEmpty = TextUtils.isEmpty(dataShowChannelSkuPrice);
                boolean showSalePriceEmpty = TextUtils.isEmpty(dataShowSalePrice);
                // detailType picks the layout variant: 0 shows the store blocks, 1 shows the
                // online blocks, and -1 hides the bottom bar. Any other value, for example 2,
                // hides both store and online blocks but keeps the bottom bar visible; null data
                // gives 0, the store variant.
                boolean dataDetailTypeZero = (dataDetailType) == (0);
                boolean dataDetailTypeMinusOne = (dataDetailType) == (-1);
                boolean dataDetailTypeOne = (dataDetailType) == (1);
                boolean ztSkuCodeEmpty = TextUtils.isEmpty(dataZtSkuCode);
                // safeUnbox turns a null Integer into 0, so a missing syncPrice, syncStore, state
                // or sellStatus behaves exactly like the value 0.
                int dataSyncPriceUnboxed = ViewDataBinding.safeUnbox(dataSyncPrice);
                int dataSyncStoreUnboxed = ViewDataBinding.safeUnbox(dataSyncStore);
                boolean ztMerchantItemIdEmpty = TextUtils.isEmpty(dataZtMerchantItemId);
                int dataStateUnboxed = ViewDataBinding.safeUnbox(dataState);
                boolean erpBmEmpty = TextUtils.isEmpty(dataErpBm);
                int dataSellStatusUnboxed = ViewDataBinding.safeUnbox(dataSellStatus);

                // Each of these tests records which side of a condition was taken as its own bit,
                // only in the local dirtyFlags copy; mDirtyFlags is not touched, and the 0x12 test
                // always passes because the enclosing block required it.
                if((dirtyFlags & 0x12L) != 0) {
                    if(showChannelSkuPriceEmpty) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x12L) != 0) {
                    if(showSalePriceEmpty) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }
                if((dirtyFlags & 0x12L) != 0) {
                    if(dataDetailTypeZero) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x12L) != 0) {
                    if(dataDetailTypeMinusOne) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x12L) != 0) {
                    if(dataDetailTypeOne) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if((dirtyFlags & 0x12L) != 0) {
                    if(ztSkuCodeEmpty) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if((dirtyFlags & 0x12L) != 0) {
                    if(ztMerchantItemIdEmpty) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x12L) != 0) {
                    if(erpBmEmpty) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }
                // read TextUtils.isEmpty(data.showChannelSkuPrice) ? View.GONE : View.VISIBLE
                platformPriceRmbVisibility = showChannelSkuPriceEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                // read TextUtils.isEmpty(data.showSalePrice) ? View.GONE : View.VISIBLE
                salePriceVisibility = showSalePriceEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                // read (data.detailType) == (0) ? View.VISIBLE : View.GONE
                storeVisibility = dataDetailTypeZero ? android.view.View.VISIBLE : android.view.View.GONE;
                // read (data.detailType) == (-1) ? View.GONE : View.VISIBLE
                bottomVisibility = dataDetailTypeMinusOne ? android.view.View.GONE : android.view.View.VISIBLE;
                // read (data.detailType) == (1) ? View.VISIBLE : View.GONE
                onlineVisibility = dataDetailTypeOne ? android.view.View.VISIBLE : android.view.View.GONE;
                // read TextUtils.isEmpty(data.ztSkuCode) ? @drawable/empty_drawable : @drawable/ic_copy
                standardCodeDrawable = AppCompatResources.getDrawable(tvStandardCode.getContext(), ztSkuCodeEmpty ? R.drawable.empty_drawable : R.drawable.ic_copy);
                // Example: a null syncPrice unboxes to 0, so syncPriceOne is false (update-price
                // view hidden) and syncPriceZero is true (first color and background pair). A
                // syncPrice of 2 makes both false, which gives the second pair while the view
                // stays hidden.
                boolean syncPriceOne = (dataSyncPriceUnboxed) == (1);
                boolean syncPriceZero = (dataSyncPriceUnboxed) == (0);
                // syncStore works the same way for the stock title style and the update-stock
                // view.
                boolean syncStoreZero = (dataSyncStoreUnboxed) == (0);
                boolean syncStoreOne = (dataSyncStoreUnboxed) == (1);
                // read TextUtils.isEmpty(data.ztMerchantItemId) ? @drawable/empty_drawable : @drawable/ic_copy
                storeProductCodeDrawable = AppCompatResources.getDrawable(tvStoreProductCode.getContext(), ztMerchantItemIdEmpty ? R.drawable.empty_drawable : R.drawable.ic_copy);
                // state and sellStatus each drive a pair of views that cannot both be visible: 0
                // shows one, 1 shows the other, and any other value such as 3 hides both.
                boolean stateZero = (dataStateUnboxed) == (0);
                boolean stateOne = (dataStateUnboxed) == (1);
                // read TextUtils.isEmpty(data.erpBm) ? @drawable/empty_drawable : @drawable/ic_copy
                erpCodeDrawable = AppCompatResources.getDrawable(tvErpCode.getContext(), erpBmEmpty ? R.drawable.empty_drawable : R.drawable.ic_copy);
                // Example: with sellStatus 1, mboundView27 (SALES_DISABLED) is shown and
                // mboundView28 (SALES_ENABLE) is hidden.
                boolean sellStatusOne = (dataSellStatusUnboxed) == (1);
                boolean sellStatusZero = (dataSellStatusUnboxed) == (0);
            if((dirtyFlags & 0x12L) != 0) {
                if(syncPriceOne) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(syncPriceZero) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x100000000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x80000000L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(syncStoreZero) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x200000000L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(syncStoreOne) {
                        dirtyFlags |= 0x40000000000L;
                }
                else {
                        dirtyFlags |= 0x20000000000L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(stateZero) {
                        dirtyFlags |= 0x1000000000L;
                }
                else {
                        dirtyFlags |= 0x800000000L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(stateOne) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(sellStatusOne) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(sellStatusZero) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
                // read data.syncPrice == 1 ? View.VISIBLE : View.GONE
                syncPriceOneVisibility = syncPriceOne ? android.view.View.VISIBLE : android.view.View.GONE;
                // read data.syncPrice == 0 ? @color/c_2da641 : @color/c_ed6a0c
                priceTitleColor = getColorFromResource(tvPriceTitleOnline, syncPriceZero ? R.color.c_2da641 : R.color.c_ed6a0c);
                // read data.syncPrice == 0 ? @drawable/bg_corners_2_f0faf2 : @drawable/bg_corners_2_fff5ed
                priceTitleBackground = syncPriceZero ? AppCompatResources.getDrawable(tvPriceTitleOnline.getContext(), R.drawable.bg_corners_2_f0faf2) : AppCompatResources.getDrawable(tvPriceTitleOnline.getContext(), R.drawable.bg_corners_2_fff5ed);
                // read data.syncStore == 0 ? @color/c_2da641 : @color/c_ed6a0c
                stockTitleColor = getColorFromResource(tvStockTitleOnline, syncStoreZero ? R.color.c_2da641 : R.color.c_ed6a0c);
                // read data.syncStore == 0 ? @drawable/bg_corners_2_f0faf2 : @drawable/bg_corners_2_fff5ed
                stockTitleBackground = syncStoreZero ? AppCompatResources.getDrawable(tvStockTitleOnline.getContext(), R.drawable.bg_corners_2_f0faf2) : AppCompatResources.getDrawable(tvStockTitleOnline.getContext(), R.drawable.bg_corners_2_fff5ed);
                // read data.syncStore == 1 ? View.VISIBLE : View.GONE
                syncStoreOneVisibility = syncStoreOne ? android.view.View.VISIBLE : android.view.View.GONE;
                // read data.state == 1 ? View.VISIBLE : View.GONE
                stateOneVisibility = stateOne ? android.view.View.VISIBLE : android.view.View.GONE;
                // read data.sellStatus == 1 ? View.VISIBLE : View.GONE
                sellStatusOneVisibility = sellStatusOne ? android.view.View.VISIBLE : android.view.View.GONE;
                // read data.sellStatus == 0 ? View.VISIBLE : View.GONE
                sellStatusZeroVisibility = sellStatusZero ? android.view.View.VISIBLE : android.view.View.GONE;
                // read data.state == 0 ? View.VISIBLE : View.GONE
                stateZeroVisibility = stateZero ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // batch finished

        if ((dirtyFlags & 0x14L) != 0) {

                // Mask 0x14 means loadFinish changed or a full invalidate happened. safeUnbox
                // turns a null Boolean into false, so the content stays GONE until loadFinish is
                // explicitly true.
                if((dirtyFlags & 0x14L) != 0) {
                    if(ViewDataBinding.safeUnbox(LoadFinish)) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }

                // read !SafeUnbox.unbox(LoadFinish) ? View.GONE : View.VISIBLE
                LoadFinishViewGONEViewVISIBLE = (!ViewDataBinding.safeUnbox(LoadFinish)) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // batch finished

        if ((dirtyFlags & 0x12L) != 0) {
            // api target 1

            this.clBottom.setVisibility(bottomVisibility);
            // Each header and its bottom bar share a visibility: clImportantStore and
            // llStoreBottom use storeVisibility, and clImportantOnline and llOnlineBottom use
            // onlineVisibility.
            this.clImportantOnline.setVisibility(onlineVisibility);
            this.clImportantStore.setVisibility(storeVisibility);
            // The thumbnail is bound twice with the same URL: first bindImage, with empty_mer_big
            // as its last drawable argument, then bindImagePreview. Null data passes a null URL to
            // both.
            com.garneno.mdt.common.binding.BindingSrcKt.bindImage(this.ivPicture, dataThumbnailPic, (Drawable) null, AppCompatResources.getDrawable(ivPicture.getContext(), R.drawable.empty_mer_big));
            com.garneno.mdt.common.binding.BindingSrcKt.bindImagePreview(this.ivPicture, dataThumbnailPic, true);
            // With null data, detailStatusIcon keeps its default of 0 and that is the value passed
            // as the resource.
            com.garneno.mdt.finance.recharge.FinanceRechargeAdapterKt.setImageViewResource(this.ivStatus, dataDetailStatusIcon);
            this.llOnlineBottom.setVisibility(onlineVisibility);
            this.llStoreBottom.setVisibility(storeVisibility);
            // The action views appear or disappear here, while their click listeners are installed
            // separately in the 0x10 group.
            this.mboundView27.setVisibility(sellStatusOneVisibility);
            this.mboundView28.setVisibility(sellStatusZeroVisibility);
            this.mboundView30.setVisibility(syncStoreOneVisibility);
            this.mboundView31.setVisibility(syncPriceOneVisibility);
            this.mboundView32.setVisibility(stateOneVisibility);
            this.mboundView33.setVisibility(stateZeroVisibility);
            this.mboundView9.setVisibility(salePriceVisibility);
            // Two setText helpers are mixed: the project's BindingSrcKt version for most fields,
            // and the androidx TextViewBindingAdapter for the online titles and figures, which
            // skips the write when the text is unchanged.
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.tvApprovalNumber, dataApprovalNumber);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAvailableStockOnline, dataShowChannelRealInventory);
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.tvBarCode, dataBarcode);
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.tvErpCode, dataErpBm);
            // The copy icon goes at the end of the ERP code only when that code is non-empty;
            // otherwise empty_drawable is set there. The standard and store product codes below
            // follow the same rule.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.tvErpCode, erpCodeDrawable);
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.tvFactory, dataManufacturer);
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.tvName, dataItemName);
            // showSalePrice fills both tvPharmacyPriceOnline and tvPriceStore, so the online and
            // store variants always show the same value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPharmacyPriceOnline, dataShowSalePrice);
            this.tvPharmacyPriceRmbOnline.setVisibility(salePriceVisibility);
            // showInventory likewise fills both tvPharmacyStockOnline and tvStockStore.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPharmacyStockOnline, dataShowInventory);
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.tvPlatformPriceOnline, dataShowChannelSkuPrice);
            this.tvPlatformPriceRmbOnline.setVisibility(platformPriceRmbVisibility);
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.tvPriceStore, dataShowSalePrice);
            // The background, text and color of the price title are set together from syncPrice,
            // so the title's style always matches the sync state; the stock title below does the
            // same from syncStore.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvPriceTitleOnline, priceTitleBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPriceTitleOnline, dataShowPriceTitleOnline);
            this.tvPriceTitleOnline.setTextColor(priceTitleColor);
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.tvStandardCode, dataZtSkuCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.tvStandardCode, standardCodeDrawable);
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.tvStockStore, dataShowInventory);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvStockTitleOnline, stockTitleBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStockTitleOnline, dataShowStockTitleOnline);
            this.tvStockTitleOnline.setTextColor(stockTitleColor);
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.tvStoreProductCode, dataZtMerchantItemId);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.tvStoreProductCode, storeProductCodeDrawable);
        }
        // Only invalidateAll sets 0x10, so the seven action listeners are installed in the first
        // pass and again only after a later invalidateAll. They stay correct because each one
        // looks up the view model when clicked.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            this.mboundView26.setOnClickListener(mCallback53);
            this.mboundView27.setOnClickListener(mCallback54);
            this.mboundView28.setOnClickListener(mCallback55);
            this.mboundView30.setOnClickListener(mCallback56);
            this.mboundView31.setOnClickListener(mCallback57);
            this.mboundView32.setOnClickListener(mCallback58);
            this.mboundView33.setOnClickListener(mCallback59);
        }
        // The same cached listener goes on all three code views, and it is installed or cleared
        // whenever UiBindHelp changes.
        if ((dirtyFlags & 0x11L) != 0) {
            // api target 1

            this.tvErpCode.setOnClickListener(UiBindHelpCopyFilterNullAndroidViewViewOnClickListener);
            this.tvStandardCode.setOnClickListener(UiBindHelpCopyFilterNullAndroidViewViewOnClickListener);
            this.tvStoreProductCode.setOnClickListener(UiBindHelpCopyFilterNullAndroidViewViewOnClickListener);
        }
        // Hides or shows the scroll container according to loadFinish.
        if ((dirtyFlags & 0x14L) != 0) {
            // api target 1

            this.mboundView1.setVisibility(LoadFinishViewGONEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids 1 to 7 map to DELETE, SALES_DISABLED, SALES_ENABLE, UPDATE_STOCK,
        // UPDATE_PRICE, SHELF_DISABLED and SHELF_ENABLE, matching the action views 26, 27, 28, 30,
        // 31, 32 and 33. Any other id falls through and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.garneno.mdt.ui.merchandise.detail.MerchandiseDetailViewModel viewModel = mViewModel;
                // The field is copied to a local before the null check so that a concurrent
                // setViewModel cannot null it between the check and the call. A click that arrives
                // before any view model is set is ignored.
                if ((viewModel) != (null)) {
                    // viewModel.operateMer(callbackArg_0, OperateType.DELETE)
                    viewModel.operateMer(callbackArg_0, com.garneno.mdt.ui.merchandise.manager.OperateType.DELETE);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.garneno.mdt.ui.merchandise.detail.MerchandiseDetailViewModel viewModel = mViewModel;
                if ((viewModel) != (null)) {
                    // viewModel.operateMer(callbackArg_0, OperateType.SALES_DISABLED)
                    viewModel.operateMer(callbackArg_0, com.garneno.mdt.ui.merchandise.manager.OperateType.SALES_DISABLED);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.garneno.mdt.ui.merchandise.detail.MerchandiseDetailViewModel viewModel = mViewModel;
                if ((viewModel) != (null)) {
                    // viewModel.operateMer(callbackArg_0, OperateType.SALES_ENABLE)
                    viewModel.operateMer(callbackArg_0, com.garneno.mdt.ui.merchandise.manager.OperateType.SALES_ENABLE);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.garneno.mdt.ui.merchandise.detail.MerchandiseDetailViewModel viewModel = mViewModel;
                if ((viewModel) != (null)) {
                    // viewModel.operateMer(callbackArg_0, OperateType.UPDATE_STOCK)
                    viewModel.operateMer(callbackArg_0, com.garneno.mdt.ui.merchandise.manager.OperateType.UPDATE_STOCK);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.garneno.mdt.ui.merchandise.detail.MerchandiseDetailViewModel viewModel = mViewModel;
                if ((viewModel) != (null)) {
                    // viewModel.operateMer(callbackArg_0, OperateType.UPDATE_PRICE)
                    viewModel.operateMer(callbackArg_0, com.garneno.mdt.ui.merchandise.manager.OperateType.UPDATE_PRICE);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.garneno.mdt.ui.merchandise.detail.MerchandiseDetailViewModel viewModel = mViewModel;
                if ((viewModel) != (null)) {
                    // viewModel.operateMer(callbackArg_0, OperateType.SHELF_DISABLED)
                    viewModel.operateMer(callbackArg_0, com.garneno.mdt.ui.merchandise.manager.OperateType.SHELF_DISABLED);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.garneno.mdt.ui.merchandise.detail.MerchandiseDetailViewModel viewModel = mViewModel;
                if ((viewModel) != (null)) {
                    // viewModel.operateMer(callbackArg_0, OperateType.SHELF_ENABLE)
                    viewModel.operateMer(callbackArg_0, com.garneno.mdt.ui.merchandise.manager.OperateType.SHELF_ENABLE);
                }
                break;
            }
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The UiBindHelp that clicks are forwarded to; executeBindings points it at the current
         * value on every pass in the 0x11 group.
         */
        private com.garneno.mdt.common.utils.UiBindHelp value;
        /**
         * Returns null when given null, so a caller that installs the result sets no listener at
         * all rather than one holding null.
         */
        public OnClickListenerImpl setValue(com.garneno.mdt.common.utils.UiBindHelp value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view, which in this binding is one of the three code text views,
            // to copyFilterNull.
            this.value.copyFilterNull(arg0);
        }
    }
}
