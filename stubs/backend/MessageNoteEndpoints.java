/*
 * Stand-in for the app's backend (not available here): the endpoints of the messages, the chat with
 * the doctor, the leave-a-message sessions and the personal notes (PushMsgModel, MessageChatModel,
 * SpecialMsgModel, NotePersonalModel, NoteAddModel), with the upload policy that a note's pictures
 * ask for (NoteAddModel, OssManager). Seed: backend/seed_message_note.json.
 *
 * Collections: "pushRecords" (a patient's notices, fields as MessagePushMsgBean.MsgElementBean reads
 * them), "chatMessages" (fields as MessageChatEelement; createTime in milliseconds, as the chat
 * pages by it), "notes" (as NotePersonalBean.ElementBean).
 *
 * GET  /patient/push/record        ?page&pageSize  the patient's notices, newest first;
 *                                  expand.expand = the number unread
 * POST /patient/push/record/read   {id}  marks the patient's notice read; data: the notice
 * GET  /patient/chat/subscribe     ?page&pageSize&startTime&doctorUserId[&chatHistoryOperationType]
 *                                  the messages between the patient and the doctor, newest first:
 *                                  without an operation type page `page`; TOP the next pageSize
 *                                  older than startTime (totalPage counts on from `page`); BOTTOM all
 *                                  newer than startTime. isSelf marks the patient's own; expand:
 *                                  selfInfo and toInfo {userId, name, avatarUrl}
 * POST /patient/chat               {contentType, leaveContent, doctorUserId}  keeps the message;
 *                                  code 1006 "你们还不是好友…" unless the doctor is the patient's own
 * GET  /patient/chat/session       ?page&pageSize  one element a doctor the patient has messages
 *                                  with: the last message and its time, newest first
 * GET  /patient/notes              ?page&pageSize (default 20)  the patient's notes, newest first
 * POST /patient/notes              {title, content, imageUrl[]}  keeps the note; data: the note
 * PUT  /patient/notes/{noteId}     {title, content, imageUrl[]}  changes the patient's note
 * DELETE /patient/notes/{noteId}   forgets the patient's note; data: the note
 * POST /patient/upload/policy      {patientUpload, signContent}  where a file of that kind goes
 *                                  (endPoint: this server's object store, bucketName, key:
 *                                  <kind>/<userId>/) and the signature of signContent (accessId,
 *                                  sign: HMAC-SHA1, base64)
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class MessageNoteEndpoints {

    private static final String ACCESS_ID = "stand-in-access-id";
    private static final String ACCESS_SECRET = "stand-in-access-secret";

    private MessageNoteEndpoints() {
    }

    static void register(BackendServer server) {
        server.loadSeed("/backend/seed_message_note.json");

        // ---- notices ----
        server.route("GET", "/patient/push/record", call -> {
            List<JsonObject> mine = newestFirst(own(server.collection("pushRecords"), "userId", call.userId));
            int unread = 0;
            for (JsonObject record : mine) {
                if (!record.get("isRead").getAsBoolean()) {
                    unread++;
                }
            }
            JsonObject page = server.page(mine, call);
            JsonObject expand = new JsonObject();
            expand.addProperty("expand", unread);
            page.add("expand", expand);
            return BackendServer.ok(page);
        });

        server.route("POST", "/patient/push/record/read", call -> {
            JsonObject record = server.find("pushRecords", "id", call.field("id"));
            if (record == null || !record.get("userId").getAsString().equals(call.userId)) {
                return BackendServer.fail("NOT_FOUND", "消息不存在");
            }
            record.addProperty("isRead", true);
            return BackendServer.ok(record);
        });

        // ---- chat ----
        server.route("GET", "/patient/chat/subscribe", call -> {
            String doctorUserId = call.field("doctorUserId") == null ? "" : call.field("doctorUserId");
            List<JsonObject> all = latestFirst(conversation(server, call.userId, doctorUserId));
            int page = Math.max(1, call.intField("page", 1));
            int pageSize = Math.max(1, call.intField("pageSize", 20));
            String operation = call.field("chatHistoryOperationType");
            long startTime = parseLong(call.field("startTime"));
            JsonObject result;
            if ("BOTTOM".equals(operation)) {
                List<JsonObject> newer = new ArrayList<>();
                for (JsonObject message : all) {
                    if (parseLong(message.get("createTime").getAsString()) > startTime) {
                        newer.add(message);
                    }
                }
                result = new JsonObject();
                result.add("elements", elements(newer, call.userId));
            } else if ("TOP".equals(operation)) {
                List<JsonObject> older = new ArrayList<>();
                for (JsonObject message : all) {
                    if (parseLong(message.get("createTime").getAsString()) < startTime) {
                        older.add(message);
                    }
                }
                result = new JsonObject();
                result.add("elements", elements(older.subList(0, Math.min(pageSize, older.size())), call.userId));
                result.addProperty("page", page);
                result.addProperty("pageSize", pageSize);
                result.addProperty("totalPage", page - 1 + (older.size() + pageSize - 1) / pageSize);
                result.addProperty("totalSize", older.size());
            } else {
                call.fields.addProperty("pageSize", pageSize);
                result = server.page(all, call);
                result.add("elements", elements(gson(result.getAsJsonArray("elements")), call.userId));
            }
            JsonObject patient = server.find("patients", "userId", call.userId);
            JsonObject expand = new JsonObject();
            expand.add("selfInfo", userInfo(call.userId, text(patient, "name"), text(patient, "avatarUrl")));
            if (!doctorUserId.isEmpty()) {
                JsonObject doctor = server.find("doctors", "userId", doctorUserId);
                String name = doctorUserId.equals(text(patient, "doctorUserId")) ? text(patient, "doctorUserName") : text(doctor, "name");
                expand.add("toInfo", userInfo(doctorUserId, name, text(doctor, "avatarUrl")));
            }
            result.add("expand", expand);
            return BackendServer.ok(result);
        });

        server.route("POST", "/patient/chat", call -> {
            JsonObject patient = server.find("patients", "userId", call.userId);
            String doctorUserId = call.field("doctorUserId");
            if (patient == null || doctorUserId == null || doctorUserId.isEmpty()
                    || !doctorUserId.equals(text(patient, "doctorUserId"))) {
                return BackendServer.fail("1006", "你们还不是好友，暂时无法发送消息");
            }
            String content = call.field("leaveContent");
            if (content == null || content.trim().isEmpty()) {
                return BackendServer.fail("CONTENT_EMPTY", "留言内容不能为空");
            }
            JsonObject message = new JsonObject();
            message.addProperty("id", server.newId());
            message.addProperty("fromUserId", call.userId);
            message.addProperty("fromUserName", text(patient, "name"));
            message.addProperty("fromAvatarUrl", text(patient, "avatarUrl"));
            message.addProperty("toUserId", doctorUserId);
            message.addProperty("toUserName", text(patient, "doctorUserName"));
            message.addProperty("toAvatarUrl", text(server.find("doctors", "userId", doctorUserId), "avatarUrl"));
            message.addProperty("leaveContent", content);
            message.addProperty("contentType", call.field("contentType") == null ? "TEXT" : call.field("contentType"));
            message.addProperty("createTime", String.valueOf(nextTime(server)));
            message.addProperty("sessionId", sessionId(call.userId, doctorUserId));
            server.collection("chatMessages").add(message);
            return BackendServer.ok(message);
        });

        server.route("GET", "/patient/chat/session", call -> {
            Map<String, JsonObject> lastByDoctor = new LinkedHashMap<>();
            for (JsonObject message : latestFirst(server.collection("chatMessages"))) {
                boolean fromMe = call.userId.equals(text(message, "fromUserId"));
                boolean toMe = call.userId.equals(text(message, "toUserId"));
                if (!fromMe && !toMe) {
                    continue;
                }
                String other = fromMe ? text(message, "toUserId") : text(message, "fromUserId");
                if (lastByDoctor.containsKey(other)) {
                    continue;
                }
                JsonObject session = new JsonObject();
                session.addProperty("sessionId", sessionId(call.userId, other));
                session.addProperty("toUserId", other);
                session.addProperty("toUserName", fromMe ? text(message, "toUserName") : text(message, "fromUserName"));
                session.addProperty("toAvatarUrl", fromMe ? text(message, "toAvatarUrl") : text(message, "fromAvatarUrl"));
                session.addProperty("leaveContent", text(message, "leaveContent"));
                session.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
                        .format(new Date(parseLong(text(message, "createTime")))));
                lastByDoctor.put(other, session);
            }
            return BackendServer.ok(server.page(new ArrayList<>(lastByDoctor.values()), call));
        });

        // ---- notes ----
        server.route("GET", "/patient/notes", call -> {
            if (call.field("pageSize") == null) {
                call.fields.addProperty("pageSize", 20);
            }
            return BackendServer.ok(server.page(newestFirst(own(server.collection("notes"), "userId", call.userId)), call));
        });

        server.route("POST", "/patient/notes", call -> {
            JsonObject note = new JsonObject();
            note.addProperty("id", server.newId());
            note.addProperty("userId", call.userId);
            note.addProperty("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
            String refused = fill(note, call);
            if (refused != null) {
                return BackendServer.fail("NOTE_INVALID", refused);
            }
            server.collection("notes").add(note);
            return BackendServer.ok(note);
        });

        server.route("PUT", "/patient/notes/{noteId}", call -> {
            JsonObject note = ownNote(server, call);
            if (note == null) {
                return BackendServer.fail("NOT_FOUND", "笔记不存在");
            }
            JsonObject changed = note.deepCopy();
            String refused = fill(changed, call);
            if (refused != null) {
                return BackendServer.fail("NOTE_INVALID", refused);
            }
            changed.entrySet().forEach(entry -> note.add(entry.getKey(), entry.getValue()));
            return BackendServer.ok(note);
        });

        server.route("DELETE", "/patient/notes/{noteId}", call -> {
            JsonObject note = ownNote(server, call);
            if (note == null) {
                return BackendServer.fail("NOT_FOUND", "笔记不存在");
            }
            server.collection("notes").remove(note);
            return BackendServer.ok(note);
        });

        // ---- the pictures' upload policy ----
        server.route("POST", "/patient/upload/policy", call -> {
            String kind = call.field("patientUpload") == null ? "FILE" : call.field("patientUpload");
            JsonObject policy = new JsonObject();
            policy.addProperty("endPoint", server.objectStoreUrl());
            policy.addProperty("bucketName", "patient");
            policy.addProperty("key", kind.toLowerCase(Locale.ROOT) + "/" + call.userId + "/");
            policy.addProperty("uploadType", kind);
            policy.addProperty("accessId", ACCESS_ID);
            policy.addProperty("sign", sign(call.field("signContent") == null ? "" : call.field("signContent")));
            return BackendServer.ok(policy);
        });
    }

    // ---- helpers ----

    private static List<JsonObject> own(List<JsonObject> records, String field, String userId) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject record : records) {
            if (userId != null && userId.equals(text(record, field))) {
                mine.add(record);
            }
        }
        return mine;
    }

    /** The records in the reverse of the order they were kept in (seeded or posted). */
    private static List<JsonObject> newestFirst(List<JsonObject> records) {
        List<JsonObject> reversed = new ArrayList<>();
        for (int i = records.size() - 1; i >= 0; i--) {
            reversed.add(records.get(i));
        }
        return reversed;
    }

    /** The messages by createTime (milliseconds), the latest first. */
    private static List<JsonObject> latestFirst(List<JsonObject> messages) {
        List<JsonObject> sorted = new ArrayList<>(messages);
        sorted.sort(Comparator.comparingLong((JsonObject m) -> parseLong(text(m, "createTime"))).reversed());
        return sorted;
    }

    private static List<JsonObject> conversation(BackendServer server, String userId, String doctorUserId) {
        List<JsonObject> messages = new ArrayList<>();
        for (JsonObject message : server.collection("chatMessages")) {
            String from = text(message, "fromUserId");
            String to = text(message, "toUserId");
            if (from.equals(userId) && to.equals(doctorUserId) || from.equals(doctorUserId) && to.equals(userId)) {
                messages.add(message);
            }
        }
        return messages;
    }

    /** The messages as the app reads them: isSelf marks the patient's own. */
    private static JsonArray elements(List<JsonObject> messages, String userId) {
        JsonArray array = new JsonArray();
        for (JsonObject message : messages) {
            JsonObject element = message.deepCopy();
            element.addProperty("isSelf", userId.equals(text(message, "fromUserId")));
            array.add(element);
        }
        return array;
    }

    private static List<JsonObject> gson(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : array) {
            list.add(element.getAsJsonObject());
        }
        return list;
    }

    private static JsonObject userInfo(String userId, String name, String avatarUrl) {
        JsonObject info = new JsonObject();
        info.addProperty("userId", userId);
        info.addProperty("name", name);
        info.addProperty("avatarUrl", avatarUrl);
        return info;
    }

    private static String sessionId(String patientId, String doctorId) {
        return patientId + "-" + doctorId;
    }

    /** Now in milliseconds, later than every message kept, so the chat's time anchors stay apart. */
    private static long nextTime(BackendServer server) {
        long time = System.currentTimeMillis();
        for (JsonObject message : server.collection("chatMessages")) {
            time = Math.max(time, parseLong(text(message, "createTime")) + 1);
        }
        return time;
    }

    private static JsonObject ownNote(BackendServer server, BackendServer.Call call) {
        JsonObject note = server.find("notes", "id", call.pathParams.get("noteId"));
        return note != null && call.userId.equals(text(note, "userId")) ? note : null;
    }

    /** Puts the call's title, content and imageUrl into note; the refusal, or null. */
    private static String fill(JsonObject note, BackendServer.Call call) {
        String title = call.field("title");
        String content = call.field("content");
        if (title == null || title.trim().isEmpty()) {
            return "标题不能为空";
        }
        if (content == null || content.trim().isEmpty()) {
            return "请输入笔记内容";
        }
        note.addProperty("title", title);
        note.addProperty("content", content);
        JsonElement images = call.fields.get("imageUrl");
        note.add("imageUrl", images != null && images.isJsonArray() ? images.deepCopy() : new JsonArray());
        return null;
    }

    private static String sign(String content) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(ACCESS_SECRET.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return Base64.getEncoder().encodeToString(mac.doFinal(content.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String text(JsonObject record, String field) {
        JsonElement value = record == null ? null : record.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static long parseLong(String text) {
        try {
            return text == null || text.isEmpty() ? 0 : Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
