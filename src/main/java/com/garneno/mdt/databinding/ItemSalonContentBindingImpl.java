/*
 * Binds one SalonContent item to its layout, which mapBindings splits into 18 view slots. The
 * constructor hands the typed views to the superclass and schedules a first full bind. setData
 * stores the item, sets bit 0x1 in mDirtyFlags and asks for a rebind, while invalidateAll resets
 * the flags to 0x4. When executeBindings later runs, it takes and clears the flags under the lock
 * and reads every field of the item once. It then derives visibility, text, colour, size and
 * drawables from those fields and writes them to the views in one pass.
 */
package com.garneno.mdt.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garneno.mdt.R;
import com.garneno.mdt.common.bean.SalonContent;
import com.garneno.mdt.common.binding.BindingSrcKt;
import com.garneno.mdt.common.utils.NumberUtils;

import java.util.List;

public class ItemSalonContentBindingImpl extends ItemSalonContentBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Views with an id but no binding expression are found by id, so cl_praise lands in slot 17 of
	 * the 18-slot array built by mapBindings.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();

	static {
		sViewsWithIds.put(R.id.cl_praise, 17);
	}

	@NonNull
	private final ConstraintLayout mboundView0;
	// 0x1: data changed, 0x4: full rebind requested
	private long mDirtyFlags = -1L;

	public ItemSalonContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 18 is the size of the bindings array, and every index the private constructor casts, 0
		// through 17, must stay below it.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
	}

	private ItemSalonContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
				, (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
				, (android.widget.ImageView) bindings[1]
				, (android.widget.ImageView) bindings[3]
				, (android.widget.ImageView) bindings[15]
				, (android.widget.ImageView) bindings[11]
				, (android.widget.TextView) bindings[14]
				, (android.widget.TextView) bindings[16]
				, (android.widget.TextView) bindings[12]
				, (android.widget.TextView) bindings[5]
				, (android.widget.TextView) bindings[9]
				, (android.widget.TextView) bindings[10]
				, (android.widget.TextView) bindings[4]
				, (android.widget.TextView) bindings[2]
				, (com.garneno.mdt.common.view.SalonVideoView) bindings[8]
				, (com.garneno.rzui.uploadimage.MdtUploadImageView) bindings[7]
		);
		// Clears the tag each bound view carried for mapBindings, leaving it free for other use;
		// the root from slot 0 is the one view this class also keeps as its own field.
		this.clInteraction.setTag(null);
		this.clMedia.setTag(null);
		this.ivAvatar.setTag(null);
		this.ivDelete.setTag(null);
		this.ivPraise.setTag(null);
		this.ivStatus.setTag(null);
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.tvComments.setTag(null);
		this.tvPraise.setTag(null);
		this.tvRejectionReason.setTag(null);
		this.tvSalonContent.setTag(null);
		this.tvSalonLabel.setTag(null);
		this.tvSalonTime.setTag(null);
		this.tvSalonTitle.setTag(null);
		this.tvUserInfo.setTag(null);
		this.vSv.setTag(null);
		this.vUploadImage.setTag(null);
		// setRootTag links this binding to the root view. invalidateAll then requests the first
		// bind, so the views show data only after executeBindings runs.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Assigning instead of OR-ing drops any pending 0x1 bit, but 0x4 alone still passes
			// the 0x5 checks in executeBindings, so every view is rewritten.
			mDirtyFlags = 4;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Any set bit, including the initial -1, means executeBindings still has work to do.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Only variable ids 2 and 11 belong to this layout, and any other id returns false so the
		// caller can tell the value was not applied. The casts throw for a value of the wrong
		// type, and id 11 needs a non-null Integer because it is unboxed to int.
		if (2 == variableId) {
			setData((SalonContent) variable);
		} else if (11 == variableId) {
			setPageSource((Integer) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setData(@Nullable SalonContent Data) {
		this.mData = Data;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		// Notifies listeners of the bindable data property and then schedules executeBindings, so
		// the view updates happen later, not inside this call.
		notifyPropertyChanged(2);
		super.requestRebind();
	}

	@Override
	public void setPageSource(int PageSource) {
		// Only stores the value: unlike setData, it sets no dirty bit and schedules no rebind.
		this.mPageSource = PageSource;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Returning false means no observed field ever causes a rebind, matching the zero local
		// fields given to the superclass.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Taking and zeroing the flags in one locked step means a setData that lands during the
		// bind sets fresh bits and gets its own later pass.
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		SalonContent data = mData;
		Integer dataContentType = null;
		int dataCommentNum = 0;
		String dataContentDesc = null;
		boolean dataShowDelete = false;
		String dataShowRejectReason = null;
		String dataShowName = null;
		boolean dataIsLiked = false;
		List<String> dataShowMediaUrls = null;
		List<String> dataShowMediaVideoUrls = null;
		int dataShowAuditStatusIcon = 0;
		String dataContentTagName = null;
		int dataShowUserPhoto = 0;
		String dataRejectReason = null;
		String dataUserPhoto = null;
		boolean dataShowInteraction = false;
		int dataLikeNum = 0;
		String dataContentTitle = null;
		int dataShowMediaType = 0;
		String dataShowSendDateForList = null;
		String dataShowMediaVideoResolution = null;
		int dataContentTypeValue = 0;
		boolean dataCommentNumPositive = false;
		boolean dataLikeNumPositive = false;
		boolean dataRejectReasonEmpty = false;
		boolean dataContentTitleEmpty = false;
		boolean dataShowMediaTypeIsZero = false;
		boolean dataShowMediaTypeIsOne = false;
		boolean dataShowMediaTypeIsTwo = false;
		boolean dataContentTypeIsOne = false;
		boolean dataContentTypeIsTwo = false;
		int ivDeleteVisibility = 0;
		int clInteractionVisibility = 0;
		int clMediaVisibility = 0;
		int vSvVisibility = 0;
		int vUploadImageVisibility = 0;
		int tvRejectionReasonVisibility = 0;
		int tvSalonTitleVisibility = 0;
		Drawable ivPraiseDrawable = null;
		Drawable tvUserInfoDrawableEnd = null;
		int tvSalonContentTextColor = 0;
		float tvSalonTitleTextSize = 0;
		String praiseNumText = null;
		String commentNumText = null;
		String tvPraiseText = null;
		String tvCommentsText = null;

		// Mask 0x5 is true for either a data change (0x1) or a full rebind (0x4). With data null
		// every local keeps its default: contentType unboxes to 0, counts are 0 and strings are
		// null. The item then shows the salon_praise and salon_comments labels, hides delete,
		// interaction, media, title and rejection reason, and uses c_666666 with sp_14.
		if ((dirtyFlags & 0x5L) != 0) {

				if (data != null) {
					// read data.contentType
					dataContentType = data.getContentType();
					// read data.commentNum
					dataCommentNum = data.getCommentNum();
					// read data.contentDesc
					dataContentDesc = data.getContentDesc();
					// read data.showDelete
					dataShowDelete = data.getShowDelete();
					// read data.showRejectReason
					dataShowRejectReason = data.getShowRejectReason();
					// read data.showName
					dataShowName = data.getShowName();
					// read data.isLiked
					dataIsLiked = data.isLiked();
					// read data.showMediaUrls
					dataShowMediaUrls = data.getShowMediaUrls();
					// read data.showMediaVideoUrls
					dataShowMediaVideoUrls = data.getShowMediaVideoUrls();
					// read data.showAuditStatusIcon
					dataShowAuditStatusIcon = data.getShowAuditStatusIcon();
					// read data.contentTagName
					dataContentTagName = data.getContentTagName();
					// read data.showUserPhoto
					dataShowUserPhoto = data.getShowUserPhoto();
					// read data.rejectReason
					dataRejectReason = data.getRejectReason();
					// read data.userPhoto
					dataUserPhoto = data.getUserPhoto();
					// read data.showInteraction
					dataShowInteraction = data.isShowInteraction();
					// read data.likeNum
					dataLikeNum = data.getLikeNum();
					// read data.contentTitle
					dataContentTitle = data.getContentTitle();
					// read data.showMediaType
					dataShowMediaType = data.getShowMediaType();
					// read data.showSendDateForList
					dataShowSendDateForList = data.getShowSendDateForList();
					// read data.showMediaVideoResolution
					dataShowMediaVideoResolution = data.getShowMediaVideoResolution();
				}


				// Each bit OR'd into the local copy records which side of a condition was taken.
				// Later steps test 0x100 and 0x4000000 to decide whether the formatted counts need
				// computing.
				if ((dirtyFlags & 0x5L) != 0) {
					if (dataShowDelete) {
							dirtyFlags |= 0x400000L;
					}
					else {
							dirtyFlags |= 0x200000L;
					}
				}
				if ((dirtyFlags & 0x5L) != 0) {
					if (dataIsLiked) {
							dirtyFlags |= 0x1000L;
					}
					else {
							dirtyFlags |= 0x800L;
					}
				}
				if ((dirtyFlags & 0x5L) != 0) {
					if (dataShowInteraction) {
							dirtyFlags |= 0x100000L;
					}
					else {
							dirtyFlags |= 0x80000L;
					}
				}


				// read ViewDataBinding.safeUnbox(data.contentType)
				dataContentTypeValue = ViewDataBinding.safeUnbox(dataContentType);
				// read data.commentNum > 0
				dataCommentNumPositive = dataCommentNum > 0;
				// read data.showDelete ? View.VISIBLE : View.GONE
				ivDeleteVisibility = dataShowDelete ? View.VISIBLE : View.GONE;
				// read data.isLiked ? R.drawable.ic_salon_praise : R.drawable.ic_salon_praise_not
				ivPraiseDrawable = AppCompatResources.getDrawable(this.ivPraise.getContext(), dataIsLiked ? R.drawable.ic_salon_praise : R.drawable.ic_salon_praise_not);
				// read TextUtils.isEmpty(data.rejectReason)
				dataRejectReasonEmpty = TextUtils.isEmpty(dataRejectReason);
				// read data.showInteraction ? View.VISIBLE : View.GONE
				clInteractionVisibility = dataShowInteraction ? View.VISIBLE : View.GONE;
				// read data.likeNum > 0
				dataLikeNumPositive = dataLikeNum > 0;
				// read TextUtils.isEmpty(data.contentTitle)
				dataContentTitleEmpty = TextUtils.isEmpty(dataContentTitle);
				// read data.showMediaType == 2
				dataShowMediaTypeIsTwo = dataShowMediaType == 2;
				// read data.showMediaType == 0
				dataShowMediaTypeIsZero = dataShowMediaType == 0;
				// read data.showMediaType == 1
				dataShowMediaTypeIsOne = dataShowMediaType == 1;


				if ((dirtyFlags & 0x5L) != 0) {
					if (dataCommentNumPositive) {
							dirtyFlags |= 0x4000000L;
					}
					else {
							dirtyFlags |= 0x2000000L;
					}
				}
				// An empty or null rejectReason hides tvRejectionReason, yet the text shown there
				// comes from showRejectReason, a separate field.
				if ((dirtyFlags & 0x5L) != 0) {
					if (dataRejectReasonEmpty) {
							dirtyFlags |= 0x4000L;
					}
					else {
							dirtyFlags |= 0x2000L;
					}
				}
				if ((dirtyFlags & 0x5L) != 0) {
					if (dataLikeNumPositive) {
							dirtyFlags |= 0x100L;
					}
					else {
							dirtyFlags |= 0x80L;
					}
				}
				if ((dirtyFlags & 0x5L) != 0) {
					if (dataContentTitleEmpty) {
							dirtyFlags |= 0x40000L;
					}
					else {
							dirtyFlags |= 0x20000L;
					}
				}
				if ((dirtyFlags & 0x5L) != 0) {
					if (dataShowMediaTypeIsTwo) {
							dirtyFlags |= 0x10L;
					}
					else {
							dirtyFlags |= 0x8L;
					}
				}
				if ((dirtyFlags & 0x5L) != 0) {
					if (dataShowMediaTypeIsZero) {
							dirtyFlags |= 0x1000000L;
					}
					else {
							dirtyFlags |= 0x800000L;
					}
				}
				if ((dirtyFlags & 0x5L) != 0) {
					if (dataShowMediaTypeIsOne) {
							dirtyFlags |= 0x40L;
					}
					else {
							dirtyFlags |= 0x20L;
					}
				}


				// read ViewDataBinding.safeUnbox(data.contentType) == 1
				dataContentTypeIsOne = dataContentTypeValue == 1;
				// read ViewDataBinding.safeUnbox(data.contentType) == 2
				dataContentTypeIsTwo = dataContentTypeValue == 2;
				// read TextUtils.isEmpty(data.rejectReason) ? View.GONE : View.VISIBLE
				tvRejectionReasonVisibility = dataRejectReasonEmpty ? View.GONE : View.VISIBLE;
				// read TextUtils.isEmpty(data.contentTitle) ? View.GONE : View.VISIBLE
				tvSalonTitleVisibility = dataContentTitleEmpty ? View.GONE : View.VISIBLE;
				// read data.showMediaType == 2 ? View.VISIBLE : View.GONE
				vSvVisibility = dataShowMediaTypeIsTwo ? View.VISIBLE : View.GONE;
				// read data.showMediaType == 0 ? View.GONE : View.VISIBLE
				clMediaVisibility = dataShowMediaTypeIsZero ? View.GONE : View.VISIBLE;
				// read data.showMediaType == 1 ? View.VISIBLE : View.GONE
				vUploadImageVisibility = dataShowMediaTypeIsOne ? View.VISIBLE : View.GONE;


				// A contentType of 1 selects colour c_333333 and size sp_16; any other value,
				// including a null type unboxed to 0, gets c_666666 and sp_14.
				if ((dirtyFlags & 0x5L) != 0) {
					if (dataContentTypeIsOne) {
							dirtyFlags |= 0x400L;
							dirtyFlags |= 0x10000L;
					}
					else {
							dirtyFlags |= 0x200L;
							dirtyFlags |= 0x8000L;
					}
				}
				if ((dirtyFlags & 0x5L) != 0) {
					if (dataContentTypeIsTwo) {
							dirtyFlags |= 0x10000000L;
					}
					else {
							dirtyFlags |= 0x8000000L;
					}
				}


				// read ViewDataBinding.safeUnbox(data.contentType) == 1 ? @color/c_333333 : @color/c_666666
				tvSalonContentTextColor = dataContentTypeIsOne ? getColorFromResource(tvSalonContent, R.color.c_333333) : getColorFromResource(tvSalonContent, R.color.c_666666);
				// read ViewDataBinding.safeUnbox(data.contentType) == 1 ? R.dimen.sp_16 : R.dimen.sp_14
				tvSalonTitleTextSize = tvSalonTitle.getResources().getDimension(dataContentTypeIsOne ? R.dimen.sp_16 : R.dimen.sp_14);
				// read ViewDataBinding.safeUnbox(data.contentType) == 2 ? R.drawable.ic_salon_operation : null
				if (dataContentTypeIsTwo) {
					// Type 2 adds the ic_salon_operation drawable at the end of tvUserInfo, and
					// every other type clears it by passing null.
					tvUserInfoDrawableEnd = AppCompatResources.getDrawable(this.tvUserInfo.getContext(), R.drawable.ic_salon_operation);
				} else {
					tvUserInfoDrawableEnd = null;
				}
		}
		// Example: likeNum 12 sets 0x100, so the count is formatted here; likeNum 0 sets 0x80
		// instead, praiseNumText stays null, and tvPraise shows the salon_praise string.
		if ((dirtyFlags & 0x100L) != 0) {
			// read NumberUtils.toString(data.likeNum)
			praiseNumText = NumberUtils.toString(Integer.valueOf(dataLikeNum));
		}
		if ((dirtyFlags & 0x4000000L) != 0) {
			// read NumberUtils.toString(data.commentNum)
			commentNumText = NumberUtils.toString(Integer.valueOf(dataCommentNum));
		}

		// These choices must come after the two formatting steps, because praiseNumText and
		// commentNumText stay null unless the matching positive bit was set. A count of 0 or below
		// shows the fixed label.
		if ((dirtyFlags & 0x5L) != 0) {

				// read data.likeNum > 0 ? NumberUtils.toString(data.likeNum) : @string/salon_praise
				tvPraiseText = dataLikeNumPositive ? praiseNumText : tvPraise.getResources().getString(R.string.salon_praise);
				// read data.commentNum > 0 ? NumberUtils.toString(data.commentNum) : @string/salon_comments
				tvCommentsText = dataCommentNumPositive ? commentNumText : tvComments.getResources().getString(R.string.salon_comments);
		}
		// All view writes happen together and only when data changed or a full rebind was
		// requested; a pass with neither bit leaves the views untouched.
		if ((dirtyFlags & 0x5L) != 0) {

			this.clInteraction.setVisibility(clInteractionVisibility);
			this.clMedia.setVisibility(clMediaVisibility);
			BindingSrcKt.bindImage(this.ivAvatar, dataUserPhoto, dataShowUserPhoto, null);
			this.ivDelete.setVisibility(ivDeleteVisibility);
			ImageViewBindingAdapter.setImageDrawable(this.ivPraise, ivPraiseDrawable);
			BindingSrcKt.setRes(this.ivStatus, dataShowAuditStatusIcon);
			TextViewBindingAdapter.setText(this.tvComments, tvCommentsText);
			TextViewBindingAdapter.setText(this.tvPraise, tvPraiseText);
			TextViewBindingAdapter.setText(this.tvRejectionReason, dataShowRejectReason);
			this.tvRejectionReason.setVisibility(tvRejectionReasonVisibility);
			TextViewBindingAdapter.setText(this.tvSalonContent, dataContentDesc);
			this.tvSalonContent.setTextColor(tvSalonContentTextColor);
			TextViewBindingAdapter.setText(this.tvSalonLabel, dataContentTagName);
			TextViewBindingAdapter.setText(this.tvSalonTime, dataShowSendDateForList);
			TextViewBindingAdapter.setText(this.tvSalonTitle, dataContentTitle);
			// getDimension returns pixels, and the library adapter applies the size in pixel
			// units, so the sp resource is not scaled twice.
			TextViewBindingAdapter.setTextSize(this.tvSalonTitle, tvSalonTitleTextSize);
			this.tvSalonTitle.setVisibility(tvSalonTitleVisibility);
			BindingSrcKt.setText(this.tvUserInfo, dataShowName);
			TextViewBindingAdapter.setDrawableEnd(this.tvUserInfo, tvUserInfoDrawableEnd);
			// showMediaType decides which media view shows: 2 shows vSv, 1 shows vUploadImage, and
			// 0 hides the whole clMedia container. Both media adapters are still called with their
			// lists whatever the type.
			this.vSv.setVisibility(vSvVisibility);
			BindingSrcKt.bingSalonVideoView(this.vSv, dataShowMediaVideoUrls, dataShowMediaVideoResolution);
			BindingSrcKt.bingUploadImageView(this.vUploadImage, dataShowMediaUrls);
			this.vUploadImage.setVisibility(vUploadImageVisibility);
		}
	}
}
