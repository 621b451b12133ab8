/*
 * Fills mInventoryAnyType, inventoryId and kk_source on an InventoryAnyActivity from its intent
 * extras for ARouter's autowiring. Each field keeps its current value when the extras or its key
 * are missing.
 */
package com.garneno.mdt.ui.pda.any;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InventoryAnyActivity$$ARouter$$Autowired implements ISyringe {
    private com.alibaba.android.arouter.facade.service.SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(com.alibaba.android.arouter.facade.service.SerializationService.class);
        InventoryAnyActivity substitute = (InventoryAnyActivity)target;
        // getIntExtra takes a default directly, so the current value survives a missing extra
        // without checking for a Bundle.
        substitute.mInventoryAnyType = substitute.getIntent().getIntExtra("mInventoryAnyType", substitute.mInventoryAnyType);
        // For strings, extras are checked for null before Bundle.getString, which takes the
        // current value as its default.
        substitute.inventoryId = substitute.getIntent().getExtras() == null ? substitute.inventoryId : substitute.getIntent().getExtras().getString("inventoryId", substitute.inventoryId);
        substitute.kk_source = substitute.getIntent().getExtras() == null ? substitute.kk_source : substitute.getIntent().getExtras().getString("kk_source", substitute.kk_source);
    }
}
