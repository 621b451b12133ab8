package com.syvolio.telemedicine.data.event

/**
 * 清除搜索结果事件
 */
class ClearSearchResultEvent
