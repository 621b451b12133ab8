package com.syvolio.telemedicine.data.event

// 刷新 Home 事件
class RefreshHomeEvent
