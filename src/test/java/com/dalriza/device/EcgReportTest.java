/*
 * Tests the ECG report page against reports created on the server by upload. upload stores a small
 * file in the object store with an OkHttp PUT, then asks DeviceEcgModel for a report number, as
 * the app does. Each test sets the record's readyAt field: 0 makes the report ready, while
 * Long.MAX_VALUE keeps it in analysis so the page keeps polling. waitForRepoll spots a pending
 * poll as a main-looper task scheduled over a second ahead, and idling 1.5 seconds runs it.
 */
package com.dalriza.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dalriza.base.model.BaseModel;
import com.dalriza.base.model.IModelListener;
import com.dalriza.device.activity.EcgDetailActivity;
import com.dalriza.device.bean.EcgReportBean;
import com.dalriza.device.mvvmmodel.DeviceEcgModel;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The ECG report: an uploaded recording's report number, the report computed from it, and the
 * re-polls while it is being analysed.
 */
public class EcgReportTest extends DeviceTestCase {

    /** Puts a recording into the object store, as the OSS upload does, and asks for its report number as DeviceEcgModel does. */
    private String upload(String heartRates) throws Exception {
        // The same url becomes the filePath sent with the report request, so the report's file
        // path points to this object.
        String url = server.objectStoreUrl() + "/ecg_data/p1001/HM503A0001.ecg";
        // Only the presence of the object matters here, so the body is three bytes.
        Request put = new Request.Builder().url(url).header("Authorization", "OSS id:sign")
                .put(RequestBody.create(MediaType.parse("application/octet-stream"), new byte[]{1, 2, 3})).build();
        try (Response response = new OkHttpClient().newCall(put).execute()) {
            // A failed PUT stops the test before any report is requested.
            assertTrue(response.isSuccessful());
        }
        Map<String, String> params = new HashMap<>();
        params.put("isDaily", "true");
        params.put("deviceSn", "HM503A0001");
        params.put("filePath", url);
        params.put("length", "60");
        params.put("takeTime", "1709256600000");
        // heartRates is a comma-separated list, such as "70,75,110".
        params.put("heartRates", heartRates);
        // The one-element array lets the listener pass the result back to this method.
        EcgReportBean[] report = new EcgReportBean[1];
        DeviceEcgModel<EcgReportBean> model = new DeviceEcgModel<>();
        model.register(new IModelListener<EcgReportBean>() {
            @Override
            public void onLoadFinish(Object tag, BaseModel model, EcgReportBean data) {
                report[0] = data;
            }

            @Override
            public void onLoadFail(Object tag, BaseModel model, String prompt) {
                // A failed request fails the test with the model's prompt.
                throw new AssertionError(prompt);
            }
        });
        // fetchReportNo answers through the registered listener, so the result is waited for, not
        // returned.
        model.fetchReportNo(params);
        waitFor(() -> report[0] != null);
        return report[0].getReportNo();
    }

    private JsonObject record(String reportNo) {
        // The returned object is the server's own record, so adding readyAt to it changes the
        // answers to later requests.
        return server.find("ecgReports", "reportNo", reportNo);
    }

    private EcgDetailActivity openReport(String reportNo) throws Exception {
        ARouter.getInstance().build("/device/Detial").withString("reportno", reportNo).navigation();
        return open(nextStarted());
    }

    private static View rows(EcgDetailActivity report) {
        return laidOut(report.findViewById(R.id.device_rlv_swipe));
    }

    /** Waits until the report screen has been told "分析中" and has scheduled its re-poll. */
    private static void waitForRepoll() throws InterruptedException {
        // The page schedules its next request more than a second ahead, so a main-looper task that
        // far off means a re-poll is pending.
        waitFor(() -> shadowOf(Looper.getMainLooper()).getLastScheduledTaskTime().toMillis() > SystemClock.uptimeMillis() + 1000);
    }

    @Test
    public void uploadedRecordingsReportShowsItsHeartRates() throws Exception {
        String reportNo = upload("70,75,110");
        // readyAt 0 makes the report ready on the page's first request.
        record(reportNo).addProperty("readyAt", 0);

        EcgDetailActivity report = openReport(reportNo);
        // The text appears once the finished report has loaded.
        waitFor(() -> withText(rows(report), "心率正常") != null);

        View rows = rows(report);
        // The 60-second length shows as one minute.
        assertNotNull(withText(rows, "1分00秒"));
        assertNotNull(withText(rows, "信号良好,分析结果有效"));
        assertNotNull(withText(rows, "平均心率"));
        // 85 is the average of 70, 75 and 110 (255 / 3), and 110 is the fastest.
        assertNotNull(withText(rows, "85bpm"));
        assertNotNull(withText(rows, "110bpm"));
        // Above its range (state 1): its text, not the view's default.
        assertNotNull(withText(rows, "偏高"));
        // Three indexes start collapsed to two; the arrow shows the third.
        assertNull(withText(rows, "最慢心率"));
        // The arrow expands the indexes to show the third one.
        report.findViewById(R.id.device_iv_collapsing).performClick();
        assertNotNull(withText(rows(report), "最慢心率"));

        report.findViewById(com.dalriza.base.R.id.base_tb_RightTitle).performClick();
        // The right title opens a screen whose url extra is the recording's file path.
        assertEquals(record(reportNo).get("filePath").getAsString(), nextStarted().getStringExtra("url"));
    }

    @Test
    public void reportBeingAnalysedIsPolledAgainUntilReady() throws Exception {
        String reportNo = upload("72");
        // Long.MAX_VALUE keeps the report in analysis on every poll.
        record(reportNo).addProperty("readyAt", Long.MAX_VALUE);
        EcgDetailActivity report = openReport(reportNo);
        waitForRepoll();
        // Nothing is shown while the report is still in analysis.
        assertNull(withText(rows(report), "心率正常"));

        // The report is made ready before the pending re-poll fires; idling 1.5 seconds runs it,
        // and that answer carries the report.
        record(reportNo).addProperty("readyAt", 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        waitFor(() -> withText(rows(report), "心率正常") != null);
        assertNotNull(withText(rows(report), "72bpm"));
    }

    @Test
    public void reportStillAnalysedAfterThreeRepollsClosesTheScreen() throws Exception {
        String reportNo = upload("72");
        record(reportNo).addProperty("readyAt", Long.MAX_VALUE);
        EcgDetailActivity report = openReport(reportNo);
        // Each round waits for a scheduled re-poll and lets it fire while the report stays in
        // analysis, until the screen gives up.
        for (int poll = 0; poll < 4; poll++) {
            waitForRepoll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        }
        waitFor(report::isFinishing);
        assertTrue(report.isFinishing());
        // When it gives up, the screen shows a toast and closes.
        assertEquals("数据分析中,请稍候再试", ShadowToast.getTextOfLatestToast());
    }
}
