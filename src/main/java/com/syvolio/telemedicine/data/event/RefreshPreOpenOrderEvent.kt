package com.syvolio.telemedicine.data.event

/**
 * 刷新预开药单事件
 */
class RefreshPreOpenOrderEvent
