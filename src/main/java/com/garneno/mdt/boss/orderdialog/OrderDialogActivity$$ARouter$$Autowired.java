/*
 * Copies the order and operate extras from the launching intent into the OrderDialogActivity
 * passed as target. If the operate extra is absent, the field keeps its current value; if the
 * order extra is absent, order becomes null.
 */
package com.garneno.mdt.boss.orderdialog;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garneno.mdt.common.bean.Order;

public class OrderDialogActivity$$ARouter$$Autowired implements ISyringe {
    private com.alibaba.android.arouter.facade.service.SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(com.alibaba.android.arouter.facade.service.SerializationService.class);
        OrderDialogActivity substitute = (OrderDialogActivity)target;
        substitute.order = (Order) substitute.getIntent().getSerializableExtra("order");
        substitute.operate = substitute.getIntent().getIntExtra("operate", substitute.operate);
    }
}
