package com.dalriza.base.bean

import com.google.gson.TypeAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.math.BigDecimal

/**
 * 居民健康档案，as the archive form (RecordFilingActivity, extra "archivesMongo") reads it and as
 * RecordPersonalFileFragment builds it for a new archive. Every field is nullable and starts null.
 */
class ArchivesMongoDTO {
    var patientUserId: String? = null
    var doctorUserId: String? = null

    // 基本信息
    var name: String? = null
    var idCard: String? = null
    var phone: String? = null
    var avatarUrl: String? = null
    var province: String? = null
    var city: String? = null
    var area: String? = null
    var address: String? = null
    /**
     * Height and weight may arrive as JSON numbers; Gson reads them as their text.
     */
    var height: String? = null
    var weight: String? = null
    var contact: String? = null
    /**
     * Codes of LiveType, BloodType, EducationType and MarriageStatus.
     */
    var liveType: String? = null
    var ethnic: String? = null
    var bloodType: String? = null
    var educationType: String? = null
    var job: String? = null
    var marriageStatus: String? = null
    var employer: String? = null
    var createUserName: String? = null

    // 生活习惯
    var dayDrink: Int? = null
    var daySmoking: Int? = null
    var weekMovement: Int? = null
    var minuteMovement: Int? = null
    var dayFood: Int? = null
    var daySalt: Int? = null
    /**
     * Codes of AdjustMentality and Compliance.
     */
    var adjustMentality: String? = null
    var compliance: String? = null

    // 健康信息
    /**
     * Read through Number.intValue(). The record screen's ArchivesMongo keeps the glucose as a
     * String that is "" when unset, so an empty or non-numeric string reads as null here instead of
     * failing the whole archive.
     */
    @field:JsonAdapter(BlankAsNullNumberAdapter::class)
    var fastingBloodGlucose: Number? = null
    @field:JsonAdapter(BlankAsNullNumberAdapter::class)
    var shrinkHighPressure: Number? = null
    @field:JsonAdapter(BlankAsNullNumberAdapter::class)
    var diastoleLowPressure: Number? = null
    /**
     * Codes of AllergyType, ExposureType and DisabilityType.
     */
    var allergyTypes: List<String>? = null
    var allergyName: String? = null
    var pastHistories: List<PastHistoriesItemBean>? = null
    var exposureTypes: List<String>? = null
    var archivesFamily: ArchivesFamily? = null
    /**
     * Code of HaveType.
     */
    var geneticHistory: String? = null
    var otherGeneticHistory: String? = null
    var disabilityTypes: List<String>? = null
    var disabilityOther: String? = null

    /**
     * Reads a JSON number or numeric string as a BigDecimal, which keeps its text ("120" stays
     * "120"); null, "" and non-numeric text read as null. Writes the number as it is.
     */
    class BlankAsNullNumberAdapter : TypeAdapter<Number>() {
        override fun write(out: JsonWriter, value: Number?) {
            if (value == null) {
                out.nullValue()
            } else {
                out.value(value)
            }
        }

        override fun read(reader: JsonReader): Number? {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull()
                return null
            }
            val text = reader.nextString().trim()
            if (text.isEmpty()) {
                return null
            }
            return try {
                BigDecimal(text)
            } catch (e: NumberFormatException) {
                null
            }
        }
    }
}
