/*
 * Draws GoodsDetailInfo chat messages as centred cards without portraits and lets the user send
 * the pet's details on as an AlreadySendInfo. newView inflates the layout, caches its views in a
 * PhoneHolder tag and stores the Context that bindView later hands to Glide, so newView must run
 * before bindView. bindView fills the card and wires the send button. When
 * BaseWebActivity.petBodyBean is set, the button's click calls setChatParmer to build a private
 * message into the static BaseWebActivity.messagesss, then sends that message through RongIM.
 */
package com.d.chongkk.encode;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.d.chongkk.R;
import com.d.chongkk.activity.my.MyLingYangActivity;
import com.d.chongkk.base.BaseWebActivity;
import com.d.chongkk.bean.GoodsProvideBean;
import com.d.chongkk.bean.QueryGiveDetailBean;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

@ProviderTag(messageContent = GoodsDetailInfo.class, centerInHorizontal = true, showPortrait = false)
public class GoodsProvide extends IContainerItemProvider.MessageProvider<GoodsDetailInfo> {
    /**
     * mContext comes from the last newView call. mInfo holds the content of whichever card was
     * bound or clicked last, and setChatParmer reads it.
     */
    private Context mContext;
    GoodsDetailInfo mInfo;

    @Override
    public void bindView(View v, int position, GoodsDetailInfo content, UIMessage message) {
        mInfo = content;
        final PhoneHolder holder = (PhoneHolder) v.getTag();
        // Rows are recycled, so a button greyed by an earlier click is re-enabled and given back
        // the background saved in newView.
        holder.tv_send.setEnabled(true);
        holder.tv_send.setBackgroundDrawable(holder.tv_send_background);
        holder.tv_pet_name.setText(content.getUserName());

        RequestOptions options = new RequestOptions();
        RequestOptions.circleCropTransform();

        // Image corners are rounded with a 15-pixel radius.
        options.transforms(new RoundedCorners(15));
        Glide.with(mContext).load(content.getImageTotal()).apply(options).into(holder.iv_goods_detail);
        holder.tv_lable1.setText(content.getPetAge());
        holder.tv_lable2.setText(content.getGender());
        if (content.getIsPaid() != null) {
            // Only the string "1" shows the price row; with paidMoney "200" the label reads ¥200.
            if (content.getIsPaid().equals("1")) {
                holder.ll_youchang.setVisibility(View.VISIBLE);
                holder.tv_price.setText("¥" + content.getPaidMoney());
            } else {
                holder.ll_youchang.setVisibility(View.GONE);
            }
        }

        holder.tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (BaseWebActivity.petBodyBean != null) {

                    // Disabling and greying the button blocks repeated sends until the row is
                    // bound again.
                    holder.tv_send.setEnabled(false);
                    holder.tv_send.setBackgroundResource(R.drawable.shae_backgroud_grey);

                    // mInfo is reset to this row's content because another row may have been bound
                    // since. setChatParmer must run before sendMessage because it fills
                    // BaseWebActivity.messagesss.
                    mInfo = content;
                    setChatParmer(BaseWebActivity.petBodyBean);
                    // Send results are only logged; on error nothing further happens and the
                    // button stays disabled.
                    RongIM.getInstance().sendMessage(BaseWebActivity.messagesss, null, null, new IRongCallback.ISendMessageCallback() {
                        @Override
                        public void onAttached(Message message) {
                            Log.i("", "onatt: " + message);
                        }

                        @Override
                        public void onSuccess(Message message) {
                            Log.i("", "onSuccess: " + message);
                        }

                        @Override
                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                        }
                    });

                }
            }
        });
    }

    /**
     * Parses mInfo's content JSON into GoodsProvideBean and maps it onto AlreadySendInfo fields.
     * These are the first image URL, the age formatted by MyLingYangActivity.GetAge, gender 1 as
     * "GG" and any other value as "MM", and the district. For repellent, vaccine and
     * sterilisation, 0 picks the first label and any other value the second. The raw content
     * string is passed along unchanged.
     */
    private void setChatParmer(QueryGiveDetailBean.BodyBean petBodyBean) {
        GoodsProvideBean petBodys = JSONObject.parseObject(mInfo.getContent(), GoodsProvideBean.class);

        AlreadySendInfo content = new AlreadySendInfo();
        content = AlreadySendInfo.setPhoneData(
                petBodys.getNickName(),
                petBodys.getTgivePetImgs().get(0).getImgUrl(),
                MyLingYangActivity.GetAge(petBodys.getPetAge()),
                petBodys.getGender() == 1 ? "GG" : "MM",
                petBodys.getIsPaid(),
                petBodys.getPaidMoney(),
                petBodys.getDistrict(),
                petBodys.getInsectRepellent() == 0 ? "未驱虫" : "已驱虫",
                petBodys.getVaccine() == 0 ? "未接种" : "已接种",
                petBodys.getSterilization() == 0 ? "未绝育" : "已绝育",
                mInfo.getContent()
        );

        // Targets a private conversation with BaseWebActivity.userId; the message is left in the
        // static field for the click handler to send.
        BaseWebActivity.messagesss = Message.obtain(BaseWebActivity.userId, Conversation.ConversationType.PRIVATE, content);
    }

    @Override
    public Spannable getContentSummary(GoodsDetailInfo content) {
        return null;
    }

    @Override
    public void onItemClick(View view, int position, GoodsDetailInfo content, UIMessage message) {
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // The Context is kept for the Glide call in bindView.
        mContext = context;
        View view = LayoutInflater.from(context).inflate(R.layout.item_conversation_goods_detail, group, false);

        PhoneHolder holder = new PhoneHolder();
        holder.iv_goods_detail = view.findViewById(R.id.iv_goods_detail);
        holder.ll_youchang = view.findViewById(R.id.ll_youchang);
        holder.tv_pet_name = view.findViewById(R.id.tv_pet_name);
        holder.tv_lable1 = view.findViewById(R.id.tv_lable1);
        holder.tv_lable2 = view.findViewById(R.id.tv_lable2);
        holder.tv_price = view.findViewById(R.id.tv_price);
        holder.tv_send = view.findViewById(R.id.tv_send);
        // The original background is saved so bindView can restore it after a click has greyed the
        // button.
        holder.tv_send_background = holder.tv_send.getBackground();
        view.setTag(holder);

        return view;
    }


    /**
     * Cached views for one card, stored as the row view's tag so bindView avoids repeated lookups.
     */
    class PhoneHolder {
        ImageView iv_goods_detail;
        LinearLayout ll_youchang;
        TextView tv_pet_name;
        TextView tv_lable1;
        TextView tv_lable2;
        TextView tv_price;
        TextView tv_send;
        Drawable tv_send_background;
    }
}
