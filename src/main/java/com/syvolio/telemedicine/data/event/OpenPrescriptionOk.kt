package com.syvolio.telemedicine.data.event

/**
 * 开药成功事件
 */
class OpenPrescriptionOk
