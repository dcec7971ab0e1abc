/*
 * Fills UserDetailEducationPrescriptionActivity's templateId from the launching intent's
 * "templateId" string extra whenever ARouter.inject runs on that activity.
 */
package com.dalriza.user.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class UserDetailEducationPrescriptionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserDetailEducationPrescriptionActivity substitute = (UserDetailEducationPrescriptionActivity)target;
    // Left null when the intent has no such extra.
    substitute.templateId = substitute.getIntent().getStringExtra("templateId");
  }
}
