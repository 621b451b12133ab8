/*
 * Assigns MineLPView's bound fields from views looked up by id in the source view and hooks the
 * more link to gotoMoreLowPrice; unbind clears both. Each lookup is required, so a layout without
 * one of these ids fails while binding rather than leaving a null field behind.
 */
package com.garneno.mdt.boss.main.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garneno.mdt.R;

public class MineLPView_ViewBinding implements Unbinder {
  private MineLPView target;

  private View lowPriceMoreView;

  public MineLPView_ViewBinding(MineLPView target) {
    // Uses the view itself as the source, matching MineLPView inflating its layout into itself.
    this(target, target);
  }

  public MineLPView_ViewBinding(final MineLPView target, View source) {
    this.target = target;

    View view;
    target.markImage = Utils.findRequiredViewAsType(source, R.id.markImage, "field 'markImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lowPriceMore, "field 'lowPriceMore' and method 'gotoMoreLowPrice'");
    target.lowPriceMore = Utils.castView(view, R.id.lowPriceMore, "field 'lowPriceMore'", TextView.class);
    // Keeps the raw view so unbind can remove the listener after the fields are cleared.
    lowPriceMoreView = view;
    // The debouncing listener drops rapid repeat clicks so the list activity is not opened more
    // than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMoreLowPrice(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.myPublishLowLayout = Utils.findRequiredViewAsType(source, R.id.myPublishLowLayout, "field 'myPublishLowLayout'", LinearLayout.class);
    target.publishCardView = Utils.findRequiredViewAsType(source, R.id.publishCardView, "field 'publishCardView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MineLPView target = this.target;
    // The target is nulled on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.markImage = null;
    target.lowPriceMore = null;
    target.llContent = null;
    target.myPublishLowLayout = null;
    target.publishCardView = null;

    // Removing the listener breaks the reference the anonymous class holds to the target.
    lowPriceMoreView.setOnClickListener(null);
    lowPriceMoreView = null;
  }
}
