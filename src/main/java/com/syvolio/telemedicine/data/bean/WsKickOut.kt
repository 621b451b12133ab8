package com.syvolio.telemedicine.data.bean

// 长连接 - 被迫退出
class WsKickOut : WsData()
