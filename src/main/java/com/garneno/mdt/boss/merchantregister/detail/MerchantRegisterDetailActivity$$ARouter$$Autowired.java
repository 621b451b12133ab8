/*
 * Injects the rejectReason route argument into a MerchantRegisterDetailActivity by reading it from
 * the activity's intent extras.
 */
package com.garneno.mdt.boss.merchantregister.detail;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MerchantRegisterDetailActivity$$ARouter$$Autowired implements ISyringe {
    private com.alibaba.android.arouter.facade.service.SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(com.alibaba.android.arouter.facade.service.SerializationService.class);
        MerchantRegisterDetailActivity substitute = (MerchantRegisterDetailActivity)target;
        // With no extras bundle or no rejectReason key, the field keeps its current value;
        // otherwise getString replaces it with the extra.
        substitute.rejectReason = substitute.getIntent().getExtras() == null ? substitute.rejectReason : substitute.getIntent().getExtras().getString("rejectReason", substitute.rejectReason);
    }
}
