/*
 * Stand-in for the app's backend (not available here): the endpoints of the user's pages (the
 * models of com.dalriza.user: UserRelativesModel, UserAddressModel, UserMyDoctorModel,
 * UserRingBellModel, UserComplaintModel, UserEducationPrescriptionModel, UserModel's mall auth).
 * Records belong to the logged-in patient through their field "userId" (the prescriptions, the
 * collection "educationPrescriptions" that RecordEndpoints also reads, through "patientUserId");
 * the seed is seed_user.json. Lists answer in the paged form of server.page.
 *
 * GET    /patient/relatives             the patient's relatives, all on one page
 * POST   /patient/relatives             {name, phone, relationship (FAMILY, FRIENDS, RELATIVE)}
 * DELETE /patient/relatives/{id}
 * GET    /patient/address               ?page&pageSize  the shipping addresses
 * POST   /patient/address               {name, phone, province, city, area, detail, isDefault}
 * PUT    /patient/address/{id}          the fields to change (the form's, or just {isDefault:true})
 * DELETE /patient/address/{id}
 *                                        an address made default is the only default one
 * GET    /patient/doctor                the patient's doctor (the patient's doctorUserId in "doctors")
 * GET    /patient/music/list            ?page&pageSize  the bells; url: the bell's file below
 * GET    /public/music/{id}.mp3         the bell's file: silent MPEG audio of its timeLength seconds
 * GET    /patient/user/template         ?page&pageSize  the patient's education prescriptions,
 *                                        the latest (updateTime) first
 * GET    /patient/user/template/{id}    one of them
 * POST   /public/report                 {content: [reasons]}  a complaint, kept in "reports"
 * GET    /patient/integral/login/auth   ?version&deviceType  a one-time mall login code, kept in
 *                                        "mallAuths"; data: the mall's entry page with the code
 * The changes answer data null; a refusal has its own code and message.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class UserEndpoints {

    /** The points mall's entry page (UrlConfig.HTTP_SCORD_SHOPPING_ENTRY). */
    private static final String MALL_ENTRY = "https://dq.healthapp.example/Integral/index.html";
    private static final List<String> RELATIONSHIPS = Arrays.asList("FAMILY", "FRIENDS", "RELATIVE");
    private static final String[] ADDRESS_FIELDS = {"name", "phone", "province", "city", "area", "detail"};

    private UserEndpoints() {
    }

    static void register(BackendServer server) {
        server.loadSeed("/backend/seed_user.json");
        relatives(server);
        addresses(server);

        server.route("GET", "/patient/doctor", call -> {
            JsonObject patient = server.find("patients", "userId", call.userId);
            String doctorId = patient == null ? null : text(patient, "doctorUserId");
            JsonObject doctor = doctorId == null || doctorId.isEmpty() ? null : server.find("doctors", "userId", doctorId);
            return doctor == null ? BackendServer.fail("NO_DOCTOR", "暂无医师为您服务") : BackendServer.ok(doctor);
        });

        server.route("GET", "/patient/music/list", call -> {
            List<JsonObject> bells = new ArrayList<>();
            for (JsonObject bell : server.collection("bells")) {
                JsonObject answer = bell.deepCopy();
                answer.addProperty("url", server.url() + "/public/music/" + text(bell, "id") + ".mp3");
                bells.add(answer);
            }
            return BackendServer.ok(server.page(bells, call));
        });

        server.route("GET", "/public/music/{file}", call -> {
            String file = call.pathParams.get("file");
            JsonObject bell = file.endsWith(".mp3") ? server.find("bells", "id", file.substring(0, file.length() - 4)) : null;
            if (bell == null) {
                return BackendServer.fail("NOT_FOUND", "铃声不存在");
            }
            return BackendServer.file("audio/mpeg", silentMp3(Integer.parseInt(text(bell, "timeLength"))));
        });

        server.route("GET", "/patient/user/template", call -> {
            List<JsonObject> prescriptions = mine(server, "educationPrescriptions", "patientUserId", call.userId);
            prescriptions.sort(Comparator.comparing((JsonObject each) -> Long.parseLong(text(each, "updateTime"))).reversed());
            return BackendServer.ok(server.page(prescriptions, call));
        });

        server.route("GET", "/patient/user/template/{templateId}", call -> {
            JsonObject template = server.find("educationPrescriptions", "id", call.pathParams.get("templateId"));
            if (template == null || !call.userId.equals(text(template, "patientUserId"))) {
                return BackendServer.fail("NOT_FOUND", "教育处方不存在");
            }
            return BackendServer.ok(template);
        });

        server.route("POST", "/public/report", call -> {
            JsonElement content = call.fields.get("content");
            if (content == null || !content.isJsonArray() || content.getAsJsonArray().size() == 0) {
                return BackendServer.fail("CONTENT_EMPTY", "请选择投诉原因");
            }
            JsonObject report = new JsonObject();
            report.addProperty("id", server.newId());
            report.addProperty("userId", call.userId);
            report.add("content", content);
            report.addProperty("createTime", now());
            server.collection("reports").add(report);
            return BackendServer.ok(null);
        });

        server.route("GET", "/patient/integral/login/auth", call -> {
            JsonObject auth = new JsonObject();
            auth.addProperty("userId", call.userId);
            auth.addProperty("code", server.newId());
            auth.addProperty("version", call.field("version"));
            auth.addProperty("deviceType", call.field("deviceType"));
            server.collection("mallAuths").add(auth);
            return BackendServer.ok(MALL_ENTRY + "?auth=" + text(auth, "code"));
        });
    }

    private static void relatives(BackendServer server) {
        server.route("GET", "/patient/relatives", call -> {
            List<JsonObject> relatives = mine(server, "relatives", "userId", call.userId);
            JsonObject page = new JsonObject();
            JsonArray elements = new JsonArray();
            relatives.forEach(elements::add);
            page.add("elements", elements);
            page.addProperty("page", 1);
            page.addProperty("pageSize", relatives.size());
            page.addProperty("totalPage", 1);
            page.addProperty("totalSize", relatives.size());
            return BackendServer.ok(page);
        });

        server.route("POST", "/patient/relatives", call -> {
            String name = call.field("name");
            String phone = call.field("phone");
            String relationship = call.field("relationship");
            if (name == null || name.isEmpty() || phone == null || phone.isEmpty()) {
                return BackendServer.fail("PARAM_EMPTY", "亲属姓名和电话不能为空");
            }
            if (!RELATIONSHIPS.contains(relationship)) {
                return BackendServer.fail("RELATIONSHIP_ERROR", "亲属身份不正确");
            }
            JsonObject relative = new JsonObject();
            relative.addProperty("id", server.newId());
            relative.addProperty("userId", call.userId);
            relative.addProperty("name", name);
            relative.addProperty("phone", phone);
            relative.addProperty("relationship", relationship);
            server.collection("relatives").add(relative);
            return BackendServer.ok(null);
        });

        server.route("DELETE", "/patient/relatives/{id}", call -> {
            JsonObject relative = own(server, "relatives", call);
            if (relative == null) {
                return BackendServer.fail("NOT_FOUND", "亲属不存在");
            }
            server.collection("relatives").remove(relative);
            return BackendServer.ok(null);
        });
    }

    private static void addresses(BackendServer server) {
        server.route("GET", "/patient/address", call ->
                BackendServer.ok(server.page(mine(server, "addresses", "userId", call.userId), call)));

        server.route("POST", "/patient/address", call -> {
            JsonObject address = new JsonObject();
            address.addProperty("id", server.newId());
            address.addProperty("userId", call.userId);
            for (String field : ADDRESS_FIELDS) {
                String value = call.field(field);
                if (value == null || value.trim().isEmpty()) {
                    return BackendServer.fail("PARAM_EMPTY", "收货地址信息不完整");
                }
                address.addProperty(field, value);
            }
            address.addProperty("isDefault", false);
            server.collection("addresses").add(address);
            setDefault(server, address, call);
            return BackendServer.ok(null);
        });

        server.route("PUT", "/patient/address/{id}", call -> {
            JsonObject address = own(server, "addresses", call);
            if (address == null) {
                return BackendServer.fail("NOT_FOUND", "收货地址不存在");
            }
            for (String field : ADDRESS_FIELDS) {
                String value = call.field(field);
                if (value != null && value.trim().isEmpty()) {
                    return BackendServer.fail("PARAM_EMPTY", "收货地址信息不完整");
                }
                if (value != null) {
                    address.addProperty(field, value);
                }
            }
            setDefault(server, address, call);
            return BackendServer.ok(null);
        });

        server.route("DELETE", "/patient/address/{id}", call -> {
            JsonObject address = own(server, "addresses", call);
            if (address == null) {
                return BackendServer.fail("NOT_FOUND", "收货地址不存在");
            }
            server.collection("addresses").remove(address);
            return BackendServer.ok(null);
        });
    }

    /** Applies the call's isDefault, when sent: true makes address the patient's only default. */
    private static void setDefault(BackendServer server, JsonObject address, BackendServer.Call call) {
        String isDefault = call.field("isDefault");
        if (isDefault == null) {
            return;
        }
        boolean on = Boolean.parseBoolean(isDefault);
        if (on) {
            for (JsonObject other : mine(server, "addresses", "userId", call.userId)) {
                other.addProperty("isDefault", false);
            }
        }
        address.addProperty("isDefault", on);
    }

    /** The records of the collection whose owner field is userId, in their order. */
    private static List<JsonObject> mine(BackendServer server, String collection, String ownerField, String userId) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject record : server.collection(collection)) {
            if (userId.equals(text(record, ownerField))) {
                records.add(record);
            }
        }
        return records;
    }

    /** The record {id} of the collection when it is the patient's own, else null. */
    private static JsonObject own(BackendServer server, String collection, BackendServer.Call call) {
        JsonObject record = server.find(collection, "id", call.pathParams.get("id"));
        return record != null && call.userId.equals(text(record, "userId")) ? record : null;
    }

    private static String text(JsonObject record, String field) {
        JsonElement value = record.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * seconds of silence as MPEG-1 Layer III frames (128 kbit/s, 44.1 kHz, mono): 417-byte frames
     * of 1152 samples each, a header and zeros.
     */
    private static byte[] silentMp3(int seconds) {
        int frames = Math.max(1, (int) Math.ceil(seconds * 44100 / 1152.0));
        byte[] bytes = new byte[frames * 417];
        for (int i = 0; i < frames; i++) {
            bytes[i * 417] = (byte) 0xFF;
            bytes[i * 417 + 1] = (byte) 0xFB;
            bytes[i * 417 + 2] = (byte) 0x90;
            bytes[i * 417 + 3] = (byte) 0xC4;
        }
        return bytes;
    }
}
