/*
 * Runs merchandise operations from the UI and publishes each result through LiveData. operateMerUi
 * picks a dialog for the operation: a confirmation for shelf, sales or delete changes, or a number
 * input for price or stock. Confirming calls doOperateState, which posts a loading state, calls
 * HttpNetwork.OperateMerchandise and then posts a success or error state from its callbacks. For
 * number input, a text watcher in showNumberInputPopup rejects edits that break the digit pattern,
 * and checkInputNumber checks the range before any request is sent. The only state kept is
 * _operateState, which observers read through operateState.
 */
package com.garneno.mdt.ui.merchandise.manager

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.garneno.mdt.R
import com.garneno.mdt.common.bean.BaseModel
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess
import com.garneno.mdt.common.utils.showBasisDialog
import com.garneno.rzui.toast.ToastUtils
import java.math.BigDecimal
import java.util.regex.Pattern

/**
 * Declared open, so subclasses inherit the dialog flows and the shared operateState stream.
 */
open class MerchandiseBaseViewModel : ViewModel() {


    /**
     * Written only by doOperateState: a loading state first, then a success or error state from
     * the request callbacks. operateState returns this same MutableLiveData, not a read-only view.
     */
    private val _operateState = MutableLiveData<MerchandiseOperateState>()
    val operateState: MutableLiveData<MerchandiseOperateState>
        get() = _operateState

    fun operateMerUi(
        context: Context,
        operateType: OperateType,
        id: String?,
        merchantId: String? = null,
        channelServiceCode: String? = null
    ) {
        // A null id returns silently: no dialog is shown and no request is sent.
        if (id == null)
            return
        when (operateType) {
            OperateType.SHELF_ENABLE,//上架
            OperateType.SALES_ENABLE -> {

                val title = if (operateType == OperateType.SALES_ENABLE)
                    "点击继续，已同步平台商品会恢复禁售前状态。"
                else
                    "确定上架该商品？"
                var btn = if (operateType == OperateType.SALES_ENABLE)
                    "继续"
                else
                    "确定"
                // The confirm action is attached to doNegative and labelled with btn, so the
                // request starts only when that button is pressed.
                showBasisDialog(
                    context = context,
                    negativeText = btn,
                    content = title,
                    doNegative = {
                        doOperateState(
                            operateType = operateType,
                            merchantId = id,
                            merchantCompId = merchantId,
                            channelServiceCode = channelServiceCode
                        )
                    }
                )
            }
            OperateType.SHELF_DISABLED,//下架
            OperateType.SALES_DISABLED -> {  //禁售

                // The title is chosen by testing SHELF_DISABLED and the button by testing
                // SALES_DISABLED; because only these two types reach this branch, each type gets a
                // consistent pair.
                val title = if (operateType == OperateType.SHELF_DISABLED)
                    "确定下架该商品？"
                else
                    "点击继续，已同步平台商品会自动下架。"
                var btn = if (operateType == OperateType.SALES_DISABLED)
                    "继续"
                else
                    "确定"
                showBasisDialog(
                    context = context,
                    negativeText = btn,
                    content = title,
                    doNegative = {
                        doOperateState(
                            operateType = operateType,
                            merchantId = id,
                            merchantCompId = merchantId,
                            channelServiceCode = channelServiceCode
                        )
                    }
                )
            }

            OperateType.UPDATE_PRICE,
            OperateType.UPDATE_STOCK -> {

                // The else branches here and below cannot be reached, because the outer when lets
                // only UPDATE_PRICE and UPDATE_STOCK into this branch.
                val title = when (operateType) {
                    OperateType.UPDATE_PRICE -> "修改价格"
                    OperateType.UPDATE_STOCK -> "修改库存"
                    else -> "" // 可以根据实际情况处理其他情况
                }

                val hint = when (operateType) {
                    OperateType.UPDATE_PRICE -> "请输入价格"
                    OperateType.UPDATE_STOCK ->  "请输入库存"
                    else -> "" // 可以根据实际情况处理其他情况
                }
                // Receives the trimmed dialog text and sends it only if checkInputNumber accepts
                // it; the same string goes into both mPrice and mStock.
                val pass: (String) -> Unit = {
                    checkInputNumber(context, operateType, it) {
                        doOperateState(
                            operateType = operateType,
                            merchantId = id,
                            merchantCompId = merchantId,
                            channelServiceCode = channelServiceCode,
                            mPrice = it,
                            mStock = it
                        )
                    }
                }
                // The maximum number of decimal digits the input watcher allows. Price allows 2
                // and stock allows 6, which matches the 99999.99 and 99999.999999 limits in
                // checkInputNumber.
                val dotLength = when (operateType) {
                    OperateType.UPDATE_PRICE -> 2
                    OperateType.UPDATE_STOCK -> 6
                    else -> null  // 可以根据实际情况处理其他情况
                }
                showNumberInputPopup(
                    context,
                    title = title,
                    hintContent = hint,
                    doPositive = pass,
                    dotLength = dotLength
                )

            }
            OperateType.DELETE -> {
                // Inside this branch operateType is always DELETE, so the title is always the
                // delete text.
                val title = when (operateType) {
                    OperateType.DELETE -> "点击继续，已同步平台商品会一并删除"
                    else -> ""
                }
                showBasisDialog(
                    context = context,
                    negativeText = "继续",
                    content = title,
                    doNegative = {
                        doOperateState(
                            operateType = operateType,
                            merchantId = id,
                            merchantCompId = merchantId,
                            channelServiceCode = channelServiceCode
                        )
                    }
                )

            }
            else -> {}
        }
    }

    /**
     * Internal, so code in the same module can call it directly and skip both the dialogs and the
     * range checks. It sets LiveData.value, which must run on the main thread, and the callbacks
     * set it the same way.
     */
    internal fun doOperateState(
        operateType: OperateType,
        merchantId: String,
        merchantCompId: String? = null,
        channelServiceCode: String? = null,
        mPrice: String? = null,
        mStock: String? = null

    ) {
        _operateState.value = MerchandiseOperateState(isLoading = true)
        HttpNetwork.OperateMerchandise(
            operateType,
            merchantId,
            merchantCompId,
            channelServiceCode,
            mPrice,
            mStock,
            OnRequestSuccess<BaseModel> { result ->
                _operateState.value = MerchandiseOperateState(
                    operateType = operateType,
                    successMessage = result.msg,
                    isSuccess = true
                )
            },
            OnRequestException { message, _ ->
                _operateState.value = MerchandiseOperateState(
                    operateType = operateType,
                    isError = message ?: ""
                )
            })
    }


    /**
     * Builds a MaterialDialog from dialog_basic_input and returns straight away; the entered text
     * is delivered later through doPositive.
     */
    private fun showNumberInputPopup(
        context: Context,
        title: String = "", // 标题
        content: CharSequence = "", // 内容
        hintContent: CharSequence = "", // 提示
        negativeText: String = "取消", // 按钮文字
        positiveText: String = "确定", // 按钮文字
        doNegative: () -> Unit = {}, // 回调
        doPositive: (String) -> Unit = {}, // 回调
        cancelable: Boolean = true, // 是否可取消
        dotLength: Int? = null,
    ) {
        val dialog = MaterialDialog(context)
        with(dialog) {
            customView(
                viewRes = R.layout.dialog_basic_input,
                scrollable = true,
                noVerticalPadding = true,
                horizontalPadding = false
            )
            cornerRadius(6f)
            cancelable(cancelable)
        }

        // getCustomView works only after customView has been set above, and each of these ids must
        // exist in that layout.
        val customView = dialog.getCustomView()
        val tvTitle: TextView = customView.findViewById(R.id.tv_title)
        val etContent: EditText = customView.findViewById(R.id.et_content)
        val tvNegative: TextView = customView.findViewById(R.id.tv_negative)
        val tvPositive: TextView = customView.findViewById(R.id.tv_positive)
        val vDivider: View = customView.findViewById(R.id.v_divider)

        if (title.isEmpty()) {
            tvTitle.visibility = View.GONE
        } else {
            tvTitle.visibility = View.VISIBLE
            tvTitle.text = title
        }
        //输入框提示
        if (hintContent.isNotEmpty()) {
            etContent.hint = hintContent
        }

        if (content.isNotEmpty()) {
            etContent.setText(content)
        }

        // Records the text before each edit. If the new text fails isValidPointFloat,
        // afterTextChanged puts the recorded text back. For example, with dotLength 2, typing 5
        // after "12.34" gives "12.345", which fails and is reverted to "12.34".
        var before = ""
        etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                before = s.toString()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Empty text is not checked, so the user can clear the field completely.
                if (!StringUtils.isEmpty(s.toString()) && !isValidPointFloat(
                        s.toString(),
                        dotLength
                    )
                ) {
                    etContent.setText(before)
                    // setText puts the cursor at the start, so it is moved back to the end of the
                    // restored text.
                    etContent.setSelection(etContent.text.length)
                }
            }
        })

        // An empty negativeText hides both the cancel button and its divider, leaving only the
        // positive button.
        if (negativeText.isEmpty()) {
            tvNegative.visibility = View.GONE
            vDivider.visibility = View.GONE
        } else {
            tvNegative.visibility = View.VISIBLE
            vDivider.visibility = View.VISIBLE
            tvNegative.text = negativeText
        }

        tvPositive.text = positiveText

        tvNegative.setOnClickListener {
            dialog.dismiss()
            doNegative.invoke()
        }
        tvPositive.setOnClickListener {
            // The dialog closes before the callback runs, so if checkInputNumber rejects the
            // value, the toast shows after the dialog is gone and the user has to open it again.
            dialog.dismiss()
            doPositive.invoke(etContent.text.toString().trim())
        }

        // 弹出软键盘
        KeyboardUtils.showSoftInput(etContent)

        dialog.show()
    }

    /**
     * A trailing dot is removed before matching, so an in-progress "12." counts as valid. The
     * pattern allows 1 to 5 integer digits, then an optional dot with 1 to dotLength digits. With
     * dotLength 2, "99999.99" passes, but "123456" (six integer digits) and "1.234" fail. Null
     * input or a lone "." returns false.
     */
    private fun isValidPointFloat(input: String?, dotLength: Int?): Boolean {
        val cleanedInput = input?.replace(Regex("[.]$"), "")

        return if (cleanedInput != null && cleanedInput.isNotEmpty()) {
            val pattern = "^([0-9]{1,5})(\\.[0-9]{1,$dotLength})?$"
            Pattern.matches(pattern, cleanedInput)
        } else {
            false
        }
    }

    //输入数字校验
    private fun checkInputNumber(
        context: Context,
        operateType: OperateType,
        editString: String,
        action: () -> Unit
    ) {
        // Runs action only when the text parses as a BigDecimal that lies between 0 and the limit,
        // inclusive; every rejection shows a toast and returns without sending a request.
        when (operateType) {
            OperateType.UPDATE_PRICE -> {
                if (editString.isEmpty()) {
                    ToastUtils.show(context, "价格不允许输入空")
                    return
                }
                try {
                    val inputNumber = BigDecimal(editString)
                    // BigDecimal's < uses compareTo, so scale does not matter: "99999.990" equals
                    // the limit and is accepted, while "100000" is rejected.
                    val maxNumber = BigDecimal("99999.99")
                    val zeroNumber = BigDecimal("0")
                    if (maxNumber < inputNumber) {
                        ToastUtils.show(context, "价格不允许大于99999.99")
                        return
                    }
                    if (inputNumber < zeroNumber) {
                        ToastUtils.show(context, "价格不允许小于0")
                        return
                    }
                    // action runs inside the try block, so any exception it throws is also
                    // reported with the price-format toast.
                    action.invoke()
                } catch (e: Exception) {
                    ToastUtils.show(context, "请检查价格格式")
                    Log.e("TAG", "checkInputNumber: ${e.message}")
                    return
                }
            }
            OperateType.UPDATE_STOCK -> {
                if (editString.isEmpty()) {
                    ToastUtils.show(context, "库存不允许输入空")
                    return
                }
                try {
                    val inputNumber = BigDecimal(editString)
                    // Stock uses the same checks as price, but its limit has six decimals,
                    // matching dotLength 6 in the input dialog.
                    val maxNumber = BigDecimal("99999.999999")
                    val zeroNumber = BigDecimal("0")
                    if (maxNumber < inputNumber) {
                        ToastUtils.show(context, "库存不允许大于99999.999999")
                        return
                    }
                    if (inputNumber < zeroNumber) {
                        ToastUtils.show(context, "库存不允许小于0")
                        return
                    }
                    action.invoke()
                } catch (e: Exception) {
                    ToastUtils.show(context, "请检查库存格式")
                    Log.e("TAG", "checkInputNumber: ${e.message}")
                    return
                }
            }
            else -> {}
        }
    }
}
