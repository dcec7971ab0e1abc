/*
 * Stand-in for the app's backend (not available here): the login endpoints (LoginModel, UserModel,
 * MainModel). Patients are the collection "patients" (seeded; fields as BaseDoctorInfoBean reads
 * them); the codes sent are the collection "smsCodes".
 *
 * POST /public/sms/send        {phone, smsType}  a 6-digit code for the phone, logged; data null
 * POST /public/login/phone     {code, phone, deviceId, deviceType, appType, isAdmin, maxAge}
 *                              checks the phone's last code (used once), else "验证码错误"; the
 *                              first login of a phone makes its patient; data: the patient;
 *                              sets the session cookie for maxAge seconds
 * GET  /patient/info           the logged-in patient
 * POST /public/login/logout    ends the session; data null
 * POST /public/login/unregister ends the session and forgets the patient; data null
 */
package backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.List;

final class LoginEndpoints {

    private static final SecureRandom RANDOM = new SecureRandom();

    private LoginEndpoints() {
    }

    static void register(BackendServer server) {
        server.route("POST", "/public/sms/send", call -> {
            String phone = call.field("phone");
            if (phone == null || phone.isEmpty()) {
                return BackendServer.fail("PHONE_EMPTY", "手机号码不能为空");
            }
            String code = String.format("%06d", RANDOM.nextInt(1_000_000));
            JsonObject sms = new JsonObject();
            sms.addProperty("phone", phone);
            sms.addProperty("smsType", call.field("smsType"));
            sms.addProperty("code", code);
            server.collection("smsCodes").add(sms);
            server.log("SMS code for " + phone + ": " + code);
            return BackendServer.ok(null);
        });

        server.route("POST", "/public/login/phone", call -> {
            String phone = call.field("phone");
            List<JsonObject> codes = server.collection("smsCodes");
            JsonObject last = null;
            for (JsonObject sms : codes) {
                if (sms.get("phone").getAsString().equals(phone)) {
                    last = sms;
                }
            }
            if (last == null || !last.get("code").getAsString().equals(call.field("code"))) {
                return BackendServer.fail("CODE_ERROR", "验证码错误");
            }
            codes.removeIf(sms -> sms.get("phone").getAsString().equals(phone));
            JsonObject patient = server.find("patients", "phone", phone);
            if (patient == null) {
                patient = new JsonObject();
                patient.addProperty("userId", server.newId());
                patient.addProperty("phone", phone);
                patient.addProperty("name", "");
                patient.addProperty("idCard", "");
                patient.addProperty("avatarUrl", "");
                patient.addProperty("doctorUserId", "");
                patient.addProperty("doctorUserName", "");
                server.collection("patients").add(patient);
            }
            long maxAge = call.intField("maxAge", 2592000);
            return server.startSession(BackendServer.ok(patient), patient.get("userId").getAsString(), maxAge);
        });

        server.route("GET", "/patient/info", call -> {
            JsonObject patient = server.find("patients", "userId", call.userId);
            return patient == null ? BackendServer.noLogin() : BackendServer.ok(patient);
        });

        server.route("POST", "/public/login/logout", call -> server.endSession(call, BackendServer.ok(null)));

        server.route("POST", "/public/login/unregister", call -> {
            if (call.userId == null) {
                return BackendServer.noLogin();
            }
            server.collection("patients").remove(server.find("patients", "userId", call.userId));
            server.endSessionsOf(call.userId);
            return server.endSession(call, BackendServer.ok(null));
        });
    }
}
