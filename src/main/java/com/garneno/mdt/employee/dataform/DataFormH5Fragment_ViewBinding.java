/*
 * Finds the fragment's WebView by id and stores it in its field, throwing if the layout lacks it.
 * unbind clears the field once and throws if called again.
 */
package com.garneno.mdt.employee.dataform;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garneno.mdt.R;

public class DataFormH5Fragment_ViewBinding implements Unbinder {
  private DataFormH5Fragment target;

  @UiThread
  public DataFormH5Fragment_ViewBinding(DataFormH5Fragment target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.data_form_h5, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataFormH5Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first makes a second unbind fail on the check above.
    this.target = null;

    target.webView = null;
  }
}
