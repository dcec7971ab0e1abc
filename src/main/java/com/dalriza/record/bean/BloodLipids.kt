package com.dalriza.record.bean

//血脂的bean
class BloodLipids {
  //总胆固醇
  var totalCholesterol = 0

  //低密度脂蛋白胆固醇
  var ldlCholesterol = 0

  //甘油三酯
  var triglycerides = 0

  //高密度脂蛋白胆固醇
  var hdlCholesterol = 0
}
