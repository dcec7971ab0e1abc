/*
 * Drives the message screens for several logins. Each test opens a screen by route, waits with
 * assertHolds until the adapters' data lists reach the expected size, then checks entries, toasts
 * and the server's stored collections. For the chat, rows are added straight to the server's
 * chatMessages collection, and the main looper's clock is advanced so the poll fetches them.
 * Paging is driven either through the SmartRefreshLayout's load-more or directly through
 * MessageChatViewModel. Failure cases call server.stop() so that later requests fail.
 */
package com.galnelor.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galnelor.PatientCase;
import com.galnelor.message.activity.MessageActivityPushMessage;
import com.galnelor.message.activity.MessageActivitySpecialChat;
import com.galnelor.message.activity.MessageActivitySpecialMessage;
import com.galnelor.message.bean.MessageChatEelement;
import com.galnelor.message.bean.MessageSpeciMegBean;
import com.galnelor.message.mvvmviewmodel.MessageChatViewModel;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/**
 * System notices, the chat with the doctor and the leave-a-message sessions, through the screens
 * against the backend stand-in.
 */
public class MessageTest extends PatientCase {

    /**
     * Reads the BaseQuickAdapter's backing data rather than laid-out views, so rows that are off
     * screen still count; it throws ClassCastException if the list uses another adapter type.
     */
    private static List<?> rows(View activityRoot, int listId) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) activityRoot.findViewById(listId)).getAdapter()).getData();
    }

    /**
     * Every row of the chat list is taken to be a MessageChatElement; a row of another type
     * throws.
     */
    private static String chatText(List<?> rows, int index) {
        return ((MessageChatEelement) rows.get(index)).getLeaveContent();
    }

    @Test
    public void noticesAreListedAndAChatNoticeIsMarkedReadAndOpensTheChat() {
        login("13900000000");
        MessageActivityPushMessage notices = open("/systemMessage/Message");
        View root = notices.getWindow().getDecorView();
        // The notices arrive after the screen starts, so the test waits for all three before
        // reading the header count.
        assertHolds("notices listed", () -> rows(root, R.id.message_push_rlv_message).size() == 3);
        TextView unread = notices.findViewById(R.id.message_item_tv_un_read_msg_count);
        assertEquals("你有2条未读消息", unread.getText().toString());

        RecyclerView list = notices.findViewById(R.id.message_push_rlv_message);
        // layOut gives the RecyclerView its child views, so getChildAt can find rows; only rows
        // with a title view are compared.
        layOut(list);
        View chatRow = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.message_tv_pushTitle);
            if (title != null && "留言".contentEquals(title.getText())) {
                chatRow = list.getChildAt(i);
            }
        }
        chatRow.performClick();
        assertEquals(MessageActivitySpecialChat.class, started().getClass());
        // The read flag is checked in the server's stored notice m0002, not on screen.
        assertHolds("marked read", () -> server.find("pushRecords", "id", "m0002").get("isRead").getAsBoolean());
        MessageActivityPushMessage again = open("/systemMessage/Message");
        // the header with the count comes with the records
        assertHolds("one unread left", () -> {
            // The header view may not exist until the records come, so null is treated as not yet.
            TextView unreadNow = again.findViewById(R.id.message_item_tv_un_read_msg_count);
            return unreadNow != null && "你有1条未读消息".equals(unreadNow.getText().toString());
        });
    }

    @Test
    public void aMessageSentIsInTheHistory_theDoctorsReplyComesWithThePoll_olderPagesLoadAbove() {
        login("13800000000");
        MessageActivitySpecialChat chat = open("/systemMessage/Chat");
        View root = chat.getWindow().getDecorView();
        // The first page holds 20 rows, with the newest message at index 0.
        assertHolds("first page", () -> rows(root, R.id.message_chatMessage_rlv_swiper).size() == 20);
        List<?> rows = rows(root, R.id.message_chatMessage_rlv_swiper);
        assertEquals("不客气。", chatText(rows, 0));

        ((EditText) chat.findViewById(R.id.message_et_input)).setText("血压今天130/80");
        clickSend(chat);
        // A sent message becomes row 0 and is marked as the patient's own.
        assertHolds("sent message shown", () -> "血压今天130/80".equals(chatText(rows(root, R.id.message_chatMessage_rlv_swiper), 0)));
        assertTrue(((MessageChatEelement) rows(root, R.id.message_chatMessage_rlv_swiper).get(0)).isSelf());

        // the doctor answers on their side; the 10 s poll brings it in
        JsonObject reply = new JsonObject();
        reply.addProperty("id", "reply-1");
        reply.addProperty("fromUserId", "d2001");
        reply.addProperty("fromUserName", "李医生");
        reply.addProperty("toUserId", "p1001");
        reply.addProperty("toUserName", "张三");
        reply.addProperty("leaveContent", "收到，继续保持。");
        // createTime is a millisecond string one second ahead of now, so the reply sorts after the
        // message just sent.
        reply.addProperty("createTime", String.valueOf(System.currentTimeMillis() + 1000));
        // Added to the server's collection directly, so it reaches the app only through the poll.
        server.collection("chatMessages").add(reply);
        // Advancing the looper's clock by the full interval lets the delayed poll run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertHolds("reply polled", () -> "收到，继续保持。".equals(chatText(rows(root, R.id.message_chatMessage_rlv_swiper), 0)));
        assertFalse(((MessageChatEelement) rows(root, R.id.message_chatMessage_rlv_swiper).get(0)).isSelf());

        // the history of a chat opened again has both, and scrolling up loads the older messages
        MessageActivitySpecialChat again = open("/systemMessage/Chat");
        View root2 = again.getWindow().getDecorView();
        // The reopened chat still shows a first page of 20, now topped by the reply and then the
        // sent message.
        assertHolds("history", () -> rows(root2, R.id.message_chatMessage_rlv_swiper).size() == 20);
        assertEquals("收到，继续保持。", chatText(rows(root2, R.id.message_chatMessage_rlv_swiper), 0));
        assertEquals("血压今天130/80", chatText(rows(root2, R.id.message_chatMessage_rlv_swiper), 1));
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) again.findViewById(R.id.message_chatMessage_srl_swiper)).autoLoadMore();
        // 26 rows means one older page of six was appended below the 20, while the top two rows
        // stay in place.
        assertHolds("older page", () -> rows(root2, R.id.message_chatMessage_rlv_swiper).size() == 26);
        assertEquals("血压今天130/80", chatText(rows(root2, R.id.message_chatMessage_rlv_swiper), 1));
        assertEquals("您好，最近血压控制得怎么样？", chatText(rows(root2, R.id.message_chatMessage_rlv_swiper), 25));
    }

    @Test
    public void aPollWhileOlderMessagesLoadKeepsTheChatAndAddsThemAbove() {
        login("13800000000");
        MessageActivitySpecialChat chat = open("/systemMessage/Chat");
        View root = chat.getWindow().getDecorView();
        assertHolds("first page", () -> rows(root, R.id.message_chatMessage_rlv_swiper).size() == 20);
        List<?> rows = rows(root, R.id.message_chatMessage_rlv_swiper);
        // ViewModelProvider keyed on the activity returns the same instance the screen uses, so
        // fields set here drive its requests.
        MessageChatViewModel viewModel = new ViewModelProvider(chat).get(MessageChatViewModel.class);

        // scrolled up: the older page is asked for, as the load-more listener does, and the poll
        // goes out before it has come
        viewModel.mStartTime = ((MessageChatEelement) rows.get(rows.size() - 1)).getCreateTime();
        viewModel.onLoadMore();
        viewModel.mStartTime = ((MessageChatEelement) rows.get(0)).getCreateTime();
        viewModel.fetchNewtChat();
        // 24 rows with the newest message still first and the oldest last: the older page was
        // added above, and the poll's answer did not replace the list.
        assertHolds("older page added", () -> rows(root, R.id.message_chatMessage_rlv_swiper).size() == 24);
        assertEquals("不客气。", chatText(rows(root, R.id.message_chatMessage_rlv_swiper), 0));
        assertEquals("您好，最近血压控制得怎么样？", chatText(rows(root, R.id.message_chatMessage_rlv_swiper), 23));
    }

    @Test
    public void olderMessagesThatFailToLoadAreReportedAndTheirPageIsAskedForAgain() {
        login("13800000000");
        MessageActivitySpecialChat chat = open("/systemMessage/Chat");
        View root = chat.getWindow().getDecorView();
        assertHolds("first page", () -> rows(root, R.id.message_chatMessage_rlv_swiper).size() == 20);
        MessageChatViewModel viewModel = new ViewModelProvider(chat).get(MessageChatViewModel.class);

        server.stop();
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) chat.findViewById(R.id.message_chatMessage_srl_swiper)).autoLoadMore();
        // A failed load-more shows a toast.
        assertHolds("failure shown", () -> ShadowToast.getTextOfLatestToast() != null);
        // The page counter stays at 1, so the next load-more asks for the same page again, and the
        // 20 rows remain.
        assertEquals(1, viewModel.mCurrentPage);
        assertEquals(20, rows(root, R.id.message_chatMessage_rlv_swiper).size());
    }

    @Test
    public void theSendLimitBlocksSending_andEmptyInputSendsNothing() {
        login("13700000000");
        MessageActivitySpecialChat chat = open("/systemMessage/Chat");
        // Counted before any send, so the last assertion can show that nothing was stored.
        int kept = server.collection("chatMessages").size();
        clickSend(chat);
        // Empty input produces no toast at all, so no request was made.
        assertNull(ShadowToast.getTextOfLatestToast());

        ((EditText) chat.findViewById(R.id.message_et_input)).setText("医生您好");
        clickSend(chat);
        // The first refusal carries the server's not-friends text and arrives asynchronously,
        // hence the wait.
        assertHolds("refused", () -> "你们还不是好友，暂时无法发送消息".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) chat.findViewById(R.id.message_et_input)).setText("医生您好");
        clickSend(chat);
        // The second attempt is refused with the limit text.
        assertEquals("您已超出限制，暂时无法发送", ShadowToast.getTextOfLatestToast());
        assertEquals(kept, server.collection("chatMessages").size());
    }

    @Test
    public void leaveMessageSessionsListEachDoctorWithTheLastMessage() {
        login("13800000000");
        MessageActivitySpecialMessage sessions = open("/message/Message");
        View root = sessions.getWindow().getDecorView();
        // One session per doctor; this login has two.
        assertHolds("sessions", () -> rows(root, R.id.message_session_rlv_message).size() == 2);
        List<?> rows = rows(root, R.id.message_session_rlv_message);
        MessageSpeciMegBean.SessionElement first = (MessageSpeciMegBean.SessionElement) rows.get(0);
        MessageSpeciMegBean.SessionElement second = (MessageSpeciMegBean.SessionElement) rows.get(1);
        assertEquals("李医生", first.getToUserName());
        // Each session carries the last message of that conversation; the first one's text is the
        // same newest message seen at the top of the chat.
        assertEquals("不客气。", first.getLeaveContent());
        assertEquals("王医生", second.getToUserName());
        assertEquals("报告整体正常，血脂略高，注意饮食。", second.getLeaveContent());
    }

    private static void clickSend(MessageActivitySpecialChat chat) {
        View bottom = chat.findViewById(R.id.message_chat_ll_bottom);
        ((android.view.ViewGroup) bottom).getChildAt(1).performClick();
        // Runs the work the click posted on the main looper before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
