package com.dalriza.base.bean

/**
 * The patient row of the plan and follow-up forms (BasePleaseChoicePatientProvider). Values may
 * be null when the row is built from a task without a patient.
 */
class WorkAddChoicePatientBean(
    var patientId: String?,
    var patientName: String?,
    var patientAvatorUrl: String?
) : BaseCustomViewModel()
