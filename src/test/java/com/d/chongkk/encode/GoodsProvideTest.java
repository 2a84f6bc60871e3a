package com.d.chongkk.encode;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.d.chongkk.AppTest;
import com.d.chongkk.R;
import com.d.chongkk.base.BaseWebActivity;
import com.d.chongkk.bean.QueryGiveDetailBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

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

/** S26: the adoption card in a chat shows the pet; its 发送 replies with the tapped card's pet. */
public class GoodsProvideTest extends AppTest {

    @Before
    @After
    public void clear() {
        BaseWebActivity.petBodyBean = null;
        BaseWebActivity.userId = null;
    }

    private static GoodsDetailInfo card(String name, String paid) {
        String json = "{\"nickName\":\"" + name + "\",\"petAge\":\"2\",\"gender\":1,\"isPaid\":\"" + paid + "\",\"paidMoney\":\"200\","
                + "\"district\":\"徐汇区\",\"insectRepellent\":1,\"vaccine\":0,\"sterilization\":1,\"tgivePetImgs\":[{\"imgUrl\":\"http://127.0.0.1:8083/file/static/" + name + ".png\"}]}";
        return GoodsDetailInfo.setPhoneData(name, "http://127.0.0.1:8083/file/static/" + name + ".png", "4~6个月", "GG", paid, "200", json);
    }

    private static View bind(GoodsProvide provider, GoodsDetailInfo info) {
        View row = provider.newView(RuntimeEnvironment.getApplication(), new FrameLayout(RuntimeEnvironment.getApplication()));
        provider.bindView(row, 0, info, new UIMessage(Message.obtain("2001", Conversation.ConversationType.PRIVATE, info)));
        return row;
    }

    private static List<Message> sentTo(String target) {
        List<Message> out = new ArrayList<>();
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, target, -1, 20, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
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

        first.findViewById(R.id.tv_send).performClick();
        assertTrue("nothing to reply to yet", first.findViewById(R.id.tv_send).isEnabled());

        BaseWebActivity.petBodyBean = new QueryGiveDetailBean.BodyBean();
        BaseWebActivity.userId = "2001";
        int before = sentTo("2001").size(); // the IM stand-in's store outlives a test class
        first.findViewById(R.id.tv_send).performClick();
        assertFalse(first.findViewById(R.id.tv_send).isEnabled());
        List<Message> sent = sentTo("2001");
        assertEquals(before + 1, sent.size());
        AlreadySendInfo reply = (AlreadySendInfo) sent.get(0).getContent();
        assertEquals("豆豆", reply.getUserName());
        assertEquals("4~6个月", reply.getPetAge());
        assertEquals("GG", reply.getGender());
    }
}
