package com.dalriza.record.bean

//血压的bean
class BloodPressure {
  //收缩压
  var shrinkHighPressure = 0

  //舒张压
  var diastoleLowPressure = 0
}
