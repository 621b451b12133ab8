/*
 * Holds the patient's selected diagnoses and picks one as the main diagnosis, whose lower and
 * upper persist-time fields drive the range checks and labels. setSelectedDiagnoses must run
 * first; until it does, the getters return empty or null values and both bounds read as absent.
 * Raw times become day counts through calcPersistTime and display text through
 * formatPersistTimeDesc, and getFormatRange joins them into one localized hint.
 */
package com.syvolio.telemedicine.ui.inquiry.patient

import com.syvolio.telemedicine.R
import com.syvolio.telemedicine.base.App
import com.syvolio.telemedicine.data.bean.MedicineDiagnosis

class DiagnosisMgr {

    private var mMainDiagnosis: MedicineDiagnosis? = null
    private var mSelectedDiagnoses: List<MedicineDiagnosis>? = null
    private var mHasOtherDiagnosis = false

    fun setSelectedDiagnoses(selectedList: List<MedicineDiagnosis>?) {
        selectedList?.run {
            mSelectedDiagnoses = this
            // An entry with id 0 marks an "other" diagnosis; a null list leaves all earlier state
            // as it was.
            mHasOtherDiagnosis = this.any { diagnosis -> diagnosis.id == 0 }
            // Without an id-0 entry, the first type-1 entry is main, else the first entry, so an
            // empty list gives null; with one, `single` needs exactly one id-0 entry.
            mMainDiagnosis = if (!mHasOtherDiagnosis) this.filter { diagnosis -> diagnosis.type == 1 }.firstOrNull() ?: this.firstOrNull() else this.single { diagnosis -> diagnosis.id == 0 }
        }
    }

    fun getSelectedDiagnoses(): List<MedicineDiagnosis> {
        return mSelectedDiagnoses ?: emptyList()
    }

    fun getMainDiagnosis(): MedicineDiagnosis? {
        return mMainDiagnosis
    }

    fun hasLower(): Boolean {
        // A bound counts only when both its time and its unit are non-blank.
        return mMainDiagnosis?.let { !it.lowerTime.isNullOrBlank() && !it.lowerUnit.isNullOrBlank() } ?: false
    }

    fun hasUpper(): Boolean {
        return mMainDiagnosis?.let { !it.upperTime.isNullOrBlank() && !it.upperUnit.isNullOrBlank() } ?: false
    }

    fun getFormatLower(): String {
        return mMainDiagnosis?.run { formatPersistTimeDesc(this.lowerTime, this.lowerUnit) } ?: ""
    }

    fun getFormatUpper(): String {
        return mMainDiagnosis?.run { formatPersistTimeDesc(this.upperTime, this.upperUnit) } ?: ""
    }

    fun getCalcLower(): Int {
        val lower = mMainDiagnosis?.run { calcPersistTime(this.lowerTime, this.lowerUnit) } ?: 0
        // Zero stands for "no lower bound" and becomes Int.MIN_VALUE, so any duration passes; a
        // time of "0" or one that doesn't parse gives the same result.
        return if (lower == 0) Int.MIN_VALUE else lower
    }

    fun getCalcUpper(): Int {
        val upper = mMainDiagnosis?.run { calcPersistTime(this.upperTime, this.upperUnit) } ?: 0
        // Likewise, zero becomes Int.MAX_VALUE, so with no upper bound no duration exceeds it.
        return if (upper == 0) Int.MAX_VALUE else upper
    }

    fun getFormatRange(): String? {
        mMainDiagnosis?.run {
            val hasLower = hasLower()
            val hasUpper = hasUpper()
            if (hasLower && hasUpper) {
                return App.getApp().getString(R.string.patient_info_persist_time_hint_range, getFormatLower(), getFormatUpper())
            }

            if (hasLower) {
                return App.getApp().getString(R.string.patient_info_persist_time_hint_range_only_lower, getFormatLower())
            }

            if (hasUpper) {
                return App.getApp().getString(R.string.patient_info_persist_time_hint_range_only_upper, getFormatUpper())
            }
        }
        // Reached when there is no main diagnosis or neither bound is set.
        return null
    }

    private fun formatPersistTimeDesc(timeString: String?, unitString: String?): String {
        return if (timeString != null && unitString != null) {
            // Only "月" is rewritten, so "3" and "月" give "3个月"; other units are appended as they
            // are.
            timeString + (if (unitString == "月") "个月" else unitString)
        } else ""
    }

    private fun calcPersistTime(timeString: String?, unitString: String?): Int {
        // Times that do not parse become 0, which the getCalc methods read as "no bound".
        val time: Int = timeString?.toIntOrNull() ?: 0
        val unit = when (unitString) {
            "周" -> 7
            "月" -> 30
            "年" -> 360
            else -> 1
        }
        // Gives a rough day count, for example "3" with "周" is 3 × 7 = 21, and "2" with "年" is
        // 720.
        return time * unit
    }

    fun hasMultipleDiagnosesNoOther(): Boolean {
        // A null main diagnosis counts as id 0, so this is false whenever the main diagnosis is
        // absent or is the "other" entry.
        return this.getSelectedDiagnoses().size > 1 && (this.getMainDiagnosis()?.id ?: 0) != 0
    }

    fun getHistoryDiagnoses(): List<MedicineDiagnosis> {
        // Drops every entry whose id equals the main one's, so when main is the id-0 entry, all
        // id-0 entries go.
        return this.getMainDiagnosis()?.let { main ->
            this.getSelectedDiagnoses().filter { diagnosis -> diagnosis.id != main.id }
        } ?: emptyList()
    }
}
