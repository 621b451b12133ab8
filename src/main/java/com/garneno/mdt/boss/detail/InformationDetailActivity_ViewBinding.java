/*
 * Wires InformationDetailActivity to its views. It fills eleven view fields and routes clicks on
 * the back button, ll_lyzx and ll_lxlb to the activity's single onClick. The one-argument
 * constructor uses the window's decor view as the root, so the activity's content must already be
 * set, or the required lookups fail. unbind clears the target reference first, so calling it twice
 * throws IllegalStateException. It then nulls the fields and detaches the three listeners.
 */
package com.garneno.mdt.boss.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garneno.mdt.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InformationDetailActivity_ViewBinding implements Unbinder {
  private InformationDetailActivity target;

  /**
   * The clickable views are held here rather than on the activity, so that unbind can remove their
   * listeners later.
   */
  private View ibBackView;

  private View llLyzxView;

  private View llLxlbView;

  public InformationDetailActivity_ViewBinding(InformationDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InformationDetailActivity_ViewBinding(final InformationDetailActivity target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tvPublishTime'", TextView.class);
    target.tvMerchandiseDes = Utils.findRequiredViewAsType(source, R.id.tv_merchandise_des, "field 'tvMerchandiseDes'", TextView.class);
    target.llMerchandiseAttrContainer = Utils.findRequiredViewAsType(source, R.id.ll_merchandise_attr_container, "field 'llMerchandiseAttrContainer'", LinearLayout.class);
    target.ivMerchandise = Utils.findRequiredViewAsType(source, R.id.iv_merchandise, "field 'ivMerchandise'", ImageView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    // messageDivider is taken from view_divider as a plain View, with no type check, unlike the
    // typed lookups around it.
    target.messageDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'messageDivider'");
    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_detail, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.nsv_detail, "field 'scrollView'", NestedScrollView.class);
    View view;
    // The message names the method rather than a field, because this view only receives a
    // listener. The lookup still fails if ib_back is absent.
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onClick'");
    ibBackView = view;
    // DebouncingOnClickListener drops a repeated click that comes in quick succession and passes
    // the rest to doClick. doClick hands the clicked view to onClick, which can tell the three
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lyzx, "method 'onClick'");
    llLyzxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lxlb, "method 'onClick'");
    llLxlbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InformationDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMerchantName = null;
    target.tvPublishTime = null;
    target.tvMerchandiseDes = null;
    target.llMerchandiseAttrContainer = null;
    target.ivMerchandise = null;
    target.tvMessage = null;
    target.messageDivider = null;
    target.rvMessage = null;
    target.refreshLayout = null;
    target.scrollView = null;

    // Each listener is detached before its view reference is dropped, so the views no longer hold
    // anonymous listeners that reference the activity.
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    llLyzxView.setOnClickListener(null);
    llLyzxView = null;
    llLxlbView.setOnClickListener(null);
    llLxlbView = null;
  }
}
