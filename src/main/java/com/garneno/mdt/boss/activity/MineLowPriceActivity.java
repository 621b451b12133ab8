/*
 * Lists the user's low-price entries in pages, and each row can be edited, taken off sale or
 * opened. Each Pagination from the refresh layout goes to fetchData, which sets the adapter rows,
 * the empty view and whether more pages may load. The editor is started with request code 4097,
 * and a RESULT_OK with that code reloads the list from a reset pagination. Taking a row down needs
 * confirmation in the shared dialog. downItem then wraps the request in a progress dialog and
 * updates the row in place.
 */
package com.garneno.mdt.boss.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garneno.mdt.R;
import com.garneno.mdt.boss.adapter.MineLowPriceAdapter;
import com.garneno.mdt.common.base.BaseHeaderActivity;
import com.garneno.mdt.common.base.BaseRecycleViewAdapter;
import com.garneno.mdt.common.bean.BaseModel;
import com.garneno.mdt.common.bean.LPRequest;
import com.garneno.mdt.common.bean.LowPriceData;
import com.garneno.mdt.common.http.HttpNetwork;
import com.garneno.mdt.common.http.callback.OnRequestException;
import com.garneno.mdt.common.http.callback.OnRequestSuccess;
import com.garneno.mdt.common.utils.Pagination;
import com.garneno.mdt.common.view.NoDataLayout;
import com.garneno.mdt.common.view.SmartPageRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MineLowPriceActivity extends BaseHeaderActivity {
    /**
     * A single dialog serves every row, and each show gives it a new callback bound to the row
     * that was clicked.
     */
    private BottomDialogFragment dialogFragment;
    @BindView(R.id.refreshLayout)
    public SmartPageRefreshLayout smartRefreshLayout;

    @BindView(R.id.noDataView)
    public NoDataLayout noDataLayout;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    private MineLowPriceAdapter mAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_low_price_layout);
        ARouter.getInstance().inject(this);
        setTitle(getString(R.string.title_my_low_price));
        initView();
        // initView has already set the listener and mAdapter that the first automatic load depends
        // on.
        smartRefreshLayout.autoRefresh();
    }

    protected void initView() {
        dialogFragment = new BottomDialogFragment();

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);

        smartRefreshLayout.setOnPageLoadLisenter(new SmartPageRefreshLayout.OnPageLoadLisenter() {
            @Override
            public void onPageRefresh(RefreshLayout refreshlayout, Pagination pagination) {
                // Clearing first means a pull-to-refresh starts again from an empty adapter.
                mAdapter.clear();
                fetchData(pagination);
            }
            @Override
            public void onPageLoadMore(RefreshLayout refreshlayout, Pagination pagination) {
                fetchData(pagination);
            }
        });

        mAdapter = new MineLowPriceAdapter(getApplicationContext());
        // Edit opens the editor, down asks for confirmation, anything else opens the detail page.
        mAdapter.addAction((BaseRecycleViewAdapter.OnAdapterAction<LowPriceData.ListBean>) (item,v) ->{
            switch (v.getId()){
                case R.id.editBtn:
                    // Carries the row's fields to the editor under the key lpRequest. The item
                    // number and price are turned into text with String.valueOf because the
                    // request stores them as strings.
                    LPRequest lpRequest = new LPRequest();
                    lpRequest.mobile = item.getMobile();
                    lpRequest.brand = item.getBrand();
                    lpRequest.channel = item.getChannel();
                    lpRequest.intro = item.getIntro();
                    lpRequest.itemName = item.getItemName();
                    lpRequest.itemNum = String.valueOf(item.getItemNum());
                    lpRequest.itemPrice = String.valueOf(item.getItemPrice());
                    lpRequest.manufacturer = item.getManufacturer();
                    lpRequest.spec = item.getSpec();
                    lpRequest.pic = item.getPic();
                    lpRequest.lowId = item.getLowId();

                    ARouter.getInstance().build("/mdt/boss/lp/LPActivity")
                            .withSerializable("lpRequest",lpRequest).navigation(this, 4097);

                    break;
                case R.id.downBtn:
                    // Only confirm calls downItem for this row, and cancel leaves dismissal to the
                    // dialog itself.
                    dialogFragment.show(getSupportFragmentManager(), getString(R.string.string_down_msg), new BottomDialogFragment.OnButtonClick(){
                        @Override
                        public void confirm(View v) {
                            downItem(item);
                        }

                        @Override
                        public void cancel(View v) {

                        }
                    });
                    break;

                default:
                    // Any other view opens the detail page with the row's lowId and a marker that
                    // it came from the low-price list.
                    ARouter.getInstance().build("/mdt/boss/detail/InformationDetailActivity")
                            .withString("intent_param_id",item.getLowId())
                            .withString("intent_param_from","intent_param_from_lp")
                            .navigation();

            }
        });
        recyclerView.setAdapter(mAdapter);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed edit does not reload the list.
        if (resultCode == RESULT_OK && requestCode == 4097){
            mAdapter.clear();
            fetchData(smartRefreshLayout.pageReset());
        }
    }

    final void downItem(LowPriceData.ListBean item){
        // The progress dialog opened here is closed in both the success and the failure callback.
        showDialog();
        HttpNetwork.setLowPriceItemDown(item.getLowId(), new OnRequestSuccess<BaseModel>() {
            @Override
            public void onSuccess(BaseModel respData) {
                dismissDialog();
                // Setting marketable to 0 locally and redrawing that one row shows the change
                // without a new fetch.
                item.setMarketable(0);
                mAdapter.notifyItemChanged(mAdapter.getItemPosition(item));
                dialogFragment.dismiss();
            }
        }, new OnRequestException() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                dismissDialog();
                // The confirmation dialog is closed on failure too, and the server's message is
                // shown in a long toast.
                dialogFragment.dismiss();
                Toast.makeText(getApplicationContext(),errorMsg,Toast.LENGTH_LONG).show();

            }
        });
    }

    private void fetchData(Pagination pagination) {

        HttpNetwork.findMyLowPriceList(pagination, new OnRequestSuccess<LowPriceData>() {
            @Override
            public void onSuccess(LowPriceData lowPriceData) {
                // True only when the page has rows and the index has reached the page count. For
                // example, with 4 pages, index 4 with rows gives true, index 3 gives false, and an
                // empty page gives false.
                mAdapter.setDataSource(lowPriceData.getData().getList(),lowPriceData.getData().getList().size()>0 && pagination.getPageIndex()>=lowPriceData.getPagination().getPages());
                // The empty view follows the adapter's item count after the update.
                noDataLayout.setShowNodata(mAdapter.getItemCount()==0);
                noDataLayout.setShowNoDataType(NoDataLayout.NODataType.NO_DATA);
                // Example: index 1 of 2 pages leaves load-more on, and index 2 of 2 turns it off.
                smartRefreshLayout.setEnableLoadMore(pagination.getPageIndex()<lowPriceData.getPagination().getPages());
                smartRefreshLayout.refreshOrLoadMoreDone();

            }
        }, new OnRequestException() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                // Rows already on screen are kept and only a toast is shown.
                if (mAdapter.getDataSource().size() > 0) {
                    Toast.makeText(getApplicationContext(), getString(R.string.network_error), Toast.LENGTH_SHORT)
                            .show();
                } else {
                    noDataLayout.setShowNodata(true);
                    // A code of -1 selects the no-network view, and any other code the no-data
                    // view.
                    noDataLayout
                            .setShowNoDataType(errorCode == -1 ? NoDataLayout.NODataType.NO_NETWORK : NoDataLayout.NODataType.NO_DATA);
                }
                smartRefreshLayout.refreshOrLoadMoreFail();
                // Load-more is left on after a failure only if rows are present, so scrolling can
                // retry.
                smartRefreshLayout.setEnableLoadMore(mAdapter.getDataSource().size()>0?true:false);
            }
        });
    }


}
