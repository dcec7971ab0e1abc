/*
 * Reads the "patientUserDisease" string extra from the launching intent into the matching field of
 * a DeviceInspectionRecordActivity, acting as the ARouter injector for that activity.
 */
package com.dalriza.device.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DeviceInspectionRecordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast assumes target is a DeviceInspectionRecordActivity; any other object throws
    // ClassCastException.
    DeviceInspectionRecordActivity substitute = (DeviceInspectionRecordActivity)target;
    substitute.patientUserDisease = substitute.getIntent().getStringExtra("patientUserDisease");
  }
}
