/*
 * Stand-in for the app's backend (not available here): the work plans' endpoints (WorkMainModel,
 * WorkAllPlansClassifyModel, WorkAddPlansModel). The follow-up record a plan's form writes
 * (WorkEditPlansModel: POST /patient/follow with the plan's id as "id" and as taskId, PUT
 * /patient/follow/{followId}) is FollowEndpoints' "follows". Seed: seed_work.json.
 *
 * Collection "tasks", the plans (id, patientUserId, createUserId, the doctor's fields, type
 * CLINIC/VOICE/DOOR/VIDEO, resource INITIATIVE/VOICE, status PENDING/FINISH/CANCEL, startTime and
 * endTime in epoch ms as text, content, cancelReason, cancelTime, finishTime, followId, the disease
 * statuses). A user sees the plans made for them or by them. A plan with a follow-up record (its
 * followId, or a record whose taskId is the plan's id) is FINISH; a PENDING plan whose endTime has
 * passed is OVERDUE. A plan is answered as WorkMainPlansBean.ElementBean reads it: the patient's
 * name, avatar, phone and address joined from "patients" and "archives", and, once it has a
 * follow-up record, followId, finishTime and the record's type, times, content and user status
 * (healthStatus) over the plan's.
 *
 * GET  /patient/task             {page, pageSize, taskDate? (yyyy-MM-dd), taskStatus?}
 *                                the plans starting on that day (China time) and/or in that status
 *                                ("" or none: all), by start time, paged; expand.expand = how many
 *                                of them are FINISH (the day's "今日任务 x/y")
 * POST /patient/task             {content, startTime, endTime, patientUserId, type} a new PENDING
 *                                plan by the user (resource INITIATIVE) for the patient, whose
 *                                doctor it gets; data: the plan. Refuses an unknown patient, a type
 *                                not of the four, times that are not numbers or a start not before
 *                                the end, an empty content.
 * POST /patient/task/{id}/cancel {cancelReason} cancels a pending or overdue plan with the reason;
 *                                data: "success". Refuses an unknown plan, a finished or cancelled
 *                                one, an empty reason.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

final class WorkEndpoints {

    private static final List<String> TYPES = Arrays.asList("CLINIC", "VOICE", "DOOR", "VIDEO");
    /** The record's fields shown over the plan's: record field → plan field. */
    private static final String[][] FOLLOW_OVER_TASK = {
            {"type", "type"}, {"startTime", "startTime"}, {"endTime", "endTime"}, {"content", "content"},
            {"userStatus", "healthStatus"}};

    private WorkEndpoints() {
    }

    static void register(BackendServer server) {
        server.loadSeed("/backend/seed_work.json");

        server.route("GET", "/patient/task", call -> {
            String taskDate = call.field("taskDate");
            String taskStatus = call.field("taskStatus");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject task : server.collection("tasks")) {
                if (visible(task, call.userId)
                        && (taskDate == null || taskDate.isEmpty() || taskDate.equals(day(task.get("startTime").getAsString())))
                        && (taskStatus == null || taskStatus.isEmpty() || taskStatus.equals(status(server, task)))) {
                    found.add(task);
                }
            }
            found.sort(Comparator.comparingLong(task -> Long.parseLong(task.get("startTime").getAsString())));
            int finished = 0;
            List<JsonObject> views = new ArrayList<>();
            for (JsonObject task : found) {
                JsonObject view = view(server, task);
                finished += "FINISH".equals(view.get("status").getAsString()) ? 1 : 0;
                views.add(view);
            }
            JsonObject page = server.page(views, call);
            JsonObject expand = new JsonObject();
            expand.addProperty("expand", String.valueOf(finished));
            page.add("expand", expand);
            return BackendServer.ok(page);
        });

        server.route("POST", "/patient/task", call -> {
            JsonObject patient = patient(server, call.field("patientUserId"));
            if (patient == null) {
                return BackendServer.fail("PATIENT_NOT_FOUND", "患者不存在");
            }
            if (!TYPES.contains(call.field("type"))) {
                return BackendServer.fail("PARAM_ERROR", "随访方式不正确");
            }
            String refused = timesRefused(call.field("startTime"), call.field("endTime"));
            if (refused != null) {
                return BackendServer.fail("PARAM_ERROR", refused);
            }
            String content = call.field("content");
            if (content == null || content.trim().isEmpty()) {
                return BackendServer.fail("PARAM_ERROR", "请输入内容");
            }
            JsonObject task = new JsonObject();
            task.addProperty("id", server.newId());
            task.addProperty("patientUserId", call.field("patientUserId"));
            task.addProperty("doctorUserId", text(patient, "doctorUserId"));
            task.addProperty("doctorUserName", text(patient, "doctorUserName"));
            task.addProperty("doctorAvatarUrl", "");
            task.addProperty("createUserId", call.userId);
            task.addProperty("type", call.field("type"));
            task.addProperty("resource", "INITIATIVE");
            task.addProperty("status", "PENDING");
            task.addProperty("startTime", call.field("startTime"));
            task.addProperty("endTime", call.field("endTime"));
            task.addProperty("content", content);
            for (String empty : new String[]{"healthStatus", "diabetesStatus", "highBloodStatus", "cancelReason",
                    "cancelTime", "finishTime", "followId"}) {
                task.addProperty(empty, "");
            }
            task.addProperty("deletedStatus", "NORMAL");
            task.addProperty("createTime", String.valueOf(System.currentTimeMillis()));
            server.collection("tasks").add(task);
            return BackendServer.ok(view(server, task));
        });

        server.route("POST", "/patient/task/{id}/cancel", call -> {
            JsonObject task = server.find("tasks", "id", call.pathParams.get("id"));
            if (task == null || !visible(task, call.userId)) {
                return BackendServer.fail("TASK_NOT_FOUND", "计划不存在");
            }
            String status = status(server, task);
            if (status.equals("FINISH") || status.equals("CANCEL")) {
                return BackendServer.fail("TASK_CLOSED", status.equals("FINISH") ? "该计划已完成" : "该计划已取消");
            }
            String reason = call.field("cancelReason");
            if (reason == null || reason.trim().isEmpty()) {
                return BackendServer.fail("PARAM_ERROR", "请输入取消原因");
            }
            task.addProperty("status", "CANCEL");
            task.addProperty("cancelReason", reason);
            task.addProperty("cancelTime", String.valueOf(System.currentTimeMillis()));
            return BackendServer.ok("success");
        });
    }

    private static boolean visible(JsonObject task, String userId) {
        return userId != null && (userId.equals(text(task, "patientUserId")) || userId.equals(text(task, "createUserId")));
    }

    /** CANCEL as kept; FINISH with a follow-up record; OVERDUE for a pending plan whose end has passed. */
    private static String status(BackendServer server, JsonObject task) {
        String status = text(task, "status");
        if (!status.equals("CANCEL") && follow(server, task) != null) {
            return "FINISH";
        }
        if (status.equals("PENDING") && Long.parseLong(text(task, "endTime")) < System.currentTimeMillis()) {
            return "OVERDUE";
        }
        return status;
    }

    /** The plan's follow-up record: the one it points at, else the one made for it; or null. */
    private static JsonObject follow(BackendServer server, JsonObject task) {
        JsonObject follow = text(task, "followId").isEmpty() ? null : server.find("follows", "id", text(task, "followId"));
        return follow != null ? follow : server.find("follows", "taskId", text(task, "id"));
    }

    /** The day (China time, yyyy-MM-dd) of an epoch-ms time. */
    private static String day(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        return format.format(new Date(Long.parseLong(time)));
    }

    /** Why these start and end times are refused, or null. */
    private static String timesRefused(String start, String end) {
        try {
            if (Long.parseLong(start) >= Long.parseLong(end)) {
                return "开始时间应小于结束时间";
            }
            return null;
        } catch (NumberFormatException e) {
            return "时间格式不正确";
        }
    }

    private static JsonObject patient(BackendServer server, String userId) {
        return userId == null ? null : server.find("patients", "userId", userId);
    }

    /** The plan as the app reads it: status, the patient's fields, the follow-up record's over it. */
    private static JsonObject view(BackendServer server, JsonObject task) {
        JsonObject view = task.deepCopy();
        view.addProperty("status", status(server, task));
        JsonObject patient = patient(server, text(task, "patientUserId"));
        JsonObject archive = server.find("archives", "patientUserId", text(task, "patientUserId"));
        if (patient != null) {
            view.addProperty("patientUserName", archive != null && !text(archive, "name").isEmpty()
                    ? text(archive, "name") : text(patient, "name"));
            view.addProperty("patientAvatarUrl", text(patient, "avatarUrl"));
            view.addProperty("patientPhone", text(patient, "phone"));
        }
        StringBuilder address = new StringBuilder();
        if (archive != null) {
            String last = "";
            for (String part : new String[]{"province", "city", "area", "address"}) {
                // A city that is its province (北京市北京市) is written once.
                if (!text(archive, part).equals(last)) {
                    address.append(text(archive, part));
                }
                last = text(archive, part);
            }
        }
        view.addProperty("patientAddress", address.toString());
        JsonObject follow = follow(server, task);
        if (follow != null) {
            view.addProperty("followId", text(follow, "id"));
            if (text(view, "finishTime").isEmpty()) {
                view.addProperty("finishTime", text(follow, "createTime"));
            }
            for (String[] field : FOLLOW_OVER_TASK) {
                if (!text(follow, field[0]).isEmpty()) {
                    view.addProperty(field[1], text(follow, field[0]));
                }
            }
        }
        return view;
    }

    /** The field as text, "" when missing or null. */
    private static String text(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
