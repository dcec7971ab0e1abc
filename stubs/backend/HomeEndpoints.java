/*
 * Stand-in for the app's backend (not available here): the home endpoints (HomeModel,
 * HomeNewsDetailModel). Banners are the collection "banners" (id, title, coverUrl); news the
 * collection "news" (fields as HomeNewsBean.NewsElementBean reads them; publishTime in epoch
 * milliseconds; type LONG_TEXT with HTML content, or URL with the address as content); both from
 * seed_home.json. The unread count reads the push records of the collection "pushRecords" (userId,
 * isRead), which the messages' endpoints keep.
 *
 * GET /public/banner        {page, pageSize}  a page of the banners
 * GET /patient/news          {page, pageSize}  a page of the news, the latest publishTime first
 * GET /patient/news/{id}     the news item, else "资讯不存在"
 * GET /patient/badge/home    the logged-in patient's unread push records: a number
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class HomeEndpoints {

    private HomeEndpoints() {
    }

    static void register(BackendServer server) {
        server.loadSeed("/backend/seed_home.json");

        server.route("GET", "/public/banner", call -> BackendServer.ok(server.page(server.collection("banners"), call)));

        server.route("GET", "/patient/news", call -> {
            List<JsonObject> news = new ArrayList<>(server.collection("news"));
            news.sort(Comparator.comparingLong(HomeEndpoints::publishTime).reversed());
            return BackendServer.ok(server.page(news, call));
        });

        server.route("GET", "/patient/news/{id}", call -> {
            JsonObject item = server.find("news", "id", call.pathParams.get("id"));
            return item == null ? BackendServer.fail("NEWS_NOT_FOUND", "资讯不存在") : BackendServer.ok(item);
        });

        server.route("GET", "/patient/badge/home", call -> {
            int unread = 0;
            for (JsonObject record : server.collection("pushRecords")) {
                JsonElement userId = record.get("userId");
                JsonElement isRead = record.get("isRead");
                if (userId != null && userId.getAsString().equals(call.userId)
                        && (isRead == null || !isRead.getAsBoolean())) {
                    unread++;
                }
            }
            return BackendServer.ok(unread);
        });
    }

    /** An unpublished item (no publishTime) comes last. */
    private static long publishTime(JsonObject news) {
        JsonElement time = news.get("publishTime");
        try {
            return time == null ? 0 : Long.parseLong(time.getAsString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
