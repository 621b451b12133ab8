/*
 * Drives an inventory screen in one of two modes chosen by the routed type value. In type 0 the
 * user can scan barcodes, edit a memo, delete or open goods, and submit. Type 1 loads a list for a
 * given id and source and sets none of those handlers. initView wires the views, then initObserve
 * subscribes to the view model's two state streams, so that loading, success and error each update
 * the progress dialog, the binding, the adapter or a popup. In type 0 the list reloads on every
 * resume, and a scan hands its decoded contents to a search screen.
 */
package com.garneno.mdt.ui.pda.any

import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.Checkable
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.google.zxing.integration.android.IntentIntegrator
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseBindingActivity
import com.garneno.mdt.common.bean.InventoryGood
import com.garneno.mdt.common.utils.lastClickTime
import com.garneno.mdt.common.utils.showBasisDialog
import com.garneno.mdt.databinding.ActivityAnyInventoryBinding
import com.garneno.mdt.ui.pda.camera.InventoryCameraActivity
import com.garneno.rzui.basic.showBasicPopup
import com.garneno.rzui.toast.ToastUtils

/**
 * Keys under which the router fills the annotated fields below; callers must pass values under
 * these exact names.
 */
const val EXTRAS_KEY_INVENTORY_ANY_ID = "inventoryId"
const val EXTRAS_KEY_INVENTORY_ANY_TYPE = "mInventoryAnyType"

class InventoryAnyActivity : BaseBindingActivity<ActivityAnyInventoryBinding>() {

    /**
     * Mode flag: 0 enables scanning, editing and submitting and reloads on resume; 1 loads once by
     * id and source in initData and lets back close the screen directly.
     */
    @JvmField
    @Autowired(name = EXTRAS_KEY_INVENTORY_ANY_TYPE)
    var mInventoryAnyType: Int = 0

    val mViewModel: InventoryAnyViewModel by viewModels()
    /**
     * Lazy, so the mode is read when initView first uses the view, not when the activity is
     * constructed.
     */
    private val mEmptyView: View by lazy {
        LayoutInflater.from(this)
            .inflate(R.layout.view_callback_empty, null)
            .apply {
                findViewById<ImageView>(R.id.v_callback_empty_img).apply {
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                        // A bias of 0.2 places the image a fifth of the free vertical space down
                        // from the top, instead of centred.
                        verticalBias = 0.2f
                    }
                }
                findViewById<TextView>(R.id.v_callback_empty_msg).apply {
                    text = if (mInventoryAnyType == 0) "\u6682\u65e0\u4fe1\u606f\uff0c\u8bf7\u70b9\u51fb\u53f3\u4e0b\u89d2\u626b\u7801\u6dfb\u52a0\u5546\u54c1" else "\u6682\u65e0\u6570\u636e"
                    textSize = 14f
                    setTextColor(Color.parseColor("#999999"))
                }
            }
    }

    @JvmField
    @Autowired(name = EXTRAS_KEY_INVENTORY_ANY_ID)
    var inventoryId: String = ""

    @JvmField
    @Autowired(name = "kk_source")
    var kk_source = "app"
    /**
     * Lazy for the same reason as the empty view; the adapter keeps the mode it sees at first use
     * and hands it to every row.
     */
    private val mAdapter: InventoryAnyAdapter by lazy { InventoryAnyAdapter(mInventoryAnyType) }

    override fun setBindingView(): Int {
        return R.layout.activity_any_inventory
    }

    override fun initView() {
        mBinding.run {
            // Gives the layout the mode, so its expressions can depend on it.
            inventoryAnyType = mInventoryAnyType

            if (mInventoryAnyType == 0) {
                ivScan.setOnClickListener {
                    // Starts a 1D barcode scan in the custom camera screen; the result returns
                    // through onActivityResult, which forwards it to search.
                    IntentIntegrator(this@InventoryAnyActivity)
                        .setCaptureActivity(InventoryCameraActivity::class.java)
                        .setDesiredBarcodeFormats(IntentIntegrator.ONE_D_CODE_TYPES)
                        .setBeepEnabled(false)
                        .addExtra("isRandom", true)
                        .initiateScan()
                }
                mAdapter.setOnItemClickListener { adapter, view, position ->
                    val mInventoryGood = adapter.getItem(position) as? InventoryGood
                    if (mInventoryGood != null) {
                        ARouter.getInstance().build("/mdt/pad/InventoryAnyEditActivity")
                            .withSerializable("inventoryGood", mInventoryGood).navigation()
                    }
                }
                cbb.setOnClickListener {
                    val currentTimeMillis = System.currentTimeMillis()
                    // ignore repeated clicks within 800 ms
                    if (currentTimeMillis - cbb.lastClickTime > 800L || (cbb as View) is Checkable) {
                        cbb.lastClickTime = currentTimeMillis
                        mViewModel.doSubmitAny()
                    }
                }

                etInventoryRemake.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(text: CharSequence?, start: Int,
                        count: Int, after: Int) {

                    }

                    override fun onTextChanged(text: CharSequence?, start: Int, before: Int,
                        count: Int) {

                    }

                    override fun afterTextChanged(s: Editable?) {
                        // The memo is written into the view model's bean on every change, so the
                        // bean always holds the current trimmed text.
                        mViewModel.getInventoryAnyBean().memo = s.toString().trim()
                    }
                })
                mAdapter.setOnItemLongClickListener { adapter, view, position ->
                    showBasisDialog(this@InventoryAnyActivity, content = "\u786e\u5b9a\u5220\u9664\u8be5\u5546\u54c1\uff1f", doPositive = {
                        mViewModel.run {
                            // Removes by the pressed row's goodsid, or passes null if that row is
                            // not an InventoryGood; the whole list is then redrawn and the bean
                            // re-bound so the fields shown from it update.
                            removeInventoryAnyGood((adapter.data[position] as? InventoryGood)?.goodsid)
                            adapter.notifyDataSetChanged()
                            this@run.let {
                                mBinding.inventoryAnyBean = it.getInventoryAnyBean()
                            }
                        }
                    })
                    // Returning true consumes the long press, so the click listener does not also
                    // fire.
                    true
                }

                // In mode 0 the toolbar back button asks for confirmation, the same as
                // onBackPressed.
                toolBar.setOnBackClickListener {
                    showBackDialog()
                }
            }

            list.adapter = mAdapter
            mAdapter.emptyView = mEmptyView
        }

        initObserve()
    }

    private fun initObserve() {
        mViewModel.run {
            uiState.observe(this@InventoryAnyActivity) {
                // Each emission shows or hides the shared progress dialog according to isLoading.
                if (it.isLoading) showDialog() else dismissDialog()
                it.isSuccess?.let { mInventoryAnyData ->
                    mBinding.run {
                        errorView.visibility = View.GONE
                        inventoryAnyBean = mInventoryAnyData
                        // On success the binding and the list both take the new data, and the
                        // error view is hidden.
                        mAdapter.setNewData(mInventoryAnyData.records)
                    }
                }
                it.isError?.let { errorMsg ->
                    mBinding.run {
                        // On error the error view is shown, and a toast appears only when the
                        // message is non-empty.
                        errorView.visibility = View.VISIBLE
                        if (!TextUtils.isEmpty(errorMsg)) ToastUtils.show(
                            this@InventoryAnyActivity, errorMsg)
                    }
                }
            }

            submitUiState.observe(this@InventoryAnyActivity) {
                if (it.isLoading) showDialog() else dismissDialog()

                // A non-empty success message opens a popup that cannot be cancelled, and its
                // button finishes the activity, so leaving after a submit requires an
                // acknowledgement.
                it.isSuccess?.let { msg ->
                    if (!TextUtils.isEmpty(msg)) {
                        showBasicPopup(this@InventoryAnyActivity, positiveText = "\u6211\u77e5\u9053\u4e86", doPositive = {
                            finish()
                        }, primaryContent = msg, cancelable = false)
                    }
                }

                it.isError?.let { errorMsg ->
                    if (!TextUtils.isEmpty(errorMsg)) {
                        // isErrorDialog chooses a popup that stays until dismissed; otherwise a
                        // toast is shown.
                        if (it.isErrorDialog) {
                            showBasicPopup(this@InventoryAnyActivity, positiveText = "\u6211\u77e5\u9053\u4e86", primaryContent = errorMsg)
                        } else ToastUtils.show(this@InventoryAnyActivity, errorMsg)
                    }
                }
            }
        }
    }

    override fun initData() {
        // Mode 1 loads once here; mode 0 loads in onResume instead.
        if (mInventoryAnyType == 1) {
            mViewModel.getList(inventoryId, kk_source)
        }
    }

    override fun onBackPressed() {
        // Mode 1 leaves directly; any other mode asks for confirmation first.
        if (mInventoryAnyType == 1)
            super.onBackPressed()
        else showBackDialog()
    }

    private fun showBackDialog() {
        showBasisDialog(this@InventoryAnyActivity, content = "\u786e\u5b9a\u9000\u51fa\u4e48?", doPositive = {
            finish()
        })
    }

    override fun onResume() {
        super.onResume()
        if (mInventoryAnyType == 0) {
            // Reloads every time the screen comes back to the front, for example after returning
            // from the edit or search screens.
            mViewModel.getList()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled, whatever the request code; a cancelled scan does nothing.
        when (resultCode) {
            RESULT_OK -> {
                val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
                ARouter.getInstance()
                    .build("/mdt/pda/InventoryAnySearchActivity")
                    .withBoolean("isRandom", true)
                    .withString("keyword", result.contents ?: "")
                    .navigation()
            }
        }

    }
}
