/*
 * Maps a department's id and name from JSON code and value fields, and lists the known department
 * ids as constants.
 */
package com.syvolio.telemedicine.data.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Department : Serializable {
    // 科室ID
    companion object{
        /**
         * General is 25 rather than 1, and ids 9 and 12 to 15 have no constant here.
         */
        const val ID_GENERAL = 25	// 全科
        const val ID_QUICK = 1	// 极速医生
        const val ID_SURGERY = 2	// 外科
        const val ID_CHINESE = 3	// 中医
        const val ID_STOMATOLOGY = 4	// 口腔
        const val ID_GYNAECOLOGY = 5	// 妇科
        const val ID_PEDIATRIC = 6	// 儿科
        const val ID_ENT_1 = 7	// 耳鼻喉
        /**
         * A second ENT id, so ENT has two ids, 7 and 8.
         */
        const val ID_ENT_2 = 8
        const val ID_TEST = 10
        const val ID_NEUROLOGY = 11	// 神经科
        const val ID_CHRONIC_DISEASE = 16	// 慢病管理科
        const val ID_PRE_OPEN_ORDER_WESTERN = 17	// 西医预开医嘱
        const val ID_PRE_OPEN_ORDER_CHINESE = 18	// 中医预开医嘱
    }

    @SerializedName("code")
    var id = 0

    @SerializedName("value")
    var name = ""
}
