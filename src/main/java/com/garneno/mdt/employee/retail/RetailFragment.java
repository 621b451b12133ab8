/*
 * Shows a paged list of goods that the user can search, filter by category and sort by price, and
 * hands the chosen goods (at most nine) to a confirmation screen. Each load goes through
 * fetchData, which sends the current sort fields, search text, category and moduleId. The response
 * fills the adapter, and refreshCheckItem then points the saved selections at the freshly loaded
 * row objects. checkList is the shared selection state: the adapter's checkbox listener, the
 * selection dialog and the popularize button all change it. updateList and updateCheckCount keep
 * the row check marks and the counter in line with it. initView must run before any fetch, because
 * fetchData relies on the adapter, the search bar and the refresh layout created there.
 */
package com.garneno.mdt.employee.retail;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.KeyboardUtils;
import com.garneno.mdt.R;
import com.garneno.mdt.common.base.BaseActivity;
import com.garneno.mdt.common.base.ImmersionFragment;
import com.garneno.mdt.common.bean.ShareGoodsBean;
import com.garneno.mdt.common.http.HttpNetwork;
import com.garneno.mdt.common.http.callback.OnRequestException;
import com.garneno.mdt.common.http.callback.OnRequestSuccess;
import com.garneno.mdt.common.utils.AccountManager;
import com.garneno.mdt.common.utils.Pagination;
import com.garneno.mdt.common.utils.Utils;
import com.garneno.mdt.common.view.NoDataLayout;
import com.garneno.mdt.common.view.SmartPageRefreshLayout;
import com.garneno.mdt.employee.adapter.RetailListAdapter;
import com.garneno.mdt.employee.retail.confirm.RetailConfirmActivity;
import com.garneno.rzui.basic.BasicDialogKt;
import com.garneno.rzui.bottomdialog.BottomDialogKt;
import com.garneno.rzui.filter.DividedDropDownMenu;
import com.garneno.rzui.filter.util.FilterUrl;
import com.garneno.rzui.searchbar.SearchBar;
import com.garneno.rzui.searchbar.SearchBarParam;
import com.syvolio.telemedicine.util.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The view fields below are bound by ButterKnife in initView, so they are null until that runs and
 * are released in onDestroy.
 */
public class RetailFragment extends ImmersionFragment {

    @BindView(R.id.ib_back)
    ImageButton ibBack;

    @BindView(R.id.searchBar)
    SearchBar searchBar;

    @BindView(R.id.dropDownMenu)
    DividedDropDownMenu dropDownMenu;

    @BindView(R.id.filters_list)
    FrameLayout filtersList;

    @BindView(R.id.refreshLayout)
    public SmartPageRefreshLayout smartRefreshLayout;

    @BindView(R.id.noDataView)
    public NoDataLayout noDataLayout;

    @BindView(R.id.recyclerView)
    public RecyclerView recyclerView;

    @BindView(R.id.sortLayout)
    LinearLayout sortLayout;

    @BindView(R.id.priceSortText)
    TextView priceSortText;

    @BindView(R.id.priceSortIcon)
    ImageView priceSortIcon;

    @BindView(R.id.showTipsBtn)
    ImageButton rightTipsBtn;

    @BindView(R.id.content)
    RelativeLayout content;

    @BindView(R.id.bottomLayout)
    RelativeLayout bottomLayout;

    @BindView(R.id.cover)
    View cover;

    @BindView(R.id.checkCountText)
    TextView checkCountText;

    @BindView(R.id.popularizeText)
    TextView popularizeText;

    /**
     * Read from the arguments in initView. When it is non-empty, the tips button and the sort bar
     * are hidden. It is also sent with every list request.
     */
    private String moduleId;
    /**
     * Category filter sent with each request. It starts at "0", the value of the first drop-down
     * entry, so picking that entry first causes no reload.
     */
    private String itemType = "0";
    private Unbinder unbinder;

    RetailListAdapter adapter;
    private RetailSelectedAdapter selectedAdapter;

    /**
     * Goods the user has ticked, capped at nine by the adapter listener. refreshCheckItem may swap
     * an entry for an equal object from a newer page, so rows and selections share the same
     * instances.
     */
    private ArrayList<ShareGoodsBean.DataBean.ListBean> checkList;

    // 排序方式 1默认 2按价格
    int sortByType;

    // 默认降序
    private int sortValue;

    /**
     * Detects the soft keyboard by comparing the visible window frame height with the content
     * height: equal means hidden, any difference means shown. The visibility checks make each
     * keyboard change act only once. When the keyboard shows, the drop-down is closed and the
     * cover is raised, and tapping the cover hides the keyboard again.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect rect = new Rect();
            ((BaseActivity) mContext).getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            if (rect.height() == content.getHeight()) {
                //软键盘已经隐藏
                if (cover.getVisibility() == View.VISIBLE) {
                    cover.setVisibility(View.GONE);
                }
            } else {
                //软键盘已经显示
                if (cover.getVisibility() == View.GONE) {
                    dropDownMenu.close();
                    cover.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    /**
     * Stores moduleId in the fragment arguments, so initView can read it back even after the
     * fragment is recreated.
     */
    public static RetailFragment newInstance(String moduleId) {
        Bundle bundle = new Bundle();
        bundle.putString("moduleId", moduleId);
        RetailFragment fragment = new RetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.main_retail_layout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    /**
     * Runs the setup in this order: arguments, the empty selection list, view binding, then the
     * list, the drop-down menu and the search bar. Every later request depends on these objects
     * existing.
     */
    protected void initView(View rootView) {

        moduleId = getArguments().getString("moduleId");

        checkList = new ArrayList<>();

        unbinder = ButterKnife.bind(this, rootView);
        // With a moduleId, tips and price sorting are not offered, and moduleId itself scopes the
        // request.
        if (!TextUtils.isEmpty(moduleId)) {
            rightTipsBtn.setVisibility(View.GONE);
            sortLayout.setVisibility(View.GONE);
        }
        noDataLayout.setImageResource(R.drawable.empty_nosearchlist);
        noDataLayout.setTipContent(getString(R.string.string_share_list_no_data));

        // Starts with default ordering (type 1) and sortValue 0. The price sort cycle in onClick
        // relies on this starting state.
        sortValue = 0;
        sortByType = 1;

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        smartRefreshLayout.setOnPageLoadLisenter(new SmartPageRefreshLayout.OnPageLoadLisenter() {
            @Override
            public void onPageRefresh(RefreshLayout refreshlayout, Pagination pagination) {
                // A pull-to-refresh empties the list before the request. fetchData clears it again
                // when the page index is 1.
                adapter.clear();
                fetchData(pagination);
            }

            @Override
            public void onPageLoadMore(RefreshLayout refreshlayout, Pagination pagination) {
                fetchData(pagination);
            }
        });

        adapter = new RetailListAdapter(mContext);
        recyclerView.setAdapter(adapter);
        // Enforces the nine-item limit. A tenth tick is undone on the bean, the row is redrawn and
        // a toast appears, while checkList is left alone. Example: with nine selected, ticking
        // another keeps the size at 9 and the counter unchanged.
        adapter.setListener((isChecked, position) -> {
            if (isChecked) {
                if (checkList.size() >= 9) {
                    adapter.getDataSource().get(position).setChecked(false);
                    adapter.notifyItemChanged(position);
                    ToastUtil.showToast(mContext, "最多仅可分销9个商品");
                    return;
                }
                checkList.add(adapter.getDataSource().get(position));
            } else {
                // Removal uses the bean's equals, the same test refreshCheckItem uses, so an equal
                // object from a reloaded page still removes the stored entry.
                checkList.remove(adapter.getDataSource().get(position));
            }
            updateCheckCount();
        });

        dropDownMenu.initView();
        dropDownMenu.setFrameLayoutContainer(filtersList);
        // The second value of each entry is what lands in itemType, so these three values are the
        // categories the request can carry.
        List<SortData> types = new ArrayList<>();
        types.add(new SortData("全部商品", "0"));
        types.add(new SortData("奖励商品", "1"));
        types.add(new SortData("活动商品", "2"));
        RetailDropDownMenuAdapter menuAdapter = new RetailDropDownMenuAdapter(
                mContext,
                new String[]{"全部商品"},
                types,
                (position, positionTitle, urlValue) -> {
                    hideSoft();
                    dropDownMenu.close();

                    // Only a real change of category updates the menu title and reloads from the
                    // first page. Picking the current category just closes the menu.
                    if (!itemType.equals(urlValue)) {
                        itemType = urlValue;
                        dropDownMenu.setPositionIndicatorText(position, positionTitle, FilterUrl.instance().position);
                        showLoadingDialog();
                        adapter.clear();
                        fetchData(smartRefreshLayout.pageReset());
                    }
                });
        dropDownMenu.setMenuAdapter(menuAdapter);

        SearchBarParam searchBarParam = new SearchBarParam(false, false, "搜索店内商品", "", false, 1, 1, "搜索");
        searchBar.setParam(searchBarParam);
        searchBar.setOnclickListener(new SearchBar.OnClickListener() {
            @Override
            public void onScanClick() {

            }

            @Override
            public void onClearClick() {
                showSoft();
            }

            @Override
            public void onSearchClick(String text) {
                // Starting a search keeps the chosen category but resets the price sort. The
                // search text itself is read from the search bar inside fetchData.
                hideSoft();
                dropDownMenu.close();
                // 重置为默认排序
                sortValue = 0;
                sortByType = 1;
                // The price label and icon go back to their neutral look, so the sort bar matches
                // sortByType 1 again.
                priceSortText.setTextColor(Color.parseColor("#4E4E4E"));
                priceSortIcon.setImageResource(R.drawable.sort_none_icon);
                showLoadingDialog();
                fetchData(smartRefreshLayout.pageReset());
            }

            @Override
            public void onBackClick() {

            }

            @Override
            public void onBgClick() {

            }
        });

        ((BaseActivity) getActivity()).disableHiddenKeyBoard();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The keyboard listener is attached only while the fragment is resumed and removed in
        // onPause, so it never runs for a fragment that is not shown.
        content.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    @Override
    public void onPause() {
        super.onPause();
        content.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }

    @Override
    public void lazyLoad() {
        // The first load asks for the first page with whatever filters are set at that moment.
        fetchData(smartRefreshLayout.pageReset());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    /**
     * ButterKnife routes all of these view ids to this one handler, and the switch picks the
     * action by id.
     */
    @OnClick({R.id.ib_back, R.id.priceSortLayout, R.id.showTipsBtn, R.id.cover, R.id.checkCountText,
            R.id.popularizeText, R.id.headLayout})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_back:
                getActivity().finish();
                break;
            case R.id.cover:
                hideSoft();
                break;
            case R.id.headLayout:
                hideSoft();
                dropDownMenu.close();
                break;
            case R.id.popularizeText:
                // Re-links the selections to the current row objects and refreshes the counter
                // before the empty check, so the confirmation screen gets the latest data.
                refreshCheckItem();
                if (checkList.size() == 0) {
                    ToastUtil.showToast(mContext, getString(R.string.string_not_choice));
                    return;
                }

                // Turns each selected bean into a map of strings under fixed keys. Most prices go
                // through Utils.formatNumberString, but price is the raw sales price as text.
                // ArrayList and HashMap are Serializable, which lets the list travel in the
                // Bundle.
                ArrayList<HashMap<String, String>> checkGoodsList = new ArrayList<>();
                for (int i = 0;i < checkList.size();i++) {
                    HashMap<String, String> item = new HashMap<>();
                    ShareGoodsBean.DataBean.ListBean itemList = checkList.get(i);
                    item.put("goodsName", itemList.getItem_name());
                    item.put("goodsId", itemList.getMerchant_item_id());
                    item.put("goodsIcon", itemList.getThumbnail_pic());
                    item.put("ruleId", itemList.getRule_id());
                    item.put("spec", itemList.getSpec());
                    item.put("manufacture", itemList.getManufacturer());
                    double promotionPrice = itemList.getPromotion_price();
                    double salesPrice = itemList.getSales_price();
                    int r = promotionPrice < salesPrice ? -1 : (promotionPrice == salesPrice) ? 0 : 1;
                    item.put("price", String.valueOf(itemList.getSales_price()));
                    item.put("vipRewardPrice", Utils.formatNumberString(itemList.getVip_reward_price()));
                    item.put("vipPrice", Utils.formatNumberString(itemList.getVip_price()));
                    item.put("rewardType", String.valueOf(itemList.getReward_type()));
                    item.put("rewardPrice", Utils.formatNumberString(itemList.getReward_price()));
                    item.put("thumbnailPic", itemList.getThumbnail_pic());
                    checkGoodsList.add(item);
                }

                Bundle data = new Bundle();
                data.putSerializable("checkGoodsList", checkGoodsList);
                Intent intent = new Intent(mContext, RetailConfirmActivity.class);
                intent.putExtras(data);
                startActivity(intent);
                break;
            case R.id.checkCountText:
                // The selection dialog opens only when at least one item is ticked; otherwise the
                // tap does nothing.
                if (checkList.size() > 0) {
                    RetailDialogFragment dialogFragment = RetailDialogFragment.newInstance(checkList);
                    dialogFragment.setOnClickListener(new RetailDialogFragment.OnClickListener() {
                        @Override
                        public void onConfirmClick() {
                            // Confirming in the dialog reuses the popularize click, so the empty
                            // check and the data building run the same way.
                            popularizeText.performClick();
                        }

                        @Override
                        public void onClearClick() {
                            // Clearing all asks for confirmation first. On confirm, the dialog
                            // closes, checkList is emptied and updateList unticks every row.
                            BasicDialogKt.showBasicPopup(
                                    mContext,
                                    0,
                                    "提示",
                                    "确定删除全部商品吗?",
                                    "",
                                    "",
                                    "取消",
                                    "确定",
                                    () -> null,
                                    () -> {
                                        dialogFragment.dismiss();
                                        checkList.clear();
                                        updateList();
                                        return null;
                                    },
                                    true,
                                    true,
                                    () -> null);
                        }

                        @Override
                        public void onDeleteClick(ShareGoodsBean.DataBean.ListBean data) {
                            // Matches by merchant item id rather than equals and removes only the
                            // first match. The break leaves the for-each loop right after the
                            // removal, so its iterator is never advanced over the changed list.
                            for (ShareGoodsBean.DataBean.ListBean item : checkList) {
                                if (data.getMerchant_item_id().equals(item.getMerchant_item_id())) {
                                    checkList.remove(item);
                                    break;
                                }
                            }
                            updateList();
                        }
                    });
                    dialogFragment.show(getParentFragmentManager(), "retailDialogFragment");
                }
                break;
            case R.id.priceSortLayout:
                hideSoft();
                // The first tap switches to price sorting with sortValue 0 (down icon); later taps
                // flip sortValue between 0 and 1. Example: default, tap gives type 2 and value 0,
                // tap gives value 1 (up), tap gives value 0 (down). Only a search sets type 1
                // again.
                if (sortByType == 1) {
                    sortValue = 0;
                    sortByType = 2;
                    priceSortIcon.setImageResource(R.drawable.sort_down_icon);
                } else {
                    if (sortValue == 0) {
                        sortValue = 1;
                        priceSortIcon.setImageResource(R.drawable.sort_up_icon);
                    } else {
                        sortValue = 0;
                        priceSortIcon.setImageResource(R.drawable.sort_down_icon);
                    }
                }
                priceSortText.setTextColor(Color.parseColor("#1E9FFF"));
                // Reloads from the first page. Unlike a search or a category change, no loading
                // dialog is shown here.
                fetchData(smartRefreshLayout.pageReset());
                break;
            case R.id.showTipsBtn:
                showTips();
                break;
            default:
                break;
        }
    }

    protected void hideSoft() {
        KeyboardUtils.hideSoftInput(getActivity());
    }

    protected void showSoft() {
        KeyboardUtils.showSoftInput(getActivity());
    }

    /**
     * Created lazily on the first tips tap and shown again on later taps, so the popup is built
     * only once per fragment.
     */
    MaterialDialog dialog = null;

    public void showTips() {
        if (dialog == null) {
            dialog = BottomDialogKt.showBottomPopup(
                    requireContext(),
                    "推广需知",
                    "我知道了",
                    "",
                    requireActivity().getString(R.string.str_fx_introduce),
                    () -> null,
                    () -> null,
                    true,
                    true,
                    null,
                    0.6f);
        } else {
            dialog.show();
        }
    }

    /**
     * The request carries the current sort, search, category and module state. The success
     * callback replaces or appends rows, and the failure callback picks between a toast and the
     * empty view.
     */
    private void fetchData(Pagination pagination) {
        HttpNetwork.getShareSaleGoodsList(
                AccountManager.getInstance().getPharmacyId(),
                sortValue,
                sortByType,
                searchBar.getText().trim(),
                itemType,
                moduleId,
                pagination,
                (OnRequestSuccess<ShareGoodsBean>) bean -> {
                    hideLoadingDialog();
                    // A first-page response replaces the rows, so refresh, search, sort and
                    // category reloads never stack on top of old data.
                    if (pagination.getPageIndex() == 1) {
                        adapter.clear();
                    }
                    // True only when this page has items, is past page one and is the last page.
                    // Example: pages 3 and current 3 with five items gives true; pages 1 and
                    // current 1 gives false, so a single-page result is not flagged.
                    boolean isNoMoreData = bean.getData().getList().size() > 0 && bean.getPagination().getCurrent() > 1 && bean.getPagination().getCurrent() >= bean.getPagination().getPages();
                    adapter.setDataSource(
                            bean.getData().getList(),
                            isNoMoreData
                    );
                    // Newly loaded beans equal to saved selections are marked checked, so ticks
                    // survive paging and reloads.
                    refreshCheckItem();
                    bottomLayout.setVisibility(adapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
                    noDataLayout.setShowNoDataType(NoDataLayout.NODataType.NO_DATA);
                    noDataLayout.setShowNodata(adapter.getItemCount() == 0);
                    // Load-more stays enabled while the current page is below the total page
                    // count.
                    smartRefreshLayout.setEnableLoadMore(bean.getPagination().getCurrent() >= bean.getPagination().getPages() ? false : true);
                    smartRefreshLayout.refreshOrLoadMoreDone();
                },
                (OnRequestException) (e, code) -> {
                    hideLoadingDialog();
                    smartRefreshLayout.refreshOrLoadMoreFail();
                    //show error tip when there're items before load failed
                    if (adapter.getDataSource().size() > 0) {
                        ToastUtil.showToast(mContext, getString(R.string.network_error));
                    } else {
                        // Code -1 shows the no-network state; any other code shows the plain
                        // no-data state.
                        noDataLayout.setShowNoDataType(code == -1 ? NoDataLayout.NODataType.NO_NETWORK : NoDataLayout.NODataType.NO_DATA);
                        noDataLayout.setShowNodata(true);
                    }
                    // After a failure, load-more stays on only if rows are already shown, so a
                    // failed first load cannot trigger paging.
                    smartRefreshLayout.setEnableLoadMore(adapter.getDataSource().size() > 0);

                    bottomLayout.setVisibility(adapter.getDataSource().size() == 0 ? View.GONE : View.VISIBLE);
                });
    }

    /**
     * For each selection, scans every loaded row and replaces the selection with any row that is
     * equal by equals, marking that row checked. If several rows match, the last one wins. Rows
     * are never unticked here.
     */
    private void refreshCheckItem() {
        for (int i = 0; i < checkList.size(); i++) {
            ShareGoodsBean.DataBean.ListBean item = checkList.get(i);
            for (int j = 0; j < adapter.getDataSource().size(); j++) {
                ShareGoodsBean.DataBean.ListBean itemSource = adapter.getDataSource().get(j);
                if (item.equals(itemSource)) {
                    checkList.set(i, itemSource);
                    itemSource.setChecked(true);
                }
            }
        }
        updateCheckCount();
    }

    private void updateCheckCount() {
        // The counter shows the selection size, and popularize is enabled only when that size is
        // above zero.
        checkCountText.setText(getString(R.string.string_choice_count, checkList.size()));
        popularizeText.setEnabled(checkList.size() > 0);
    }

    /**
     * Recomputes every row's tick from checkList by merchant item id. This follows edits made in
     * the selection dialog, which change checkList directly. It ends with a full redraw and a
     * counter update.
     */
    private void updateList() {
        for (ShareGoodsBean.DataBean.ListBean item : adapter.getDataSource()) {
            item.setChecked(false);
            for (ShareGoodsBean.DataBean.ListBean checkItem : checkList) {
                if (item.getMerchant_item_id().equals(checkItem.getMerchant_item_id())) {
                    item.setChecked(true);
                }
            }
        }
        adapter.notifyDataSetChanged();
        updateCheckCount();
    }
}
