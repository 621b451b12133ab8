package com.syvolio.telemedicine.data.event

/**
 * 修改搜索结果事件
 */
class ModifySearchResultEvent
