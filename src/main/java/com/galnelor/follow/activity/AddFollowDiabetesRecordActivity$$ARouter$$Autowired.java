/*
 * Copies the string extra "queryFollowDiabetesJson" into the activity's field of the same name
 * when inject receives the activity.
 */
package com.galnelor.follow.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * ARouter injector that copies intent extras into AddFollowDiabetesRecordActivity fields when
 * inject(this) is called.
 */
public class AddFollowDiabetesRecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddFollowDiabetesRecordActivity substitute = (AddFollowDiabetesRecordActivity)target;
    // The cast needs the target to be an AddFollowDiabetesRecordActivity; a missing extra leaves
    // the field null.
    substitute.queryFollowDiabetesJson = substitute.getIntent().getStringExtra("queryFollowDiabetesJson");
  }
}
