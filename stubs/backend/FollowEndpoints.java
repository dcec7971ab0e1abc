/*
 * Stand-in for the app's backend (not available here): the follow-up endpoints (FollowClassifyModel,
 * FollowTargetModel, FollowAddModel, FollowEditModel; WorkEditPlansModel posts the same).
 * Seed: seed_follow.json.
 *
 * Collection "follows": one follow-up record each, with id, patientUserId, doctorUserId, the form's
 * fields as the app sends them (type, startTime, endTime as epoch ms text, nowWeight, nowHeight,
 * weightSuggest, the habits and their advice, adjustMentality, compliance, followClassStatus,
 * userStatus, content, ...), createTime, updateTime, and the disease sub-records followBloodMongo
 * and followDiabetesMongo (each with its id and followId). The people come from "patients"
 * (LoginEndpoints): a record's patient by patientUserId, its doctor's name from a patient whose
 * doctor it is. The last device check of a patient is the latest of "bloodPressures"
 * (HIGH_BLOOD) and "glucoses" (DIABETES) (DeviceEndpoints).
 *
 * GET  /patient/follow          {page, pageSize}  the logged-in patient's records, the latest end
 *                               first, paged; each as FollowClassifyBean.ElementBean: the record's
 *                               fields, patient and doctor names and avatars, equipCheckRecordVO
 *                               (the patient's last device check, or null), and highBloodStatus /
 *                               diabetesStatus: the record's userStatus when it has that disease's
 *                               sub-record, else HEALTH
 * GET  /patient/follow/{followId}  one record as FollowVO (also patientIdCard, patientPhone and the
 *                               two sub-records); "随访记录不存在" when there is none
 * GET  /patient/follow/{patientUserId}/patientFollow  that patient's records as the list has them,
 *                               paged by page/pageSize when sent
 * POST /patient/follow          the record's fields (followBloodDTO / followDiabetesDTO: the
 *                               sub-records, as JSON or as JSON text; a task's "id" is kept as
 *                               taskId): makes a record; data: the record. Refuses an unknown
 *                               patient ("患者不存在").
 * PUT  /patient/follow/{followId}  the fields sent replace the record's (a sub-record sent replaces
 *                               that sub-record); data: the record. "随访记录不存在" when there is none.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class FollowEndpoints {

    /** Sent sub-record field → kept sub-record field. */
    private static final String[][] SUB_RECORDS = {
            {"followBloodDTO", "followBloodMongo"}, {"followDiabetesDTO", "followDiabetesMongo"}};
    /** Sent fields the record does not keep as they are: its identity, and what is derived. */
    private static final List<String> NOT_KEPT = Arrays.asList(
            "id", "followId", "createTime", "updateTime", "followBloodDTO", "followDiabetesDTO",
            "followBloodMongo", "followDiabetesMongo");

    private FollowEndpoints() {
    }

    static void register(BackendServer server) {
        server.loadSeed("/backend/seed_follow.json");

        server.route("GET", "/patient/follow", call ->
                BackendServer.ok(server.page(elementsOf(server, call.userId), call)));

        server.route("GET", "/patient/follow/{patientUserId}/patientFollow", call ->
                BackendServer.ok(server.page(elementsOf(server, call.pathParams.get("patientUserId")), call)));

        server.route("GET", "/patient/follow/{followId}", call -> {
            JsonObject record = server.find("follows", "id", call.pathParams.get("followId"));
            if (record == null) {
                return BackendServer.fail("FOLLOW_NOT_FOUND", "随访记录不存在");
            }
            JsonObject vo = element(server, record);
            JsonObject patient = server.find("patients", "userId", text(record, "patientUserId"));
            vo.add("patientIdCard", patient == null ? JsonNull.INSTANCE : patient.get("idCard"));
            vo.add("patientPhone", patient == null ? JsonNull.INSTANCE : patient.get("phone"));
            for (String[] sub : SUB_RECORDS) {
                vo.add(sub[1], record.has(sub[1]) ? record.get(sub[1]) : JsonNull.INSTANCE);
            }
            return BackendServer.ok(vo);
        });

        server.route("POST", "/patient/follow", call -> {
            String patientUserId = call.field("patientUserId");
            JsonObject patient = patientUserId == null ? null : server.find("patients", "userId", patientUserId);
            if (patient == null) {
                return BackendServer.fail("PATIENT_NOT_FOUND", "患者不存在");
            }
            JsonObject record = new JsonObject();
            String id = server.newId();
            record.addProperty("id", id);
            if (call.field("id") != null) {
                record.addProperty("taskId", call.field("id"));
            }
            copyFields(call.fields, record, id);
            if (!record.has("doctorUserId") && patient.has("doctorUserId")) {
                record.add("doctorUserId", patient.get("doctorUserId"));
            }
            String now = String.valueOf(System.currentTimeMillis());
            record.addProperty("createTime", now);
            record.addProperty("updateTime", now);
            server.collection("follows").add(record);
            return BackendServer.ok(record);
        });

        server.route("PUT", "/patient/follow/{followId}", call -> {
            JsonObject record = server.find("follows", "id", call.pathParams.get("followId"));
            if (record == null) {
                return BackendServer.fail("FOLLOW_NOT_FOUND", "随访记录不存在");
            }
            copyFields(call.fields, record, record.get("id").getAsString());
            record.addProperty("updateTime", String.valueOf(System.currentTimeMillis()));
            return BackendServer.ok(record);
        });
    }

    /** The fields sent, over record; the sub-records (JSON or JSON text) with their id and followId. */
    private static void copyFields(JsonObject fields, JsonObject record, String followId) {
        for (Map.Entry<String, JsonElement> entry : fields.entrySet()) {
            if (!NOT_KEPT.contains(entry.getKey())) {
                record.add(entry.getKey(), entry.getValue());
            }
        }
        for (String[] sub : SUB_RECORDS) {
            JsonElement sent = fields.get(sub[0]);
            if (sent == null || sent.isJsonNull()) {
                continue;
            }
            JsonObject kept = (sent.isJsonPrimitive() ? JsonParser.parseString(sent.getAsString()) : sent).getAsJsonObject().deepCopy();
            JsonObject old = record.has(sub[1]) && record.get(sub[1]).isJsonObject() ? record.getAsJsonObject(sub[1]) : null;
            kept.addProperty("id", old != null && old.has("id") ? old.get("id").getAsString() : followId + "-" + sub[1]);
            kept.addProperty("followId", followId);
            record.add(sub[1], kept);
        }
    }

    /** The patient's records as list elements, the latest end first. */
    private static List<JsonObject> elementsOf(BackendServer server, String patientUserId) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject record : server.collection("follows")) {
            if (patientUserId != null && patientUserId.equals(text(record, "patientUserId"))) {
                records.add(record);
            }
        }
        records.sort(Comparator.comparingLong((JsonObject record) -> number(record, "endTime")).reversed());
        List<JsonObject> elements = new ArrayList<>();
        for (JsonObject record : records) {
            elements.add(element(server, record));
        }
        return elements;
    }

    /** A record as FollowClassifyBean.ElementBean reads it. */
    private static JsonObject element(BackendServer server, JsonObject record) {
        JsonObject element = record.deepCopy();
        for (String[] sub : SUB_RECORDS) {
            element.remove(sub[1]);
        }
        String patientUserId = text(record, "patientUserId");
        JsonObject patient = server.find("patients", "userId", patientUserId);
        element.addProperty("patientUserName", patient == null ? "" : text(patient, "name"));
        element.addProperty("patientAvatarUrl", patient == null ? "" : text(patient, "avatarUrl"));
        JsonObject doctorsPatient = server.find("patients", "doctorUserId", text(record, "doctorUserId"));
        element.addProperty("doctorUserName", doctorsPatient == null ? "" : text(doctorsPatient, "doctorUserName"));
        element.addProperty("doctorAvatarUrl", "");
        String userStatus = text(record, "userStatus");
        element.addProperty("highBloodStatus", record.has("followBloodMongo") && !userStatus.isEmpty() ? userStatus : "HEALTH");
        element.addProperty("diabetesStatus", record.has("followDiabetesMongo") && !userStatus.isEmpty() ? userStatus : "HEALTH");
        element.add("equipCheckRecordVO", lastCheck(server, patientUserId));
        return element;
    }

    /** The patient's latest blood pressure or glucose measurement as EquipCheckRecordVO, or JSON null. */
    private static JsonElement lastCheck(BackendServer server, String patientUserId) {
        JsonObject check = null;
        String[][] sources = {{DeviceEndpoints.BLOOD_PRESSURES, "HIGH_BLOOD"}, {DeviceEndpoints.GLUCOSES, "DIABETES"}};
        for (String[] source : sources) {
            for (JsonObject measurement : server.collection(source[0])) {
                if (patientUserId != null && patientUserId.equals(text(measurement, "patientUserId"))
                        && (check == null || number(measurement, "inspectionTime") > number(check, "inspectionTime"))) {
                    check = new JsonObject();
                    check.add("id", measurement.get("id"));
                    check.addProperty("patientUserId", patientUserId);
                    check.add("inspectionTime", measurement.get("inspectionTime"));
                    check.addProperty("diseaseType", source[1]);
                }
            }
        }
        return check == null ? JsonNull.INSTANCE : check;
    }

    private static String text(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static long number(JsonObject record, String field) {
        try {
            return Long.parseLong(text(record, field).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
