/*
 * Shows the analysis report for one date and date type as a two-column grid. initView reads both
 * values from the arguments, builds the adapter and grid, and starts observing the view model.
 * initData, updateDate and pull-to-refresh all ask the view model for data with the stored date
 * and type. Each emitted uiState toggles the host's loading dialog, flattens a successful result
 * into header and cell rows, or toasts an error.
 */
package com.garneno.mdt.ui.dataanalysis

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseActivity
import com.garneno.mdt.common.base.BaseBindingImmersionFragment
import com.garneno.mdt.common.utils.DensityUtil
import com.garneno.mdt.common.utils.Pagination
import com.garneno.mdt.common.view.SmartPageRefreshLayout
import com.garneno.mdt.databinding.FragmentDataAnalysisBinding
import com.scwang.smartrefresh.layout.api.RefreshLayout

class DataAnalysisFragment :
    BaseBindingImmersionFragment<FragmentDataAnalysisBinding>(R.layout.fragment_data_analysis) {
    /**
     * Built in initView with the argument dataType, so it is null before that runs.
     */
    private var adapter: DataAnalysisAdapter? = null
    private val mViewModel by viewModels<DataAnalysisViewModel>()
    /**
     * Defaults to the day type and is overwritten from the arguments in initView.
     */
    private var dataType: Int = ITEM_DATE_TYPE_DAY
    private var date = ""

    companion object {
        const val ITEM_DATE_TYPE_DAY = 1
        const val ITEM_DATE_TYPE_MOM = 2

        /**
         * The "dataType" and "date" keys written here are the ones initView reads back.
         */
        fun newInstance(dataType:Int, date: String): DataAnalysisFragment {
            val args = Bundle()
            args.putInt("dataType", dataType)
            args.putString("date", date)
            val fragment = DataAnalysisFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Holds the date every later request uses; initView and updateDate call it.
     */
    private fun setDate(mDate: String) {
        if (date != mDate) {
            date = mDate
        }
    }

    /**
     * A null or empty date is ignored; otherwise data reloads even when the date has not changed.
     */
    fun updateDate(newDate: String?) {
        newDate?.let {
            if (it.isNotEmpty()) {
                setDate(it)
                initData()
            }
        }
    }

    /**
     * Passes false as the third argument, where the refresh listener passes true.
     */
    override fun initData() {
        mViewModel.getData(date,dataType, false)
    }

    /**
     * Flattens groups into a header followed by its items: groups with 3 and 2 items give 7
     * entries, header, 3 items, header, 2 items. Group id 0 gets one icon and every other id the
     * other.
     */
    fun getData( dataList:List<DataAnalysisListModel>):MutableList<MultiItemEntity>{
        val data = mutableListOf<MultiItemEntity>()
        for (bean in dataList){
            val drawable = if(bean.groupId == 0){
                R.mipmap.icon_analysis_yjfx
            }else{
                R.mipmap.icon_analysis_hyfx
            }
            data.add(DataAnalysisTitleModel(drawable,bean.groupName) )
            for(item in bean.list) {
                data.add(item)
            }
        }
        return data
    }


    override fun initView() {
        dataType= requireArguments().getInt("dataType", ITEM_DATE_TYPE_DAY)
        val dateStr= requireArguments().getString("date","")
        setDate(dateStr)
        adapter = DataAnalysisAdapter(dataType)
        // The footer is always appended, so the last grid position is the footer, which the span
        // lookup widens to both columns.
        adapter?.addFooterView(mFooterView)
        mBinding.refreshLayout.setOnPageLoadLisenter(object : SmartPageRefreshLayout.OnPageLoadLisenter {

            override fun onPageRefresh(refreshLayout: RefreshLayout, pagination: Pagination) {
                mViewModel.getData(date, dataType,true)
            }

            // Load-more does nothing; it is also disabled after each successful load.
            override fun onPageLoadMore(refreshLayout: RefreshLayout, pagination: Pagination) {
            }
        })
        mBinding.rv.adapter = adapter
        val gridLayoutManager = GridLayoutManager(mContext, 2)
        // Headers and the footer span both columns and data cells take one; if looking up the view
        // type throws, the position falls back to a single column.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return try {
                    if (adapter?.getItemViewType(position) == DataAnalysisAdapter.ITEM_TYPE_GROUP ||
                        adapter?.getItemViewType(position) == BaseQuickAdapter.FOOTER_VIEW
                    ) {
                        gridLayoutManager.spanCount
                    } else
                        1
                } catch (e: Throwable) {

                    1
                }
            }

        }
        mBinding.rv.layoutManager = gridLayoutManager
        mBinding.rv.addItemDecoration(
            DataAnalysisDecoration(
                DensityUtil.dip2px(13f),
                DensityUtil.dip2px(13f)
            )
        )
        // Marks the list as having no more pages at setup, so only refresh can load data.
        mBinding.refreshLayout.finishLoadMoreWithNoMoreData()
        initObserve()
    }

    private fun initObserve() {
        // The host activity must be a BaseActivity, or the cast for the loading dialog throws.
        mViewModel.uiState.observe(this@DataAnalysisFragment, {
            if (it.isLoading) {
                (activity as BaseActivity).showDialog()
            } else {
                (activity as BaseActivity).dismissDialog()
            }
            it.isSuccess?.let { data ->
                mBinding.refreshLayout.finishRefresh()
                adapter?.setNewData(getData(data))
                mBinding.refreshLayout.setEnableLoadMore(false)
            }
            // Errors stop the refresh spinner and keep the current rows; an empty message shows no
            // toast.
            it.isError?.let { msg ->
                mBinding.refreshLayout.finishRefresh()
                if (msg.isNotEmpty()) {
                    ToastUtils.showShort(msg)
                }
            }
        })
    }

    /**
     * Inflated on first use, which happens in initView when it is added as the adapter footer.
     */
    private val mFooterView: View by lazy {
        layoutInflater.inflate(
            R.layout.item_data_analysis_nodata,
            null,
            false
        )
    }

}
