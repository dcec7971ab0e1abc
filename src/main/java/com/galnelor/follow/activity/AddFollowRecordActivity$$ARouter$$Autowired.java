/*
 * Fills an AddFollowRecordActivity's routing fields from its launch Intent when ARouter injection
 * runs: followMode keeps its current field value if the "followMode" extra is missing, while
 * followId is always replaced and becomes null when absent.
 */
package com.galnelor.follow.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddFollowRecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddFollowRecordActivity substitute = (AddFollowRecordActivity)target;
    substitute.followMode = substitute.getIntent().getIntExtra("followMode", substitute.followMode);
    substitute.followId = substitute.getIntent().getStringExtra("followId");
  }
}
