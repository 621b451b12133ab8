/*
 * Fills a ConsultChatActivity's mPharmacist and mInquiryState from the Serializable extras of the
 * Intent that started it. It reads the keys "pharmacist" and "inquiry_state", which are the same
 * keys ConsultQueueActivity writes when it opens the chat route.
 */
package com.syvolio.telemedicine.ui.inquiry.pharmacist;

import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvolio.telemedicine.data.bean.InquiryState;
import com.syvolio.telemedicine.data.bean.Pharmacist;

public class ConsultChatActivity$$ARouter$$Autowired implements ISyringe {
    private com.alibaba.android.arouter.facade.service.SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(com.alibaba.android.arouter.facade.service.SerializationService.class);
        // The target must be a ConsultChatActivity, or the cast throws ClassCastException. A
        // missing extra leaves its field null.
        ConsultChatActivity substitute = (ConsultChatActivity)target;
        substitute.mPharmacist = (Pharmacist) substitute.getIntent().getSerializableExtra("pharmacist");
        substitute.mInquiryState = (InquiryState) substitute.getIntent().getSerializableExtra("inquiry_state");
    }
}
