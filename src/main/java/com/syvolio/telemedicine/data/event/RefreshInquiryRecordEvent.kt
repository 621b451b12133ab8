package com.syvolio.telemedicine.data.event

// 刷新问诊记录事件
class RefreshInquiryRecordEvent
