/*
 * Implements JHJKConstantService by reading platform from the mdt_platform string resource through
 * the application instance, each time it is accessed.
 */
package com.garneno.mdt.common.utils

import com.garneno.mdt.MdtApplication
import com.garneno.mdt.R
import com.syvolio.telemedicine.service.JHJKConstantService

/**
 * 互联网医院诊疗服务实现类
 */
class JHJKUtils:JHJKConstantService {

    /**
     * 返回平台标识
     */
    override val platform: String get() {
        return MdtApplication.getInstance().getString(R.string.mdt_platform)
    }
}
