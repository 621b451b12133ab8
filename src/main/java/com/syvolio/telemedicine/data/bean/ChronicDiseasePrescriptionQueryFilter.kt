/*
 * Holds a date range and optional keyword criteria for a chronic disease prescription query;
 * keywords stay null unless set.
 */
package com.syvolio.telemedicine.data.bean

class ChronicDiseasePrescriptionQueryFilter
{
    var startDate = ""
    var endDate = ""

    // 查询关键词
    var patientName: String? = null	// 患者姓名
    var diagnosis: String? = null	// 诊断
    var drugs: String? = null		// 药品
}
