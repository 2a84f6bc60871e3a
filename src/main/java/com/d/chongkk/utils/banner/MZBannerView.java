/*
 * Shows a list of items as ViewPager pages with a row of dots at the bottom. setPages copies the
 * data, installs an adapter that asks the creator for a fresh holder per page and binds it by
 * position, then rebuilds one dot per item; the page-change listener highlights the selected dot.
 * start and pause drive one Runnable on the main Handler that moves to the next page every DELAY
 * ms, jumping back to the first page without animation after the last. running and loop are shared
 * by start, pause, setPages and detach, and each path removes pending callbacks before posting, so
 * only one loop is queued.
 */
package com.d.chongkk.utils.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner: pages built by MZViewHolders in a ViewPager that turns every 3 seconds while started,
 * with dot indicators at the bottom.
 */
public class MZBannerView<T> extends RelativeLayout {

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    /**
     * Time between automatic page turns, in milliseconds.
     */
    private static final long DELAY = 3000L;

    private final ViewPager viewPager;
    private final LinearLayout indicatorContainer;
    private final List<View> indicators = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<T> datas = new ArrayList<>();
    private BannerPageClickListener bannerPageClickListener;
    /**
     * True between start and pause; the loop stops itself when it finds this false.
     */
    private boolean running = false;
    private final float density;

    private final Runnable loop = new Runnable() {
        @Override
        public void run() {
            // With fewer than two pages the loop ends without reposting, and only start or
            // setPages on a running banner queues it again.
            if (!running || datas.size() < 2) {
                return;
            }
            // With 3 items the order is 0, 1, 2, 0; the wrap back to 0 is done without smooth
            // scrolling.
            int next = (viewPager.getCurrentItem() + 1) % datas.size();
            viewPager.setCurrentItem(next, next != 0);
            // Reposts itself, so turning goes on until the callback is removed or running goes
            // false.
            handler.postDelayed(this, DELAY);
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorContainer = new LinearLayout(context);
        indicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
        indicatorContainer.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        // Keeps the dots 8dp above the banner's bottom edge.
        lp.bottomMargin = (int) (8 * density);
        addView(indicatorContainer, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicators(position);
            }
        });
    }

    public void setBannerPageClickListener(BannerPageClickListener bannerPageClickListener) {
        this.bannerPageClickListener = bannerPageClickListener;
    }

    public void addPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        viewPager.addOnPageChangeListener(onPageChangeListener);
    }

    public void setIndicatorVisible(boolean visible) {
        indicatorContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Shows one page per item; each page is made by a holder from the creator.
     */
    public void setPages(List<T> datas, final MZHolderCreator<? extends MZViewHolder> creator) {
        // The items are copied, so later changes to the caller's list don't reach the adapter.
        this.datas = datas == null ? new ArrayList<T>() : new ArrayList<>(datas);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return MZBannerView.this.datas.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                // Each page gets a new holder and view; position is captured so a click reports
                // the index of its item.
                MZViewHolder<T> holder = creator.createViewHolder();
                View view = holder.createView(container.getContext());
                holder.onBind(container.getContext(), position, MZBannerView.this.datas.get(position));
                view.setOnClickListener(v -> {
                    if (bannerPageClickListener != null) {
                        bannerPageClickListener.onPageClick(v, position);
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Pages leaving the pager's offscreen range are removed and built again when they
                // come back.
                container.removeView((View) object);
            }
        });
        // Dots are rebuilt for the new item count, and the current item is highlighted.
        buildIndicators();
        // A running banner restarts its full delay once new pages arrive.
        if (running) {
            handler.removeCallbacks(loop);
            handler.postDelayed(loop, DELAY);
        }
    }

    /**
     * Starts turning the pages.
     */
    public void start() {
        running = true;
        // Removing first keeps repeated start calls from queueing several loops that would turn
        // pages faster.
        handler.removeCallbacks(loop);
        handler.postDelayed(loop, DELAY);
    }

    /**
     * Stops turning the pages.
     */
    public void pause() {
        running = false;
        handler.removeCallbacks(loop);
    }

    private void buildIndicators() {
        indicatorContainer.removeAllViews();
        indicators.clear();
        // Dots are 6dp with 3dp margins on each side, so their centres sit 12dp apart.
        int size = (int) (6 * density);
        for (int i = 0; i < datas.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = size / 2;
            lp.rightMargin = size / 2;
            indicatorContainer.addView(dot, lp);
            indicators.add(dot);
        }
        updateIndicators(viewPager.getCurrentItem());
    }

    private void updateIndicators(int selected) {
        for (int i = 0; i < indicators.size(); i++) {
            // A new oval per dot on every update: opaque white for the selected page,
            // half-transparent white for the others.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == selected ? 0xFFFFFFFF : 0x80FFFFFF);
            indicators.get(i).setBackground(dot);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops pending turns when the view leaves the window; running keeps its value, so
        // setPages on a banner that is still running queues the loop again.
        handler.removeCallbacks(loop);
    }
}
