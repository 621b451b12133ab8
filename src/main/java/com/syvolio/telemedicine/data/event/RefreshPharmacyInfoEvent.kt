package com.syvolio.telemedicine.data.event

// 刷新药店信息事件
class RefreshPharmacyInfoEvent
