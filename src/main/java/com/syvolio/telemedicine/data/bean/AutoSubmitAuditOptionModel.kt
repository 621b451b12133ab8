package com.syvolio.telemedicine.data.bean

/**
 * 处方单 --> 自动审方问诊室线上自动审方配置
 */
data class AutoSubmitAuditOptionModel(
    val autoSubmit: Boolean,
    val organs: List<Organ>,
    val isShowOffline: Boolean,//是否展示 开线下处方
    val offlineFlag: Boolean//是否允许开线下处方
)
