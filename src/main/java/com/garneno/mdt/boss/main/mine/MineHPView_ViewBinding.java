/*
 * Assigns MineHPView's bound fields from views looked up by id in the source view and attaches the
 * more link's click handler; unbind undoes both. Every lookup is a required one, so a layout
 * missing any of these ids fails at bind time instead of leaving a field null.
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

public class MineHPView_ViewBinding implements Unbinder {
  private MineHPView target;

  private View highPriceMoreView;

  public MineHPView_ViewBinding(MineHPView target) {
    // Uses the view itself as the source, which fits MineHPView inflating its layout into itself.
    this(target, target);
  }

  public MineHPView_ViewBinding(final MineHPView target, View source) {
    this.target = target;

    View view;
    target.markImage1 = Utils.findRequiredViewAsType(source, R.id.markImage1, "field 'markImage1'", ImageView.class);
    // Keeps the raw view in highPriceMoreView so unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.highPriceMore, "field 'highPriceMore' and method 'gotoMoreHighPrice'");
    target.highPriceMore = Utils.castView(view, R.id.highPriceMore, "field 'highPriceMore'", TextView.class);
    highPriceMoreView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap does
    // not open the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotoMoreHighPrice(p0);
      }
    });
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.myPublishHighLayout = Utils.findRequiredViewAsType(source, R.id.myPublishHighLayout, "field 'myPublishHighLayout'", LinearLayout.class);
    target.buyCardView = Utils.findRequiredViewAsType(source, R.id.buyCardView, "field 'buyCardView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MineHPView target = this.target;
    // Clearing target on the first call makes a second unbind throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.markImage1 = null;
    target.highPriceMore = null;
    target.llContent = null;
    target.myPublishHighLayout = null;
    target.buyCardView = null;

    // Removes the listener so the view no longer holds a reference back to the target through the
    // anonymous class.
    highPriceMoreView.setOnClickListener(null);
    highPriceMoreView = null;
  }
}
