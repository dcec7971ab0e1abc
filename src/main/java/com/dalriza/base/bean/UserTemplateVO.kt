package com.dalriza.base.bean

/**
 * A patient's education prescription as carried by RecordSearchPatientBean. No caller reads
 * anything from it (the personal file uses BaseEducationPrescriptionBean).
 */
class UserTemplateVO
