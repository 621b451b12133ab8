/*
 * Holds one product batch row, with id, number, quantity and dates kept as unparsed strings, plus
 * nullable flags for editing and add or delete controls; it can go through Java serialization.
 */
package com.garneno.mdt.common.bean

import com.blankj.utilcode.util.StringUtils
import java.io.Serializable

/**
 * isSelfBatch is true when batchNumberId is null or of zero length; an id of only spaces counts as
 * a set id.
 */
data class MerBatch(var batchNumberId: String? = null,
                    var batchNumber: String? = null,
                    var num: String? = null,
                    var produceDate: String? = null,
                    var expiredDate: String? = null,
                    var isEditNo: Boolean? = null,
                    var showAdd: Boolean? = null,
                    var showDel: Boolean? = null) : Serializable {
    /* ------------ 判断是否能自填批次 -------------- */
    fun isSelfBatch() = StringUtils.isEmpty(batchNumberId)
}
