/*
 * Shows the selected medicines for confirmation and lets the user set how many sets to prescribe,
 * with the buttons keeping it within 1 to 99. The set count lives in InquiryRepository. The
 * buttons, the editable field and the bottom summary all read and write it there, and the field is
 * resynced from the repository when it loses focus. Next opens patient info input, and back posts
 * ClearSearchResultEvent before closing.
 */
package com.syvolio.telemedicine.ui.inquiry.medicine

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.base.BaseActivity
import com.syvolio.telemedicine.data.bean.Medicine
import com.syvolio.telemedicine.data.event.ClearSearchResultEvent
import com.syvolio.telemedicine.data.source.InquiryRepository
import com.syvolio.telemedicine.ext.showToast
import com.syvolio.telemedicine.ui.inquiry.patient.PatientInfoInputActivity
import com.syvolio.telemedicine.util.KKeyboard

import java.text.DecimalFormat

import org.greenrobot.eventbus.EventBus

class MedicineConfirmActivity : BaseActivity() {

    /**
     * Set in the initializer, so the flag already holds before any inherited lifecycle code runs.
     */
    init {
        mLightStatusBar = true
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_medicine_confirm
    }

    /**
     * True only while setEditTextContentNotEndlessLoop writes the field, and the TextWatcher skips
     * saving while it is set.
     */
    private var codeChangeText = false
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        findViewById<ImageButton>(R.id.v_toolbar_back).setOnClickListener {
            onBackPressed()
        }

        // The list and the count both come from getMedicinesByFilterUnbound and are filled only
        // once, here.
        findViewById<RecyclerView>(R.id.v_medicine_list).adapter = MedicineChineseAdapter(InquiryRepository.getMedicinesByFilterUnbound())
        findViewById<TextView>(R.id.v_bottom_set_amount).text = InquiryRepository.getMedicineSetAmount().toString()
        findViewById<TextView>(R.id.v_bottom_medicine_count).text = InquiryRepository.getMedicinesByFilterUnbound().size.toString()

        val vSetAmount = findViewById<EditText>(R.id.v_set_amount)

        // Fills the field without the watcher saving the same value back.
        setEditTextContentNotEndlessLoop(vSetAmount, InquiryRepository.getMedicineSetAmount().toString())

        findViewById<TextView>(R.id.v_set_reduce).setOnClickListener {
            var setAmount = InquiryRepository.getMedicineSetAmount()
            // The count stays within 1 to 99. At either limit nothing is saved and only a toast
            // appears: 3 reduces to 2, 1 stays 1, and 99 cannot increase.
            if (setAmount > 1) {
                setAmount--
                InquiryRepository.saveMedicineSetAmount(setAmount)
            } else {
                showToast(this, "最少选择1付中药")
            }
            // The field and bottom label are rewritten even at the limit, so both show the
            // repository value.
            setEditTextContentNotEndlessLoop(vSetAmount, setAmount.toString())
            findViewById<TextView>(R.id.v_bottom_set_amount).text = setAmount.toString()
        }
        findViewById<TextView>(R.id.v_set_increase).setOnClickListener {
            var setAmount = InquiryRepository.getMedicineSetAmount()
            if (setAmount < 99) {
                setAmount++
                InquiryRepository.saveMedicineSetAmount(setAmount)
            } else {
                showToast(this, "最多选择99付中药")
            }
            setEditTextContentNotEndlessLoop(vSetAmount, setAmount.toString())
            findViewById<TextView>(R.id.v_bottom_set_amount).text = setAmount.toString()
        }

        vSetAmount.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Saves each user edit right away. A value of 0 or below, or text that does not parse
            // such as an empty field, is saved as 1, while the field shows what was typed until it
            // loses focus.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!codeChangeText) {
                    try {
                        val setAmount = s.toString().toInt()
                        if (setAmount > 0) {
                            InquiryRepository.saveMedicineSetAmount(setAmount)
                        } else {
                            InquiryRepository.saveMedicineSetAmount(1)
                        }
                    } catch (e: NumberFormatException) {
                        InquiryRepository.saveMedicineSetAmount(1)
                    }
                }
            }

        })

        // Done clears focus, which triggers the focus listener below to rewrite the field.
        // Returning false leaves the event unconsumed, so default handling still runs.
        findViewById<EditText>(R.id.v_set_amount).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                v.clearFocus()
                KKeyboard.hideSoftInput(v)
            }
            return@setOnEditorActionListener false
        }

        findViewById<EditText>(R.id.v_set_amount).setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                // Resets the field and bottom label from the repository, so a typed 0 reappears as
                // 1.
                val setAmount = InquiryRepository.getMedicineSetAmount()
                setEditTextContentNotEndlessLoop(findViewById(R.id.v_set_amount), setAmount.toString())
                findViewById<TextView>(R.id.v_bottom_set_amount).text = setAmount.toString()
            }
        }

        findViewById<Button>(R.id.v_btn_next).setOnClickListener {
            PatientInfoInputActivity.launch(this)
        }

    }

    companion object {
        /**
         * Single-top reuses an instance already at the top of the task instead of stacking a new
         * one.
         */
        fun launch(context: Context) {
            val intent = Intent(context, MedicineConfirmActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            context.startActivity(intent);
        }
    }

    // Sets the text while the text watcher ignores the change, so it is not saved back
    private fun setEditTextContentNotEndlessLoop(widget: EditText, content: String) {
        codeChangeText = true
        widget.setText(content)
        codeChangeText = false
    }

    override fun onBackPressed() {
        // Both the toolbar back button and system back go through here, so either one posts the
        // event before finishing.
        EventBus.getDefault().post(ClearSearchResultEvent())
        finish()
    }

    private class MedicineChineseAdapter(data: MutableList<Medicine>?)
        : BaseQuickAdapter<Medicine, BaseViewHolder>(R.layout.item_medicine_chinese_confirm, data) {
        /**
         * Binds the name, formatted amount and unit of the item's chinese medicine, and a null
         * item leaves the row untouched.
         */
        override fun convert(helper: BaseViewHolder, item: Medicine?) {
            if (item == null) return
            helper.setText(R.id.name, item.chinese.name)
                    .setText(R.id.amount, formatChineseAmount(item.chinese.amount))
                    .setText(R.id.unit, item.chinese.unit)
        }

        /**
         * Pattern #.### prints up to three decimals without trailing zeros: 2.5 gives "2.5" and
         * 3.0 gives "3".
         */
        private fun formatChineseAmount(amount: Float): String {
            val format = DecimalFormat()
            format.applyPattern("#.###")
            return format.format(amount)
        }
    }

    /**
     * Returns the set-amount field as the only view in this list.
     */
    override fun getHideSoftInputExcludeViews(): List<View> {
        return listOf(findViewById<EditText>(R.id.v_set_amount))
    }

}
