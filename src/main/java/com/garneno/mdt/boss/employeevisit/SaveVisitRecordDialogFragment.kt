package com.garneno.mdt.boss.employeevisit

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.garneno.mdt.R
import com.garneno.mdt.common.base.BaseDialogFragment
import com.garneno.mdt.common.bean.BaseModel
import com.garneno.mdt.common.http.HttpNetwork
import com.garneno.mdt.common.http.callback.OnRequestException
import com.garneno.mdt.common.http.callback.OnRequestSuccess

/**
 * 录入会员回访记录（路由 /mdt/member/SaveVisitRecordDialogFragment，参数 memberId）。
 * 回访方式与回访结果以文字提交（回访记录列表原样显示这两项），保存成功后回调 onSaveClick 并关闭。
 */
class SaveVisitRecordDialogFragment : BaseDialogFragment() {

    private var onSaveClick: (() -> Unit)? = null

    fun setOnSaveClickListener(listener: () -> Unit) {
        onSaveClick = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_save_visit_record, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val memberId = arguments?.getString("memberId")
        val rgWay = view.findViewById<RadioGroup>(R.id.rg_visit_way)
        val rgResult = view.findViewById<RadioGroup>(R.id.rg_visit_result)
        val etContent = view.findViewById<EditText>(R.id.et_visit_content)
        val etNotRequiredReason = view.findViewById<EditText>(R.id.et_not_required_reason)
        val cbKnow = view.findViewById<CheckBox>(R.id.cb_know)
        val cbAgree = view.findViewById<CheckBox>(R.id.cb_agree)
        val cbNoDisturb = view.findViewById<CheckBox>(R.id.cb_no_disturb)
        val cbInconvenience = view.findViewById<CheckBox>(R.id.cb_inconvenience_reply)
        view.findViewById<View>(R.id.iv_close).setOnClickListener { dismiss() }
        view.findViewById<TextView>(R.id.tv_save).setOnClickListener {
            val way = view.findViewById<RadioButton?>(rgWay.checkedRadioButtonId)?.text?.toString()
            val result = view.findViewById<RadioButton?>(rgResult.checkedRadioButtonId)?.text?.toString()
            if (way == null) {
                ToastUtils.showShort("请选择回访方式")
                return@setOnClickListener
            }
            if (result == null) {
                ToastUtils.showShort("请选择回访结果")
                return@setOnClickListener
            }
            it.isEnabled = false
            HttpNetwork.saveVisitRecord(
                memberId, way, result,
                etContent.text.toString().trim(),
                etNotRequiredReason.text.toString().trim(),
                cbKnow.isChecked, cbAgree.isChecked, cbNoDisturb.isChecked, cbInconvenience.isChecked,
                OnRequestSuccess<BaseModel> {
                    ToastUtils.showShort("保存成功")
                    onSaveClick?.invoke()
                    dismissAllowingStateLoss()
                },
                OnRequestException { msg, _ ->
                    it.isEnabled = true
                    ToastUtils.showShort(msg)
                }
            )
        }
    }

    override fun onStart() {
        super.onStart()
        mWindow?.let {
            it.setGravity(Gravity.BOTTOM)
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
}
