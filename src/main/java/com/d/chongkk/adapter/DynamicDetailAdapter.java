/*
 * Binds each post in a post-detail list into a row: author avatar, name, location, content,
 * comment count, up to three user labels, a stack of up to three liker avatars with a total like
 * count, and either an image carousel or a video cover, chosen by the post's type. Only the first
 * row shows the add-friend or chat control, based on a friend flag and the current user id read
 * from SPUtils. Every click is forwarded with the row position to one of four callbacks held in
 * static fields, which the static setters at the end fill. Because the fields are static, the last
 * registration applies to every instance of this adapter.
 */
package com.d.chongkk.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.bumptech.glide.Glide;
import com.d.chongkk.R;
import com.d.chongkk.base.BaseRecyclerHolder;
import com.d.chongkk.base.BaseRecyclerViewAdapter;
import com.d.chongkk.bean.DynamicDetailBean;
import com.d.chongkk.interfaces.AddressInter;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.interfaces.CenterInter;
import com.d.chongkk.interfaces.DynamicInter;
import com.d.chongkk.utils.GlideImageLoaderDetail;
import com.d.chongkk.utils.RoundImage.CircleImageView;
import com.d.chongkk.utils.RoundImage.PileLayout;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.Utils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class DynamicDetailAdapter extends BaseRecyclerViewAdapter<DynamicDetailBean.BodyBean.UserDynamicResponseDtosBean> {


    /**
     * Static, so one value serves every instance. It must be set through BannerClick before any
     * like, comment, carousel or send click, because those four clicks all go through it.
     */
    static DynamicInter dynamicInter;
    static AnJianInter anJianInter;
    static AddressInter addressInter;
    static CenterInter centerInter;

    /**
     * Field initializers run after super(...) returns, so this reads context as the base
     * constructor left it.
     */
    LayoutInflater inflater = LayoutInflater.from(context);
    /**
     * A working buffer reused by every bind. It is cleared and refilled with at most three liker
     * portraits, so it holds no per-row state between binds.
     */
    List<String> Urls = new ArrayList<>();
    /**
     * Not read by the bindings. Each type 1 row builds its own image list, which its banner
     * clicks hand over.
     */
    List<String> img = new ArrayList<>();

    public DynamicDetailAdapter(Context context, int layoutId, List<DynamicDetailBean.BodyBean.UserDynamicResponseDtosBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseRecyclerHolder holder, final int position) {
        ImageView ivHead = holder.getView(R.id.iv_detail_head);
        TextView tvName = holder.getView(R.id.tv_detail_name);
        ImageView ivSex = holder.getView(R.id.iv_detail_sex);
        TextView tvLocation = holder.getView(R.id.tv_location);

        TextView tvContent = holder.getView(R.id.tv_content);
        TextView tvComment = holder.getView(R.id.tv_comment);
        TextView iv_detail_comment = holder.getView(R.id.iv_detail_comment);
        final TextView tvZanSize = holder.getView(R.id.tv_zan_size);
        ImageView ivLike = holder.getView(R.id.iv_like);

        TextView tvFriend = holder.getView(R.id.tv_add_friend);
        ImageView ivMessage = holder.getView(R.id.iv_add_message);

        Banner banner = holder.getView(R.id.banner);
        PileLayout pile_layout = holder.getView(R.id.pile_layout);

        EditText et_search = holder.getView(R.id.et_search);

        RelativeLayout rlVideo = holder.getView(R.id.rl_video);
        ImageView ivVideoImage = holder.getView(R.id.iv_video_image);

        LinearLayout llLable = holder.getView(R.id.ll_lable);
        TextView tvLable1 = holder.getView(R.id.tv_lable1);
        TextView tvLable2 = holder.getView(R.id.tv_lable2);
        TextView tvLable3 = holder.getView(R.id.tv_lable3);
        final DynamicDetailBean.BodyBean.UserDynamicResponseDtosBean bean = items.get(position);
        //赞列表
        final List<DynamicDetailBean.BodyBean.UserDynamicResponseDtosBean.ZanListBean> zanListBeans = bean.getZanList();


        // The friend controls belong to row 0 only. When row 0 is the current user's own post,
        // their visibility is not touched here and keeps whatever the layout or an earlier bind
        // set.
        if (position == 0) {  //添加好友只显示第一个

            if (!bean.getUserId().equals(SPUtils.getInstance().getString("userid"))) {  //判断条目是不是自己的实体

                // The friend state comes from shared preferences, not from the bean, so it applies
                // to whichever user row 0 shows.
                if (SPUtils.getInstance().getInt("friend") == 0) {   //判断好友状态  如果是0 就可以添加
                    tvFriend.setVisibility(View.VISIBLE);    //显示按钮和符号   不然的话隐藏起来
                    tvFriend.setBackgroundResource(R.drawable.shape_user_add_friend);        //设置背景   文字和文字颜色
                    tvFriend.setText("+好友");
                    tvFriend.setTextColor(ContextCompat.getColor(context, R.color.color000));
                    ivMessage.setVisibility(View.GONE);
                    tvFriend.setEnabled(true);
                } else {  //如果存在不是0 的情况 就显示按钮
                    tvFriend.setVisibility(View.VISIBLE);
                    tvFriend.setBackgroundResource(R.drawable.shape_user_alread_friend);     //关闭可点击事件
                    tvFriend.setText("已添加");
                    tvFriend.setTextColor(ContextCompat.getColor(context, R.color.colorGray66));
                    ivMessage.setVisibility(View.VISIBLE);      //显示沟通按钮
                    tvFriend.setEnabled(false);
                }

            }

        } else {
            tvFriend.setVisibility(View.GONE);   //不是第一个的话  就进行隐藏
            ivMessage.setVisibility(View.GONE);
        }

        //添加好友  点击事件
        tvFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addressInter.Item(position);
            }
        });

        //添加聊天  点击事件
        ivMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                addressInter.edit(position);
            }
        });


        // Gender 1 and 2 pick an icon and 3 hides the view. Any other value leaves the view as it
        // was.
        if (bean.getGender() == 1) {
            ivSex.setImageResource(R.mipmap.icon_man);
        } else if (bean.getGender() == 2) {
            ivSex.setImageResource(R.mipmap.icon_women);
        } else if (bean.getGender() == 3) {
            ivSex.setVisibility(View.GONE);
        }

        // Takes the portraits of the first three likers at most. With 5 likers, Urls ends up with
        // 3 entries.
        Urls.clear();
        if (zanListBeans != null && zanListBeans.size() > 0) {
            Urls.add(zanListBeans.get(0).getPortrait());
        }

        if (zanListBeans != null && zanListBeans.size() > 1) {
            Urls.add(zanListBeans.get(1).getPortrait());
        }

        if (zanListBeans != null && zanListBeans.size() > 2) {
            Urls.add(zanListBeans.get(2).getPortrait());
        }

        if (Urls.size() > 0) {
            // The pile is emptied before each rebuild, so a recycled row never keeps avatars from
            // an earlier bind.
            pile_layout.removeAllViews();
            for (int j = 0; j < Urls.size(); j++) {
                CircleImageView view = (CircleImageView) inflater.inflate(R.layout.item_praise, pile_layout, false);
                Glide.with(context).load(Urls.get(j)).into(view);
                pile_layout.addView(view);
            }
            // The number is the full liker count, not the avatars shown: 5 likers give 3 avatars
            // and the number 5.
            tvZanSize.setText("等" + zanListBeans.size() + "次赞");
        } else {
            int childCount = pile_layout.getChildCount();
            tvZanSize.setText("");
            pile_layout.removeAllViews();
        }

        // A zan of 0 shows the unliked icon, and any other value shows the liked one.
        if (bean.getZan() == 0) {
            ivLike.setImageResource(R.mipmap.icon_second_unlike);
        } else {
            ivLike.setImageResource(R.mipmap.icon_second_like);
        }

        //赞点击事件
        ivLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the icon, the count text and the current liker count (0 when the list is
                // null) along with the position.
                dynamicInter.Zan(position, ivLike, tvZanSize, zanListBeans == null ? 0 : zanListBeans.size());
            }
        });

        Utils.setAvatar(context, bean.getPortrait(), ivHead);
        tvName.setText(bean.getNickName());
        tvLocation.setText(bean.getLocation());
        tvContent.setText(bean.getContent());
        // The int is turned into a String first, because setText(int) would treat it as a string
        // resource id.
        iv_detail_comment.setText(bean.getComments() + "");

        // All three labels are hidden first so a recycled row shows only this post's labels.
        // Splits longer than three leave all three hidden.
        tvLable1.setVisibility(View.GONE);
        tvLable2.setVisibility(View.GONE);
        tvLable3.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(bean.getUserLabel())) {
            String[] lable = bean.getUserLabel().split(",");
            // A value made only of commas, such as ",,", splits to zero elements and reaches this
            // branch.
            if (lable.length == 0) {
                llLable.setVisibility(View.INVISIBLE);
            } else {
                llLable.setVisibility(View.VISIBLE);
                if (lable.length == 1) {
                    tvLable1.setText(lable[0]);
                    tvLable1.setVisibility(View.VISIBLE);
                }
                if (lable.length == 2) {
                    tvLable1.setText(lable[0]);
                    tvLable2.setText(lable[1]);
                    tvLable1.setVisibility(View.VISIBLE);
                    tvLable2.setVisibility(View.VISIBLE);

                }
                if (lable.length == 3) {
                    tvLable1.setText(lable[0]);
                    tvLable2.setText(lable[1]);
                    tvLable3.setText(lable[2]);
                    tvLable1.setVisibility(View.VISIBLE);
                    tvLable2.setVisibility(View.VISIBLE);
                    tvLable3.setVisibility(View.VISIBLE);
                }

            }
        }


        iv_detail_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dynamicInter.Comment(position);
            }
        });


        // This list stays empty for rows whose type is not 1.
        final List<String> rowImg = new ArrayList<>();
        if (bean.getType() == 1) {
            rlVideo.setVisibility(View.GONE);
            banner.setVisibility(View.VISIBLE);
            // The url field holds a JSON array of objects, each carrying an imageUrl. The null
            // check skips the loop when parsing yields no array.
            JSONArray json = JSONArray.parseArray(bean.getUrl());
            if (json != null) {
                rowImg.clear();
                for (int i = 0; i < json.size(); i++) {
                    String imgUrl = json.getJSONObject(i).getString("imageUrl");
                    Log.i("适配器图片地址: ", imgUrl);
                    rowImg.add(imgUrl);
                }
            }

            banner.setBannerStyle(1);                          //设置指示器样式
            banner.setImageLoader(new GlideImageLoaderDetail());               //设置图片加载器
            banner.setBannerAnimation(Transformer.Default);    //设置banner动画效果
            banner.isAutoPlay(true);                           //设置自动轮播
            banner.setDelayTime(1500);                        //设置轮播时间
            banner.setIndicatorGravity(6);                    //设置指示器位置（当banner模式中有指示器时）
            banner.setImages(rowImg);                 //设置图片集合
            // Called after setImages, so each bind restarts the carousel with this row's list.
            banner.start();
        } else if (bean.getType() == 2) {
            rlVideo.setVisibility(View.VISIBLE);
            banner.setVisibility(View.GONE);
            // Every entry loads into the same cover view, so the last entry's image is the one
            // that stays. Types other than 1 and 2 run neither branch, leaving both views'
            // visibility unchanged.
            JSONArray json = JSONArray.parseArray(bean.getUrl());
            if (json != null) {
                for (int i = 0; i < json.size(); i++) {
                    String imgUrl = json.getJSONObject(i).getString("imageUrl");
                    Log.i("适配器图片地址: ", imgUrl);
                    Glide.with(context).load(imgUrl).into(ivVideoImage);
                }
            }

        }

        // Reports the row position and the row's own image list, not the clicked page index i.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int i) {
                dynamicInter.Banner(position, rowImg);
            }
        });


        // Needs anJianInter to have been set through setOnVideoClick.
        rlVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                anJianInter.TextClick(position);
            }
        });

        tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edit box is cleared right after the callback returns, so the callback must
                // read its text before returning.
                dynamicInter.EditClick(position, et_search);
                et_search.setText("");
            }
        });


        ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs centerInter to have been set through onHeadClick.
                centerInter.CenterClick(position);
            }
        });


    }


    /**
     * Sets the callback used by the like, comment, carousel and send clicks.
     */
    public static void BannerClick(DynamicInter adInter) {
        DynamicDetailAdapter.dynamicInter = adInter;
    }

    public static void setOnVideoClick(AnJianInter anjianInter) {
        DynamicDetailAdapter.anJianInter = anjianInter;
    }

    /**
     * Sets the callback for the add-friend click (Item) and the chat click (edit).
     */
    public static void OnAddFriend(AddressInter addressInter) {
        DynamicDetailAdapter.addressInter = addressInter;
    }

    public static void onHeadClick(CenterInter centerInter) {
        DynamicDetailAdapter.centerInter = centerInter;
    }
}
