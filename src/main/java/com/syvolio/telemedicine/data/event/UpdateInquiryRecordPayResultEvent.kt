package com.syvolio.telemedicine.data.event

/**
 * 更新问诊缴费结果事件
 */
class UpdateInquiryRecordPayResultEvent(val inquiryId: Int)
