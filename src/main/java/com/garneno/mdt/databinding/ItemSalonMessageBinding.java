/*
 * Declares the typed view fields and the data variable for the item_salon_message layout, plus
 * static helpers that inflate or bind that layout and return the binding. The forms without a
 * component pass the default DataBindingComponent to the deprecated forms. Those forms hand the
 * layout id to ViewDataBinding, and the concrete subclass supplies setData.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;
import com.garneno.mdt.common.bean.SalonMessage;

public abstract class ItemSalonMessageBinding extends ViewDataBinding {
	@NonNull
	public final ImageView ivAvatar;
	@NonNull
	public final TextView tvCommentOrContent;
	@NonNull
	public final TextView tvSalonBehavior;
	@NonNull
	public final TextView tvSalonContent;
	@NonNull
	public final TextView tvSalonContentDelete;
	@NonNull
	public final TextView tvSalonTime;
	@NonNull
	public final TextView tvUserInfo;
	@Bindable
	protected SalonMessage mData;

	protected ItemSalonMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
			, ImageView ivAvatar
			, TextView tvCommentOrContent
			, TextView tvSalonBehavior
			, TextView tvSalonContent
			, TextView tvSalonContentDelete
			, TextView tvSalonTime
			, TextView tvUserInfo
	) {
		super(_bindingComponent, _root, _localFieldCount);
		this.ivAvatar = ivAvatar;
		this.tvCommentOrContent = tvCommentOrContent;
		this.tvSalonBehavior = tvSalonBehavior;
		this.tvSalonContent = tvSalonContent;
		this.tvSalonContentDelete = tvSalonContentDelete;
		this.tvSalonTime = tvSalonTime;
		this.tvUserInfo = tvUserInfo;
	}

	public abstract void setData(@Nullable SalonMessage Data);

	@Nullable
	public SalonMessage getData() {
		return mData;
	}

	/**
	 * With attachToRoot false, the parent only supplies layout parameters, and the caller must add
	 * the returned root view itself.
	 */
	@NonNull
	public static ItemSalonMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ItemSalonMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<ItemSalonMessageBinding>inflateInternal(inflater, R.layout.item_salon_message, root, attachToRoot, component);
	}

	@NonNull
	public static ItemSalonMessageBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ItemSalonMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Inflates with no parent and without attaching, so the root gets no layout parameters
		// from a container.
		return ViewDataBinding.<ItemSalonMessageBinding>inflateInternal(inflater, R.layout.item_salon_message, null, false, component);
	}

	@NonNull
	public static ItemSalonMessageBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());
	}

	@NonNull
	@Deprecated
	public static ItemSalonMessageBinding bind(@NonNull View view, @Nullable Object component) {
		// The cast assumes the view was inflated from item_salon_message; a view from another
		// layout does not yield this type.
		return (ItemSalonMessageBinding) bind(component, view, R.layout.item_salon_message);
	}
}
