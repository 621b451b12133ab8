/*
 * Lists the user's high-price entries page by page and lets each row be edited, taken down or
 * opened. The refresh layout passes a Pagination to fetchData, which fills the adapter, switches
 * the empty view and decides whether load-more stays enabled. Editing starts the editor with
 * request code 4097, and a RESULT_OK for that code clears the list and reloads from a reset
 * pagination. Taking a row down goes through the shared confirmation dialog to downItem, which
 * marks the row locally instead of reloading.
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
import com.garneno.mdt.boss.adapter.MineHighPriceAdapter;
import com.garneno.mdt.common.base.BaseHeaderActivity;
import com.garneno.mdt.common.base.BaseRecycleViewAdapter;
import com.garneno.mdt.common.bean.BaseModel;
import com.garneno.mdt.common.bean.HPRequest;
import com.garneno.mdt.common.bean.HighPriceData;
import com.garneno.mdt.common.http.HttpNetwork;
import com.garneno.mdt.common.http.callback.OnRequestException;
import com.garneno.mdt.common.http.callback.OnRequestSuccess;
import com.garneno.mdt.common.utils.Pagination;
import com.garneno.mdt.common.view.NoDataLayout;
import com.garneno.mdt.common.view.SmartPageRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class MineHighPriceActivity extends BaseHeaderActivity {

    /**
     * One dialog is reused for every take-down, and each show replaces its callback with one bound
     * to the clicked row.
     */
    private BottomDialogFragment dialogFragment;
    @BindView(R.id.refreshLayout)
    public SmartPageRefreshLayout smartRefreshLayout;

    @BindView(R.id.noDataView)
    public NoDataLayout noDataLayout;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;



    private MineHighPriceAdapter mAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mine_high_price_layout);
        ARouter.getInstance().inject(this);
        setTitle(getString(R.string.title_my_high_price));
        // The page listener and mAdapter are both set in initView, so it must run before
        // autoRefresh starts the first load.
        initView();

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
                // The adapter is cleared before the fetch, so a refresh starts from an empty list.
                mAdapter.clear();
                fetchData(pagination);
            }
            @Override
            public void onPageLoadMore(RefreshLayout refreshlayout, Pagination pagination) {
                fetchData(pagination);
            }
        });
        mAdapter = new MineHighPriceAdapter(getApplicationContext());
        // Edit opens the editor, down asks for confirmation, anything else opens the detail page.
        mAdapter.addAction((BaseRecycleViewAdapter.OnAdapterAction<HighPriceData.ListBean>) (item,v) ->{
                switch (v.getId()){
                    case R.id.editBtn:
                        // Copies the row's editable fields into an HPRequest, which the editor
                        // receives under the key hpRequest.
                        HPRequest request = new HPRequest();
                        request.title = item.getTitle();
                        request.intro = item.getIntro();
                        request.mobile = item.getMobile();
                        request.highId = item.getHighId();
                        request.pic = item.getPic();
                        ARouter.getInstance().build("/mdt/boss/hp/HPActivity")
                                .withSerializable("hpRequest",request).navigation(this, 4097);
                        break;
                    case R.id.downBtn:
                        // The callback holds on to this row. Only confirm acts, and cancel relies
                        // on the dialog's own cancelClick to dismiss.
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
                        // Any other clicked view opens the detail page with the row's highId and a
                        // marker that it came from the high-price list.
                        ARouter.getInstance().build("/mdt/boss/detail/InformationDetailActivity")
                                .withString("intent_param_id",item.getHighId())
                                .withString("intent_param_from","intent_param_from_hp")
                                .navigation();

                }
        });
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the editor reloads the list, so a cancelled edit leaves
        // the rows untouched.
        if (resultCode == RESULT_OK && requestCode == 4097){
            mAdapter.clear();
            fetchData(smartRefreshLayout.pageReset());
        }
    }

    /**
     * Sends the take-down for the row's highId. On success the row's marketable flag is set to 0
     * and only that row is redrawn. On either outcome the confirmation dialog is closed.
     */
    final void downItem(HighPriceData.ListBean item){
        HttpNetwork.setHighPriceItemDown(item.getHighId(), this, new OnRequestSuccess<BaseModel>() {
            @Override
            public void onSuccess(BaseModel respData) {
                dismissDialog();
                item.setMarketable(0);
                mAdapter.notifyItemChanged(mAdapter.getItemPosition(item));
                dialogFragment.dismiss();
            }
        }, new OnRequestException() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                dismissDialog();
                dialogFragment.dismiss();
                Toast.makeText(getApplicationContext(),errorMsg,Toast.LENGTH_LONG).show();
            }
        });
    }

    private void fetchData(Pagination pagination) {

        HttpNetwork.findMyHighPriceList(pagination, new OnRequestSuccess<HighPriceData>() {
            @Override
            public void onSuccess(HighPriceData highPriceData) {
                // The flag is true only for a non-empty page at or past the last page. With 3
                // pages, page index 3 with rows gives true, page 2 gives false, and an empty page
                // gives false.
                mAdapter.setDataSource(highPriceData.getData().getList(),highPriceData.getData().getList().size()>0 && pagination.getPageIndex()>=highPriceData.getPagination().getPages());
                // The empty view is shown only when the adapter holds no rows after this update.
                noDataLayout.setShowNodata(mAdapter.getDataSource().size()==0);
                noDataLayout.setShowNoDataType(NoDataLayout.NODataType.NO_DATA);

                // Example: page index 2 of 3 pages keeps load-more on, and index 3 of 3 turns it
                // off.
                smartRefreshLayout.setEnableLoadMore(
                        pagination.getPageIndex()<highPriceData.getPagination().getPages());
                smartRefreshLayout.refreshOrLoadMoreDone();

            }
        }, new OnRequestException() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                // If rows are already shown, keep them and only toast; otherwise show the empty
                // view.
                if (mAdapter.getDataSource().size() > 0) {
                    Toast.makeText(getApplicationContext(), getString(R.string.network_error), Toast.LENGTH_SHORT)
                            .show();
                } else {
                    noDataLayout.setShowNodata(true);
                    // errorCode -1 is shown as a network problem, and any other code as no data.
                    noDataLayout
                            .setShowNoDataType(errorCode == -1 ? NoDataLayout.NODataType.NO_NETWORK : NoDataLayout.NODataType.NO_DATA);
                }
                smartRefreshLayout.refreshOrLoadMoreFail();
                // After a failure, load-more stays enabled only while rows are shown, so the user
                // can try the next page again.
                smartRefreshLayout.setEnableLoadMore(mAdapter.getDataSource().size()>0?true:false);
            }
        });
    }

}
