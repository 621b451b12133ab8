package com.syvolio.telemedicine.data.event

/**
 * 刷新职工事件
 */
class RefreshStaffsEvent
