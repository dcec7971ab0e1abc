/*
 * Stand-in for the app's backend (not available here): the measurement endpoints of the device
 * screens (DeviceBloodInspectModel, DeviceCreateInspectionRecordModel, DeviceAddInspectionRecordModel,
 * DeviceExceptionModel). Readings are kept per kind, each record with the logged-in patient as its
 * owner, and listed newest first (by inspectionTime) with the fields DeviceInspectRecodeBean.Element
 * reads; diseaseType tells the list which row to draw. Seeded from seed_device.json.
 *
 * Collections: "bloodPressures" (diseaseType HIGH_BLOOD), "glucoses" (DIABETES), "heartRates"
 * (HEART_RATE; the ECG uploads add to it), "equipmentStates" (a device in use by a patient:
 * deviceSn, patientUserId, deviceStatus; the ECG state endpoints share it).
 *
 * POST   /patient/equipment/bloodPressure  {name, equipmentResourceType (DETECTION | MANUAL),
 *                                          shrinkHighPressure, diastoleLowPressure, inspectionTime
 *                                          (epoch ms), userId?}  the saved record; both pressures
 *                                          and the time must be numbers, else "血压数据不完整"
 * POST   /patient/equipment/glucose        {name, equipmentResourceType, detectType, glucoseScore,
 *                                          inspectionTime, userId?}  the saved record; score and
 *                                          time must be numbers, else "血糖数据不完整"
 * GET    /patient/equipment/bloodPressure | glucose | heartRate   ?page&pageSize  one page of the
 *                                          patient's records
 * GET    /patient/equipment/state/get      data: the SN of the device in use by the patient, or ""
 * DELETE /patient/equipment/state          {deviceSn}  unbinds it when it is the patient's, else
 *                                          "该设备未绑定"
 * GET    /patient/equipment/state/batch    ?deviceSnList (comma-separated)  elements: one DevBean a
 *                                          serial number (deviceSn, deviceStatus; for a device in
 *                                          use also patientUserId, name and avatarUrl of its holder,
 *                                          ecgStartTime); a device nobody uses is IDLE
 * GET    /patient/equipment/state          ?deviceSn  data: the device's state record when it is
 *                                          the patient's, null when nobody uses it; "该设备正在被他人
 *                                          使用" when it is another's
 * POST   /patient/equipment/state          {deviceSn, deviceStatus, ecgComingMode, ecgStartTime,
 *                                          firmwareVersion, ...}  the patient starts using the device
 *                                          (in place of the patient's earlier record of it); data:
 *                                          the new record's id
 * PUT    /patient/equipment/state/{id}     {deviceStatus, ecgStartTime?, firmwareVersion?}  changes
 *                                          the patient's record
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class DeviceEndpoints {

    static final String BLOOD_PRESSURES = "bloodPressures";
    static final String GLUCOSES = "glucoses";
    static final String HEART_RATES = "heartRates";
    static final String EQUIPMENT_STATES = "equipmentStates";

    private DeviceEndpoints() {
    }

    static void register(BackendServer server) {
        server.loadSeed("/backend/seed_device.json");

        server.route("POST", "/patient/equipment/bloodPressure", call -> {
            Integer high = number(call.field("shrinkHighPressure"));
            Integer low = number(call.field("diastoleLowPressure"));
            if (high == null || low == null || time(call.field("inspectionTime")) == null) {
                return BackendServer.fail("PARAM_ERROR", "血压数据不完整");
            }
            JsonObject record = reading(server, call, "HIGH_BLOOD");
            record.addProperty("shrinkHighPressure", high);
            record.addProperty("diastoleLowPressure", low);
            server.collection(BLOOD_PRESSURES).add(record);
            return BackendServer.ok(record);
        });

        server.route("POST", "/patient/equipment/glucose", call -> {
            String score = call.field("glucoseScore");
            if (score == null || !isNumber(score) || time(call.field("inspectionTime")) == null) {
                return BackendServer.fail("PARAM_ERROR", "血糖数据不完整");
            }
            JsonObject record = reading(server, call, "DIABETES");
            record.addProperty("glucoseScore", score);
            record.addProperty("detectType", text(call.field("detectType")));
            server.collection(GLUCOSES).add(record);
            return BackendServer.ok(record);
        });

        server.route("GET", "/patient/equipment/bloodPressure", call -> BackendServer.ok(server.page(mine(server, BLOOD_PRESSURES, call), call)));
        server.route("GET", "/patient/equipment/glucose", call -> BackendServer.ok(server.page(mine(server, GLUCOSES, call), call)));
        server.route("GET", "/patient/equipment/heartRate", call -> BackendServer.ok(server.page(mine(server, HEART_RATES, call), call)));

        server.route("GET", "/patient/equipment/state/get", call -> {
            JsonObject state = server.find(EQUIPMENT_STATES, "patientUserId", call.userId);
            return BackendServer.ok(state == null ? "" : state.get("deviceSn").getAsString());
        });

        server.route("DELETE", "/patient/equipment/state", call -> {
            return release(server, call.userId, call.field("deviceSn")) ? BackendServer.ok(null) : BackendServer.fail("NOT_BOUND", "该设备未绑定");
        });

        server.route("GET", "/patient/equipment/state/batch", call -> {
            JsonArray elements = new JsonArray();
            for (String deviceSn : text(call.field("deviceSnList")).split(",")) {
                if (deviceSn.trim().isEmpty()) {
                    continue;
                }
                JsonObject state = stateOf(server, deviceSn.trim());
                JsonObject element = new JsonObject();
                element.addProperty("deviceSn", deviceSn.trim());
                element.addProperty("deviceStatus", state == null ? "IDLE" : state.get("deviceStatus").getAsString());
                if (state != null) {
                    String holder = state.get("patientUserId").getAsString();
                    JsonObject patient = server.find("patients", "userId", holder);
                    element.addProperty("patientUserId", holder);
                    element.addProperty("name", patient == null ? "" : patient.get("name").getAsString());
                    element.addProperty("avatarUrl", patient == null || !patient.has("avatarUrl") ? "" : patient.get("avatarUrl").getAsString());
                    element.addProperty("ecgStartTime", state.get("ecgStartTime").getAsString());
                }
                elements.add(element);
            }
            JsonObject result = new JsonObject();
            result.add("elements", elements);
            return BackendServer.ok(result);
        });

        server.route("GET", "/patient/equipment/state", call -> {
            JsonObject state = stateOf(server, call.field("deviceSn"));
            return isOthers(state, call) ? BackendServer.fail("DEVICE_USED", "该设备正在被他人使用") : BackendServer.ok(state);
        });

        server.route("POST", "/patient/equipment/state", call -> {
            String deviceSn = call.field("deviceSn");
            JsonObject earlier = stateOf(server, deviceSn);
            if (deviceSn == null || deviceSn.isEmpty()) {
                return BackendServer.fail("PARAM_ERROR", "设备序列号为空");
            }
            if (isOthers(earlier, call)) {
                return BackendServer.fail("DEVICE_USED", "该设备正在被他人使用");
            }
            server.collection(EQUIPMENT_STATES).remove(earlier);
            String now = String.valueOf(System.currentTimeMillis());
            JsonObject state = new JsonObject();
            state.addProperty("id", server.newId());
            state.addProperty("deviceSn", deviceSn);
            state.addProperty("patientUserId", call.userId);
            state.addProperty("deviceStatus", text(call.field("deviceStatus")));
            state.addProperty("ecgComingMode", number(call.field("ecgComingMode")));
            state.addProperty("ecgStartTime", text(call.field("ecgStartTime")));
            state.addProperty("firmwareVersion", text(call.field("firmwareVersion")));
            state.addProperty("doctorUserId", "");
            state.addProperty("createTime", now);
            state.addProperty("updateTime", now);
            server.collection(EQUIPMENT_STATES).add(state);
            return BackendServer.ok(state.get("id").getAsString());
        });

        server.route("PUT", "/patient/equipment/state/{id}", call -> {
            JsonObject state = server.find(EQUIPMENT_STATES, "id", call.pathParams.get("id"));
            if (state == null || isOthers(state, call)) {
                return BackendServer.fail("NOT_FOUND", "设备状态不存在");
            }
            for (String field : new String[]{"deviceStatus", "ecgStartTime", "firmwareVersion"}) {
                if (call.field(field) != null) {
                    state.addProperty(field, call.field(field));
                }
            }
            state.addProperty("updateTime", String.valueOf(System.currentTimeMillis()));
            return BackendServer.ok(null);
        });
    }

    /** The record of the device with this serial number, or null when nobody uses it. */
    private static JsonObject stateOf(BackendServer server, String deviceSn) {
        return deviceSn == null ? null : server.find(EQUIPMENT_STATES, "deviceSn", deviceSn);
    }

    /** Ends the patient's use of the device, which is IDLE again; false when it wasn't the patient's. */
    static boolean release(BackendServer server, String userId, String deviceSn) {
        return server.collection(EQUIPMENT_STATES).removeIf(state ->
                userId.equals(state.get("patientUserId").getAsString())
                        && state.get("deviceSn").getAsString().equals(deviceSn));
    }

    private static boolean isOthers(JsonObject state, BackendServer.Call call) {
        return state != null && !call.userId.equals(state.get("patientUserId").getAsString());
    }

    /** The fields every reading has, from the call and the patient. */
    private static JsonObject reading(BackendServer server, BackendServer.Call call, String diseaseType) {
        JsonObject patient = server.find("patients", "userId", call.userId);
        JsonObject record = new JsonObject();
        record.addProperty("id", server.newId());
        record.addProperty("diseaseType", diseaseType);
        record.addProperty("patientUserId", call.userId);
        record.addProperty("patientUserName", patient == null ? "" : text(patient.get("name").getAsString()));
        record.addProperty("patientUserPhone", patient == null ? "" : text(patient.get("phone").getAsString()));
        record.addProperty("userId", text(call.field("userId")));
        record.addProperty("name", text(call.field("name")));
        record.addProperty("equipmentResourceType", text(call.field("equipmentResourceType")));
        record.addProperty("inspectionTime", String.valueOf(time(call.field("inspectionTime"))));
        record.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
        return record;
    }

    /** The patient's records of a kind, newest first. */
    private static List<JsonObject> mine(BackendServer server, String collection, BackendServer.Call call) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject record : server.collection(collection)) {
            if (call.userId.equals(record.get("patientUserId").getAsString())) {
                records.add(record);
            }
        }
        records.sort(Comparator.comparingLong((JsonObject record) -> time(record.get("inspectionTime").getAsString())).reversed());
        return records;
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }

    private static Integer number(String value) {
        try {
            return value == null ? null : Integer.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static boolean isNumber(String value) {
        try {
            Float.parseFloat(value.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private static Long time(String value) {
        try {
            return value == null ? null : Long.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
