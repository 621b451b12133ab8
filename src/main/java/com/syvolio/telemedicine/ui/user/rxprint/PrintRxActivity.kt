/*
 * Shows prescriptions for one chosen day, a page at a time, and sends the chosen interview ids to
 * a web print page in a browser. The activity asks PrintRxPresenter for a page by number and date,
 * and the presenter answers through loadData, loadError or pageRollback. mPage, mCalendar and
 * mPrintState are shared by the click handlers, the refresh listener and loadData, so every reload
 * sets mPage before it calls getPrintPrescription. In batch mode each row shows a checkbox, and
 * the bottom bar prints up to ten checked rows at once.
 */
package com.syvolio.telemedicine.ui.user.rxprint

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.garneno.rzui.toast.ToastUtils
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.PrintInfo
import com.syvolio.telemedicine.data.bean.PrintPrescription
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.ui.view.ErrorCallbackView
import com.syvolio.telemedicine.ui.view.LoadingCallbackView
import com.syvolio.telemedicine.util.CacheUtil
import com.syvolio.telemedicine.util.DateUtil
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.activity_print_rx.*
import java.util.Calendar
import java.util.Date

class PrintRxActivity : BaseMvpActivity<PrintRxContact.View, PrintRxPresenter>(), PrintRxContact.View {
    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, PrintRxActivity::class.java))
        }
    }

    /**
     * Shown by the adapter whenever its data is empty, as after setNewData(null) in loadData.
     */
    private val mEmptyView by lazy {
        LayoutInflater.from(this).inflate(R.layout.view_callback_empty, null)
    }

    private val mAdapter by lazy {
        PrintRxAdapter()
    }

    /**
     * Set in initView; its retry callback reloads the page that mPage points at.
     */
    private var mLoadSir: LoadService<Any>? = null

    override fun getContentViewResId(): Int {
        return R.layout.activity_print_rx
    }

    init {
        mLightStatusBar = true
    }

    /**
     * True while batch mode is on; loadData copies it into each new row's isShow, so pages loaded
     * in batch mode also show checkboxes.
     */
    private var mPrintState = false
    /**
     * Selected day; initData sets it to now, and the picker opens on it.
     */
    private var mCalendar: Calendar = Calendar.getInstance()
    /**
     * Page number starting at 1; refresh and a new date reset it, load more raises it before the
     * request, and pageRollback lowers it again.
     */
    private var mPage = 1
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        v_toolbar_back.setOnClickListener {
            finish()
        }

        tv_print_batch.setOnClickListener {
            // Entering batch mode shows a checkbox on every loaded row; leaving it hides them and
            // clears all checks, so the next batch starts with nothing selected.
            if (!mPrintState) {
                tv_print_batch.text = "取消"
                mPrintState = true

                mAdapter.data.forEach {
                    it.isShow = true
                }
                mAdapter.notifyDataSetChanged()
                // Stays disabled until the item click handler finds at least one checked row.
                tv_go_print.isEnabled = false
                cl_bottom.visibility = View.VISIBLE
            } else {
                tv_print_batch.text = "批量打印"
                mPrintState = false
                mAdapter.data.forEach {
                    it.isShow = false
                    it.isCheck = false
                }
                mAdapter.notifyDataSetChanged()
                cl_bottom.visibility = View.GONE
            }
        }

        tv_date.setOnClickListener {
            val decorView = findViewById<ViewGroup>(android.R.id.content)
            //时间选择器
            val startDate = Calendar.getInstance()
            val endDate = Calendar.getInstance()
            // Days from year 1900 up to the current moment can be picked; later days are out of
            // range.
            startDate.set(1900, 0, 1)
            endDate.time = Date()

            val dataPicker = TimePickerBuilder(
                this
            ) { date, _ ->
                setDate(date)
                // A new date starts again at page 1 and leaves batch mode; the rows loaded next
                // get isShow false from mPrintState in loadData.
                mPage = 1
                mPrintState = false
                tv_print_batch.text = "批量打印"
                cl_bottom.visibility = View.GONE
                showLoading()
                getPrintPrescription()
            }
                .setDate(mCalendar)
                .setRangDate(startDate, endDate)
                .setType(booleanArrayOf(true, true, true, false, false, false))// "年月日时分秒" 的显示与否
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setOutSideCancelable(true)// 点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(false)// 是否循环滚动
                .isCenterLabel(false) // 是否只显示中间选中项的label文字，false则每项item全部都带有label
                .isDialog(false)// 是否显示为对话框样式
                .setDecorView(decorView)
                .build()
            dataPicker.show()
        }

        tv_go_print.setOnClickListener {
            // Collects the checked rows in list order.
            val ids = mutableListOf<Int>()
            mAdapter.data.forEach {
                if (it.isCheck) {
                    ids.add(it.interviewId)
                }
            }

            goPrint(ids)
        }

        // When the error view over cl_container is tapped, this shows the loading view and
        // requests the current page again.
        mLoadSir = LoadSir.getDefault().register(cl_container) {
            mLoadSir?.showCallback(LoadingCallbackView::class.java)
            getPrintPrescription()
        }

        refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mPage = 1
                getPrintPrescription()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Raised before the request; if the presenter calls pageRollback, the next load
                // more asks for the same page again.
                mPage++
                getPrintPrescription()
            }
        })

        // Prints one row through its tv_print button, in or out of batch mode.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tv_print) {
                val printBean = adapter.getItem(position) as PrintInfo
                val ids = mutableListOf<Int>()
                ids.add(printBean.interviewId)
                goPrint(ids)
            }
        }

        // Tapping a row toggles its check only in batch mode.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            if (mPrintState) {
                val list = mAdapter.data
                val printBean = adapter.getItem(position) as PrintInfo
                var num = 0
                list.forEach {
                    if (it.isCheck) {
                        num++
                    }
                }

                // With 10 rows checked, tapping an unchecked row only shows a toast; tapping a
                // checked row still unchecks it.
                if (num == 10 && !printBean.isCheck) {
                    ToastUtils.show(this, "一次打印不超过10条")
                    return@setOnItemClickListener
                }
                printBean.isCheck = !printBean.isCheck
                // This payload makes the adapter redraw only the checkbox icon through
                // convertPayloads.
                mAdapter.notifyItemChanged(position, "update_check")
                var hasCheck = false
                list.forEach {
                    if (it.isCheck) {
                        hasCheck = true
                    }
                }
                // The print button is enabled exactly when any row is checked.
                tv_go_print.isEnabled = hasCheck
            }
        }

        mAdapter.emptyView = mEmptyView

        rv_rx.adapter = mAdapter
    }

    override fun initData() {
        setDate(Date())

        getPrintPrescription()
    }

    private fun setDate(date: Date) {
        mCalendar.time = date
        tv_date.text = formatDate()
    }

    /**
     * The same year-month-day string is used for the label and the request, so both always show
     * the same day.
     */
    private fun formatDate(): String? {
        return DateUtil.formatDate(mCalendar.timeInMillis, "yyyy-MM-dd")
    }

    private fun getPrintPrescription() {
        mPresenter.getPrintPrescription(mPage, formatDate())
    }

    override fun createPresenter(): PrintRxPresenter {
        return PrintRxPresenter()
    }

    /**
     * Stops the refresh, load more and dialog spinners, then either replaces the list for page 1
     * or appends later pages.
     */
    override fun loadData(data: PrintPrescription) {
        mLoadSir?.showSuccess()
        refresh.finishRefresh()
        refresh.finishLoadMore()
        dismissDialog()
        // Example: on page 2 with total 25, 20 < 25 keeps load more on; on page 3, 30 < 25 turns
        // it off.
        refresh.setEnableLoadMore(mPage * 10 < data.total)
        // With no results there is nothing to select, so batch mode can't be entered.
        tv_print_batch.isEnabled = data.total != 0
        if (mPage == 1) {
            if (data.total == 0) {
                // Clearing with null lets the adapter show mEmptyView.
                mAdapter.setNewData(null)
            } else {
                data.list?.forEach {
                    it.isShow = mPrintState
                }
                mAdapter.setNewData(data.list)
            }
        } else {
            data.list?.forEach {
                it.isShow = mPrintState
            }
            mAdapter.addData(data.list!!)
        }
    }

    /**
     * Stops the refresh and dialog spinners and covers the list with the error view; its retry
     * goes through the LoadSir callback.
     */
    override fun loadError() {
        refresh.finishRefresh()
        dismissDialog()
        mLoadSir?.showCallback(ErrorCallbackView::class.java)
    }

    override fun pageRollback() {
        mPage--
    }

    override fun showLoading() {
        showDialog()
    }

    override fun dismissLoading() {
        dismissDialog()
    }

    private fun goPrint(interviewIds: MutableList<Int>) {
        // Joins the ids with commas: [12, 34] gives "12,34", and an empty list gives an empty
        // string.
        val sb = StringBuilder()
        val size = interviewIds.size
        if (size > 0) {
            var i = 0
            do {
                sb.append(if (i == interviewIds.size - 1) interviewIds[i] else interviewIds[i].toString() + ",")
                i++
            } while (i < size)
        }
        val intent = Intent("android.intent.action.VIEW")
        // The print page gets the cached pharmacy id and the joined interview ids as query
        // parameters.
        intent.data = Uri.parse("https://print.example/h5inquiry/view/print.html?pharmacyId=${CacheUtil.getPharmacy()?.pharmacyId}&interviewIds=$sb")
        // Picks a browser package by a substring of the lowercased device brand. startActivity
        // throws when no activity matches that package; the exception is caught and the next
        // package is tried, and the last step shows a toast asking to install the browser.
        val brand = Build.BRAND.lowercase()
        if (brand.contains("huawei") || brand.contains("honor")) {
            try {
                intent.setPackage("com.huawei.browser")
                startActivity(intent)
            } catch (e: Exception) {
                try {
                    intent.setPackage("com.microsoft.emmx")
                    startActivity(intent)
                } catch (e1: Exception) {
                    ToastUtils.show(this, "请下载安装华为浏览器")
                }
            }
        } else if (brand.contains("samsung")) {
            try {
                intent.setPackage("com.sec.android.app.sbrowser")
                startActivity(intent)
            } catch (e: Exception) {
                ToastUtils.show(this, "请下载安装三星浏览器")
            }
        } else {
            try {
                intent.setPackage("com.microsoft.emmx")
                startActivity(intent)
            } catch (e: Exception) {
                ToastUtils.show(this, "请下载安装微软Edge浏览器")
            }
        }
    }
}
