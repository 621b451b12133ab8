/*
 * Gives typed access to the views of the activity_merchandise_camera layout: one barcode scanner
 * view and four image views, held in final fields. Every static factory ends in either
 * ViewDataBinding.inflateInternal or the inherited bind, always with the same layout resource, so
 * whatever binding the library builds for that layout is returned as this type. The concrete
 * subclass finds the views and hands them to the protected constructor. The overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent().
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garneno.mdt.R;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public abstract class ActivityMerchandiseCameraBinding extends ViewDataBinding {
  @NonNull
  public final DecoratedBarcodeView vBarcodeView;

  @NonNull
  public final ImageView vBtnBack;

  @NonNull
  public final ImageView vLightSwitch;

  @NonNull
  public final ImageView vScanFrame;

  @NonNull
  public final ImageView vScanLine;

  /**
   * The views arrive already found and cast, so this constructor only stores them.
   * _localFieldCount is the number of observable fields the subclass tracks, and
   * ActivityMerchandiseCameraBindingImpl passes 0.
   */
  protected ActivityMerchandiseCameraBinding(Object _bindingComponent, View _root, int _localFieldCount, DecoratedBarcodeView vBarcodeView, ImageView vBtnBack, ImageView vLightSwitch, ImageView vScanFrame, ImageView vScanLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vBarcodeView = vBarcodeView;
    this.vBtnBack = vBtnBack;
    this.vLightSwitch = vLightSwitch;
    this.vScanFrame = vScanFrame;
    this.vScanLine = vScanLine;
  }

  @NonNull
  public static ActivityMerchandiseCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component set through DataBindingUtil, which may be null, to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMerchandiseCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters and the caller must attach the tree itself.
    return ViewDataBinding.<ActivityMerchandiseCameraBinding>inflateInternal(inflater, R.layout.activity_merchandise_camera, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMerchandiseCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMerchandiseCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root has no layout parameters
    // from a container until the caller adds it somewhere.
    return ViewDataBinding.<ActivityMerchandiseCameraBinding>inflateInternal(inflater, R.layout.activity_merchandise_camera, null, false, component);
  }

  public static ActivityMerchandiseCameraBinding bind(@NonNull View view) {
    // Use this when the layout was inflated by other means; view must be the root of
    // activity_merchandise_camera.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMerchandiseCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of the inherited bind is cast to this type, so passing a view from a different
    // layout does not yield a binding for this one.
    return (ActivityMerchandiseCameraBinding)bind(component, view, R.layout.activity_merchandise_camera);
  }
}
