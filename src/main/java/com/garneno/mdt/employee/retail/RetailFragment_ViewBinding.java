/*
 * Binds the retail fragment's search bar, drop-down filter menu, refresh list, price-sort controls
 * and bottom bar into the fragment's fields, and routes clicks from seven views to one onClick
 * method. Five of those views are also fields; the price-sort layout and head layout are click
 * targets only. Each clickable view is saved here as well, because unbind nulls the fragment's
 * fields before removing listeners and needs a reference that survives.
 */
package com.garneno.mdt.employee.retail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garneno.mdt.R;
import com.garneno.mdt.common.view.NoDataLayout;
import com.garneno.mdt.common.view.SmartPageRefreshLayout;
import com.garneno.rzui.filter.DividedDropDownMenu;
import com.garneno.rzui.searchbar.SearchBar;

public class RetailFragment_ViewBinding implements Unbinder {
  private RetailFragment target;

  /**
   * These seven views are held only so unbind can remove their listeners.
   */
  private View ibBackView;

  private View showTipsBtnView;

  private View coverView;

  private View checkCountTextView;

  private View popularizeTextView;

  private View priceSortLayoutView;

  private View headLayoutView;

  @UiThread
  public RetailFragment_ViewBinding(final RetailFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves the field and the handler; the description names both for the error
    // message if the id is missing.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onClick'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    ibBackView = view;
    // The debounce state is shared, so a tap on any bound view that comes right after another can
    // be dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain field lookups follow; each throws if its id is absent or the view is of another type.
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.searchBar, "field 'searchBar'", SearchBar.class);
    target.dropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropDownMenu, "field 'dropDownMenu'", DividedDropDownMenu.class);
    target.filtersList = Utils.findRequiredViewAsType(source, R.id.filters_list, "field 'filtersList'", FrameLayout.class);
    // Ids differ from field names here and on the next line: smartRefreshLayout is refreshLayout,
    // and noDataLayout is noDataView.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartPageRefreshLayout.class);
    target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.noDataView, "field 'noDataLayout'", NoDataLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.sortLayout = Utils.findRequiredViewAsType(source, R.id.sortLayout, "field 'sortLayout'", LinearLayout.class);
    target.priceSortText = Utils.findRequiredViewAsType(source, R.id.priceSortText, "field 'priceSortText'", TextView.class);
    target.priceSortIcon = Utils.findRequiredViewAsType(source, R.id.priceSortIcon, "field 'priceSortIcon'", ImageView.class);
    // Bound as rightTipsBtn, though the id is showTipsBtn.
    view = Utils.findRequiredView(source, R.id.showTipsBtn, "field 'rightTipsBtn' and method 'onClick'");
    target.rightTipsBtn = Utils.castView(view, R.id.showTipsBtn, "field 'rightTipsBtn'", ImageButton.class);
    showTipsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", RelativeLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cover, "field 'cover' and method 'onClick'");
    // cover is kept as a plain View, so no cast is needed.
    target.cover = view;
    coverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkCountText, "field 'checkCountText' and method 'onClick'");
    target.checkCountText = Utils.castView(view, R.id.checkCountText, "field 'checkCountText'", TextView.class);
    checkCountTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.popularizeText, "field 'popularizeText' and method 'onClick'");
    target.popularizeText = Utils.castView(view, R.id.popularizeText, "field 'popularizeText'", TextView.class);
    popularizeTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The price-sort layout has only a handler; its text and icon fields above are separate views.
    view = Utils.findRequiredView(source, R.id.priceSortLayout, "method 'onClick'");
    priceSortLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The head layout is a click target with no field.
    view = Utils.findRequiredView(source, R.id.headLayout, "method 'onClick'");
    headLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeat call fails on the check rather than nulling twice.
    this.target = null;

    // Sixteen fields are cleared, leaving the fragment with no view references.
    target.ibBack = null;
    target.searchBar = null;
    target.dropDownMenu = null;
    target.filtersList = null;
    target.smartRefreshLayout = null;
    target.noDataLayout = null;
    target.recyclerView = null;
    target.sortLayout = null;
    target.priceSortText = null;
    target.priceSortIcon = null;
    target.rightTipsBtn = null;
    target.content = null;
    target.bottomLayout = null;
    target.cover = null;
    target.checkCountText = null;
    target.popularizeText = null;

    // Listener removal goes through the saved views, because the matching target fields, where
    // they exist, are already null.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    showTipsBtnView.setOnClickListener(null);
    showTipsBtnView = null;
    coverView.setOnClickListener(null);
    coverView = null;
    checkCountTextView.setOnClickListener(null);
    checkCountTextView = null;
    popularizeTextView.setOnClickListener(null);
    popularizeTextView = null;
    priceSortLayoutView.setOnClickListener(null);
    priceSortLayoutView = null;
    headLayoutView.setOnClickListener(null);
    headLayoutView = null;
  }
}
