/*
 * Binds SearchResultActivity's views from a layout root. It looks up the search button, result
 * list, refresh layout and empty view, assigns them to the activity's fields, and routes clicks on
 * the search and back buttons to the activity's click method through debouncing listeners. unbind
 * clears those fields and listeners, and a second call to unbind throws.
 */
package com.garneno.mdt.boss.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garneno.mdt.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  private View tvSearchView;

  private View ibBackView;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // When no root is given, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    // A view that cannot be found, or has the wrong type, fails immediately, and the error message
    // names the field.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'click'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    // Debouncing drops rapid repeat clicks before they reach click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_search_result, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.llSearchEmpty = Utils.findRequiredViewAsType(source, R.id.ll_search_empty, "field 'llSearchEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'click'");
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultActivity target = this.target;
    // Only one unbind is allowed, because target becomes null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearch = null;
    target.rvSearchResult = null;
    target.refreshLayout = null;
    target.llSearchEmpty = null;

    // Listeners are removed so the views no longer call into the activity.
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
