/*
 * Pushes one SalonContent into the salon detail views: title, text, tag, time, author, avatar,
 * like state, audit status, rejection reason and image or video media. setData stores the object,
 * sets dirty bit 0x1, notifies property 2 and requests a rebind, while invalidateAll sets bit 0x2
 * instead. executeBindings snapshots and clears the flags under the lock, then reads each getter
 * once. It turns those values into visibilities, drawables, colours and strings, and writes every
 * view in one block whenever 0x1 or 0x2 was set. A null SalonContent leaves every value at its
 * default, which hides the optional sections instead of throwing.
 */
package com.garneno.mdt.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garneno.mdt.R;

public class ActivitySalonDetailBindingImpl extends ActivitySalonDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views listed here are found by id and land in slots 18 to 25. Slots 0 to 17 belong to
        // views found by their layout tags. The 26 passed to mapBindings is the top slot, 25, plus
        // one.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.status_bar, 18);
        sViewsWithIds.put(R.id.tool_bar, 19);
        sViewsWithIds.put(R.id.refreshLayout, 20);
        sViewsWithIds.put(R.id.coordinator, 21);
        sViewsWithIds.put(R.id.appbar_layout, 22);
        sViewsWithIds.put(R.id.vp, 23);
        sViewsWithIds.put(R.id.tv_comments, 24);
        sViewsWithIds.put(R.id.cl_praise, 25);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * The FrameLayout in slot 14 has no public field. It is kept so its visibility can follow
     * data.isShowInteraction together with clBottom and tab.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView14;

    public ActivitySalonDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments are cast by slot and passed in the order the base constructor declares. For
     * example, clBottom comes from tagged slot 15, while clPraise comes from id-mapped slot 25.
     */
    private ActivitySalonDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[21]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[16]
            , (com.garneno.mdt.common.view.SmartPageRefreshLayout) bindings[20]
            , (android.view.View) bindings[18]
            , (com.google.android.material.tabs.TabLayout) bindings[13]
            , (com.garneno.rzui.navigationbar.MdtToolBar) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (com.garneno.mdt.common.view.SalonVideoView) bindings[10]
            , (com.garneno.rzui.uploadimage.MdtUploadImageView) bindings[9]
            , (androidx.viewpager2.widget.ViewPager2) bindings[23]
            );
        // Each view written in executeBindings, plus the root and slot 14, was located by a layout
        // tag. Those tags are cleared once mapping is done.
        this.clBottom.setTag(null);
        this.clMedia.setTag(null);
        this.clStatus.setTag(null);
        this.ivAvatar.setTag(null);
        this.ivPraise.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView14 = (android.widget.FrameLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.tab.setTag(null);
        this.tvPraise.setTag(null);
        this.tvRejectionReason.setTag(null);
        this.tvSalonContent.setTag(null);
        this.tvSalonLabel.setTag(null);
        this.tvSalonTime.setTag(null);
        this.tvSalonTitle.setTag(null);
        this.tvStatus.setTag(null);
        this.tvUserInfo.setTag(null);
        this.vSv.setTag(null);
        this.vUploadImage.setTag(null);
        // setRootTag links the root view back to this binding. invalidateAll queues the first
        // pass, which runs the full update even if setData is never called, so the null-data
        // defaults are shown.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment instead of OR replaces the all-ones starting value with bit 0x2
                // alone; either 0x1 or 0x2 triggers the full update.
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
        // Variable id 2 is the only one handled, the same id setData passes to
        // notifyPropertyChanged. Other ids return false and leave mData untouched.
        if (2 == variableId) {
            setData((com.garneno.mdt.common.bean.SalonContent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable com.garneno.mdt.common.bean.SalonContent Data) {
        // The field is set before the dirty bit and the rebind request, so the pass that follows
        // reads this object from mData.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on property 2 hear of the change at once. The views themselves change only
        // when executeBindings runs after requestRebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing under the lock means a setData that arrives during this pass sets a
        // fresh bit and gets its own later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataShowSendDateForDetail = null;
        java.lang.Integer dataContentType = null;
        java.lang.String dataShowAuditStatusText = null;
        java.lang.String dataContentTagName = null;
        java.lang.String dataContentDesc = null;
        boolean dataIsLiked = false;
        // mData is read once into a local, so every expression in this pass works from the same
        // object even if setData runs meanwhile.
        com.garneno.mdt.common.bean.SalonContent data = mData;
        java.util.List<java.lang.String> dataShowMediaUrls = null;
        int dataShowUserPhoto = 0;
        java.lang.String dataRejectReason = null;
        java.lang.String dataShowRejectReason = null;
        boolean dataIsShowInteraction = false;
        java.lang.String dataUserPhoto = null;
        java.lang.String dataContentTitle = null;
        java.lang.String dataShowMediaVideoResolution = null;
        java.lang.String dataShowName = null;
        java.util.List<java.lang.String> dataShowMediaVideoUrls = null;
        int dataLikeNum = 0;
        int dataShowMediaType = 0;
        boolean dataLikeNumInt0 = false;
        android.graphics.drawable.Drawable dataIsLikedIcon = null;
        android.graphics.drawable.Drawable dataContentTypeOperationIcon = null;
        int dataIsShowInteractionVisible = 0;
        int dataShowAuditStatusTextVisible = 0;
        int dataRejectReasonVisible = 0;
        int dataContentTitleVisible = 0;
        int dataShowMediaVideoVisible = 0;
        int dataShowMediaNoneVisible = 0;
        int dataShowMediaImageVisible = 0;
        int dataContentTypeTextColor = 0;
        float dataContentTypeTextSize = 0f;
        java.lang.String dataPraiseText = null;

        // Bits 0x1 and 0x2 gate all derivation. When data is null the getters are skipped and each
        // local keeps its initial default: null strings and lists, false booleans, zero numbers.
        if ((dirtyFlags & 0x3L) != 0) {

                // Each getter is called once per pass and cached, so the expressions below reuse
                // the values instead of calling again.
                if (data != null) {
                    // read data.contentType
                    dataContentType = data.getContentType();
                    // read data.contentDesc
                    dataContentDesc = data.getContentDesc();
                    // read data.showRejectReason
                    dataShowRejectReason = data.getShowRejectReason();
                    // read data.showAuditStatusText
                    dataShowAuditStatusText = data.getShowAuditStatusText();
                    // read data.showName
                    dataShowName = data.getShowName();
                    // read data.isLiked
                    dataIsLiked = data.isLiked();
                    // read data.showMediaUrls
                    dataShowMediaUrls = data.getShowMediaUrls();
                    // read data.showMediaVideoUrls
                    dataShowMediaVideoUrls = data.getShowMediaVideoUrls();
                    // read data.contentTagName
                    dataContentTagName = data.getContentTagName();
                    // read data.showUserPhoto
                    dataShowUserPhoto = data.getShowUserPhoto();
                    // read data.showSendDateForDetail
                    dataShowSendDateForDetail = data.getShowSendDateForDetail();
                    // read data.rejectReason
                    dataRejectReason = data.getRejectReason();
                    // read data.userPhoto
                    dataUserPhoto = data.getUserPhoto();
                    // read data.isShowInteraction
                    dataIsShowInteraction = data.isShowInteraction();
                    // read data.likeNum
                    dataLikeNum = data.getLikeNum();
                    // read data.contentTitle
                    dataContentTitle = data.getContentTitle();
                    // read data.showMediaType
                    dataShowMediaType = data.getShowMediaType();
                    // read data.showMediaVideoResolution
                    dataShowMediaVideoResolution = data.getShowMediaVideoResolution();
                }

            // Each branch records its outcome as an extra bit in the local flags. Of these bits,
            // only 0x80 (likeNum above zero) is tested later, to choose the numeric praise text.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataIsLiked) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataIsShowInteraction) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
                // read ViewDataBinding.safeUnbox(data.contentType)
                int dataContentTypeInt = androidx.databinding.ViewDataBinding.safeUnbox(dataContentType);
                // read TextUtils.isEmpty(data.showAuditStatusText)
                boolean dataShowAuditStatusTextEmpty = TextUtils.isEmpty(dataShowAuditStatusText);
                // read data.isLiked ? @drawable/ic_salon_praise : @drawable/ic_salon_praise_not
                dataIsLikedIcon = dataIsLiked ? androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPraise.getContext(), R.drawable.ic_salon_praise) : androidx.appcompat.content.res.AppCompatResources.getDrawable(ivPraise.getContext(), R.drawable.ic_salon_praise_not);
                // read TextUtils.isEmpty(data.rejectReason)
                boolean dataRejectReasonEmpty = TextUtils.isEmpty(dataRejectReason);
                // read data.isShowInteraction ? View.VISIBLE : View.GONE
                dataIsShowInteractionVisible = dataIsShowInteraction ? android.view.View.VISIBLE : android.view.View.GONE;
                // read data.likeNum > 0
                dataLikeNumInt0 = dataLikeNum > 0;
                // read TextUtils.isEmpty(data.contentTitle)
                boolean dataContentTitleEmpty = TextUtils.isEmpty(dataContentTitle);
                // media type 0: none, 1: images, 2: video
                boolean dataShowMediaTypeVideo = dataShowMediaType == 2;
                // At most one of the three media flags can be true. A type outside 0 to 2, such as
                // 3, makes all three false, so clMedia is shown while both the video and image
                // views are GONE.
                boolean dataShowMediaTypeNone = dataShowMediaType == 0;
                boolean dataShowMediaTypeImage = dataShowMediaType == 1;

            // TextUtils.isEmpty is true for null as well as for zero length, so clStatus is GONE
            // in both cases.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataShowAuditStatusTextEmpty) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            // Visibility of tvRejectionReason is keyed on getRejectReason, while its text comes
            // from getShowRejectReason. An empty raw reason hides the view whatever the display
            // string holds.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataRejectReasonEmpty) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataLikeNumInt0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataContentTitleEmpty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataShowMediaTypeVideo) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataShowMediaTypeNone) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(dataShowMediaTypeImage) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read ViewDataBinding.safeUnbox(data.contentType) == 1
                boolean dataContentTypeInt1 = dataContentTypeInt == 1;
                // read ViewDataBinding.safeUnbox(data.contentType) == 2
                boolean dataContentTypeInt2 = dataContentTypeInt == 2;
                // read TextUtils.isEmpty(data.showAuditStatusText) ? View.GONE : View.VISIBLE
                dataShowAuditStatusTextVisible = dataShowAuditStatusTextEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                // read TextUtils.isEmpty(data.rejectReason) ? View.GONE : View.VISIBLE
                dataRejectReasonVisible = dataRejectReasonEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                // read TextUtils.isEmpty(data.contentTitle) ? View.GONE : View.VISIBLE
                dataContentTitleVisible = dataContentTitleEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
                // read data.showMediaType == 2 ? View.VISIBLE : View.GONE
                dataShowMediaVideoVisible = dataShowMediaTypeVideo ? android.view.View.VISIBLE : android.view.View.GONE;
                // read data.showMediaType == 0 ? View.GONE : View.VISIBLE
                dataShowMediaNoneVisible = dataShowMediaTypeNone ? android.view.View.GONE : android.view.View.VISIBLE;
                // read data.showMediaType == 1 ? View.VISIBLE : View.GONE
                dataShowMediaImageVisible = dataShowMediaTypeImage ? android.view.View.VISIBLE : android.view.View.GONE;
            // dataContentTypeInt came from safeUnbox, so a null contentType counts as 0 and takes
            // the else path: c_666666 text at sp_14 and no operation icon.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataContentTypeInt1) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400000L;
                }
            }
            // Only contentType 2 puts ic_salon_operation at the end of tvUserInfo. Only
            // contentType 1 switches tvSalonContent to c_333333 at sp_16. The two types exclude
            // each other.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataContentTypeInt2) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
                // read data.contentType == 1 ? @color/c_333333 : @color/c_666666
                dataContentTypeTextColor = getColorFromResource(tvSalonContent, dataContentTypeInt1 ? R.color.c_333333 : R.color.c_666666);
                // read data.contentType == 1 ? @dimen/sp_16 : @dimen/sp_14
                dataContentTypeTextSize = dataContentTypeInt1 ? tvSalonContent.getResources().getDimension(R.dimen.sp_16) : tvSalonContent.getResources().getDimension(R.dimen.sp_14);
                // read data.contentType == 2 ? @drawable/ic_salon_operation : null
                dataContentTypeOperationIcon = dataContentTypeInt2 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(tvUserInfo.getContext(), R.drawable.ic_salon_operation) : null;
        }

        // likeNum 12 sets 0x80, so the text is NumberUtils.toString(12). likeNum 0 or below sets
        // 0x40 instead, and the block below substitutes R.string.salon_praise.
        if ((dirtyFlags & 0x80L) != 0) {
                // read NumberUtils.toString(data.likeNum)
                dataPraiseText = com.garneno.mdt.common.utils.NumberUtils.toString(java.lang.Integer.valueOf(dataLikeNum));
        }
        // Supplies the label fallback only when the count was not positive, so a count formatted
        // above is kept.
        if ((dirtyFlags & 0x3L) != 0) {
                // read data.likeNum > 0 ? NumberUtils.toString(data.likeNum) : @string/salon_praise
                if (!dataLikeNumInt0) {
                    dataPraiseText = tvPraise.getResources().getString(R.string.salon_praise);
                }
        }
        else {
                // Without 0x1 or 0x2, nothing is written to the views below, so this null never
                // reaches tvPraise.
                dataPraiseText = null;
        }
        // Every view is rewritten on each data pass, whatever changed. clBottom, the slot-14 frame
        // and tab share the single interaction visibility.
        if ((dirtyFlags & 0x3L) != 0) {

            this.clBottom.setVisibility(dataIsShowInteractionVisible);
            this.clMedia.setVisibility(dataShowMediaNoneVisible);
            this.clStatus.setVisibility(dataShowAuditStatusTextVisible);
            // bindImage receives both the getUserPhoto string and the getShowUserPhoto int; with
            // null data these arrive as null and 0.
            com.garneno.mdt.common.binding.BindingSrcKt.bindImage(this.ivAvatar, dataUserPhoto, dataShowUserPhoto, null);
            // isLiked picks ic_salon_praise, and otherwise ic_salon_praise_not; both are loaded
            // through AppCompatResources with the ivPraise context.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivPraise, dataIsLikedIcon);
            this.mboundView14.setVisibility(dataIsShowInteractionVisible);
            this.tab.setVisibility(dataIsShowInteractionVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPraise, dataPraiseText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRejectionReason, dataShowRejectReason);
            this.tvRejectionReason.setVisibility(dataRejectReasonVisible);
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.tvSalonContent, dataContentDesc);
            // getColorFromResource resolves the colour against tvSalonContent. getDimension
            // returns pixels, and the setTextSize adapter applies them as a pixel size.
            this.tvSalonContent.setTextColor(dataContentTypeTextColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.tvSalonContent, dataContentTypeTextSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSalonLabel, dataContentTagName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSalonTime, dataShowSendDateForDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSalonTitle, dataContentTitle);
            this.tvSalonTitle.setVisibility(dataContentTitleVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, dataShowAuditStatusText);
            com.garneno.mdt.common.binding.BindingSrcKt.setText(this.tvUserInfo, dataShowName);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.tvUserInfo, dataContentTypeOperationIcon);
            // The video view shows only for media type 2 and the image view only for type 1. Both
            // still receive their URL lists on every pass, and those lists are null when data is
            // null.
            this.vSv.setVisibility(dataShowMediaVideoVisible);
            com.garneno.mdt.common.binding.BindingSrcKt.bingSalonVideoView(this.vSv, dataShowMediaVideoUrls, dataShowMediaVideoResolution);
            com.garneno.mdt.common.binding.BindingSrcKt.bingUploadImageView(this.vUploadImage, dataShowMediaUrls);
            this.vUploadImage.setVisibility(dataShowMediaImageVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
