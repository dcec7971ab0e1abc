/*
 * Copies the string extras "deviceSnType" and "inspetType" from the target activity's launching
 * intent into its matching fields when ARouter injection runs; an absent extra yields null and
 * replaces the field's default.
 */
package com.dalriza.device.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DeviceBloodInspectionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DeviceBloodInspectionActivity substitute = (DeviceBloodInspectionActivity)target;
    substitute.deviceSnType = substitute.getIntent().getStringExtra("deviceSnType");
    substitute.inspetType = substitute.getIntent().getStringExtra("inspetType");
  }
}
