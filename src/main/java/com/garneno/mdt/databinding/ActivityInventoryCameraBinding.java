/*
 * Gives typed access to the views of the inventory camera screen. These are a barcode scanning
 * view, a scan frame, scan line and hint overlay, back and light-switch images, and a text input
 * button. The class declares no bindable variables, so it holds only view references plus the
 * inflate and bind factories. Those factories produce the concrete subclass for this layout's
 * resource id.
 */
package com.garneno.mdt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.garneno.mdt.R;
import com.ruffian.library.widget.RTextView;

public abstract class ActivityInventoryCameraBinding extends ViewDataBinding {
  @NonNull
  public final RTextView tvInput;

  @NonNull
  public final DecoratedBarcodeView vBarcodeView;

  @NonNull
  public final ImageView vBtnBack;

  @NonNull
  public final ImageView vLightSwitch;

  @NonNull
  public final ImageView vScanFrame;

  @NonNull
  public final TextView vScanHint;

  @NonNull
  public final ImageView vScanLine;

  /**
   * The subclass passes the views in this order. Each one is stored in a final field and never
   * replaced.
   */
  protected ActivityInventoryCameraBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RTextView tvInput, DecoratedBarcodeView vBarcodeView,
      ImageView vBtnBack, ImageView vLightSwitch, ImageView vScanFrame, TextView vScanHint,
      ImageView vScanLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvInput = tvInput;
    this.vBarcodeView = vBarcodeView;
    this.vBtnBack = vBtnBack;
    this.vLightSwitch = vLightSwitch;
    this.vScanFrame = vScanFrame;
    this.vScanHint = vScanHint;
    this.vScanLine = vScanLine;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only provides layout
   * parameters and the view is not added to it.
   */
  @NonNull
  public static ActivityInventoryCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInventoryCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityInventoryCameraBinding>inflateInternal(inflater, R.layout.activity_inventory_camera, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static ActivityInventoryCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInventoryCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInventoryCameraBinding>inflateInternal(inflater, R.layout.activity_inventory_camera, null, false, component);
  }

  /**
   * Expects a view already inflated from the camera layout, and the base bind result is cast to
   * this type.
   */
  public static ActivityInventoryCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Accepts an explicit component, and the other bind overload funnels into this one.
   */
  @Deprecated
  public static ActivityInventoryCameraBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityInventoryCameraBinding)bind(component, view, R.layout.activity_inventory_camera);
  }
}
