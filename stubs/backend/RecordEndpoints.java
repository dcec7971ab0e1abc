/*
 * Stand-in for the app's backend (not available here): the records endpoints (RecordSearchPatientModel,
 * RecordPersonalFileModel, RecordBuildSimpleArchiveModel). Seed: seed_record.json.
 *
 * Collections: "patients" (LoginEndpoints); "archives", one archive a patient (patientUserId, the
 * fields ArchivesMongo reads); the measurements DeviceEndpoints keeps ("heartRates",
 * "bloodPressures", "glucoses") and the education prescriptions "educationPrescriptions", each
 * record with its patientUserId (the latest measurement is the one with the greatest
 * inspectionTime, in epoch ms; the latest prescription the one with the greatest updateTime).
 *
 * GET  /patient/patient         {keyWord?, page, pageSize}  the patients whose name, phone or ID card
 *                               contains keyWord, paged; each as RecordSearchPatientBean.ElementBean
 *                               (id = the patient's userId; name, ID card, phone, avatar, address
 *                               and body figures from the archive when there is one)
 * GET  /patient/info/archives   the logged-in patient as RecordPersonalFileBean: the patient with
 *                               the archive's figures over it, isArchives, archivesMongo, and the
 *                               latest heart rate, blood pressure, glucose and prescription; each
 *                               of these null when there is none, and a reading's fields that its
 *                               card reads null when it has none (as a server's JSON says it: the
 *                               tab and the heart-rate card test these for null)
 * POST /patient/archives        the archive's fields, patientUserId: makes the patient's archive,
 *                               or replaces it (the app posts for an existing archive as well);
 *                               data: the archive. Refuses an unknown patient ("患者不存在").
 * PUT  /patient/archives        the archive's fields, patientUserId: changes the fields sent of the
 *                               patient's archive; data: the archive. Refuses when the patient has
 *                               none ("档案不存在").
 * Both take the fields as the app sends them, all as text: the lists and objects (allergyTypes,
 * pastHistories, exposureTypes, archivesFamily, disabilityTypes) as their JSON text, the whole
 * numbers (height, weight, the habits, the pressures) as digits; they are kept as JSON lists,
 * objects and numbers. A number field that is not a number is refused ("<field>格式不正确").
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

final class RecordEndpoints {

    /** The archive's fields that a patient's own record also has: the archive's value is shown. */
    private static final List<String> PERSON_FIELDS = Arrays.asList(
            "name", "idCard", "phone", "avatarUrl", "province", "city", "area", "address", "contact", "height", "weight");
    /** Sent as JSON text, kept as JSON. */
    private static final List<String> JSON_FIELDS = Arrays.asList(
            "allergyTypes", "pastHistories", "exposureTypes", "archivesFamily", "disabilityTypes");
    /** Whole numbers (ArchivesMongo's Int fields). */
    private static final List<String> INT_FIELDS = Arrays.asList(
            "height", "weight", "dayDrink", "daySmoking", "weekMovement", "minuteMovement", "dayFood", "daySalt",
            "shrinkHighPressure", "diastoleLowPressure", "heartRate");

    private RecordEndpoints() {
    }

    static void register(BackendServer server) {
        server.loadSeed("/backend/seed_record.json");

        server.route("GET", "/patient/patient", call -> {
            String keyWord = call.field("keyWord");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject patient : server.collection("patients")) {
                JsonObject element = person(server, patient);
                if (keyWord == null || keyWord.isEmpty() || contains(element, "name", keyWord)
                        || contains(element, "phone", keyWord) || contains(element, "idCard", keyWord)) {
                    found.add(element);
                }
            }
            return BackendServer.ok(server.page(found, call));
        });

        server.route("GET", "/patient/info/archives", call -> {
            JsonObject patient = server.find("patients", "userId", call.userId);
            if (patient == null) {
                return BackendServer.noLogin();
            }
            JsonObject file = person(server, patient);
            JsonObject archive = server.find("archives", "patientUserId", call.userId);
            file.addProperty("isArchives", archive != null);
            file.add("archivesMongo", archive == null ? JsonNull.INSTANCE : archive);
            file.add("equipmentHeartRate", latest(server, DeviceEndpoints.HEART_RATES, call.userId, "inspectionTime",
                    "heartRateScore", "fileImagePath", "inspectionTime", "equipmentResourceType", "detectType", "title", "reportNo"));
            file.add("equipmentBloodPressure", latest(server, DeviceEndpoints.BLOOD_PRESSURES, call.userId, "inspectionTime",
                    "inspectionTime", "equipmentResourceType"));
            file.add("equipmentGlucose", latest(server, DeviceEndpoints.GLUCOSES, call.userId, "inspectionTime",
                    "inspectionTime", "equipmentResourceType", "detectType"));
            file.add("userTemplateVO", latest(server, "educationPrescriptions", call.userId, "updateTime"));
            return BackendServer.ok(file);
        });

        server.route("POST", "/patient/archives", call -> {
            String patientUserId = call.field("patientUserId");
            JsonObject patient = patientUserId == null ? null : server.find("patients", "userId", patientUserId);
            if (patient == null) {
                return BackendServer.fail("PATIENT_NOT_FOUND", "患者不存在");
            }
            JsonObject archive = new JsonObject();
            String refused = copyFields(call.fields, archive);
            if (refused != null) {
                return BackendServer.fail("PARAM_ERROR", refused);
            }
            JsonObject old = server.find("archives", "patientUserId", patientUserId);
            archive.addProperty("id", old != null ? old.get("id").getAsString() : server.newId());
            if (!archive.has("doctorUserId") && patient.has("doctorUserId")) {
                archive.add("doctorUserId", patient.get("doctorUserId"));
            }
            archive.addProperty("createTime", old != null ? old.get("createTime").getAsString()
                    : String.valueOf(System.currentTimeMillis()));
            archive.addProperty("updateTime", String.valueOf(System.currentTimeMillis()));
            server.collection("archives").remove(old);
            server.collection("archives").add(archive);
            return BackendServer.ok(archive);
        });

        server.route("PUT", "/patient/archives", call -> {
            String patientUserId = call.field("patientUserId");
            JsonObject archive = patientUserId == null ? null : server.find("archives", "patientUserId", patientUserId);
            if (archive == null) {
                return BackendServer.fail("ARCHIVE_NOT_FOUND", "档案不存在");
            }
            JsonObject changed = archive.deepCopy();
            String refused = copyFields(call.fields, changed);
            if (refused != null) {
                return BackendServer.fail("PARAM_ERROR", refused);
            }
            changed.addProperty("updateTime", String.valueOf(System.currentTimeMillis()));
            for (Map.Entry<String, JsonElement> entry : changed.entrySet()) {
                archive.add(entry.getKey(), entry.getValue());
            }
            return BackendServer.ok(archive);
        });
    }

    /** The patient's own fields with the archive's person fields over them; id = userId. */
    private static JsonObject person(BackendServer server, JsonObject patient) {
        JsonObject person = patient.deepCopy();
        person.remove("userId");
        person.add("id", patient.get("userId"));
        JsonObject archive = server.find("archives", "patientUserId", patient.get("userId").getAsString());
        if (archive != null) {
            for (String field : PERSON_FIELDS) {
                if (archive.has(field) && !archive.get(field).isJsonNull()) {
                    person.add(field, archive.get(field));
                }
            }
        }
        return person;
    }

    private static boolean contains(JsonObject record, String field, String text) {
        JsonElement value = record.get(field);
        return value != null && value.isJsonPrimitive() && value.getAsString().contains(text);
    }

    /**
     * The patient's record of the collection (and of the device endpoints' collection of the same
     * measurement, where there is one) with the greatest number in field, or JSON null; with
     * the fields named (those its card reads) null where the record has none, as a server's DTO
     * writes them.
     */
    private static JsonElement latest(BackendServer server, String collection, String patientUserId,
                                      String field, String... dtoFields) {
        JsonObject latest = null;
        for (JsonObject record : server.collection(collection)) {
            if (record.has("patientUserId") && record.get("patientUserId").getAsString().equals(patientUserId)
                    && (latest == null || number(record, field) > number(latest, field))) {
                latest = record;
            }
        }
        if (latest == null) {
            return JsonNull.INSTANCE;
        }
        JsonObject answer = latest.deepCopy();
        for (String dtoField : dtoFields) {
            if (!answer.has(dtoField)) {
                answer.add(dtoField, JsonNull.INSTANCE);
            }
        }
        return answer;
    }

    private static long number(JsonObject record, String field) {
        try {
            return Long.parseLong(record.get(field).getAsString());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Copies the sent fields into archive, as JSON; the message of a refusal, or null. */
    private static String copyFields(JsonObject fields, JsonObject archive) {
        for (Map.Entry<String, JsonElement> entry : fields.entrySet()) {
            String name = entry.getKey();
            JsonElement value = entry.getValue();
            if (JSON_FIELDS.contains(name) && value.isJsonPrimitive()) {
                value = JsonParser.parseString(value.getAsString());
            } else if (INT_FIELDS.contains(name) && value.isJsonPrimitive()) {
                try {
                    value = new com.google.gson.JsonPrimitive(new BigDecimal(value.getAsString().trim()).intValueExact());
                } catch (ArithmeticException | NumberFormatException e) {
                    return name + "格式不正确";
                }
            }
            archive.add(name, value);
        }
        return null;
    }
}
