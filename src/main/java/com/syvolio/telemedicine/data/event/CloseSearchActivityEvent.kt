package com.syvolio.telemedicine.data.event

/**
 * 关闭搜索页面事件
 */
class CloseSearchActivityEvent
