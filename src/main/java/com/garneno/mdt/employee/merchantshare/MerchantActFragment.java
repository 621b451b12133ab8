/*
 * Lists the pharmacy's market activities in a two-column grid with pull-to-refresh and paged
 * loading. The refresh layout hands a Pagination to loadData, which fetches 20 items per page.
 * Page 1 replaces the list and later pages append to it; loadData then sets load-more, the
 * end-of-list footer and the empty view. Tapping an item opens its detail screen with the name,
 * the id and the full picture address.
 */
package com.garneno.mdt.employee.merchantshare;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.garneno.mdt.R;
import com.garneno.mdt.common.base.BaseFragment;
import com.garneno.mdt.common.bean.MarketListBean;
import com.garneno.mdt.common.http.AppConfig;
import com.garneno.mdt.common.http.HttpNetwork;
import com.garneno.mdt.common.http.callback.OnRequestException;
import com.garneno.mdt.common.http.callback.OnRequestSuccess;
import com.garneno.mdt.common.utils.AccountManager;
import com.garneno.mdt.common.utils.Pagination;
import com.garneno.mdt.common.view.NoDataLayout;
import com.garneno.mdt.common.view.SmartPageRefreshLayout;
import com.garneno.mdt.employee.merchantshare.actdetail.MerchantActDetailActivity;
import com.syvolio.telemedicine.util.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MerchantActFragment extends BaseFragment {
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.refreshLayout)
  SmartPageRefreshLayout refreshLayout;
  @BindView(R.id.noDataLayout)
  NoDataLayout noDataLayout;

  private Unbinder unbinder;
  private MerchantActAdapter adapter;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_merchant_act, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initView();
  }

  private void initView() {
    recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
    adapter = new MerchantActAdapter();
    recyclerView.setAdapter(adapter);
    adapter.setOnItemClickListener((adapter, view, position) -> {
      // The listener's adapter parameter shadows the field, so the item is read from the clicked
      // adapter's data.
      MarketListBean.MarketBean item = ((MarketListBean.MarketBean) adapter.getData().get(position));
      Intent intent = new Intent(mContext, MerchantActDetailActivity.class);
      intent.putExtra("name", item.name);
      // The configured domain is put in front of sourcePic before it is passed on.
      intent.putExtra("sourcePic", AppConfig.getInstance()
          .getDOMAIN() + item.sourcePic);
      intent.putExtra("id", item.id);
      startActivity(intent);

    });
    refreshLayout.setOnPageLoadLisenter(new SmartPageRefreshLayout.OnPageLoadLisenter() {
      @Override
      public void onPageRefresh(RefreshLayout refreshLayout, Pagination pagination) {
        // A refresh clears the footer and all items before the request, so old rows are not shown
        // next to new ones.
        adapter.removeAllFooterView();
        adapter.setNewData(null);
        loadData(pagination);
      }

      @Override
      public void onPageLoadMore(RefreshLayout refreshLayout, Pagination pagination) {
        // Load more removes only the end footer; existing rows stay and the next page is appended
        // to them.
        adapter.removeAllFooterView();
        loadData(pagination);
      }
    });
    noDataLayout.setTipContent("这里什么都没有哦~");
  }

  @Override
  public void lazyLoad() {
    showLoadingDialog();
    // The first load resets paging and shows a loading dialog, which both callbacks hide.
    loadData(refreshLayout.pageReset());
  }

  private void loadData(Pagination pagination) {
    HttpNetwork.getMarketList(AccountManager.getInstance()
        .getPharmacyId(), pagination.getPageIndex(), 20, (OnRequestSuccess<MarketListBean>) marketListBean -> {
      hideLoadingDialog();
      if (pagination.getPageIndex() == 1) {
        adapter.setNewData(marketListBean.list);
      } else {
        adapter.addData(marketListBean.list);
      }
      noDataLayout.setShowNoDataType(NoDataLayout.NODataType.NO_DATA);
      // The empty view appears only when the adapter holds no items after this response.
      noDataLayout.setShowNodata(adapter.getItemCount() == 0);
      // Example: at page 2 of 3, load more is enabled and no footer is added; at page 3 of 3, load
      // more is disabled and the end footer is added if rows exist.
      refreshLayout.setEnableLoadMore(marketListBean.getPagination()
          .getCurrent() < marketListBean.getPagination()
          .getPages());
      if (adapter.getItemCount() > 0 && marketListBean.getPagination()
          .getCurrent() >= marketListBean.getPagination()
          .getPages()) {
        adapter.addFooterView(LayoutInflater.from(mContext)
            .inflate(R.layout.footer_layout, null));
      }
      refreshLayout.refreshOrLoadMoreDone();
    }, (OnRequestException) (error, code) -> {
      hideLoadingDialog();
      refreshLayout.refreshOrLoadMoreFail();
      // If rows are already shown, a failure only shows a toast; if there are none, the empty view
      // is shown instead.
      if (adapter.getData().size() > 0) {
        ToastUtil.showToast(mContext, getString(R.string.network_error));
      } else {
        adapter.removeAllFooterView();
        noDataLayout.setTipContent("这里什么都没有哦～");
        // Error code -1 selects the no-network look; any other code selects the no-data look.
        noDataLayout.setShowNoDataType(
            code == -1 ? NoDataLayout.NODataType.NO_NETWORK : NoDataLayout.NODataType.NO_DATA);
        noDataLayout.setShowNodata(true);
      }
      // After a failure, load more stays enabled only if some rows are shown.
      refreshLayout.setEnableLoadMore(adapter.getData().size() > 0);
    });
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    unbinder.unbind();
  }
}
