/*
 * Drives the home tab of MainActivity, the news detail screen and the web screen under
 * Robolectric, logged in and with the current version marked as already started. Extra push
 * records and news items go into the server collections before MainActivity is built, so its first
 * load already sees them. Each test waits on what the screen itself shows (row count, banner size,
 * badge text, a toast) instead of sleeping. Activities that a tap starts are read back as intents
 * from the shadow application and then built by hand, since Robolectric records a start without
 * running the new activity.
 */
package com.dalriza.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalriza.base.storage.MmkvHelper;
import com.dalriza.base.utils.AppUtils;
import com.dalriza.base.view.TopToolBarLayout;
import com.dalriza.home.activity.HomeNewsDetailActvitity;
import com.dalriza.home.bean.HomeBannerCardBean;
import com.dalriza.main.activity.MainActivity;
import com.dalriza.test.BackendCase;
import com.google.gson.JsonObject;
import com.hb.web.activity.WebActivity;
import com.zhpan.bannerview.BannerViewPager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab, the news detail and the web page, through the real screens against the backend
 * stand-in (logged in as the seeded patient p1001).
 */
public class HomeTabTest extends BackendCase {
    /**
     * Login number for every test here; the badge count below relies on the pushRecords for userId
     * p1001 belonging to this account.
     */
    private static final String PHONE = "13800000000";
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void logIn() {
        login(PHONE);
        // Stores true under the app's version name, so MainActivity does not treat this as the
        // first start of the version. As AppStartTest shows, that first start finishes
        // MainActivity and opens login, which would leave no home tab to test.
        MmkvHelper.getInstance().getMmkv().encode(AppUtils.getVersionName(app), true);
    }

    /**
     * Waits for the next recorded activity start and returns it. getNextStartedActivity removes
     * each intent it returns, so the one-element array carries the non-null result out of the
     * lambda instead of calling it a second time.
     */
    private Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The news rows on screen, by title. */
    private static List<View> rows(RecyclerView list) {
        // Zero measure specs, then a 20000px tall layout, make the RecyclerView bind all rows at
        // once without scrolling. The loop keeps only children that hold a news title view, so
        // other children do not change the counts of 5, 10 or 11 rows waited for below.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.home_news_content) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    private static String text(android.app.Activity activity, int id) {
        // Looks the id up in the whole window, so views outside the content layout are found too.
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View parent, int id) {
        // The cast means the id must belong to a TextView; a missing id throws here rather than
        // returning an empty string.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Builds one news item in the shape the "news" collection stores. The times are milliseconds
     * written as strings, and an empty publishTime marks an item that is not published, as the
     * draft in the second test relies on.
     */
    private JsonObject news(String id, String title, String publishTime) {
        JsonObject item = new JsonObject();
        item.addProperty("id", id);
        item.addProperty("title", title);
        item.addProperty("type", "LONG_TEXT");
        item.addProperty("content", "<p>" + title + "</p>");
        item.addProperty("coverUrl", "");
        item.addProperty("publishTime", publishTime);
        item.addProperty("createTime", "1764547200000");
        return item;
    }

    @Test
    public void homeTabShowsTheKeptBannersAndNewsAndOpensThem() throws InterruptedException {
        // Adds three push records for p1001, two of them unread (false, false, true), which is why
        // the badge reads "2" and 2 is stored under message_unread_count.
        for (boolean read : new boolean[]{false, false, true}) {
            JsonObject record = new JsonObject();
            record.addProperty("userId", "p1001");
            record.addProperty("isRead", read);
            server.collection("pushRecords").add(record);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.home_rlv_news);
        BannerViewPager<HomeBannerCardBean.Element, ?> banner = main.findViewById(R.id.home_bv_top);
        // Banners, news and the unread badge load separately, so all three conditions are awaited
        // together before anything is asserted.
        waitFor(() -> rows(list).size() == 5 && banner.getList().size() == 3 && "2".equals(text(main, R.id.home_tv_msgCount)));

        assertEquals("冬季血压管理, 从每天测量开始", banner.getList().get(0).getTitle());
        assertEquals(View.VISIBLE, main.findViewById(R.id.home_tv_msgCount).getVisibility());
        assertEquals(2, MmkvHelper.getInstance().getMmkv().decodeInt("message_unread_count"));
        // Row 0 is the latest item, and its publish time is shown as a yyyy-MM-dd date.
        View latest = rows(list).get(0);
        assertEquals("高血压患者冬季要注意什么?", text(latest, R.id.home_news_content));
        assertEquals("2025-12-10", text(latest, R.id.home_item_tv_time));

        // a LONG_TEXT row opens the detail, which loads and shows that item
        latest.performClick();
        // The detail intent carries only the item id, here n3001; the detail screen loads
        // everything else itself.
        Intent detailIntent = nextStarted();
        assertEquals(HomeNewsDetailActvitity.class.getName(), detailIntent.getComponent().getClassName());
        assertEquals("n3001", detailIntent.getStringExtra("id"));
        HomeNewsDetailActvitity detail = Robolectric.buildActivity(HomeNewsDetailActvitity.class, detailIntent).setup().get();
        // The detail fills its views only after its own request returns, so the test waits for a
        // non-empty title.
        waitFor(() -> text(detail, R.id.home_news_tv_title).length() > 0);
        assertEquals("高血压患者冬季要注意什么?", text(detail, R.id.home_news_tv_title));
        assertEquals("高血压患者冬季要注意什么?", ((TopToolBarLayout) detail.findViewById(R.id.toolbar)).getTitle());
        assertEquals("李医生", text(detail, R.id.home_news_iv_origin));
        assertEquals("心内科", text(detail, R.id.home_news_iv_channel));
        assertEquals("2025-12-10", text(detail, R.id.home_news_tv_publish_time));
        assertTrue(text(detail, R.id.home_news_tv_content).contains("请每天早晚各测一次血压"));

        // a URL row opens the web page at "/web/Web" with its title and its content as the url
        rows(list).get(1).performClick();
        // Row 1 is a URL item: it starts WebActivity with the title as an extra and its content
        // used as the address to load.
        Intent webIntent = nextStarted();
        assertEquals(WebActivity.class.getName(), webIntent.getComponent().getClassName());
        assertEquals("血糖仪的正确使用方法", webIntent.getStringExtra("title"));
        WebActivity web = Robolectric.buildActivity(WebActivity.class, webIntent).setup().get();
        // The WebView shadow reports the last URL passed to loadUrl, which shows the content
        // string was loaded as the page address.
        assertEquals("https://health.example/news/glucose-meter.html",
                shadowOf((WebView) web.findViewById(com.hb.web.R.id.web_view)).getLastLoadedUrl());
        assertEquals("血糖仪的正确使用方法", ((TopToolBarLayout) web.findViewById(R.id.toolbar)).getTitle());
    }

    @Test
    public void newsPageByPageAndAnUnpublishedItemShowsNoDate() throws InterruptedException {
        // The home list already holds five items with no extra news, as the first test shows.
        // These six bring the total to eleven, so with ten rows to a page the first load shows ten
        // and loading more adds only the draft.
        for (int i = 0; i < 5; i++) {
            server.collection("news").add(news("m" + i, "旧闻" + i, "1700000000000"));
        }
        server.collection("news").add(news("draft", "未发布的资讯", ""));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.home_rlv_news);
        waitFor(() -> rows(list).size() == 10);
        assertEquals(10, rows(list).size());

        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) main.findViewById(R.id.home_srl_swipe)).autoLoadMore();
        waitFor(() -> rows(list).size() == 11);
        // The draft has no publish time and comes last, at index 10.
        View draft = rows(list).get(10);
        assertEquals("未发布的资讯", text(draft, R.id.home_news_content));
        assertEquals("", text(draft, R.id.home_item_tv_time));
    }

    @Test
    public void aMissingNewsItemShowsTheServersMessage() throws InterruptedException {
        // Opens the detail directly with an id the server does not have.
        Intent intent = new Intent(app, HomeNewsDetailActvitity.class).putExtra("id", "gone");
        HomeNewsDetailActvitity detail = Robolectric.buildActivity(HomeNewsDetailActvitity.class, intent).setup().get();
        waitFor(() -> "资讯不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("资讯不存在", ShadowToast.getTextOfLatestToast());
        // On the failed load the server's message is toasted and the views keep their empty text.
        assertEquals("", text(detail, R.id.home_news_tv_title));
    }
}
