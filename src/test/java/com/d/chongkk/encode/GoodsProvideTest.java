/*
 * Covers GoodsProvide, the chat row for a pet card, both on its own and inside the chat screen.
 * Sending a reply reads static fields on BaseWebActivity (petBodyBean, userId, messId), which
 * every test shares, so clear resets them around each test. card builds a GoodsDetailInfo, bind
 * inflates and binds a row for it, and sentTo reads a conversation's stored messages so sends can
 * be counted. Counts are always compared with a before value taken in the same test, and element 0
 * of a read is treated as the newest message.
 */
package com.d.chongkk.encode;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.d.chongkk.AppTest;
import com.d.chongkk.R;
import com.d.chongkk.activity.conversion.ConversationActivity;
import com.d.chongkk.activity.conversion.ConversationActivityTest;
import com.d.chongkk.base.BaseWebActivity;
import com.d.chongkk.bean.QueryGiveDetailBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.model.UIMessage;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An adoption page opens the chat with the publisher and the pet's card; its 发送 replies with the tapped card's pet. */
public class GoodsProvideTest extends AppTest {

    /**
     * Runs both before and after, so a failing test cannot leave a reply target for the next one.
     */
    @Before
    @After
    public void clear() {
        BaseWebActivity.petBodyBean = null;
        BaseWebActivity.userId = null;
        BaseWebActivity.messId = 0;
    }

    /**
     * paid goes into both the JSON isPaid and the argument, and only "1" shows the paid block; the
     * reply later carries the age and gender passed as arguments, not the JSON's petAge and
     * gender.
     */
    private static GoodsDetailInfo card(String name, String paid) {
        String json = "{\"nickName\":\"" + name + "\",\"petAge\":\"2\",\"gender\":1,\"isPaid\":\"" + paid + "\",\"paidMoney\":\"200\","
                + "\"district\":\"徐汇区\",\"insectRepellent\":1,\"vaccine\":0,\"sterilization\":1,\"tgivePetImgs\":[{\"imgUrl\":\"http://127.0.0.1:8083/file/static/" + name + ".png\"}]}";
        return GoodsDetailInfo.setPhoneData(name, "http://127.0.0.1:8083/file/static/" + name + ".png", "4~6个月", "GG", paid, "200", json);
    }

    private static View bind(GoodsProvide provider, GoodsDetailInfo info) {
        // The FrameLayout is only a parent for inflation; the row is never attached.
        View row = provider.newView(RuntimeEnvironment.getApplication(), new FrameLayout(RuntimeEnvironment.getApplication()));
        // The UIMessage wraps a private message to user 2001 that carries the same info.
        provider.bindView(row, 0, info, new UIMessage(Message.obtain("2001", Conversation.ConversationType.PRIVATE, info)));
        return row;
    }

    private static List<Message> sentTo(String target) {
        List<Message> out = new ArrayList<>();
        // The looper is idled afterwards so the callback has filled the list before it is
        // returned.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, target, -1, 20, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                // A null result counts as no messages.
                if (messages != null) out.addAll(messages);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        return out;
    }

    @Test
    public void cardShowsPetAndSendRepliesWithTheTappedCard() {
        GoodsProvide provider = new GoodsProvide();
        View first = bind(provider, card("豆豆", "1"));
        View second = bind(provider, card("花花", "0"));
        assertEquals("豆豆", ((TextView) first.findViewById(R.id.tv_pet_name)).getText().toString());
        assertEquals("¥200", ((TextView) first.findViewById(R.id.tv_price)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.ll_youchang).getVisibility());
        assertEquals(View.GONE, second.findViewById(R.id.ll_youchang).getVisibility());

        // With no reply target set, the tap sends nothing and the button stays enabled.
        first.findViewById(R.id.tv_send).performClick();
        assertTrue("nothing to reply to yet", first.findViewById(R.id.tv_send).isEnabled());

        // These give the tap a pet and a target, so the reply goes to user 2001.
        BaseWebActivity.petBodyBean = new QueryGiveDetailBean.BodyBean();
        BaseWebActivity.userId = "2001";
        int before = sentTo("2001").size(); // the IM stand-in's store outlives a test class
        first.findViewById(R.id.tv_send).performClick();
        // The button disables after one send, so the same card cannot reply twice.
        assertFalse(first.findViewById(R.id.tv_send).isEnabled());
        List<Message> sent = sentTo("2001");
        assertEquals(before + 1, sent.size());
        // The newest message is the reply built from the tapped first card, so it carries 豆豆 with
        // that card's age and gender.
        AlreadySendInfo reply = (AlreadySendInfo) sent.get(0).getContent();
        assertEquals("豆豆", reply.getUserName());
        assertEquals("4~6个月", reply.getPetAge());
        assertEquals("GG", reply.getGender());
    }

    @Test
    public void adoptionPageOpensChatWithThePublisherAndTheCard() throws Exception {
        signIn("13800002601");
        BaseWebActivity page = start(BaseWebActivity.class, new Intent(RuntimeEnvironment.getApplication(), BaseWebActivity.class)
                .putExtra("web_url", "http://203.0.113.10:8088/index.html#/adoptiondetail?id=2"));
        BaseWebActivity.AdoptionBridge bridge = (BaseWebActivity.AdoptionBridge)
                shadowOf((WebView) page.findViewById(R.id.web_view)).getJavascriptInterface("android");
        // An unknown adoption id shows the not-found toast and starts no chat.
        bridge.contactPublisher("99");
        waitFor(() -> "送养信息不存在".equals(ShadowToast.getTextOfLatestToast()));

        int before = sentTo("902").size();
        // The bridge opens ConversationActivity with the publisher's id and name as targetId and
        // title in the data URI.
        bridge.contactPublisher("2"); // 小李's paid 金毛寻回犬
        Intent chat = nextStarted();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("902", chat.getData().getQueryParameter("targetId"));
        assertEquals("小李", chat.getData().getQueryParameter("title"));
        // idleNetwork lets the chat load its history, which now ends with the card sent on
        // opening.
        ActivityController<ConversationActivity> screen = Robolectric.buildActivity(ConversationActivity.class, chat).setup();
        idleNetwork();
        ListView list = ConversationActivityTest.find(screen.get().findViewById(R.id.conversation), ListView.class);
        // The last adapter position is the newest item, the card.
        View card = list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list);
        assertEquals("小李", ((TextView) card.findViewById(R.id.tv_pet_name)).getText().toString());
        // The card's labels show the pet's age and gender from the adoption record.
        assertEquals("2岁", ((TextView) card.findViewById(R.id.tv_lable1)).getText().toString());
        assertEquals("MM", ((TextView) card.findViewById(R.id.tv_lable2)).getText().toString());
        assertEquals("¥200", ((TextView) card.findViewById(R.id.tv_price)).getText().toString());

        card.findViewById(R.id.tv_send).performClick();
        assertFalse(card.findViewById(R.id.tv_send).isEnabled());
        List<Message> sent = sentTo("902");
        // Opening the chat sent the card and the tap sent the reply, two new messages.
        assertEquals(before + 2, sent.size()); // the card and the reply
        AlreadySendInfo reply = (AlreadySendInfo) sent.get(0).getContent();
        assertEquals("小李", reply.getUserName());
        assertEquals("2岁", reply.getPetAge());

        // After the chat is destroyed one of the two new messages is gone and the newest one left
        // is still the reply.
        screen.pause().stop().destroy();
        List<Message> left = sentTo("902");
        assertEquals(before + 1, left.size());
        assertTrue(left.get(0).getContent() instanceof AlreadySendInfo);
    }
}
