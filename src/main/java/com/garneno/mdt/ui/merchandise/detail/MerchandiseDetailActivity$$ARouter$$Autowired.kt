/*
 * Fills MerchandiseDetailActivity's public fields from the launching intent's extras, using extra
 * keys that match the field names. An absent type extra keeps the field's current value, which
 * starts at -1.
 */
package com.garneno.mdt.ui.merchandise.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `MerchandiseDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if the target is not a MerchandiseDetailActivity.
        val substitute = target as MerchandiseDetailActivity

        substitute.merchandiseInfo = substitute.intent.getParcelableExtra("merchandiseInfo")
        substitute.merchantId = substitute.intent.getStringExtra("merchantId")
        substitute.channelServiceCode = substitute.intent.getStringExtra("channelServiceCode")
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)
    }
}
