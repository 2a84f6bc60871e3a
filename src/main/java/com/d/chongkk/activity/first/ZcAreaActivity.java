/*
 * Shows a screen of recommended goods: the first three records feed an image banner and the rest
 * feed a vertical list. initView sets up the list adapter before it posts one request for a single
 * page of up to 200 records. handler() takes the reply and splits the records between ThreeBean
 * for the banner and AreaList for the list. It also builds ImageList from each banner record's
 * first image. Tapping a banner page or a list row opens ZcAreaDetailActivity with that record's
 * id, and a blurred copy of the selected banner image fills iv_sfdasfsaf.
 */
package com.d.chongkk.activity.first;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.d.chongkk.MyApplication;
import com.d.chongkk.R;
import com.d.chongkk.adapter.ZcAreaAdapter;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.FirstZcListBean;
import com.d.chongkk.fragment.second.RecommendFragment;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.banner.MZBannerView;
import com.d.chongkk.utils.banner.MZHolderCreator;
import com.d.chongkk.utils.banner.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class ZcAreaActivity extends BaseActivity {
    /**
     * Used only for the page-scroll log below.
     */
    public static final String TAG = "MZModeBannerFragment";
    @BindView(R.id.banner_normal)
    MZBannerView mNormalBanner;
    @BindView(R.id.iv_sfdasfsaf)
    ImageView iv_sfdasfsaf;
    /**
     * Banner records, kept in the same order as ImageList so a banner position indexes both lists.
     */
    List<FirstZcListBean.BodyBean.RecordsBean> ThreeBean = new ArrayList<FirstZcListBean.BodyBean.RecordsBean>();
    /**
     * One image URL per banner page.
     */
    List<String> ImageList = new ArrayList<>();
    /**
     * The adapter receives this same list at construction and again through setData.
     */
    List<FirstZcListBean.BodyBean.RecordsBean> AreaList = new ArrayList<>();
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    ZcAreaAdapter zcAreaAdapter;

    @Override
    public void initView() {
        super.initView();
        // getRec must run first, because handler() calls zcAreaAdapter.setData and needs the
        // adapter to exist.
        getRec();
        getZC();
        mNormalBanner.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int i) {
                // i is the banner page position, and it indexes ThreeBean because the pages were
                // built from it in order.
                startActivity(new Intent(ZcAreaActivity.this, ZcAreaDetailActivity.class)
                        .putExtra("id", ThreeBean.get(i).getId()));
            }
        });
        mNormalBanner.addPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                Log.e(TAG, "----->addPageChangeLisnter:" + i + "positionOffset:" + v + "positionOffsetPixels:" + i1);
            }

            @Override
            public void onPageSelected(int i) {
                // Replaces the background with a blurred copy of the newly selected page's image.
                Glide.with(MyApplication.context).load(ImageList.get(i))
                        .apply(RequestOptions.bitmapTransform(new BlurTransformation(22, 20)))
                        .into(iv_sfdasfsaf);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    private void getRec() {
        rv_list.setLayoutManager(new LinearLayoutManager((BaseActivity) ZcAreaActivity.this));
        zcAreaAdapter = new ZcAreaAdapter((BaseActivity) this, R.layout.item_zc_area_list, AreaList);
        rv_list.setAdapter(zcAreaAdapter);
        zcAreaAdapter.onCLick(new AnJianInter() {
            @Override
            public void TextClick(int i) {
                // i is a row position in AreaList, which holds the records that follow the three
                // banner records.
                startActivity(new Intent(ZcAreaActivity.this, ZcAreaDetailActivity.class)
                        .putExtra("id", AreaList.get(i).getId()));
            }
        });

    }

    private void getZC() {
        JSONObject jsonobject = new JSONObject();
        // Only page 1 is requested, so at most 200 records ever reach the screen.
        jsonobject.put("size", 200);
        jsonobject.put("current", 1);
        // handler() below picks out the reply by the what value 128, the code passed here.
        HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/goods/recommend/page", jsonobject.toString(), handler, 128, this, false, ZcAreaActivity.class);
    }

    @OnClick({R.id.iv_back})
    public void onCLick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops the banner while the screen is hidden; onResume starts it again.
        mNormalBanner.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        mNormalBanner.start();
    }

    @Override
    protected void handler(Message message) {
        // Messages with any other what value are ignored.
        if (message.what == 128) {
            RecommendFragment.i("种草数据信息;", message.obj.toString());
            FirstZcListBean firstZcBean = JSONObject.parseObject(message.obj.toString(), FirstZcListBean.class);
            // Anything other than code 200 with a body leaves the screen as it was.
            if (firstZcBean.getCode() == 200 && firstZcBean.getBody() != null) {
                List<FirstZcListBean.BodyBean.RecordsBean> records = firstZcBean.getBody().getRecords();
                if (AreaList != null || AreaList.size() > 0) {
                    // Cleared before refilling so a repeated response does not pile up rows.
                    AreaList.clear();
                }
                if (records != null && records.size() > 0) {
                    AreaList.addAll(records);
                    // With 5 records, AreaList first gets all 5, then records 0 to 2 are moved
                    // into ThreeBean, leaving 2 rows. With 2 records, both go to the banner and
                    // the list is empty.
                    for (int k = 0; k < records.size() && k < 3; k++) {
                        ThreeBean.add(records.get(k));
                        AreaList.remove(records.get(k));
                    }
                }
                zcAreaAdapter.setData(AreaList);

                ImageList.clear();
                for (int k = 0; k < ThreeBean.size() && k < 3; k++) {
                    // images is a comma-separated string, and only the first entry is used;
                    // "a.jpg,b.jpg" gives "a.jpg".
                    ImageList.add(ThreeBean.get(k).getImages().split(",")[0]);
                }

                mNormalBanner.setIndicatorVisible(false);
                // The creator makes a fresh BannerPaddingViewHolder for each page.
                mNormalBanner.setPages(ImageList, new MZHolderCreator<BannerPaddingViewHolder>() {
                    @Override
                    public BannerPaddingViewHolder createViewHolder() {
                        return new BannerPaddingViewHolder();
                    }
                });

                // With no records ImageList is empty, and get(0) would throw without this check.
                if (!ImageList.isEmpty()) {
                    Glide.with(MyApplication.context).load(ImageList.get(0))
                            .apply(RequestOptions.bitmapTransform(new BlurTransformation(22, 20)))
                            .into(iv_sfdasfsaf);
                }
            }
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_zc_area;
    }


    /**
     * Builds one banner page from banner_item_padding and fills its image and title.
     */
    public class BannerPaddingViewHolder implements MZViewHolder<String> {
        private ImageView mImageView;
        private TextView tv_content;

        @Override
        public View createView(Context context) {
            // With no parent given, the page view is inflated without a parent's layout params.
            View view = LayoutInflater.from(context).inflate(R.layout.banner_item_padding, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_image);
            tv_content = (TextView) view.findViewById(R.id.tv_content);
            return view;
        }

        @Override
        public void onBind(Context context, int position, String data) {
            RequestOptions options = new RequestOptions();
            RequestOptions.circleCropTransform();
            RequestOptions.bitmapTransform(new RoundedCorners(20));
            // Loads the page's image URL into the page image.
            Glide.with(context).load(data).apply(options).into(mImageView);
            // The title comes from ThreeBean at the same position as the image, so both lists must
            // stay in step.
            tv_content.setText(ThreeBean.get(position).getTitle());
        }
    }

}
