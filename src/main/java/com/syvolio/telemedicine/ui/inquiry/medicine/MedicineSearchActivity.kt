/*
 * Runs a medicine search screen with a cart of selected medicines that slides up from the bottom
 * bar; the search mode is western (1) or Chinese (2), chosen once from the department. Typing,
 * scanning, tapping a history chip or a suggestion all go through handleSearch and search to the
 * presenter, and the View callbacks below render the answers: paged results, suggestions, history,
 * the cart list and label warnings. Tapping a result hands it to the presenter to insert, plays a
 * fly-to-cart animation and refreshes the counters and warnings. mShowCart and mShowCartAnim
 * together with the four stored animators hold the cart panel's state, so every slide in or out
 * goes through cartSlideIn or cartSlideOut, followed by an assignment to mShowCart. The screen
 * closes only through checks that block on forbidden doses, duplicate names, open labels or empty
 * chronic-disease fields.
 */
package com.syvolio.telemedicine.ui.inquiry.medicine

import android.Manifest
import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Path
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.zxing.integration.android.IntentIntegrator
import com.garneno.rzui.basic.showBasicPopup
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.data.bean.Department
import com.syvolio.telemedicine.data.bean.Medicine
import com.syvolio.telemedicine.data.bean.MedicineChinese
import com.syvolio.telemedicine.data.bean.MedicineChinesePage
import com.syvolio.telemedicine.data.bean.MedicineCommonName
import com.syvolio.telemedicine.data.bean.MedicineLabel
import com.syvolio.telemedicine.data.bean.MedicineWestern
import com.syvolio.telemedicine.data.bean.MedicineWesternPage
import com.syvolio.telemedicine.data.source.InquiryRepository
import com.syvolio.telemedicine.ext.dp
import com.syvolio.telemedicine.ext.fdp
import com.syvolio.telemedicine.ext.resColor
import com.syvolio.telemedicine.ext.showToast
import com.syvolio.telemedicine.mvp.BaseMvpActivity
import com.syvolio.telemedicine.ui.dialog.ChineseAmountDialog
import com.syvolio.telemedicine.ui.dialog.MdtCenterDialog
import com.syvolio.telemedicine.ui.view.CommonLoadMoreView
import com.syvolio.telemedicine.ui.view.EmptySearchCallbackView
import com.syvolio.telemedicine.ui.view.ErrorCallbackView
import com.syvolio.telemedicine.ui.view.LoadingCallbackView
import com.syvolio.telemedicine.util.CacheUtil
import com.syvolio.telemedicine.util.DimenUtil
import com.syvolio.telemedicine.util.KKeyboard
import com.syvolio.telemedicine.util.SpanUtil
import com.syvolio.telemedicine.util.ToastUtil
import com.syvolio.telemedicine.widget.MaxHeightRecyclerView
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.lxj.xpopup.XPopup
import com.yanzhenjie.recyclerview.SwipeRecyclerView

import java.util.HashSet

import kotlin.math.abs
import kotlin.math.hypot

/**
 * Implements the View half of the search contract; the base class supplies mPresenter from
 * createPresenter and drives initView and initData, and the presenter calls back into the
 * overrides further down.
 */
class MedicineSearchActivity : BaseMvpActivity<MedicineSearchContract.View, MedicineSearchPresenter>(), MedicineSearchContract.View {

    /**
     * Intent extra keys; each launch writes the keys that initView reads back, with the same
     * defaults.
     */
    companion object {

        private const val EXTRA_OPEN_CART = "openCart"
        private const val EXTRA_SHOW_CAR = "showCar"

        private const val EXTRA_ERP_MER_POSITION = "erp_mer_position"
        private const val EXTRA_ERP_SKU_NAME = "erp_sku_name"
        private const val EXTRA_ERP_NUM = "erp_num"

        /**
         * Opens the search screen, optionally with the cart already expanded;
         * FLAG_ACTIVITY_SINGLE_TOP means an instance already at the top of the task receives the
         * intent instead of a second instance being created.
         */
        fun launch(context: Context, isShowCar: Boolean = true, position: Int = -1, isOpenCart: Boolean = false) {
            val intent = Intent(context, MedicineSearchActivity::class.java).apply {
                putExtra(EXTRA_SHOW_CAR, isShowCar)
                putExtra(EXTRA_ERP_MER_POSITION, position)
                putExtra(EXTRA_OPEN_CART, isOpenCart)
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            context.startActivity(intent)
        }

        /**
         * Opens the screen with a preset keyword and quantity; initView puts the keyword into the
         * search field and runs a search at once, and the quantity is later passed to
         * insertWesternMedicine.
         */
        fun launch(context: Context, isShowCar: Boolean = true, position: Int = -1, defaultKeyWords: String?, erpNum: Float?) {
            val intent = Intent(context, MedicineSearchActivity::class.java).apply {
                putExtra(EXTRA_SHOW_CAR, isShowCar)
                putExtra(EXTRA_ERP_MER_POSITION, position)
                putExtra(EXTRA_ERP_SKU_NAME, defaultKeyWords)
                putExtra(EXTRA_ERP_NUM, erpNum)
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            context.startActivity(intent)
        }


    }

    /**
     * Each adapter is created with an empty list and replaced through setNewData when the
     * presenter answers, so the instances stay the same for the whole life of the screen.
     */
    private var mResultWesternAdapter = ResultWesternAdapter(mutableListOf())
    private var mResultChineseAdapter = ResultChineseAdapter(mutableListOf())
    /**
     * The chronic-disease flag is read once, when the activity object is built, so a change of
     * department afterwards does not reach this adapter.
     */
    private var mMedicineSelectAdapter = MedicineSelectAdapter(mutableListOf(), InquiryRepository.getDepartmentId() == Department.ID_CHRONIC_DISEASE)
    private var mSearchHistoryAdapter = SearchHistoryAdapter(mutableListOf())
    /**
     * Starts with an empty query; updateSearchSuggest sets the query to the current field text
     * before each new list, so the matched part can be highlighted.
     */
    private var mSearchHintAdapter = SearchSuggestAdapter("", mutableListOf())


    /**
     * 保证仅在首次onResume时打开购物车或弹出键盘
     */
    private var mCreateToResume = true
    /**
     * Preset keyword from the intent; when it is not blank, initView searches it straight away and
     * onResume skips the keyboard popup.
     */
    private var mDefKeywords: String = ""
    /**
     * Quantity from the intent, 0f when absent; it is passed unchanged to every western insert.
     */
    private var mDefNum = 0f
    /**
     * Read only on the first onResume, where it opens the cart instead of focusing the search
     * field.
     */
    private var mIsOpenCart = false
    /**
     * False hides the scan guide and the bottom bar, and makes insertMedicineSuccess finish the
     * screen right after one insert.
     */
    var mIsShowCarCode = true

    /** 1 西药，2 中药 */
    internal var mMedicineType = 1

    /**
     * Page number to request next; handleSearch resets it to 1, and the page callbacks raise it
     * only when more results remain.
     */
    private var mPageIndex = 1
    /**
     * Query of the last submitted search; the load-more listener pages through this value, not the
     * live field text, so editing the field does not mix results from two queries.
     */
    private var mQuery: String = ""
    /**
     * Wraps the result list with loading, empty and error views; it stays null until
     * initResultList runs.
     */
    private var mLoadSir: LoadService<Any>? = null

    /**
     * Whether the cart counts as open; it is set right after cartSlideIn or cartSlideOut, and the
     * back button, the bottom bar, the mask and the swipe gesture all read it to pick a direction.
     */
    private var mShowCart = false

    /**
     * 购物车面板是否正在执行动画
     */
    private var mShowCartAnim = false
    /**
     * Number of fly-to-cart animations still running; the cart icon goes back to its closed image
     * only when this drops to zero, so quick repeated adds keep it open.
     */
    private var mAddCartAnimCount = 0
    /**
     * The slide and fade animators are kept so the opposite direction can cancel them and take
     * over from the current position.
     */
    private var mSlideIn: ObjectAnimator? = null
    private var mSlideOut: ObjectAnimator? = null
    private var mAlphaIn: ObjectAnimator? = null
    private var mAlphaOut: ObjectAnimator? = null
    /**
     * Whether the usage edit fields in the cart footer are expanded; it flips on each tap of the
     * footer's update label.
     */
    private var isExpand = false


    /**
     * Usage, dosage and frequency start from the repository, are updated and saved on every edit
     * in the cart footer, and checkChineseChronicDisease requires all three to be non-blank.
     */
    private var usage: String = ""
    private var dosage: String = ""
    private var frequency: String = ""

    /**
     * Position from the intent, -1 by default, forwarded unchanged to both insert calls.
     */
    var mErpMerPosition: Int = -1

    private var mMedicineLabelAdapter = MedicineLabelAdapter()

    init {
        // Asks the base class for a light status bar; it is set in the initializer so it is in
        // place before the base class builds the window.
        mLightStatusBar = true
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_medicine_search
    }

    /**
     * Reads the intent and department before any init step, because each init method branches on
     * mMedicineType and mIsShowCarCode.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        usage = InquiryRepository.getChronicDiseaseChineseUsage()
        dosage = InquiryRepository.getChronicDiseaseChineseDosage()
        frequency = InquiryRepository.getChronicDiseaseChineseFrequency()

        // The mode is fixed here for the life of the screen: 2 for a Chinese-medicine department,
        // 1 otherwise.
        mMedicineType = if (InquiryRepository.isChineseDepartment()) 2 else 1
        mIsShowCarCode = intent.getBooleanExtra(EXTRA_SHOW_CAR, true)
        mErpMerPosition = intent.getIntExtra(EXTRA_ERP_MER_POSITION, -1)
        mDefKeywords = intent.getStringExtra(EXTRA_ERP_SKU_NAME) ?: ""
        mDefNum = intent.getFloatExtra(EXTRA_ERP_NUM, 0f)
        mIsOpenCart = intent.getBooleanExtra(EXTRA_OPEN_CART, false)
        // Without a cart the scan guide, its mask, the bottom bar and its mask are hidden; the
        // cart toggles hang off the bottom bar, so they can't be reached either.
        if (!mIsShowCarCode) {
            listOf<View>(
                findViewById<View>(R.id.v_barcode_scan_guide),
                findViewById<View>(R.id.v_barcode_scan_guide_mask),
                findViewById<View>(R.id.v_bottom_layout),
                findViewById<View>(R.id.v_bottom_mask)
            ).forEach {
                it.visibility = View.GONE
            }
        }

        findViewById<ImageButton>(R.id.v_toolbar_back).setOnClickListener { onBackPressed() }

        // 搜索栏：西药展示条码扫描入口及引导，并添加输入联想
        initSearchLayout()
        // 点击历史条目填入搜索栏并执行搜索 handleSearch
        initHistoryLayout()
        // 点击联想条目填入搜索栏并执行搜索 handleSearch
        initSuggestList()
        initResultList()
        initBottomLayout()
        initCartLayout()
        initChineseSetLayout()
        initMedicineRiskLayout()

        // callOnClick runs the search button's handleSearch, which records the keyword in history
        // and starts at page 1; the init calls above must come first so the result list and
        // LoadSir are ready.
        if (!mDefKeywords.isBlank()) {
            findViewById<EditText>(R.id.v_toolbar_search).setText(mDefKeywords)
            findViewById<TextView>(R.id.v_toolbar_btn_search).callOnClick()
        }
    }

    override fun createPresenter(): MedicineSearchPresenter {
        return MedicineSearchPresenter()
    }

    /**
     * Asks the presenter for the saved history of the current mode and the cart contents; its
     * answers come back through updateSearchHistory and the cart callbacks below.
     */
    override fun initData() {
        super.initData()
        mPresenter.loadSearchHistory(mMedicineType)
        mPresenter.loadMedicines()
    }

    /**
     * Runs its branch only on the first resume, so coming back from the scanner or a dialog does
     * not reopen the cart or the keyboard.
     */
    override fun onResume() {
        super.onResume()

        if (mCreateToResume) {
            mCreateToResume = false
            // A cart-first launch opens the panel and leaves the search field without focus, so no
            // keyboard covers the cart.
            if (mIsOpenCart) {
                cartSlideIn()
                mShowCart = true
            } else if (mDefKeywords.isBlank())
                findViewById<EditText>(R.id.v_toolbar_search).postDelayed({
                    // 购物车打开时 要保证光标不能激活，其他情况下 弹出键盘 激活光标
                    showSoftInputGetFocus(findViewById(R.id.v_toolbar_search))
                }, 200)
        }
    }

    /**
     * Back works in up to three stages: the first press closes an open cart, the next clears a
     * non-blank query and shows history, and only with a closed cart and an empty field do the
     * dose checks run and the screen finish.
     */
    override fun onBackPressed() {
        if (mShowCart) {
            cartSlideOut()
            mShowCart = false
        } else {
            // The text is read from the field, not from mQuery, so a typed but unsubmitted query
            // is cleared first.
            val text = findViewById<EditText>(R.id.v_toolbar_search).text
            if (!text.isNullOrBlank()) {
                findViewById<EditText>(R.id.v_toolbar_search).setText("")
                findViewById<ImageView>(R.id.v_toolbar_search_clear).visibility = View.INVISIBLE
                showSearchHistory()
            } else {

                //校验中药是否超过极量
                if (!isChineseExcessiveWarning()) {
                    // An over-limit Chinese dose blocks leaving; the popup explains it and the
                    // screen stays open.
                    return
                }
                // In the chronic-disease department each mode has its own completeness check,
                // which calls finish itself only when it passes.
                if (InquiryRepository.getDepartmentId() == Department.ID_CHRONIC_DISEASE && (mMedicineType == 1 || mMedicineType == 2)) {
                    when (mMedicineType) {
                        1 -> checkWesternChronicDisease()
                        2 -> checkChineseChronicDisease()
                    }
                } else {
                    finish()
                }
            }
        }
    }

    /**
     * 中药极量校验
     *
     * @return false 超过极量 true 没有超过极量
     */
    private fun isChineseExcessiveWarning(): Boolean {
        // The adapter's flag reflects the last updateChineseExcessiveWarning call, so it is only
        // current after updateSelectListWarningInfo has run for the present set amount.
        if (mMedicineSelectAdapter.isChineseExcessiveWarning()) {
            showBasicPopup(this,
                title = "提示",
                primaryContent = "中药极量超过单付最大限制，请修改。",
                positiveText = "确定"
            )
            return false
        }
        return true
    }

    override fun showLoading() {
        showDialog()
    }

    override fun dismissLoading() {
        dismissDialog()
    }

    /**
     * Handles the result of the barcode scanner that the scan icon starts.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // parseActivityResult yields null for request codes that do not belong to the scanner, and
        // a cancelled scan leaves contents null, so both cases are ignored.
        val iResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        if (iResult != null && iResult.contents != null) {
            // Focus is cleared before the text is set, so the focus-gated text watcher does not
            // fetch suggestions for the scanned code.
            findViewById<EditText>(R.id.v_toolbar_search).clearFocus()
            findViewById<EditText>(R.id.v_toolbar_search).setText(iResult.contents)
            findViewById<ImageView>(R.id.v_toolbar_search_clear).visibility = View.VISIBLE
            // false keeps scanned codes out of the search history.
            handleSearch(false)
        }
    }

    /**
     * Sets up the search field for the mode, its watchers, the clear icon and the search button;
     * the focus and text listeners together decide whether history, suggestions or results are
     * shown.
     */
    private fun initSearchLayout() {
        // 左侧搜索栏
        when (mMedicineType) {
            // Only the western mode gets the scan icon, the divider and its own hint text; the
            // plain search icon is hidden.
            1 -> {
                findViewById<ImageView>(R.id.v_toolbar_search_icon).visibility = View.GONE
                findViewById<ImageView>(R.id.v_toolbar_search_scan_icon).visibility = View.VISIBLE
                findViewById<View>(R.id.v_toolbar_search_divider).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.v_toolbar_search_scan_icon).setOnClickListener {
                    // The scan is started from the callback handed to the base class's camera
                    // permission check, so it runs through that check rather than directly.
                    checkPermissions(
                        arrayOf(Manifest.permission.CAMERA),
                        "相机",
                        "需要您的相机授权，用于提供条形码、二维码扫码的功能服务。",
                        { IntentIntegrator(this@MedicineSearchActivity).initiateScan() }
                    )
                }
                findViewById<EditText>(R.id.v_toolbar_search)
                    .setHint(R.string.medicine_search_hint_western)
                // The scan guide appears until it is tapped or for 5000 ms, and either path stores
                // the shown flag, so it appears at most once on this device.
                if (!CacheUtil.hasBarCodeScanGuideShown()) {
                    findViewById<View>(R.id.v_barcode_scan_guide_mask).visibility =
                        View.VISIBLE
                    findViewById<ImageView>(R.id.v_barcode_scan_guide).visibility =
                        View.VISIBLE
                    // Tapping the mask hides both views and stores the flag; the delayed runnable
                    // below still runs later and repeats the same steps.
                    findViewById<View>(R.id.v_barcode_scan_guide_mask).setOnClickListener {
                        findViewById<View>(R.id.v_barcode_scan_guide_mask).visibility =
                            View.GONE
                        findViewById<ImageView>(R.id.v_barcode_scan_guide).visibility =
                            View.GONE
                        CacheUtil.setBarCodeScanGuideShown()
                    }
                    // Hides the guide on its own after 5000 ms if the user has not tapped it.
                    findViewById<View>(R.id.v_barcode_scan_guide_mask).postDelayed({
                        findViewById<View>(R.id.v_barcode_scan_guide_mask).visibility =
                            View.GONE
                        findViewById<ImageView>(R.id.v_barcode_scan_guide).visibility =
                            View.GONE
                        CacheUtil.setBarCodeScanGuideShown()
                    }, 5000)
                } else {
                    findViewById<View>(R.id.v_barcode_scan_guide_mask).visibility =
                        View.GONE
                    findViewById<ImageView>(R.id.v_barcode_scan_guide).visibility =
                        View.GONE
                }
            }
            // Chinese mode shows the plain search icon and hides everything scan-related, guide
            // included.
            2 -> {
                findViewById<ImageView>(R.id.v_toolbar_search_icon).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.v_toolbar_search_scan_icon).visibility = View.GONE
                findViewById<View>(R.id.v_toolbar_search_divider).visibility = View.GONE
                findViewById<View>(R.id.v_barcode_scan_guide_mask).visibility = View.GONE
                findViewById<ImageView>(R.id.v_barcode_scan_guide).visibility = View.GONE
                findViewById<EditText>(R.id.v_toolbar_search)
                    .setHint(R.string.medicine_search_hint_chinese)
            }

            else -> {
                findViewById<ImageView>(R.id.v_toolbar_search_icon).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.v_toolbar_search_scan_icon).visibility = View.GONE
                findViewById<View>(R.id.v_toolbar_search_divider).visibility = View.GONE
                findViewById<View>(R.id.v_barcode_scan_guide_mask).visibility = View.GONE
                findViewById<ImageView>(R.id.v_barcode_scan_guide).visibility = View.GONE
                findViewById<EditText>(R.id.v_toolbar_search)
                    .setHint(R.string.medicine_search_hint)
            }
        }
        //左侧搜索栏TextChanged 与 触发查询行为
        findViewById<EditText>(R.id.v_toolbar_search)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                // Changes are handled only while the field has focus, so text set by code after
                // clearFocus (history tap, suggestion tap, scan) leaves the panels alone; blank
                // text shows history, and any other text shows the clear icon and, in western mode
                // only, asks for suggestions.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // 仅在搜索栏有焦点时处理输入变化
                    if (findViewById<EditText>(R.id.v_toolbar_search).hasFocus())
                        if (s.isNullOrBlank()) {// 有焦点 清空显示搜索历史
                            findViewById<ImageView>(R.id.v_toolbar_search_clear).visibility = View.INVISIBLE
                            showSearchHistory()
                        } else {// 有焦点显示交叉
                            findViewById<ImageView>(R.id.v_toolbar_search_clear).visibility = View.VISIBLE
                            // 请求西药联想
                            if (mMedicineType == 1) mPresenter.requestSearchSuggest(s.toString())
                        }
                }

                override fun afterTextChanged(s: Editable?) {

                }
            })
        // 获得焦点时根据输入内容展示搜索历史或联想
        findViewById<EditText>(R.id.v_toolbar_search).onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus) {
                    // Reads the field itself instead of the view argument; on regaining focus,
                    // blank text shows history again and other text asks for suggestions once more
                    // in western mode.
                    val key = findViewById<EditText>(R.id.v_toolbar_search).text.toString()
                    if (key.isBlank()) {
                        findViewById<ImageView>(R.id.v_toolbar_search_clear).visibility = View.INVISIBLE
                        showSearchHistory()
                    } else {
                        findViewById<ImageView>(R.id.v_toolbar_search_clear).visibility = View.VISIBLE
                        if (mMedicineType == 1) mPresenter.requestSearchSuggest(key)
                    }
                }
            }
        // 回车执行查询
        findViewById<EditText>(R.id.v_toolbar_search)
            .setOnEditorActionListener { v, actionId, event ->
                // 回车执行查询触发
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The keyboard is hidden and focus cleared before searching; returning true
                    // consumes the search action, while other IME actions return false and keep
                    // their default handling.
                    hideSoftInputClearFocus()
                    handleSearch()
                    true
                } else {
                    false
                }
            }
        findViewById<ImageView>(R.id.v_toolbar_search_clear).setOnClickListener {
            // Clearing the text while the field has focus lets the watcher switch back to history
            // and hide the clear icon; the field then regains focus with the keyboard shown.
            findViewById<EditText>(R.id.v_toolbar_search).setText("")
            // 重新获取焦点和弹出软键盘
            showSoftInputGetFocus(findViewById(R.id.v_toolbar_search))
        }
        // 查询btn
        findViewById<TextView>(R.id.v_toolbar_btn_search).setOnClickListener { v -> handleSearch() }
    }


    /**
     * 初始化历史搜索布局
     */
    private fun initHistoryLayout() {
        // History entries are laid out as chips that fill a row from left to right and wrap onto
        // new rows.
        findViewById<RecyclerView>(R.id.v_history_list).apply {
            layoutManager = FlexboxLayoutManager(this@MedicineSearchActivity).apply {
                flexDirection = FlexDirection.ROW
                flexWrap = FlexWrap.WRAP
            }
            adapter = mSearchHistoryAdapter.apply {
                // Clears focus before filling in the text, so the watcher does not switch to
                // suggestions, then searches the chip's text and records it again in history.
                setOnItemClickListener { adapter, view, position ->
                    var item = adapter.getItem(position) as String
                    this@MedicineSearchActivity.findViewById<EditText>(R.id.v_toolbar_search).clearFocus()
                    this@MedicineSearchActivity.findViewById<EditText>(R.id.v_toolbar_search).setText(item)
                    this@MedicineSearchActivity.findViewById<ImageView>(R.id.v_toolbar_search_clear).visibility = View.VISIBLE
                    handleSearch()
                }
            }
        }
        findViewById<ImageView>(R.id.v_history_btn_clear).setOnClickListener {
            // Clearing history needs a confirmation; only the positive button asks the presenter
            // to clear the history of the current mode, and clearSearchHistory then hides the
            // group.
            XPopup.Builder(this@MedicineSearchActivity)
                .asCustom(
                    MdtCenterDialog.Builder(this@MedicineSearchActivity)
                        .setMessage(R.string.medicine_search_history_clear_hint)
                        .setNegativeButton(R.string.dialog_btn_negative, null as MdtCenterDialog.OnClickListener?)
                        .setPositiveButton(R.string.dialog_btn_positive) {
                            mPresenter.clearSearchHistory(mMedicineType)
                        }.build()
                ).show()

        }
    }


    /**
     * 初始化搜索输入提示列表
     */
    private fun initSuggestList() {
        // Taps on suggestions marked forbidden (forbiddenFlag 1) show the prevent tips, if there
        // are any, and do not search; any other suggestion fills in its common name and searches.
        mSearchHintAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as MedicineCommonName

            if (item.forbiddenFlag == 1) {
                if (item.preventTips.isNotEmpty()) {
                    ToastUtil.showToast(
                        mContext,
                        "【" + item.preventTips + "】"
                    )
                }
                return@setOnItemClickListener
            }
            // Focus is cleared before setText so the watcher does not replace the suggestion list
            // with a fresh request for the same text.
            findViewById<EditText>(R.id.v_toolbar_search).clearFocus()
            findViewById<EditText>(R.id.v_toolbar_search).setText(item.commonName)
            findViewById<ImageView>(R.id.v_toolbar_search_clear).visibility = View.VISIBLE
            handleSearch()
        }
        // The suggestion list gets its adapter here, while its visibility is switched by
        // showSearchSuggest and showSearchHistory.
        findViewById<SwipeRecyclerView>(R.id.v_suggest_list).adapter = mSearchHintAdapter
    }


    private fun initResultList() {
        // LoadSir shows the empty view by default, so before the first search the result area
        // shows the empty state; a tap on the retry area reruns handleSearch with the current
        // field text from page 1.
        mLoadSir = LoadSir.Builder()
            .addCallback(LoadingCallbackView())
            .addCallback(EmptySearchCallbackView())
            .addCallback(ErrorCallbackView())
            .setDefaultCallback(EmptySearchCallbackView::class.java)
            .build()
            .register(
                findViewById<SwipeRecyclerView>(R.id.v_result_list),
                object : Callback.OnReloadListener {
                    override fun onReload(v: View) {
                        handleSearch()
                    }
                })

        // Only modes 1 and 2 get a result adapter and click handling; the load-more setup below
        // applies to any mode.
        when (mMedicineType) {
            1 -> {
                findViewById<SwipeRecyclerView>(R.id.v_result_list).adapter =
                    mResultWesternAdapter.apply {
                        setOnItemClickListener { adapter, view, position ->
                            val item = adapter.getItem(position) as MedicineWestern
                            // Western items that are forbidden (forbiddenFlag 1) or marked with
                            // isViolationDrug 2 can't be added; the tap shows the prevent tips, if
                            // there are any, and returns.
                            if (item.forbiddenFlag == 1 || item.isViolationDrug == 2) {
                                if (item.preventTips.isNotEmpty()) {
                                    ToastUtil.showToast(
                                        mContext,
                                        "【" + item.preventTips + "】"
                                    )
                                }
                                return@setOnItemClickListener
                            }
                            // The animation runs inside the presenter's callback, so a rejected
                            // insert plays no fly-in; the tapped row's screen position is where
                            // the dot starts.
                            mPresenter.insertWesternMedicine(item, mErpMerPosition, mDefNum) { _ ->
                                val startPos = IntArray(2)
                                view.getLocationOnScreen(startPos)
                                showAddToCartAnimation(startPos)
                            }
                        }
                    }
            }
            2 -> {
                findViewById<SwipeRecyclerView>(R.id.v_result_list).adapter =
                    mResultChineseAdapter.apply {
                        setOnItemClickListener { adapter, view, position ->
                            val item = adapter.getItem(position) as MedicineChinese
                            // The amount is reset to 1 on the item object itself before the dialog
                            // opens, so each tap starts the amount dialog at 1 and the dialog
                            // edits that same object.
                            item.amount = 1f
                            // ERP departments skip canInsertChineseMedicine; otherwise the
                            // presenter's check must pass before the amount dialog opens.
                            if (InquiryRepository.isErpDepartment() || mPresenter.canInsertChineseMedicine(
                                    item
                                )
                            ) {
                                XPopup.Builder(this@MedicineSearchActivity).autoOpenSoftInput(true)
                                    .asCustom(
                                        ChineseAmountDialog(this@MedicineSearchActivity, item)
                                            .setOnSubmitListener { _, _ ->
                                                mPresenter.insertChineseMedicine(item, mErpMerPosition)
                                                // The insert and the animation both run only after
                                                // the amount dialog is submitted; closing the dialog
                                                // any other way adds nothing.
                                                val startPos = IntArray(2)
                                                view.getLocationOnScreen(startPos)
                                                showAddToCartAnimation(startPos)
                                            }
                                    ).show()
                            }
                        }
                    }
            }
        }
        // 加载更多
        val mLoadMoreView = CommonLoadMoreView(mContext)
        // The same footer view is attached as the list footer and used as the load-more indicator,
        // so loadMoreFinish and loadMoreError update what the user sees at the end of the list.
        findViewById<SwipeRecyclerView>(R.id.v_result_list).addFooterView(mLoadMoreView)
        findViewById<SwipeRecyclerView>(R.id.v_result_list).setLoadMoreView(mLoadMoreView)
        // Load more continues mQuery at mPageIndex, which the page callbacks already moved to the
        // next page; since needRecord keeps its default, the presenter's insertSearchHistory is
        // also called for each later page.
        findViewById<SwipeRecyclerView>(R.id.v_result_list)
            .setLoadMoreListener { search(mQuery, mPageIndex) }
    }


    private fun initBottomLayout() {
        // DefaultText
        findViewById<TextView>(R.id.v_bottom_select_hint).text = when (mMedicineType) {
            1 -> {
                // The western limit is the pharmacy's channelDrugMax when a pharmacy is cached and
                // MAX_WESTERN otherwise; updateSelectCount applies the same rule when it colours
                // this hint at the limit.
                val pharmacy = CacheUtil.getPharmacy()
                getString(
                    R.string.medicine_input_limit_western,
                    if (pharmacy == null) Medicine.MAX_WESTERN else pharmacy.channelDrugMax
                )
            }

            2 -> {
                getString(R.string.medicine_input_limit_chinese, Medicine.MAX_CHINESE)
            }

            else -> {
                ""
            }
        }

        // 中药设置付数
        findViewById<TextView>(R.id.v_bottom_set_amount).setOnClickListener {
            // The set-amount label reuses the bottom bar's click, so both toggle the cart in the
            // same way.
            findViewById<View>(R.id.v_bottom_bg).performClick()
        }

        // 打开关闭购物车
        findViewById<View>(R.id.v_bottom_bg).setOnClickListener {
            // The bottom bar closes an open cart, but opens it only when something is selected, so
            // an empty cart never slides in from here.
            if (mShowCart) {
                cartSlideOut()
                mShowCart = false
            } else if (mMedicineSelectAdapter.data.size > 0) {
                cartSlideIn()
                mShowCart = true
            }
        }

        //蒙层
        findViewById<View>(R.id.v_bottom_mask).setOnClickListener {
            // The mask only ever closes the cart, because it is visible only while the cart is
            // open or opening.
            if (mShowCart) {
                cartSlideOut()
                mShowCart = !mShowCart
            }
        }
        // 跳转开具处方

        findViewById<Button>(R.id.v_bottom_btn_next).setOnClickListener {
            if (mMedicineType == 2) {
                //校验中药是否超过极量
                if (!isChineseExcessiveWarning()) {
                    // An over-limit Chinese dose stops here before the cart size is even checked.
                    return@setOnClickListener
                }
                if (mMedicineSelectAdapter.data.size > 0) {
                    // Chronic-disease Chinese prescriptions also need the usage fields from the
                    // cart footer; other departments finish directly.
                    if (InquiryRepository.getDepartmentId() == Department.ID_CHRONIC_DISEASE) {
                        checkChineseChronicDisease()
                    } else
                        finish()
                } else {
                    showToast(R.string.medicine_cart_cant_skip_hint)
                }
            } else {
                if (mMedicineSelectAdapter.data.size > 0) {
                    if (InquiryRepository.getDepartmentId() == Department.ID_CHRONIC_DISEASE) {
                        // Chronic-disease western carts may not hold two medicines with the same
                        // name, checked before the per-medicine required fields.
                        val medicineCartRepeat = hasRepeatCommonName(mMedicineSelectAdapter.data)
                        //存在重复的通用名称
                        if (medicineCartRepeat) {
                            showToast(R.string.medicine_cart_cant_repeat_common_name)
                            return@setOnClickListener
                        }
                        checkWesternChronicDisease()
                    } else {
                        // Outside chronic disease, western carts go through label, duplicate-name
                        // and repeat-effect checks.
                        checkWesternOther()
                    }

                } else {
                    showToast(R.string.medicine_cart_cant_skip_hint)
                }
            }
        }
    }

    /**
     * Finishes only when no label tip is showing and no two cart entries share a name;
     * repeat-effect warnings then lead either to finishing or to a choice dialog.
     */
    private fun checkWesternOther() {
        // A visible label tip blocks the next step, and its own text is shown as the reason.
        if (findViewById<TextView>(R.id.v_label_tip).visibility == View.VISIBLE) {
            showToast(findViewById<TextView>(R.id.v_label_tip).text.toString())
        } else {
            // 其他增加通用名称是否重复的校验
            val medicineCartRepeat = hasRepeatCommonName(mMedicineSelectAdapter.data)
            //存在重复的通用名称
            if (medicineCartRepeat) {
                showToast(R.string.medicine_cart_cant_repeat_common_name)
                return
            } else {
                // With the cart already open the user can see the repeat warnings in it, so the
                // screen finishes; with it closed, a repeat opens a dialog to ignore them and
                // finish, or to open the cart and edit.
                if (mShowCart || !mMedicineSelectAdapter.isWesternRepeat()) {
                    finish()
                } else {
                    XPopup.Builder(this@MedicineSearchActivity)
                        .asCustom(
                            MdtCenterDialog.Builder(this@MedicineSearchActivity)
                                .setMessage(R.string.medicine_cart_cant_repeat_effect)
                                .setNegativeButton(R.string.medicine_cart_cant_repeat_effect_btn_ignore) {
                                    finish()
                                }
                                .setPositiveButton(R.string.medicine_cart_cant_repeat_effect_btn_edit) {
                                    cartSlideIn()
                                    mShowCart = true
                                }
                                .build()
                        ).show()
                }
            }
        }
    }

    /**
     * Stops at the first cart entry whose western data fails checkChronicDiseaseRequired; an empty
     * cart counts as complete and finishes.
     */
    private fun checkWesternChronicDisease() {
        var complete = true
        if (mMedicineSelectAdapter.data.size > 0) {
            for (medicine in mMedicineSelectAdapter.data) {
                if (!medicine.western.checkChronicDiseaseRequired()) {
                    complete = false
                    break
                }
            }
        }
        // One generic toast covers every missing field; it does not say which medicine failed.
        if (!complete) showToast(R.string.medicine_cart_chronic_disease_check)
        else finish()
    }

    /**
     * The three footer fields must be non-blank only when the cart has medicines; an empty cart
     * finishes at once.
     */
    private fun checkChineseChronicDisease() {
        var complete = true
        if (mMedicineSelectAdapter.data.size > 0) {
            if (usage.isBlank()) {
                complete = false
            } else if (dosage.isBlank()) {
                complete = false
            } else if (frequency.isBlank()) {
                complete = false
            }
        }
        if (!complete)
            showToast(R.string.medicine_cart_chronic_disease_check)
        else
            finish()

    }


    /*
     * 初始化购物车布局
     */
    private fun initCartLayout() {
        // Runs after layout so the layout params exist; the space then matches the status bar
        // height, so the cart panel clears it.
        findViewById<Space>(R.id.v_status_bar).post {
            findViewById<Space>(R.id.v_status_bar).layoutParams.height =
                DimenUtil.getStatusBarHeight(mContext)
        }

        //滑动关闭购物车
        var startY = 0f
        // startY is kept across callbacks in a local captured by the listener; a downward move of
        // more than 10 px from the touch-down point closes an open cart, and returning true
        // consumes every touch on this strip.
        findViewById<ConstraintLayout>(R.id.v_top_slide).setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> startY = event.y
                MotionEvent.ACTION_MOVE -> {
                    // The mShowCart check keeps the close from running again on each later move
                    // event of the same gesture.
                    if (event.y - startY > 10 && mShowCart) {
                        cartSlideOut()
                        mShowCart = !mShowCart
                    }
                }
            }
            // Returning true also claims ACTION_DOWN, which is needed to receive the MOVE events
            // at all.
            true
        }

        //购物车拦截点击事件
        findViewById<View>(R.id.v_cart_layout).setOnClickListener { }
        //清空购物车
        findViewById<TextView>(R.id.v_select_btn_clear).setOnClickListener {
            // Clearing the cart needs confirmation; the presenter clears it, and clearMedicines
            // then refreshes the counters, which also closes the cart as the size falls to 0.
            XPopup.Builder(this).asCustom(
                MdtCenterDialog.Builder(this)
                    .setMessage(R.string.medicine_cart_clear_hint)
                    .setNegativeButton(R.string.dialog_btn_negative, null as MdtCenterDialog.OnClickListener?)
                    .setPositiveButton(R.string.dialog_btn_positive) {
                        mPresenter.clearMedicines()
                    }.build()
            ).show()
        }
        findViewById<MaxHeightRecyclerView>(R.id.v_select_list).adapter =
            mMedicineSelectAdapter.apply {
                // Child clicks inside cart rows: the delete icon removes the entry, the amount
                // field edits a Chinese amount.
                setOnItemChildClickListener { adapter, view, position ->
                    if (view.id == R.id.delete) {
                        // The item is read before removeMedicine, because removal shifts the
                        // positions and this position would then point at another entry.
                        val item = adapter.getItem(position) as Medicine
                        val type = item.type
                        mPresenter.removeMedicine(position)
                        // Only western removals recompute labels: the remaining unbound medicines'
                        // ids go to checkMedicineLabel, and with none left the label area is
                        // cleared at once.
                        if (type == 1) {
                            val medicinesByFilterUnbound =
                                InquiryRepository.getMedicinesByFilterUnbound()
                            if (medicinesByFilterUnbound.isNotEmpty()) {
                                val westernList = arrayListOf<Int>()
                                medicinesByFilterUnbound.forEach {
                                    westernList.add(it.western.id)
                                }
                                mPresenter.checkMedicineLabel(westernList)
                            } else {
                                updateMedicineLabel(null)
                            }
                        }
                    } else if (view.id == R.id.amount) {
                        val item = adapter.getItem(position) as Medicine
                        val chinese = item.chinese
                        // The dialog edits the Chinese entry in place; on submit, the excess and
                        // repeat warnings are recomputed and the rows redrawn.
                        XPopup.Builder(this@MedicineSearchActivity).autoOpenSoftInput(true)
                            .asCustom(
                                ChineseAmountDialog(this@MedicineSearchActivity, chinese)
                                    .setOnSubmitListener { _, _ ->
                                        updateSelectListWarningInfo()
                                    }
                            ).show()
                    }
                }
                //中药超出极量提示
                setAmountExcessiveListener(
                    object : MedicineSelectAdapter.AmountExcessiveListener {
                        // The adapter reports whether any dose is over the limit, and the warning
                        // line under the set amount follows it.
                        override fun onExcess(show: Boolean) {
                            findViewById<TextView>(R.id.v_select_set_warning).visibility =
                                if (show) View.VISIBLE else View.GONE
                        }
                    })
            }
        findViewById<ImageButton>(R.id.v_select_close).setOnClickListener {
            if (mShowCart) {
                cartSlideOut()
                mShowCart = !mShowCart
            }
        }
        // The footer is inflated without a parent and added as the cart list's footer at the end
        // of this method; the usage section is shown only for chronic-disease Chinese
        // prescriptions.
        val mFooter: View =
            LayoutInflater.from(mContext)
                .inflate(R.layout.item_chronic_disease_chinese_footer, null)

        // The summary and the three edit fields are filled from the saved values, so the watchers
        // added further down see no change from this setup.
        if (InquiryRepository.getDepartmentId() == Department.ID_CHRONIC_DISEASE && mMedicineType == 2) {
            mFooter.findViewById<LinearLayout>(R.id.ll_chronic_disease_chinese_usage_layout).visibility =
                View.VISIBLE
            mFooter.findViewById<TextView>(R.id.tv_chronic_disease_chinese_usage)
                .text =
                formatChronicDiseaseUse()
            mFooter.findViewById<AppCompatEditText>(R.id.et_chinese_usage)
                .setText(usage)
            mFooter.findViewById<AppCompatEditText>(R.id.et_chinese_dosage)
                .setText(dosage)
            mFooter.findViewById<AppCompatEditText>(R.id.et_chinese_frequency)
                .setText(frequency)

        } else
            mFooter.findViewById<LinearLayout>(R.id.ll_chronic_disease_chinese_usage_layout).visibility =
                View.GONE
        // The toggle listener is attached whatever the department, but it only matters where the
        // usage section is visible.
        mFooter.findViewById<TextView>(R.id.tv_chronic_disease_chinese_usage_update)
            .setOnClickListener {
                // Opening the edit fields also scrolls to the last adapter position; the adapter's
                // itemCount includes its footer, so that position is the footer itself.
                isExpand = !isExpand
                if (isExpand) {
                    mFooter.findViewById<LinearLayout>(R.id.ll_chronic_disease_chinese_usage_edit).visibility =
                        View.VISIBLE
                    mFooter.findViewById<TextView>(R.id.tv_chronic_disease_chinese_usage_update)
                        .setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            mContext.resources.getDrawable(R.drawable.mz_ic_arrow_blue_up),
                            null
                        )
                    findViewById<MaxHeightRecyclerView>(R.id.v_select_list).scrollToPosition(
                        mMedicineSelectAdapter.itemCount - 1
                    )

                } else {
                    mFooter.findViewById<LinearLayout>(R.id.ll_chronic_disease_chinese_usage_edit).visibility =
                        View.GONE
                    mFooter.findViewById<TextView>(R.id.tv_chronic_disease_chinese_usage_update)
                        .setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            mContext.resources.getDrawable(R.drawable.mz_ic_arrow_blue_down),
                            null
                        )

                }
            }
        // Each length holds the text length before the latest edit, so the 10-character toast
        // fires only on the edit that reaches 10, for example 9 to 10 characters, and not on later
        // edits at 10 or more; this code shows the toast but does not cut the text.
        var usageLength = 0
        var dosageLength = 0
        var frequencyLength = 0
        mFooter.findViewById<AppCompatEditText>(R.id.et_chinese_usage).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    // Captured before the change, so afterTextChanged can compare the old length
                    // with the new one.
                    usageLength = s?.length ?: 0
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Each keystroke updates the field, rebuilds the one-line summary and saves the
                // value, so the text survives leaving the screen without any save button.
                override fun afterTextChanged(s: Editable?) {
                    usage = s.toString()
                    mFooter.findViewById<TextView>(R.id.tv_chronic_disease_chinese_usage)
                        .text =
                        formatChronicDiseaseUse()
                    // Shows the limit toast once, on the edit that takes the text from under 10 to
                    // 10 or more characters.
                    if (usageLength < 10 && s.toString().length >= 10) {
                        mContext.showToast("最多输入10个字")
                    }
                    InquiryRepository.saveChronicDiseaseChineseUsage(usage)
                }
            })
        mFooter.findViewById<AppCompatEditText>(R.id.et_chinese_dosage).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    dosageLength = s?.length ?: 0
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Same pattern as usage: update the field, rebuild the summary, toast on
                    // reaching 10 characters and save.
                    dosage = s.toString()
                    mFooter.findViewById<TextView>(R.id.tv_chronic_disease_chinese_usage)
                        .text =
                        formatChronicDiseaseUse()
                    if (dosageLength < 10 && s.toString().length >= 10) {
                        mContext.showToast("最多输入10个字")
                    }

                    InquiryRepository.saveChronicDiseaseChineseDosage(dosage)
                }
            })
        mFooter.findViewById<AppCompatEditText>(R.id.et_chinese_frequency).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    frequencyLength = s?.length ?: 0
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    // Same pattern for frequency; all three fields feed formatChronicDiseaseUse
                    // and checkChineseChronicDisease.
                    frequency = s.toString()
                    mFooter.findViewById<TextView>(R.id.tv_chronic_disease_chinese_usage)
                        .text =
                        formatChronicDiseaseUse()
                    if (frequencyLength < 10 && s.toString().length >= 10) {
                        mContext.showToast("最多输入10个字")
                    }

                    InquiryRepository.saveChronicDiseaseChineseFrequency(frequency)
                }
            })


        // Added after all setup, so the footer goes in with its listeners and text already in
        // place.
        mMedicineSelectAdapter.addFooterView(mFooter)
    }

    private fun formatChronicDiseaseUse(): String {
        // Leaves out blank parts and joins the rest with a full-width comma: usage "A", an empty
        // dosage and frequency "B" give "A，B", and all three blank give an empty string.
        return listOf(usage, dosage, frequency).filter { !it.isNullOrBlank() }
            .joinToString("，") { it.toString() }
    }

    /**
     * 中药多付设置
     */
    private fun initChineseSetLayout() {
        // Western mode hides the set-amount row and returns early, so none of the listeners below
        // are attached in that mode.
        when (mMedicineType) {
            1 -> {
                // 西药隐藏
                findViewById<ConstraintLayout>(R.id.v_select_set_layout).visibility = View.GONE
                return
            }
            else -> findViewById<ConstraintLayout>(R.id.v_select_set_layout).visibility = View.VISIBLE
        }
        // Shows the saved amount before any listener exists, so this first fill can't save
        // anything.
        updateSetAmount()

        // The minus button stops at 1 with a toast; the display and warnings are refreshed in both
        // cases, so the field always shows the saved value.
        findViewById<ImageView>(R.id.v_select_set_reduce).setOnClickListener {
            val amount = InquiryRepository.getMedicineSetAmount()
            if (amount > 1) {
                InquiryRepository.saveMedicineSetAmount(amount - 1)
            } else {
                showToast("最少选择1付中药")
            }
            updateSetAmount()
            updateSelectListWarningInfo()
        }
        // The plus button stops at 99 with a toast; otherwise the new amount is saved and the dose
        // warnings are recomputed with it.
        findViewById<ImageView>(R.id.v_select_set_increase).setOnClickListener {
            val amount = InquiryRepository.getMedicineSetAmount()
            if (amount < 99) {
                InquiryRepository.saveMedicineSetAmount(amount + 1)
            } else {
                showToast("最多选择99付中药")
            }
            updateSetAmount()
            updateSelectListWarningInfo()
        }
        findViewById<EditText>(R.id.v_select_set_amount)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Skips changes made by setEditTextContentNotEndlessLoop, so only user typing
                    // is parsed and saved.
                    if (!mCodeChangeEditText) {
                        try {
                            // Parsing happens on every keystroke: "12" saves 12, while "0", a
                            // negative number, an empty field or non-digits save 1; typed values
                            // have no upper cap, unlike the plus button.
                            val setAmount = Integer.parseInt(s.toString())
                            if (setAmount > 0) {
                                InquiryRepository.saveMedicineSetAmount(setAmount)
                            } else InquiryRepository.saveMedicineSetAmount(1)
                        } catch (e: NumberFormatException) {
                            InquiryRepository.saveMedicineSetAmount(1)
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }

            })
        // Typing saves but does not redraw; on losing focus the field is rewritten from the saved
        // value (an emptied field shows 1) and the dose warnings are recomputed with it.
        findViewById<EditText>(R.id.v_select_set_amount).setOnFocusChangeListener { v, hasFocus ->
            //失去焦点时，按已保存的付数恢复显示
            if (!hasFocus) {
                updateSetAmount()
                updateSelectListWarningInfo()
            }
        }
        findViewById<EditText>(R.id.v_select_set_amount).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // Clearing focus triggers the focus listener above, which applies the typed
                // amount; returning false keeps the IME's default done handling.
                v.clearFocus()
                KKeyboard.hideSoftInput(v)
            }
            false
        }
    }


    /**
     * Labels start hidden and appear only when updateMedicineLabel receives a non-empty list.
     */
    private fun initMedicineRiskLayout() {
        findViewById<TextView>(R.id.v_label_tip).visibility = View.GONE
        findViewById<ConstraintLayout>(R.id.v_label).visibility = View.GONE

        //合并提示
        findViewById<RecyclerView>(R.id.v_label_list).adapter = mMedicineLabelAdapter

    }

    /**
     * TextWatcher callbacks run synchronously inside setText, so the flag is true exactly while
     * this code's own change is being delivered, and the amount watcher ignores it.
     */
    private fun setEditTextContentNotEndlessLoop(editText: EditText, content: String) {
        mCodeChangeEditText = true
        editText.setText(content)
        mCodeChangeEditText = false
    }


    /**
     * Guard read by the set-amount watcher; only setEditTextContentNotEndlessLoop sets it to true,
     * and only for the span of one setText.
     */
    private var mCodeChangeEditText: Boolean = false


    /**
     * Compares western names in cart order and stops at the first repeat: names A, B, A return
     * true at the third entry.
     */
    private fun hasRepeatCommonName(medicines: List<Medicine>): Boolean {
        val loadedCommonNames: MutableSet<String?> = HashSet()
        for (medicine in medicines) {
            if (loadedCommonNames.contains(medicine.western.name)) {
                return true
            }
            // Empty names are never added to the set, so two entries with empty names do not count
            // as a repeat.
            if (!TextUtils.isEmpty(medicine.western.name)) {
                loadedCommonNames.add(medicine.western.name)
            }
        }
        return false
    }

    /**
     * A total of 0 shows the empty view and returns before the load-more state is touched;
     * otherwise page 1 replaces the list and later pages append to it.
     */
    override fun updateWesternMedicinePage(medicinePage: MedicineWesternPage) {
        if (medicinePage.total == 0) {
            mLoadSir?.showCallback(EmptySearchCallbackView::class.java)
            return
        }
        if (mPageIndex == 1) {
            mLoadSir?.showSuccess()
            mResultWesternAdapter.setNewData(medicinePage.medicines)
        } else {
            mLoadSir?.showSuccess()
            mResultWesternAdapter.addData(medicinePage.medicines)
        }
        // Compares the loaded count with the server total: with a total of 25, a first page of 20
        // leaves 20 < 25, so mPageIndex becomes 2 and load more stays on; after the next 5 arrive,
        // 25 >= 25 ends paging.
        if (mResultWesternAdapter.itemCount >= medicinePage.total) {
            // 加载到最后一页
            findViewById<SwipeRecyclerView>(R.id.v_result_list).loadMoreFinish(
                false,
                false
            )
        } else {
            // The page number moves on only after a page arrives and more remain, so a failed load
            // retries the same page.
            mPageIndex++
            findViewById<SwipeRecyclerView>(R.id.v_result_list).loadMoreFinish(
                false,
                true
            )
        }
    }

    /**
     * Same paging rules as the western page, applied to the Chinese adapter.
     */
    override fun updateChineseMedicinePage(medicinePage: MedicineChinesePage) {
        if (medicinePage.total == 0) {
            mLoadSir?.showCallback(EmptySearchCallbackView::class.java)
            return
        }
        if (mPageIndex == 1) {
            mLoadSir?.showSuccess()
            mResultChineseAdapter.setNewData(medicinePage.medicines)
        } else {
            mLoadSir?.showSuccess()
            mResultChineseAdapter.addData(medicinePage.medicines)
        }
        if (mResultChineseAdapter.itemCount >= medicinePage.total) {
            // 加载到最后一页
            findViewById<SwipeRecyclerView>(R.id.v_result_list).loadMoreFinish(
                false,
                false
            )
        } else {
            mPageIndex++
            findViewById<SwipeRecyclerView>(R.id.v_result_list).loadMoreFinish(
                false,
                true
            )
        }
    }

    override fun loadMoreError() {
        // A failure on the first page replaces the list with the error view, whose reload reruns
        // the search; a later page only marks the footer as failed and keeps the loaded items.
        if (mPageIndex == 1) {
            mLoadSir?.showCallback(ErrorCallbackView::class.java)
        } else {
            findViewById<SwipeRecyclerView>(R.id.v_result_list).loadMoreError(
                0, getString(R.string.base_loading_fail)
            )
        }
    }

    override fun updateSearchSuggest(suggest: List<MedicineCommonName>) {
        // 校验是否有提示数据，赋值展示 or 不展示
        if (0 < suggest.size) {
            // The query is set before setNewData so the rebuilt rows highlight the text now in the
            // field; an empty suggestion list falls back to history.
            showSearchSuggest()
            mSearchHintAdapter.query =
                findViewById<EditText>(R.id.v_toolbar_search).text.toString()
            mSearchHintAdapter.setNewData(suggest)
        } else {
            showSearchHistory()
        }
    }

    /**
     * 展示已选药品
     */
    override fun showMedicines(medicines: List<Medicine>) {
        // Replaces the whole cart list, then refreshes the amount, the counters and the warnings
        // in that order; the repeat check below depends on the warnings just recomputed.
        mMedicineSelectAdapter.setNewData(medicines)
        updateSetAmount()
        updateSelectCount()
        updateSelectListWarningInfo()
        // When the refreshed cart has a western repeat effect, the keyboard is closed and the cart
        // opened so the warning is visible.
        if (mMedicineSelectAdapter.isWesternRepeat()) {
            hideSoftInputClearFocus()
            cartSlideIn()
            mShowCart = true
        }
    }

    override fun clearMedicines() {
        updateSetAmount()
        updateSelectCount()
        // Clearing the cart also clears the label area, and the size of 0 makes updateSelectCount
        // close an open cart.
        updateMedicineLabel(null)
        mMedicineSelectAdapter.notifyDataSetChanged()
    }

    override fun removeMedicine(position: Int) {
        updateSetAmount()
        updateSelectCount()
        // When the last entry is gone only the removal is animated; otherwise the warnings are
        // recomputed, which redraws every row.
        if (mMedicineSelectAdapter.data.size == 0) {
            mMedicineSelectAdapter.notifyItemRemoved(position)
        } else updateSelectListWarningInfo()
    }

    override fun removeMultipleMedicine() {
        updateSetAmount()
        updateSelectCount()
        updateSelectListWarningInfo()
    }

    override fun insertMedicineSuccess() {
        // With a cart the counters refresh and the list scrolls to its top; without one, a single
        // successful insert finishes the screen.
        if (mIsShowCarCode) {
            updateSetAmount()
            updateSelectCount()
            updateSelectListWarningInfo()
            findViewById<MaxHeightRecyclerView>(R.id.v_select_list).scrollToPosition(0)
        } else {
            finish()
        }
    }

    override fun insertMedicineFailed() {
        // Called when the presenter rejects an insert; the only response here is the
        // repeated-medicine toast.
        showToast(R.string.medicine_input_repeat)
    }

    override fun updateSearchHistory(history: List<String>?) {
        // Null hides the history group, while an empty list still shows the group with no chips.
        if (history == null) {
            findViewById<ConstraintLayout>(R.id.v_history_group).visibility = View.GONE
        } else {
            findViewById<ConstraintLayout>(R.id.v_history_group).visibility = View.VISIBLE
            mSearchHistoryAdapter.setNewData(history)
        }
    }

    override fun clearSearchHistory() {
        findViewById<ConstraintLayout>(R.id.v_history_group).visibility = View.GONE
    }

    /**
     * 更新用药标签提示，超过两条时可展开收起
     */
    override fun updateMedicineLabel(data: List<MedicineLabel>?) {

        // Null or empty hides both the tip and the label box and empties the list, which also lets
        // checkWesternOther pass its label check.
        if (data == null || data.isEmpty()) {
            findViewById<TextView>(R.id.v_label_tip).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.v_label).visibility = View.GONE
            mMedicineLabelAdapter.setNewData(mutableListOf())
        } else {
            findViewById<TextView>(R.id.v_label_tip).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.v_label).visibility = View.VISIBLE
            findViewById<TextView>(R.id.v_label_tip).text = getString(R.string.medicine_cart_label, data.size)
            findViewById<TextView>(R.id.v_label_title).text = getString(R.string.medicine_cart_label_inner, data.size)

            // Two labels or fewer are shown in full without a toggle; with more, only the first
            // two are shown and the toggle switches between those two and the full list.
            if (data.size <= 2) {
                findViewById<TextView>(R.id.v_label_toggle).visibility = View.GONE
                mMedicineLabelAdapter.setNewData(data)
            } else {
                val dataList = mutableListOf<MedicineLabel>()
                dataList.add(data[0])
                dataList.add(data[1])
                findViewById<TextView>(R.id.v_label_toggle).visibility = View.VISIBLE
                mMedicineLabelAdapter.setNewData(dataList)
                findViewById<TextView>(R.id.v_label_toggle).text = "展开"
                findViewById<TextView>(R.id.v_label_toggle)
                    .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_label_open, 0)
                // The collapsed or expanded state is read from the toggle's own text, and the
                // listener is replaced on every call, so it always works with the latest list.
                findViewById<TextView>(R.id.v_label_toggle).setOnClickListener {
                    //当前是收起状态
                    if (findViewById<TextView>(R.id.v_label_toggle).text == "展开") {
                        mMedicineLabelAdapter.setNewData(data)
                        findViewById<TextView>(R.id.v_label_toggle).text = "收起"
                        findViewById<TextView>(R.id.v_label_toggle)
                            .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_label_close, 0)
                    } else {
                        mMedicineLabelAdapter.setNewData(dataList)
                        findViewById<TextView>(R.id.v_label_toggle).text = "展开"
                        findViewById<TextView>(R.id.v_label_toggle)
                            .setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_label_open, 0)
                    }
                }
            }
        }
    }

    /**
     * 西药警示：重复疗效 用药警示 判断
     * 中药警示：中药付数 极量
     */
    fun updateSelectListWarningInfo() {
        // Western carts recompute repeat-effect warnings; Chinese carts recompute dose excess with
        // the current set amount; any other mode only redraws.
        if (mMedicineType == 1) {//西药
            mMedicineSelectAdapter.updateWesternRepeatWarning()
        } else if (mMedicineType == 2) { //中药
            mMedicineSelectAdapter.updateChineseExcessiveWarning(InquiryRepository.getMedicineSetAmount())
        }
        // A full redraw follows because the warnings can change on any row, not just the one that
        // was edited.
        mMedicineSelectAdapter.notifyDataSetChanged()
    }

    /**
     * Refreshes the set-amount field, the bottom label and the cart title from the saved amount
     * and the cart size.
     */
    private fun updateSetAmount() {
        val selectedSize = mMedicineSelectAdapter.data.size
        val setAmount = InquiryRepository.getMedicineSetAmount()
        if (mMedicineType == 2) {
            // Writes the field through the guard so the amount watcher does not save the value it
            // just read back.
            setEditTextContentNotEndlessLoop(findViewById(R.id.v_select_set_amount), setAmount.toString())
            findViewById<TextView>(R.id.v_bottom_set_amount).text =
                getString(R.string.medicine_cart_set_amount, setAmount)
            // The Chinese title includes both the medicine count and the set amount, and is built
            // from HTML markup in the string resource.
            findViewById<TextView>(R.id.v_select_title).text = SpanUtil.fromHtml(
                getString(
                    R.string.medicine_cart_title_with_set,
                    selectedSize, setAmount
                )
            )
        } else {
            findViewById<TextView>(R.id.v_select_title).text = SpanUtil.fromHtml(
                getString(R.string.medicine_cart_title, selectedSize)
            )
        }
    }

    /**
     * Shows the set-amount label only for a non-empty Chinese cart and the unit hint only for a
     * non-empty western cart, then updates the badge, the cart image and the limit colour.
     */
    private fun updateSelectCount() {
        val size = mMedicineSelectAdapter.data.size
        if (mMedicineType == 2 && size > 0)
            findViewById<TextView>(R.id.v_bottom_set_amount).visibility = View.VISIBLE
        else
            findViewById<TextView>(R.id.v_bottom_set_amount).visibility = View.GONE

        if (mMedicineType == 1 && size > 0)
            findViewById<TextView>(R.id.v_western_unit_hint).visibility = View.VISIBLE
        else
            findViewById<TextView>(R.id.v_western_unit_hint).visibility = View.GONE

        // The count is written even when 0, but the badge is hidden then.
        findViewById<TextView>(R.id.v_bottom_select_count).text = size.toString()
        if (size > 0) {
            findViewById<ImageView>(R.id.v_bottom_cart_image).setImageResource(R.drawable.img_cart_close)
            findViewById<TextView>(R.id.v_bottom_select_count).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.v_bottom_cart_image).setImageResource(R.drawable.img_cart_empty)
            findViewById<TextView>(R.id.v_bottom_select_count).visibility = View.INVISIBLE
            // Emptying the cart while it is open slides it closed, since an empty cart can't be
            // opened.
            if (mShowCart) {
                cartSlideOut()
                mShowCart = !mShowCart
            }
        }

        if (mMedicineType == 1) {
            val pharmacy = CacheUtil.getPharmacy()
            // The hint turns orange only when the size equals the limit exactly, for example 5 of
            // 5 when the cached pharmacy's channelDrugMax is 5; any other size falls through to
            // the normal colour.
            if (size == (if (pharmacy == null) Medicine.MAX_WESTERN else pharmacy.channelDrugMax)) {
                findViewById<TextView>(R.id.v_bottom_select_hint)
                    .setTextColor(
                        resColor(this@MedicineSearchActivity, R.color.mdt_accent_orange)
                    )
                // The early return keeps the warning colour from being reset to the normal colour
                // below.
                return
            }
        } else if (mMedicineType == 2) {
            if (size == Medicine.MAX_CHINESE) {
                findViewById<TextView>(R.id.v_bottom_select_hint)
                    .setTextColor(
                        resColor(this@MedicineSearchActivity, R.color.mdt_accent_orange)
                    )
                return
            }
        }
        findViewById<TextView>(R.id.v_bottom_select_hint)
            .setTextColor(
                resColor(this@MedicineSearchActivity, R.color.mdt_text_body_weak_1)
            )
    }

    /**
     * Shows history and hides both the suggestion and result lists.
     */
    private fun showSearchHistory() {
        findViewById<View>(R.id.v_history_layout).visibility = View.VISIBLE
        findViewById<SwipeRecyclerView>(R.id.v_suggest_list).visibility = View.GONE
        findViewById<SwipeRecyclerView>(R.id.v_result_list).visibility = View.GONE
    }

    /**
     * Shows the suggestions, hiding history and results; search hides the first two when results
     * are requested.
     */
    private fun showSearchSuggest() {
        findViewById<View>(R.id.v_history_layout).visibility = View.GONE
        findViewById<SwipeRecyclerView>(R.id.v_suggest_list).visibility = View.VISIBLE
        findViewById<SwipeRecyclerView>(R.id.v_result_list).visibility = View.GONE
    }

    /**
     * 加入购物车的飞入动画
     */
    fun showAddToCartAnimation(startPos: IntArray) {
        // The path runs between screen coordinates from getLocationOnScreen, used as translations
        // of a dot added at the top-left of v_medicine_layout.
        val endPos = IntArray(2)
        // 获取购物车图标在屏幕中的位置
        findViewById<ImageView>(R.id.v_bottom_cart_image).getLocationOnScreen(endPos)

        // A fresh 12dp dot is made for every add, so several can fly at once; each one removes
        // itself when its animation ends.
        val cloneDot = View(this)
        cloneDot.setBackgroundResource(R.drawable.bg_medicine_add)
        findViewById<ConstraintLayout>(R.id.v_medicine_layout).addView(
            cloneDot,
            ViewGroup.LayoutParams(dp(12), dp(12))
        )

        //cart icon visual center
        endPos[0] += (findViewById<ImageView>(R.id.v_bottom_cart_image).width * 0.6).toInt()
        // The end point is moved to 60% of the icon's width and 25% of its height from its
        // top-left corner, so dots land on that point of the icon and not on its corner.
        endPos[1] += (findViewById<ImageView>(R.id.v_bottom_cart_image).height * 0.25).toInt()

        // A quadratic curve whose control point lies halfway across and 100dp above the start, so
        // the dot arcs up before falling into the cart.
        val pathA = Path().apply {
            moveTo(startPos[0].toFloat(), startPos[1].toFloat())
            quadTo(
                (startPos[0] + endPos[0]) / 2f,
                startPos[1] - fdp(100),
                endPos[0].toFloat(),
                endPos[1].toFloat()
            )
        }

        val distance = hypot(
            (startPos[0] - endPos[0]).toDouble(),
            (startPos[1] - endPos[1]).toDouble()
        )
        // Duration is 300 ms plus 300 ms scaled by distance over screen height: a flight one
        // screen-height long takes 600 ms, half that takes 450 ms.
        val baseTime = 300.0
        val duration =
            (baseTime + distance * baseTime / DimenUtil.getScreenHeight(this)).toLong()
        //将一个View沿着指定路径，进行规划运动
        ObjectAnimator.ofFloat(cloneDot, "translationX", "translationY", pathA).let {
            //1.动画的持续时长
            it.duration = duration

            //2.为动画添加监听器
            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    // Counting at start lets overlapping flights keep the cart icon open until the
                    // last of them lands.
                    mAddCartAnimCount = mAddCartAnimCount + 1
                    findViewById<ImageView>(R.id.v_bottom_cart_image).
                    setImageResource(R.drawable.img_cart_open)
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }
            })
            // A second listener handles the end: it lowers the count, closes the icon when no
            // flight is left and removes the dot.
            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    //动画计数减一
                    mAddCartAnimCount = mAddCartAnimCount - 1
                    // The <= 0 check closes the icon once the last flight has landed, for example
                    // after three quick adds only the third landing closes it.
                    if (mAddCartAnimCount <= 0) {
                        findViewById<ImageView>(R.id.v_bottom_cart_image)
                            .setImageResource(R.drawable.img_cart_close)
                    }
                    //去除飞入的效果
                    findViewById<ConstraintLayout>(R.id.v_medicine_layout)
                        .removeView(cloneDot)

                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationStart(animation: Animator) {

                }

            })
            //3.动画启动
            it.start()
        }
    }

    /**
     * Opens the cart panel and fades in the mask; if a slide-out is running, it continues from the
     * current position instead of jumping back to the hidden position.
     */
    private fun cartSlideIn() {
        // When idle, the panel is first placed fully below its resting spot, one panel height
        // down, so the slide always starts from hidden.
        if (!mShowCartAnim) {
            findViewById<View>(R.id.v_cart_layout).translationY =
                findViewById<View>(R.id.v_cart_layout).height.toFloat()
        }
        val curTrans = findViewById<View>(R.id.v_cart_layout).translationY
        val targetTrans = 0f
        // Time is 500 ms times the distance over screen height: a panel half a screen tall opening
        // from hidden takes 250 ms, and one stopped halfway down takes about half that.
        val duration = (500 * abs(curTrans - targetTrans) / DimenUtil.getScreenHeight(this)).toLong()

        // Cancelling an animator also delivers its onAnimationEnd, so the old slide-out hides the
        // panel here; the new animator's onAnimationStart makes it visible again, and the starting
        // position was already read above.
        mSlideOut?.cancel()
        ObjectAnimator.ofFloat(
            findViewById<View>(R.id.v_cart_layout),
            "translationY",
            curTrans,
            targetTrans
        ).let {
            it.duration = duration
            it.interpolator = DecelerateInterpolator()
            it.addListener(object : Animator.AnimatorListener {
                // The panel becomes visible when the slide starts, since a finished slide-out
                // leaves it invisible.
                override fun onAnimationStart(animation: Animator) {
                    findViewById<View>(R.id.v_cart_layout).visibility = View.VISIBLE
                    mShowCartAnim = true
                }

                override fun onAnimationEnd(animation: Animator) {
                    mShowCartAnim = false
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }

            })
            it.start()
            // Stored so a later cartSlideOut can cancel this slide if it is still running.
            mSlideIn = it
        }

        // The mask fades in over the same duration as the slide, starting from its current alpha,
        // so a reversed fade does not jump.
        mAlphaOut?.cancel()
        ObjectAnimator.ofFloat(
            findViewById<View>(R.id.v_bottom_mask),
            "alpha",
            findViewById<View>(R.id.v_bottom_mask).alpha,
            1f
        ).let {
            it.duration = duration
            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    findViewById<View>(R.id.v_bottom_mask).visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }

            })
            it.start()
            mAlphaIn = it
        }
    }


    private fun cartSlideOut() {

        // Mirror of cartSlideIn: when idle the panel starts at its resting spot and moves down by
        // its own height, speeding up as it goes.
        if (!mShowCartAnim) {
            findViewById<View>(R.id.v_cart_layout).translationY = 0f
        }
        val curTrans = findViewById<View>(R.id.v_cart_layout).translationY
        val targetTrans = findViewById<View>(R.id.v_cart_layout).height.toFloat()
        val duration = (500 * abs(curTrans - targetTrans) / DimenUtil.getScreenHeight(this)).toLong()

        // Cancelling a running slide-in from here lets the panel go back down from wherever it
        // stopped.
        mSlideIn?.cancel()
        ObjectAnimator.ofFloat(
            findViewById<View>(R.id.v_cart_layout),
            "translationY",
            curTrans,
            targetTrans
        ).let {
            it.duration = duration
            it.interpolator = AccelerateInterpolator()
            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    mShowCartAnim = true
                }

                // At the end the list goes back to its top and the panel turns invisible, so the
                // next open starts at the first entry.
                override fun onAnimationEnd(animation: Animator) {
                    mShowCartAnim = false
                    findViewById<MaxHeightRecyclerView>(R.id.v_select_list).scrollToPosition(0)
                    findViewById<View>(R.id.v_cart_layout).visibility = View.INVISIBLE
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }

            })
            it.start()
            mSlideOut = it
        }


        // The mask fades to 0 from its current alpha and is only set to GONE at the end, so it
        // keeps catching taps while it fades.
        mAlphaIn?.cancel()
        ObjectAnimator.ofFloat(
            findViewById<View>(R.id.v_bottom_mask),
            "alpha",
            findViewById<View>(R.id.v_bottom_mask).alpha,
            0f
        ).let {
            it.duration = duration
            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    findViewById<View>(R.id.v_bottom_mask).visibility = View.GONE
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationRepeat(animation: Animator) {

                }

            })
            it.start()
            mAlphaOut = it
        }
    }

    /**
     * Takes the field text as the new query and restarts paging from 1; history is recorded unless
     * the caller passes false.
     */
    private fun handleSearch(needRecord: Boolean = true) {
        mQuery = findViewById<EditText>(R.id.v_toolbar_search).text.toString()
        mPageIndex = 1
        search(mQuery, mPageIndex, needRecord)
    }

    /**
     * Sends one page request for the mode; a blank query does nothing at all, no loading view and
     * no history entry.
     */
    private fun search(query: String, pageIndex: Int, needRecord: Boolean = true) {
        if (query.isBlank()) return
        findViewById<EditText>(R.id.v_toolbar_search).clearFocus()
        // Checks mPageIndex, which both callers pass as pageIndex; a first page scrolls the list
        // to its top and shows the loading view, while later pages leave the list as it is.
        if (mPageIndex == 1) {
            // 重新调用，还原列表
            findViewById<SwipeRecyclerView>(R.id.v_result_list)
                    // 列表回到第一项
                    .scrollToPosition(0)
            // LoadingCallbackView
            mLoadSir?.showCallback(LoadingCallbackView::class.java)
        }
        // Only modes 1 and 2 send a request; the results come back through
        // updateWesternMedicinePage, updateChineseMedicinePage or loadMoreError.
        when (mMedicineType) {
            1 -> mPresenter.searchWesternMedicine(query, pageIndex)
            2 -> mPresenter.searchChineseMedicine(query, pageIndex)
        }
        // History and suggestions are hidden as soon as a search is sent, so the result area takes
        // their place.
        findViewById<View>(R.id.v_history_layout).visibility = View.GONE
        findViewById<SwipeRecyclerView>(R.id.v_suggest_list).visibility = View.GONE
        if (needRecord) {
            mPresenter.insertSearchHistory(query, mMedicineType)
        }
    }


    /**
     * Binds western results: a vertical category label, the name (prefixed in colour when blocked)
     * and the spec.
     */
    private class ResultWesternAdapter(data: MutableList<MedicineWestern>?) :
        BaseQuickAdapter<MedicineWestern, BaseViewHolder>(R.layout.item_medicine_western_search, data) {

        override fun convert(helper: BaseViewHolder, item: MedicineWestern?) {
            if (item == null) return
            // Categories 1 to 3 each get their own stacked text, one character per line, and
            // background; setGone is called with true for these three and false for any other
            // value, so the label's visibility follows whether the category is known.
            when (item.drugCategory) {
                1 -> {
                    helper.setGone(R.id.category, true)
                    helper.setText(R.id.category, "西\n药")
                    helper.setBackgroundRes(R.id.category, R.drawable.drug_bg_round_lt_lb_medium_1)
                }

                2 -> {
                    helper.setGone(R.id.category, true)
                    helper.setText(R.id.category, "中\n成\n药")
                    helper.setBackgroundRes(R.id.category, R.drawable.drug_bg_round_lt_lb_medium_2)
                }

                3 -> {
                    helper.setGone(R.id.category, true)
                    helper.setText(R.id.category, "复\n方\n药")
                    helper.setBackgroundRes(R.id.category, R.drawable.drug_bg_round_lt_lb_medium_3)
                }

                else -> {
                    helper.setGone(R.id.category, false)
                }
            }
            // Rows blocked by the same rule as the click handler get their prevent label in
            // brackets before the name, so the user can see why a tap does nothing.
            if (item.forbiddenFlag == 1 || item.isViolationDrug == 2) {
                val name = "【" + item.preventLabel + "】" + item.name
                val spannable = SpannableString(name)
                val hint = "【" + item.preventLabel + "】"
                // With a one-character label, the bracketed hint is 3 characters long, so
                // characters 0 to 3 get the forbidden colour and the name from 3 to the end gets
                // the weak colour.
                spannable.setSpan(
                    ForegroundColorSpan(
                        resColor(mContext, R.color.mdt_text_forbidden)
                    ),
                    0, hint.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                spannable.setSpan(
                    ForegroundColorSpan(
                        resColor(
                            mContext,
                            R.color.mdt_text_body_weak_2
                        )
                    ),
                    hint.length,
                    name.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                helper.setText(R.id.name, spannable)
            } else {
                helper.setText(R.id.name, item.name)
            }
            helper.setText(R.id.spec, item.spec)
        }
    }


    /**
     * 搜索历史列表
     */
    private class SearchHistoryAdapter(data: MutableList<String?>?) :
        BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_history, data) {

        /**
         * Null entries are skipped, which leaves whatever the recycled row showed before.
         */
        override fun convert(helper: BaseViewHolder, item: String?) {
            if (item != null)
                helper.setText(R.id.history, item)
        }

    }

    /**
     * Search hint of specific [String] query
     */
    private class SearchSuggestAdapter(query: String, data: MutableList<MedicineCommonName>?) :
        BaseQuickAdapter<MedicineCommonName, BaseViewHolder>(R.layout.item_search_suggest, data) {

        /**
         * Mutable so updateSearchHistory can leave the adapter alone while updateSearchSuggest
         * sets the text to highlight before each new list.
         */
        var query: String = query

        override fun convert(helper: BaseViewHolder, item: MedicineCommonName?) {
            if (item != null) {
                // Forbidden suggestions show their bracketed prevent label in the forbidden colour
                // on a grey background; they are not highlighted by the query.
                if (item.forbiddenFlag == 1) {
                    val name = "【" + item.preventLabel + "】" + item.commonName
                    val spannable = SpannableStringBuilder.valueOf(name)
                    val hint = "【" + item.preventLabel + "】"
                    spannable.setSpan(
                        ForegroundColorSpan(resColor(mContext, R.color.mdt_text_forbidden)),
                        0, hint.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannable.setSpan(
                        ForegroundColorSpan(resColor(mContext, R.color.mdt_text_body_weak_2)),
                        hint.length,
                        name.length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    helper.setText(R.id.suggest, spannable)
                    helper.setBackgroundColor(R.id.suggest, Color.parseColor("#FAFAFA"))
                } else {
                    val highlight = item.commonName
                    val spannable = SpannableStringBuilder.valueOf(highlight)
                    // Only the first case-insensitive match is coloured: the query "ab" in "xAbc"
                    // is found at 1, so characters 1 to 3 get the focus colour, and names without
                    // a match stay plain.
                    val index = highlight.indexOf(query, ignoreCase = true)
                    if (index >= 0) {
                        spannable.setSpan(
                                ForegroundColorSpan(resColor(mContext, R.color.mdt_text_focus)),
                                index, index + query.length,
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                    helper.setText(R.id.suggest, spannable)
                    // A transparent background is set explicitly because rows are recycled and may
                    // still carry the grey forbidden background.
                    helper.setBackgroundColor(R.id.suggest, Color.TRANSPARENT)
                }
            }
        }
    }

    /**
     * 中药查询结果列表
     */
    private class ResultChineseAdapter(data: MutableList<MedicineChinese>?) :
        BaseQuickAdapter<MedicineChinese, BaseViewHolder>(
            R.layout.item_medicine_chinese_search,
            data
        ) {
        /**
         * Chinese results show only the name; a null item leaves the row unchanged.
         */
        override fun convert(helper: BaseViewHolder, item: MedicineChinese?) {
            if (item == null) {
                return
            }
            helper.setText(R.id.name, item.name)

        }

    }
}
