package com.dalriza.record.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RecordFilingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    RecordFilingActivity substitute = (RecordFilingActivity)target;
    substitute.archivesMongo = substitute.getIntent().getStringExtra("archivesMongo");
    substitute.archiveMode = substitute.getIntent().getIntExtra("archiveMode", substitute.archiveMode);
    substitute.patientUserId = substitute.getIntent().getStringExtra("patientUserId");
  }
}
