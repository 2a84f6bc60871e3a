/*
 * Full-screen pager of images that Glide loads from the URL list, one ImageView made per page and
 * removed when the pager drops it. A page change listener keeps the title counter in step with the
 * shown page, and the start position is clamped before the first page is set.
 */
package com.d.chongkk.activity.second;

import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.d.chongkk.R;
import com.d.chongkk.base.BaseActivity;

import java.util.ArrayList;

/**
 * 查看大图 - 多张。Extras: "imgs" (ArrayList of image URLs) and "position" (the page shown first).
 * The title shows "n/total" for the page on screen.
 */
public class BigImgPreviewActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    ArrayList<String> imgs = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_big_img_preview;
    }

    @Override
    public void initView() {
        super.initView();
        llBack.setVisibility(View.VISIBLE);
        ArrayList<String> list = getIntent().getStringArrayListExtra("imgs");
        if (list != null) {
            imgs.addAll(list);
        }
        int position = getIntent().getIntExtra("position", 0);
        // An out-of-range start, e.g. position 5 with 3 images, or any position with no images,
        // falls back to the first page.
        if (position < 0 || position >= imgs.size()) {
            position = 0;
        }
        viewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imgs.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the ImageView itself as the page key, so identity is
                // enough to match them.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView iv = new ImageView(activity);
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(activity).load(imgs.get(position)).into(iv);
                // Added at full size; the pager keeps only a few pages alive, so destroyItem must
                // remove the very view returned here.
                container.addView(iv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return iv;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                setTitleText(i);
            }
        });
        viewpager.setCurrentItem(position);
        // The title is also set directly, because selecting the page already shown does not call
        // onPageSelected.
        setTitleText(position);
    }

    private void setTitleText(int position) {
        if (imgs.size() > 0) {
            // The counter is one-based, e.g. position 1 of 4 images reads "2/4".
            tvTitle.setText((position + 1) + "/" + imgs.size());
        } else {
            tvTitle.setText("查看大图");
        }
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void handler(Message msg) {

    }
}
