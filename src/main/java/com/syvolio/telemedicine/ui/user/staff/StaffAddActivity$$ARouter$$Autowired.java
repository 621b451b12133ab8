/*
 * Copies the extras of the Intent that launched a StaffAddActivity into its fields; inject must
 * receive that activity, since it casts the target.
 */
package com.syvolio.telemedicine.ui.user.staff;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvolio.telemedicine.data.bean.Staff;

public class StaffAddActivity$$ARouter$$Autowired implements ISyringe {
    private com.alibaba.android.arouter.facade.service.SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(com.alibaba.android.arouter.facade.service.SerializationService.class);
        StaffAddActivity substitute = (StaffAddActivity)target;
        // The field's current value is the default, so a missing "isClerk" extra leaves it
        // unchanged.
        substitute.mIsClerk = substitute.getIntent().getBooleanExtra("isClerk", substitute.mIsClerk);
        // A missing "staff" extra leaves mStaff null.
        substitute.mStaff = (Staff) substitute.getIntent().getSerializableExtra("staff");
    }
}
