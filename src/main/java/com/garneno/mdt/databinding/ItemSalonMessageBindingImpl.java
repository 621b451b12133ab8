/*
 * Binds one SalonMessage to an avatar and six text views. setData stores the message, sets bit 0x1
 * and schedules a rebind, while invalidateAll sets 0x2. executeBindings takes and clears the
 * flags, reads each message field once, turns empty-string checks into visibility, and writes
 * every view in one pass. Three emptiness checks drive four visibilities; the contentDesc check
 * drives two views in opposite directions.
 */
package com.garneno.mdt.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garneno.mdt.common.bean.SalonMessage;
import com.garneno.mdt.common.binding.BindingSrcKt;

public class ItemSalonMessageBindingImpl extends ItemSalonMessageBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = null;

	@NonNull
	private final ConstraintLayout mboundView0;
	// 0x1: data changed, 0x2: full rebind requested
	private long mDirtyFlags = -1L;

	public ItemSalonMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// 8 slots: the root at index 0 and the seven bound views at indexes 1 to 7.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
	}

	private ItemSalonMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (android.widget.ImageView) bindings[1]
				, (android.widget.TextView) bindings[5]
				, (android.widget.TextView) bindings[3]
				, (android.widget.TextView) bindings[6]
				, (android.widget.TextView) bindings[7]
				, (android.widget.TextView) bindings[4]
				, (android.widget.TextView) bindings[2]
		);
		this.ivAvatar.setTag(null);
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.tvCommentOrContent.setTag(null);
		this.tvSalonBehavior.setTag(null);
		this.tvSalonContent.setTag(null);
		this.tvSalonContentDelete.setTag(null);
		this.tvSalonTime.setTag(null);
		this.tvUserInfo.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Overwrites any pending data bit, but 0x2 alone still passes the 0x3 checks, so every
			// view is rewritten.
			mDirtyFlags = 2;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Only variable id 2 is accepted. The cast throws for a value that is not a SalonMessage,
		// and any other id returns false.
		if (2 == variableId) {
			setData((SalonMessage) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setData(@Nullable SalonMessage Data) {
		this.mData = Data;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(2);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Reading and zeroing the flags under the lock means a setData that lands during the
			// bind sets new bits and gets its own later pass.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		SalonMessage data = mData;
		int dataShowMessageContentMaxLines = 0;
		String dataContentDesc = null;
		int tvSalonContentVisibility = 0;
		int tvCommentOrContentVisibility = 0;
		int tvSalonContentDeleteVisibility = 0;
		int tvSalonBehaviorVisibility = 0;
		String dataShowMessageContent = null;
		String dataShowMessageDesc = null;
		int dataShowUserPhoto = 0;
		String dataSendUserPhoto = null;
		boolean dataContentDescEmpty = false;
		boolean dataShowMessageDescEmpty = false;
		boolean dataShowMessageContentEmpty = false;
		String dataShowSendDateForList = null;
		String dataShowTitle = null;

		// Mask 0x3 covers a data change or a full rebind. With data null every string is null and
		// so counts as empty, which hides the comment, behaviour and content views and shows only
		// tvSalonContentDelete.
		if ((dirtyFlags & 0x3L) != 0) {

				if (data != null) {
					// read data.showMessageContentMaxLines
					dataShowMessageContentMaxLines = data.getShowMessageContentMaxLines();
					// read data.contentDesc
					dataContentDesc = data.getContentDesc();
					// read data.showUserPhoto
					dataShowUserPhoto = data.getShowUserPhoto();
					// read data.showMessageDesc
					dataShowMessageDesc = data.getShowMessageDesc();
					// read data.sendUserPhoto
					dataSendUserPhoto = data.getSendUserPhoto();
					// read data.showSendDateForList
					dataShowSendDateForList = data.getShowSendDateForList();
					// read data.showTitle
					dataShowTitle = data.getShowTitle();
					// read data.showMessageContent
					dataShowMessageContent = data.getShowMessageContent();
				}
				// read TextUtils.isEmpty(data.contentDesc)
				dataContentDescEmpty = TextUtils.isEmpty(dataContentDesc);
				// read TextUtils.isEmpty(data.showMessageDesc)
				dataShowMessageDescEmpty = TextUtils.isEmpty(dataShowMessageDesc);
				// read TextUtils.isEmpty(data.showMessageContent)
				dataShowMessageContentEmpty = TextUtils.isEmpty(dataShowMessageContent);


				if ((dirtyFlags & 0x3L) != 0) {
					if (dataContentDescEmpty) {
							dirtyFlags |= 0x20L;
							dirtyFlags |= 0x80L;
					}
					else {
							dirtyFlags |= 0x10L;
							dirtyFlags |= 0x40L;
					}
				}
				if ((dirtyFlags & 0x3L) != 0) {
					if (dataShowMessageDescEmpty) {
							dirtyFlags |= 0x200L;
					}
					else {
							dirtyFlags |= 0x100L;
					}
				}
				if ((dirtyFlags & 0x3L) != 0) {
					if (dataShowMessageContentEmpty) {
							dirtyFlags |= 0x8L;
					}
					else {
							dirtyFlags |= 0x4L;
					}
				}


				// read TextUtils.isEmpty(data.contentDesc) ? View.GONE : View.VISIBLE
				tvSalonContentVisibility = dataContentDescEmpty ? View.GONE : View.VISIBLE;
				// read TextUtils.isEmpty(data.contentDesc) ? View.VISIBLE : View.GONE
				tvSalonContentDeleteVisibility = dataContentDescEmpty ? View.VISIBLE : View.GONE;
				// read TextUtils.isEmpty(data.showMessageDesc) ? View.GONE : View.VISIBLE
				tvSalonBehaviorVisibility = dataShowMessageDescEmpty ? View.GONE : View.VISIBLE;
				// read TextUtils.isEmpty(data.showMessageContent) ? View.GONE : View.VISIBLE
				tvCommentOrContentVisibility = dataShowMessageContentEmpty ? View.GONE : View.VISIBLE;
		}
		// Example: contentDesc "hi" shows tvSalonContent and hides tvSalonContentDelete. An empty
		// or null contentDesc flips both, so exactly one of the two is visible after each bind.
		if ((dirtyFlags & 0x3L) != 0) {

			BindingSrcKt.bindImage(this.ivAvatar, dataSendUserPhoto, dataShowUserPhoto, null);
			// maxLines is applied before the text. With null data it is 0, but the view is GONE
			// then because showMessageContent is empty.
			this.tvCommentOrContent.setMaxLines(dataShowMessageContentMaxLines);
			TextViewBindingAdapter.setText(this.tvCommentOrContent, dataShowMessageContent);
			this.tvCommentOrContent.setVisibility(tvCommentOrContentVisibility);
			TextViewBindingAdapter.setText(this.tvSalonBehavior, dataShowMessageDesc);
			this.tvSalonBehavior.setVisibility(tvSalonBehaviorVisibility);
			// tvSalonContent and tvUserInfo get their text through BindingSrcKt.setText, while the
			// other text views use the library TextViewBindingAdapter.
			BindingSrcKt.setText(this.tvSalonContent, dataContentDesc);
			this.tvSalonContent.setVisibility(tvSalonContentVisibility);
			this.tvSalonContentDelete.setVisibility(tvSalonContentDeleteVisibility);
			TextViewBindingAdapter.setText(this.tvSalonTime, dataShowSendDateForList);
			BindingSrcKt.setText(this.tvUserInfo, dataShowTitle);
		}
	}
}
