/*
 * Renders one custom chat message type as a card in the IM kit's message list. newView inflates
 * the card, finds its child views once, keeps them in a PhoneHolder set as the view's tag and
 * remembers the context. bindView reads that tag back on every bind and fills the card from the
 * message content, loading the picture through Glide. Taps on the card do nothing, and no text
 * summary is produced.
 */
package com.d.chongkk.encode;

import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.d.chongkk.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * Shows AlreadySendInfo messages ("RCD:ApplySendAlreadyMsg", the pet card sent back from a
 * GoodsProvide card) centred and without a portrait: pet picture, name, age and gender labels, the
 * price row when paid, the district and the 驱虫 / 疫苗 / 绝育 labels.
 */
@ProviderTag(messageContent = AlreadySendInfo.class, centerInHorizontal = true, showPortrait = false)
public class GoodsSendedProvide extends IContainerItemProvider.MessageProvider<AlreadySendInfo> {
    /**
     * Set by newView and read by bindView for Glide, so bindView relies on newView having run
     * first.
     */
    private Context mContext;

    @Override
    public void bindView(View v, int position, AlreadySendInfo content, UIMessage message) {
        // The tag is always the PhoneHolder that newView stored, so a recycled row is filled
        // without any findViewById calls.
        PhoneHolder holder = (PhoneHolder) v.getTag();
        holder.tv_pet_name.setText(content.getUserName());
        RequestOptions options = new RequestOptions();
        // RoundedCorners takes its radius in pixels, so 15 looks smaller on denser screens.
        options.transforms(new RoundedCorners(15));
        Glide.with(mContext).load(content.getImageTotal()).apply(options).into(holder.iv_goods_detail);
        holder.tv_lable1.setText(content.getPetAge());
        holder.tv_lable2.setText(content.getGender());
        // "1" marks a paid listing and shows the price row.
        if ("1".equals(content.getIsPaid())) {
            holder.ll_youchang.setVisibility(View.VISIBLE);
            // Whatever getPaidMoney returns is appended after ¥ with no formatting, e.g. 30
            // becomes ¥30.
            holder.tv_price.setText("¥" + content.getPaidMoney());
        } else {
            // Hiding the row here matters because rows are recycled; without it, a paid card's
            // price row would stay visible on an unpaid card bound to the same view.
            holder.ll_youchang.setVisibility(View.GONE);
        }
        holder.tv_content.setText(content.getTv_content());
        holder.tv_chu_chong.setText(content.getTv_chu_chong());
        holder.tv_yi_miao.setText(content.getTv_yi_miao());
        holder.tv_jue_yu.setText(content.getTv_jue_yu());
    }

    @Override
    public Spannable getContentSummary(AlreadySendInfo content) {
        // Returns no summary text for this message type.
        return null;
    }

    /**
     * Left empty, so tapping the card has no effect.
     */
    @Override
    public void onItemClick(View view, int position, AlreadySendInfo content, UIMessage message) {
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        mContext = context;
        // Passing group with attachToRoot false applies the layout's own params while leaving it
        // to the list to add the row.
        View view = LayoutInflater.from(context).inflate(R.layout.item_conversation_goods_sended, group, false);

        PhoneHolder holder = new PhoneHolder();
        holder.iv_goods_detail = view.findViewById(R.id.iv_goods_detail);
        holder.ll_youchang = view.findViewById(R.id.ll_youchang);
        holder.tv_pet_name = view.findViewById(R.id.tv_pet_name);
        holder.tv_lable1 = view.findViewById(R.id.tv_lable1);
        holder.tv_lable2 = view.findViewById(R.id.tv_lable2);
        holder.tv_price = view.findViewById(R.id.tv_price);
        holder.tv_content = view.findViewById(R.id.tv_content);
        holder.tv_chu_chong = view.findViewById(R.id.tv_chu_chong);
        holder.tv_yi_miao = view.findViewById(R.id.tv_yi_miao);
        holder.tv_jue_yu = view.findViewById(R.id.tv_jue_yu);
        view.setTag(holder);
        return view;
    }

    /**
     * Caches the card's child views so that each bind skips the lookups; as a non-static inner
     * class, each holder also holds a reference to its provider.
     */
    class PhoneHolder {
        ImageView iv_goods_detail;
        LinearLayout ll_youchang;
        TextView tv_pet_name;
        TextView tv_lable1;
        TextView tv_lable2;
        TextView tv_price;
        TextView tv_content;
        TextView tv_chu_chong;
        TextView tv_yi_miao;
        TextView tv_jue_yu;
    }
}
