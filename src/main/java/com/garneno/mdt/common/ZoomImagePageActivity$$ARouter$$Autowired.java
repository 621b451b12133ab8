/*
 * Fills ZoomImagePageActivity's fields from its launch Intent extras. The two lists come from
 * serializable extras and are null when absent. cutPosition and hideSave keep their current values
 * when their extras are missing. The activity runs this through ARouter.inject in onCreate, before
 * it reads the fields.
 */
package com.garneno.mdt.common;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import android.net.Uri;
import java.util.ArrayList;

public class ZoomImagePageActivity$$ARouter$$Autowired implements ISyringe {
    private com.alibaba.android.arouter.facade.service.SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(com.alibaba.android.arouter.facade.service.SerializationService.class);
        ZoomImagePageActivity substitute = (ZoomImagePageActivity)target;
        substitute.imageUrl = (ArrayList<String>) substitute.getIntent().getSerializableExtra("imageUrl");
        substitute.cutPosition = substitute.getIntent().getIntExtra("cutPosition", substitute.cutPosition);
        substitute.hideSave = substitute.getIntent().getBooleanExtra("hideSave", substitute.hideSave);
        substitute.imageUri = (ArrayList<Uri>) substitute.getIntent().getSerializableExtra("imageUri");
    }
}
