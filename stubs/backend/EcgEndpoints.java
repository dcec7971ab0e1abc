/*
 * Stand-in for the app's backend (not available here): the ECG report endpoints (DeviceEcgModel's
 * report number, DeviceEcgDetailModel's report). An upload is kept in "ecgReports" and analysed for
 * ANALYSIS_MS; its report is computed from what was uploaded. The upload also adds the reading to
 * DeviceEndpoints' "heartRates", which the records list shows. The upload of a 24-hour recording
 * (isDaily false) ends the patient's session on that recorder: its record in DeviceEndpoints'
 * "equipmentStates" is dropped, so the recorder is IDLE again (the app sets COLLECT and EXPORT, and
 * nothing in it sets IDLE). Seeded from seed_ecg.json.
 *
 * POST /patient/equipment/third/upload/ecg  {isDaily, deviceSn, filePath (the object store's url of
 *                                          the uploaded file), length (seconds), takeTime (epoch
 *                                          ms), heartRates (the numbers in the text, e.g. "72,75")}
 *                                          data: the report number; "心电文件不存在" when the
 *                                          store has no such file, "心电数据不完整" when length or
 *                                          takeTime is no number
 * GET  /patient/equipment/third/result    ?reportNo&userId  data: {body: {data: the report}}, as
 *                                          EcgParseReportBean reads it; "报告分析中,请稍候" while it
 *                                          is analysed, "报告不存在" for another's or none
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class EcgEndpoints {

    static final String ECG_REPORTS = "ecgReports";
    /** How long a report is being analysed after its upload. */
    static final long ANALYSIS_MS = 3000;
    private static final int RATE_LOW = 60;
    private static final int RATE_HIGH = 100;

    private EcgEndpoints() {
    }

    static void register(BackendServer server) {
        server.loadSeed("/backend/seed_ecg.json");

        server.route("POST", "/patient/equipment/third/upload/ecg", call -> {
            String filePath = call.field("filePath");
            String prefix = server.objectStoreUrl() + "/";
            if (filePath == null || !filePath.startsWith(prefix) || server.object(filePath.substring(prefix.length())) == null) {
                return BackendServer.fail("FILE_NOT_FOUND", "心电文件不存在");
            }
            Long length = number(call.field("length"));
            Long takeTime = number(call.field("takeTime"));
            if (length == null || takeTime == null) {
                return BackendServer.fail("PARAM_ERROR", "心电数据不完整");
            }
            JsonArray rates = new JsonArray();
            Matcher matcher = Pattern.compile("\\d+(\\.\\d+)?").matcher(call.field("heartRates") == null ? "" : call.field("heartRates"));
            while (matcher.find()) {
                rates.add(Math.round(Float.parseFloat(matcher.group())));
            }
            long now = System.currentTimeMillis();
            String reportNo = "R" + new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date(now))
                    + String.format(Locale.ROOT, "%03d", server.collection(ECG_REPORTS).size() % 1000);
            JsonObject report = new JsonObject();
            report.addProperty("reportNo", reportNo);
            report.addProperty("patientUserId", call.userId);
            report.addProperty("deviceSn", call.field("deviceSn") == null ? "" : call.field("deviceSn"));
            report.addProperty("isDaily", Boolean.parseBoolean(call.field("isDaily")));
            report.addProperty("filePath", filePath);
            report.addProperty("length", length);
            report.addProperty("takeTime", takeTime);
            report.add("heartRates", rates);
            report.addProperty("readyAt", now + ANALYSIS_MS);
            server.collection(ECG_REPORTS).add(report);
            server.collection(DeviceEndpoints.HEART_RATES).add(reading(server, report, now));
            if (!report.get("isDaily").getAsBoolean()) {
                DeviceEndpoints.release(server, call.userId, report.get("deviceSn").getAsString());
            }
            return BackendServer.ok(reportNo);
        });

        server.route("GET", "/patient/equipment/third/result", call -> {
            JsonObject report = server.find(ECG_REPORTS, "reportNo", String.valueOf(call.field("reportNo")));
            if (report == null || !call.userId.equals(report.get("patientUserId").getAsString())) {
                return BackendServer.fail("NOT_FOUND", "报告不存在");
            }
            if (System.currentTimeMillis() < report.get("readyAt").getAsLong()) {
                return BackendServer.fail("ANALYSING", "报告分析中,请稍候");
            }
            JsonObject body = new JsonObject();
            body.add("data", parsed(report));
            JsonObject data = new JsonObject();
            data.add("body", body);
            return BackendServer.ok(data);
        });
    }

    /** The report as EcgParseReportBean's body.data reads it. */
    private static JsonObject parsed(JsonObject report) {
        JsonArray rates = report.getAsJsonArray("heartRates");
        JsonObject data = new JsonObject();
        data.addProperty("ecgUrl", report.get("filePath").getAsString());
        data.addProperty("state", rates.size() == 0 ? 1 : 0);
        data.addProperty("takeTime", report.get("takeTime").getAsString());
        data.addProperty("length", report.get("length").getAsString());
        data.addProperty("fileImagePath", "");
        data.add("fileImagePathList", new JsonArray());
        JsonArray normalList = new JsonArray();
        data.addProperty("result", "");
        if (rates.size() > 0) {
            int min = Integer.MAX_VALUE;
            int max = 0;
            int sum = 0;
            for (JsonElement rate : rates) {
                min = Math.min(min, rate.getAsInt());
                max = Math.max(max, rate.getAsInt());
                sum += rate.getAsInt();
            }
            int average = Math.round((float) sum / rates.size());
            normalList.add(index("平均心率", average));
            normalList.add(index("最快心率", max));
            normalList.add(index("最慢心率", min));
            data.addProperty("result", average > RATE_HIGH ? "心动过速" : average < RATE_LOW ? "心动过缓" : "心率正常");
        }
        data.add("normalList", normalList);
        return data;
    }

    /** One index row: name, value, unit, range and state (0 in range, 1 above, 2 below). */
    private static JsonObject index(String name, int rate) {
        JsonObject row = new JsonObject();
        row.addProperty("name", name);
        row.addProperty("ecg", String.valueOf(rate));
        row.addProperty("company", "bpm");
        row.addProperty("range", RATE_LOW + "-" + RATE_HIGH + "bpm");
        row.addProperty("state", rate > RATE_HIGH ? 1 : rate < RATE_LOW ? 2 : 0);
        return row;
    }

    /** The upload as a heart-rate reading of the records list (DeviceInspectRecodeBean.Element). */
    private static JsonObject reading(BackendServer server, JsonObject report, long now) {
        JsonObject data = parsed(report);
        JsonArray rows = data.getAsJsonArray("normalList");
        String average = rows.size() == 0 ? "" : rows.get(0).getAsJsonObject().get("ecg").getAsString();
        JsonObject patient = server.find("patients", "userId", report.get("patientUserId").getAsString());
        JsonObject record = new JsonObject();
        record.addProperty("id", server.newId());
        record.addProperty("diseaseType", "HEART_RATE");
        record.addProperty("patientUserId", report.get("patientUserId").getAsString());
        record.addProperty("patientUserName", patient == null ? "" : patient.get("name").getAsString());
        record.addProperty("patientUserPhone", patient == null ? "" : patient.get("phone").getAsString());
        record.addProperty("name", report.get("deviceSn").getAsString());
        record.addProperty("equipmentResourceType", "DETECTION");
        record.addProperty("heartRateScore", average);
        record.addProperty("heartRateStatus", "心率正常".equals(data.get("result").getAsString()) ? "HEALTH" : "SLIGHT");
        record.addProperty("title", data.get("result").getAsString());
        record.addProperty("reportNo", report.get("reportNo").getAsString());
        record.addProperty("ecgUrl", report.get("filePath").getAsString());
        record.addProperty("fileImagePath", "");
        record.addProperty("isAnalysisIng", false);
        record.addProperty("inspectionTime", report.get("takeTime").getAsString());
        record.addProperty("createTime", String.valueOf(now));
        return record;
    }

    private static Long number(String value) {
        try {
            return value == null ? null : Long.valueOf(value.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
