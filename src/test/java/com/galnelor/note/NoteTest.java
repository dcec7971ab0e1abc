/*
 * Exercises the note list and the note editor. Tests log in, open the list by route or build the
 * editor with a noteId extra, fill its fields and tap create, then check both the adapter data and
 * the server's notes collection. The list is held in an ActivityController so it can be paused and
 * stopped while the editor is in front, then restarted and resumed before its titles are checked
 * again. Other tests stop the server to make a refresh fail, feed a temporary file through the
 * camera result, and submit blank fields.
 */
package com.galnelor.note;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalriza.base.utils.PhotoQUtil;
import com.dalriza.base.view.DelEditView;
import com.galnelor.PatientCase;
import com.galnelor.note.activity.NoteActivityCreateByTxt;
import com.galnelor.note.activity.NoteActivityPersonalNote;
import com.galnelor.note.bean.NotePersonalBean;
import com.galnelor.note.bean.NoteTitleProviderBean;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The personal notes and the note page, through the screens against the backend stand-in.
 */
public class NoteTest extends PatientCase {

    /**
     * The adapter data mixes header rows (NoteTitleProviderBean) with note elements.
     */
    private static List<?> rows(NoteActivityPersonalNote notes) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) notes.findViewById(R.id.note_rlv_personal_note)).getAdapter()).getData();
    }

    private static List<String> titles(NoteActivityPersonalNote notes) {
        // Keeps only ElementBean rows, in adapter order, so header rows never count as notes.
        List<String> titles = new ArrayList<>();
        for (Object row : rows(notes)) {
            if (row instanceof NotePersonalBean.ElementBean) {
                titles.add(((NotePersonalBean.ElementBean) row).getTitle());
            }
        }
        return titles;
    }

    private static void fill(NoteActivityCreateByTxt page, String title, String content) {
        ((DelEditView) page.findViewById(R.id.note_add_et_note_title)).editText.setText(title);
        ((EditText) page.findViewById(R.id.note_add_et_content)).setText(content);
        // Only taps create; callers wait for the page to finish or check the toast themselves.
        page.findViewById(R.id.note_add_tv_create_note).performClick();
    }

    /** The note row with this title, laid out. */
    private static View row(NoteActivityPersonalNote notes, String title) {
        RecyclerView list = notes.findViewById(R.id.note_rlv_personal_note);
        // Only laid-out children are searched; if no laid-out row has the title, an AssertionError
        // naming it is thrown.
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.note_tv_cardTitle);
            if (text != null && title.contentEquals(text.getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + title);
    }

    @Test
    public void aNoteIsCreatedListedEditedAndDeleted() {
        login("13800000000");
        ActivityController<NoteActivityPersonalNote> list = openController("/note/Note");
        NoteActivityPersonalNote notes = list.get();
        // Two seeded notes; index 0 of the data is a header row, not a note.
        assertHolds("seeded notes", () -> titles(notes).size() == 2);
        assertEquals("复诊准备", titles(notes).get(0));
        assertTrue(rows(notes).get(0) instanceof NoteTitleProviderBean);

        // 新建
        notes.findViewById(com.dalriza.base.R.id.base_tb_RightTitle).performClick();
        NoteActivityCreateByTxt create = started();
        // The list goes behind the editor, as it would on a device.
        list.pause().stop();
        // A noteId of "-1" opens the editor for a new note.
        assertEquals("-1", create.getIntent().getStringExtra("noteId"));
        fill(create, "晚饭后", "散步半小时，血压126/80。");
        // A successful save finishes the editor.
        assertHolds("created", create::isFinishing);
        list.restart().start().resume();
        // After the list comes back, the new note is listed first among three.
        assertHolds("listed first", () -> titles(notes).size() == 3 && "晚饭后".equals(titles(notes).get(0)));

        // a tap opens it for editing
        row(notes, "晚饭后").performClick();
        NoteActivityCreateByTxt edit = started();
        list.pause().stop();
        // A tap on a row opens the editor with that note's title already filled in.
        assertEquals("晚饭后", ((DelEditView) edit.findViewById(R.id.note_add_et_note_title)).editText.getText().toString());
        fill(edit, "晚饭后散步", "散步四十分钟，血压124/78。");
        assertHolds("edited", edit::isFinishing);
        list.restart().start().resume();
        assertHolds("listed changed", () -> titles(notes).contains("晚饭后散步"));
        // Three titles still after the save, so the edit replaced the note rather than adding one.
        assertEquals(3, titles(notes).size());
        JsonObject kept = server.find("notes", "title", "晚饭后散步");
        // The server's stored note holds the new content.
        assertEquals("散步四十分钟，血压124/78。", kept.get("content").getAsString());

        // 删除
        row(notes, "晚饭后散步").findViewById(R.id.note_tv_cardDelete).performClick();
        // Delete acts while the list is in front, and the note is gone from both the list and the
        // server.
        assertHolds("deleted", () -> titles(notes).size() == 2 && !titles(notes).contains("晚饭后散步"));
        assertNull(server.find("notes", "title", "晚饭后散步"));
    }

    @Test
    public void aRefreshThatFailsEndsTheRefreshing() {
        login("13800000000");
        NoteActivityPersonalNote notes = open("/note/Note");
        assertHolds("seeded notes", () -> titles(notes).size() == 2);
        SmartRefreshLayout refresh = notes.findViewById(R.id.note_srl_personal_note);

        server.stop();
        refresh.autoRefresh();
        // The first idle lets the refresh start and its failing request report a toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertHolds("failure shown", () -> ShadowToast.getTextOfLatestToast() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // After a further idle the layout is back to None, so the refresh ended, and the two notes
        // stay listed.
        assertEquals(RefreshState.None, refresh.getState());
        assertEquals(2, titles(notes).size());
    }

    @Test
    public void aPictureIsUploadedToTheObjectStoreAndSavedWithTheNote() throws Exception {
        login("13800000000");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoteActivityCreateByTxt.class).putExtra("noteId", "-1");
        // Built directly with a new-note intent, without going through the list.
        NoteActivityCreateByTxt page = Robolectric.buildActivity(NoteActivityCreateByTxt.class, intent).setup().get();
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        // Three known bytes are written to a temporary file, and its path is set where the camera
        // result is read from, so the stored object can be compared byte for byte.
        PhotoQUtil.getInstance().currentPhotoPath = photo.getAbsolutePath();
        // the camera's answer (request code 2)
        Method result = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
        // onActivityResult is protected in Activity, so it is reached by reflection; the data
        // intent is null.
        result.setAccessible(true);
        result.invoke(page, 2, Activity.RESULT_OK, null);
        RecyclerView pictures = page.findViewById(R.id.note_add_rlv_pictrues);
        // The pictures adapter reaching two entries signals that the upload finished.
        assertHolds("uploaded", () -> ((BaseQuickAdapter<?, ?>) pictures.getAdapter()).getData().size() == 2);
        fill(page, "化验单", "血常规");
        assertHolds("created", page::isFinishing);
        String url = server.find("notes", "title", "化验单").getAsJsonArray("imageUrl").get(0).getAsString();
        // Uploaded pictures are keyed under note/ and the user id p1001 in the object store.
        assertTrue(url, url.startsWith(server.objectStoreUrl() + "/note/p1001/"));
        // The key is the URL with the store's base and the following slash removed; its bytes must
        // equal the file's.
        assertArrayEquals(new byte[]{1, 2, 3}, server.object(url.substring(server.objectStoreUrl().length() + 1)));
    }

    @Test
    public void anEmptyTitleOrContentIsRefused() {
        login("13800000000");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoteActivityCreateByTxt.class).putExtra("noteId", "-1");
        NoteActivityCreateByTxt page = Robolectric.buildActivity(NoteActivityCreateByTxt.class, intent).setup().get();
        int notes = server.collection("notes").size();
        // A title of only spaces is refused like an empty one.
        fill(page, "  ", "内容");
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        fill(page, "标题", "");
        assertEquals("请输入笔记内容", ShadowToast.getTextOfLatestToast());
        // Runs any posted work, so that neither refusal could finish the page or store a note.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(page.isFinishing());
        assertEquals(notes, server.collection("notes").size());
    }

}
