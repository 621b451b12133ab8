/*
 * Injects the type route argument into a MerchantRegisterUploadExampleDialogFragment. inject casts
 * the target, reads the int type from its arguments bundle, and falls back to the field's current
 * value when the key is absent.
 */
package com.garneno.mdt.boss.merchantregister;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MerchantRegisterUploadExampleDialogFragment$$ARouter$$Autowired implements ISyringe {
    private com.alibaba.android.arouter.facade.service.SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(com.alibaba.android.arouter.facade.service.SerializationService.class);
        MerchantRegisterUploadExampleDialogFragment substitute = (MerchantRegisterUploadExampleDialogFragment)target;
        // getArguments is dereferenced directly, so the fragment must carry an arguments bundle
        // before inject runs, or a NullPointerException is thrown.
        substitute.type = substitute.getArguments().getInt("type", substitute.type);
    }
}
