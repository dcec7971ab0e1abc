/*
 * Holds one health archive record as mutable fields with defaults: numbers start at 0, text at an
 * empty string and lists empty, and family details sit in a nested ArchivesFamily object.
 */
package com.dalriza.record.bean

class ArchivesMongo {
  var dayDrink = 0
  var dayFood = 0
  var daySalt = 0
  var daySmoking = 0
  var diastoleLowPressure = 0
  var heartRate = 0
  var height = 0
  var minuteMovement = 0
  var shrinkHighPressure = 0
  var weekMovement = 0
  var weight = 0
  /**
   * Stored as text, and nothing here derives it from height and weight.
   */
  var bmi = ""
  var name = ""
  var avatarUrl = ""
  var idCard = ""
  var province = ""
  var city = ""
  var area = ""
  var address = ""
  var phone = ""
  var contact = ""
  var patientUserId = ""
  var doctorUserId = ""
  var hospitalId = ""
  var liveType = ""
  var ethnic = ""
  var bloodType = ""
  var educationType = ""
  var job = ""
  var marriageStatus = ""
  var employer = ""
  var createUserName = ""
  var adjustMentality = ""
  var compliance = ""
  var fastingBloodGlucose = ""
  /**
   * Starts empty and mutable, so callers can add entries directly.
   */
  var allergyTypes: MutableList<String> = ArrayList()
  var allergyName = ""
  var pastHistories: MutableList<PastHistoriesItemBean> = ArrayList()
  var exposureTypes: MutableList<String> = ArrayList()
  var archivesFamily = ArchivesFamily()
  var geneticHistory = ""
  var otherGeneticHistory = ""
  var disabilityTypes: MutableList<String> = ArrayList()
  var disabilityOther = ""
}
