/*
 * Copies loginType and loginName from a MainUiActivity's intent extras into its fields for
 * ARouter's autowiring. A field keeps its current value when the intent has no extras or lacks
 * that key.
 */
package com.garneno.mdt.ui.main;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MainUiActivity$$ARouter$$Autowired implements ISyringe {
    private com.alibaba.android.arouter.facade.service.SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(com.alibaba.android.arouter.facade.service.SerializationService.class);
        // The cast throws ClassCastException if the target is not a MainUiActivity.
        MainUiActivity substitute = (MainUiActivity)target;
        // Extras are checked for null first because getString is called on the Bundle; the field's
        // current value is the default.
        substitute.loginType = substitute.getIntent().getExtras() == null ? substitute.loginType : substitute.getIntent().getExtras().getString("loginType", substitute.loginType);
        substitute.loginName = substitute.getIntent().getExtras() == null ? substitute.loginName : substitute.getIntent().getExtras().getString("loginName", substitute.loginName);
    }
}
