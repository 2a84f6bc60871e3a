/*
 * Search screen for the circle section, made of a three-tab pager, a search box and a wrapping
 * grid of past searches. Submitting non-empty text from the keyboard, or tapping a history chip,
 * writes the term under the "search" key through SPUtils and closes the screen. Past searches are
 * stored as a JSON array in their own shared-preferences file. saveHistory() moves a repeated term
 * to the front, and getHistoryList() hands back at most eight entries for display.
 */
package com.d.chongkk.activity.circle;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.d.chongkk.R;
import com.d.chongkk.adapter.DealPageAdapter;
import com.d.chongkk.adapter.SearchHistoryAdapter;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.fragment.second.GoodFriendFragment;
import com.d.chongkk.fragment.second.RecommendFragment;
import com.d.chongkk.fragment.second.VLOGFragment;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.utils.JsonUtils;
import com.d.chongkk.utils.SPUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class SearchCircleActivity extends BaseActivity {
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Raw list of the three page fragments, filled by initFragment(). It pairs by index with
     * moduleTitles, so both must keep the same length and order.
     */
    private ArrayList fragments;
    private String[] moduleTitles = new String[]{"热门话题", "圈子", "用户"};
    @BindView(R.id.ll_has_order)
    LinearLayout llHasOrder;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.rv_history_search)
    RecyclerView rvHistory;
    private SearchHistoryAdapter historyAdapter;
    /**
     * Backing list for the history adapter, filled after the adapter is created with at most eight
     * entries from getHistoryList().
     */
    private List<HistoryData> historyList = new ArrayList<>();
    SPUtils instance = SPUtils.getInstance();
    /**
     * Holds the first eight entries when the stored list is longer than eight; getHistoryList()
     * returns this same list object in that case.
     */
    List<HistoryData> history = new ArrayList<>();
    /**
     * Used both as the shared-preferences file name and as the key of the JSON string inside it.
     */
    public static final String SEARCH_HISTORY = "searchHistory";

    @Override
    public void initData() {
        super.initData();
        // The fragments must exist before the pager adapter and tab layout receive the list.
        initFragment();
        viewPager.setAdapter(new DealPageAdapter(getSupportFragmentManager(),
                moduleTitles, fragments));
        tablayout.setViewPager(viewPager,
                moduleTitles, this, fragments);
        //搜索框设置
        et_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et_search.setSingleLine();
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                InputMethodManager imm = (InputMethodManager)
                        et_search.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                // Empty input only hides the keyboard; the screen stays open and nothing is saved.
                if (!TextUtils.isEmpty(v.getText().toString())) {
                    saveHistory(v.getText().toString());

                    instance.put("search", v.getText().toString());
                    finish();
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
        FlexboxLayoutManager mFlexboxLayoutManager = new FlexboxLayoutManager(this);
        //方向 主轴为水平方向，起点在左端
        mFlexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        //自动换行
        mFlexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        //侧轴拉伸填满
        mFlexboxLayoutManager.setAlignItems(AlignItems.STRETCH);
        rvHistory.setLayoutManager(mFlexboxLayoutManager);
        historyAdapter = new SearchHistoryAdapter(this, R.layout.item_search_item, historyList);
        rvHistory.setAdapter(historyAdapter);
        historyList.addAll(getHistoryList());
        historyAdapter.onclixk(new AnJianInter() {
            @Override
            public void TextClick(int i) {
                // Reads the clicked position from historyList, the list the adapter was built
                // with. The term is not re-saved, so its place in the stored history does not
                // change.
                instance.put("search", historyList.get(i).getItem());
                finish();
            }
        });
    }


    @OnClick({R.id.iv_clear})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.iv_clear:
                break;
        }
    }


    //从历史记录本地中获取搜索过的数据
    private List<HistoryData> getHistoryList() {
        SharedPreferences settings = (SharedPreferences) getSharedPreferences(SEARCH_HISTORY, 0);
        List<SearchCircleActivity.HistoryData> list = new ArrayList<>();
        list = JsonUtils.jsonToArrayList(settings.getString(SEARCH_HISTORY, ""), SearchCircleActivity.HistoryData.class);
        // Example: with 10 stored entries, indexes 0 to 7 are copied into history and returned,
        // while 8 or fewer are returned whole. The copy runs only while history holds fewer than
        // 8, so a later call returns the earlier copy instead of adding eight more.
        if (list.size() > 8) {
            // 只取前8条
            if (history.size() < 8) {
                history.add(list.get(0));
                history.add(list.get(1));
                history.add(list.get(2));
                history.add(list.get(3));
                history.add(list.get(4));
                history.add(list.get(5));
                history.add(list.get(6));
                history.add(list.get(7));
            }

            return history;
        } else {
            return list;
        }
    }

    //将历史记录保存到sp中

    private void saveHistory(String searchKeyWord) {
        HistoryData data = new HistoryData();
        data.setItem(searchKeyWord);
        // The timestamp is Date.toString() text; it is stored but nothing shown here reads it.
        data.setTime(Calendar.getInstance().getTime().toString());

        SharedPreferences settings = (SharedPreferences) getSharedPreferences(SEARCH_HISTORY, 0);
        SharedPreferences.Editor editor = settings.edit();
        // Local list, separate from the field of the same name.
        List<SearchCircleActivity.HistoryData> history = new ArrayList<>();
        history = JsonUtils.jsonToArrayList(settings.getString(SEARCH_HISTORY, ""), SearchCircleActivity.HistoryData.class);
        // Removes only the first earlier entry with the same text, then re-adds the term at index
        // 0. Example: stored [a, b, c] and a search for b gives [b, a, c]. The stored list is
        // never cut to eight; trimming happens only when reading.
        for (int i = 0; i < history.size(); i++) {
            if (searchKeyWord.equals(history.get(i).getItem())) {
                history.remove(i);
                break;
            }
        }
        history.add(0, data);
        String json = new Gson().toJson(history);
        editor.putString(SEARCH_HISTORY, json);
        // apply() writes in the background, so saving does not block the keyboard action before
        // finish().
        editor.apply();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search_circle;
    }

    @Override
    protected void handler(Message msg) {

    }

    /**
     * Order matters: pager position i shows fragment i under moduleTitles[i].
     */
    private void initFragment() {
        fragments = new ArrayList<>();
        fragments.add(new GoodFriendFragment());
        fragments.add(new RecommendFragment());
        fragments.add(new VLOGFragment());
    }

    /**
     * Plain bean that Gson serializes on save and JsonUtils parses back on load. The field names
     * item and time become the JSON keys, so renaming them would stop existing stored history from
     * mapping onto them.
     */
    public static class HistoryData {
        private String item;
        private String time;

        public String getItem() {
            return item;
        }

        public void setItem(String item) {
            this.item = item;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
