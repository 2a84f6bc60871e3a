/*
 * Runs a search screen: a keyword typed in the box or tapped from the saved history goes into a
 * SharedPreferences history list and is then sent to the server. The reply comes back into handler
 * under code 31 and fills three sections: the first matching user, up to two knowledge articles
 * and up to three dynamics in a two-column grid. History is stored as a Gson-encoded JSON list,
 * newest first, and read back through JsonUtils. Liking or unliking a dynamic sends a request
 * answered under code 44 or 45, and a success re-runs the last search. The fields keyWord,
 * usersBean, contentsBeans and userDynamicsBeans are written by handler and read by the click
 * handlers, so clicks always act on the latest search result.
 */
package com.d.chongkk.activity.first;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.d.chongkk.R;
import com.d.chongkk.activity.circle.SearchCircleActivity;
import com.d.chongkk.activity.circle.SearchCircleActivity.HistoryData;
import com.d.chongkk.activity.second.UserHomePagerActivity;
import com.d.chongkk.adapter.FirstSearchDynamicsAdapter;
import com.d.chongkk.adapter.SearchHistoryAdapter;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.FirstSearchBean;
import com.d.chongkk.bean.Fruit;
import com.d.chongkk.bean.MsgLoginBean;
import com.d.chongkk.interfaces.AddressInter;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.JsonUtils;
import com.d.chongkk.utils.NetworkUtils;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.ToastUtils;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The screen has two panels: ll_history with the saved terms, shown until a search succeeds, and
 * ll_detail with the results, shown afterwards.
 */
public class FirstSearchActivity extends BaseActivity {

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_my_pet)
    TextView iv_my_pet;
    @BindView(R.id.rv_history_search)
    RecyclerView rvHistory;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;
    @BindView(R.id.no_network)
    RelativeLayout no_network;
    @BindView(R.id.ll_detail)
    LinearLayout ll_detail;
    @BindView(R.id.ll_history)
    LinearLayout ll_history;

    private List<Fruit> fruitInfo = new ArrayList<>();
    /**
     * This is the same list instance handed to FirstSearchDynamicsAdapter in getRec, so it is only
     * ever cleared and refilled in place; assigning a new list would leave the grid showing the
     * old one.
     */
    List<FirstSearchBean.BodyBean.UserDynamicsBean> userDynamicsBeans = new ArrayList<>();
    private SearchHistoryAdapter historyAdapter;
    /**
     * The list instance bound to historyAdapter; like userDynamicsBeans it is changed with clear
     * and addAll so the adapter keeps seeing it.
     */
    private List<SearchCircleActivity.HistoryData> historyList = new ArrayList<>();
    /**
     * Holds the first eight entries when more than eight are stored; the clear-history click
     * empties it together with historyList.
     */
    List<SearchCircleActivity.HistoryData> history = new ArrayList<>();
    /**
     * The last term searched, kept so that a successful like or unlike can repeat the same search
     * and refresh the grid.
     */
    String keyWord;
    FirstSearchDynamicsAdapter adapter;

    @BindView(R.id.no_souce)
    RelativeLayout no_souce;
    @BindView(R.id.no_road_way)
    RelativeLayout no_road_way;
    @BindView(R.id.tv_user_more)
    TextView tv_user_more;
    @BindView(R.id.ll_search_user)
    LinearLayout ll_search_user;
    @BindView(R.id.iv_user_img)
    ImageView iv_user_img;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_pet_num)
    TextView tv_pet_num;
    @BindView(R.id.tv_no_user)
    TextView tv_no_user;
    @BindView(R.id.ll_lable)
    LinearLayout ll_lable;
    @BindView(R.id.tv_lable1)
    TextView tv_lable1;
    @BindView(R.id.tv_lable2)
    TextView tv_lable2;
    @BindView(R.id.tv_lable3)
    TextView tv_lable3;
    @BindView(R.id.ll_knowledge)
    LinearLayout ll_knowledge;
    @BindView(R.id.tv_knowledge_more)
    TextView tv_knowledge_more;
    @BindView(R.id.ll_knowledge_item1)
    LinearLayout ll_knowledge_item1;
    @BindView(R.id.ll_knowledge_item2)
    LinearLayout ll_knowledge_item2;
    @BindView(R.id.iv_knowledge_iamge1)
    ImageView iv_knowledge_iamge1;
    @BindView(R.id.tv_knowledge_content1)
    TextView tv_knowledge_content1;
    @BindView(R.id.tv_knowledge_time1)
    TextView tv_knowledge_time1;
    @BindView(R.id.iv_knowledge_iamge2)
    ImageView iv_knowledge_iamge2;
    @BindView(R.id.tv_knowledge_content2)
    TextView tv_knowledge_content2;
    @BindView(R.id.tv_knowledge_time2)
    TextView tv_knowledge_time2;
    @BindView(R.id.tv_no_dynamic)
    TextView tv_no_dynamic;
    @BindView(R.id.tv_no_knowledge)
    TextView tv_no_knowledge;
    @BindView(R.id.tv_dynacims_more)
    TextView tv_dynacims_more;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_first_search;
    }

    /**
     * Moves trim to the front of the stored history. It reads the JSON list, removes an existing
     * entry with exactly the same text, inserts a new entry stamped with the current time at index
     * 0 and writes the list back. Example: stored [cat, dog], searching dog gives [dog, cat]. The
     * stored list is not capped here; getHistoryList limits what is shown.
     */
    private void saveHistory(String trim) {
        HistoryData data = new HistoryData();
        data.setItem(trim);
        data.setTime(Calendar.getInstance().getTime().toString());
        SharedPreferences db = getSharedPreferences("searchHistory", MODE_PRIVATE);
        SharedPreferences.Editor ed = db.edit();
        List<HistoryData> alldata = new ArrayList<>();
        alldata = JsonUtils.jsonToArrayList(db.getString("searchHistory", ""), SearchCircleActivity.HistoryData.class);
        for (int i = 0; i < alldata.size(); i++) {
            // The match is exact and case-sensitive, so "Cat" and "cat" are kept as two entries.
            if (trim.equals(alldata.get(i).getItem())) {
                alldata.remove(i);
                // Stopping at the first match is enough because every save removes a duplicate
                // before inserting, so each term is stored at most once.
                break;
            }
        }
        alldata.add(0, data);
        ed.putString("searchHistory", new Gson().toJson(alldata));
        // apply writes to disk in the background, so the caller does not wait for storage.
        ed.apply();
    }

    /**
     * Returns at most eight entries for the history chips. A stored list of eight or fewer is
     * returned as read. A longer one is cut to its first eight, the newest, which are copied into
     * the history field. Example: with ten stored terms the first eight are shown, and the two
     * oldest stay in storage without being displayed.
     */
    private List<HistoryData> getHistoryList() {
        SharedPreferences db = getSharedPreferences("searchHistory", MODE_PRIVATE);
        List<HistoryData> alldata = new ArrayList<>();
        alldata = JsonUtils.jsonToArrayList(db.getString("searchHistory", ""), HistoryData.class);
        if (alldata.size() > 8) {
            // While history already holds eight entries from an earlier call, nothing more is
            // appended and the same list is returned.
            if (history.size() < 8) {
                history.add(alldata.get(0));
                history.add(alldata.get(1));
                history.add(alldata.get(2));
                history.add(alldata.get(3));
                history.add(alldata.get(4));
                history.add(alldata.get(5));
                history.add(alldata.get(6));
                history.add(alldata.get(7));
            }
            return history;
        } else {
            return alldata;
        }
    }

    /**
     * Glide options shared by the user portrait and both knowledge images. initView gives them one
     * image for loading, null and error, plus corners rounded by 15 pixels.
     */
    RequestOptions options = new RequestOptions();

    @Override
    public void initView() {
        super.initView();
        getRec();
        // Makes the keyboard show a search key, whose action id the listener below checks.
        et_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // With a single line, Enter raises an editor action instead of inserting a newline.
        et_search.setSingleLine();
        options.placeholder(R.mipmap.icon_knowledge_location)
                .fallback(R.mipmap.icon_knowledge_location)
                .error(R.mipmap.icon_knowledge_location);
        RequestOptions.circleCropTransform();
        options.transforms(new RoundedCorners(15));

        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            // Both branches hide the keyboard and, when the box is not empty, save the text to
            // history and search for it. Only the search key reports the action as handled by
            // returning true; any other action falls through and returns false. Text made only of
            // spaces counts as non-empty and is searched as typed.
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//判断是否是“搜索”键
                    InputMethodManager inputMethodManager = (InputMethodManager) et_search.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    if (!TextUtils.isEmpty(v.getText().toString())) {
                        // The term is saved before the request goes out, so it enters history even
                        // when the device is offline or the search fails.
                        saveHistory(v.getText().toString());
                        keyWord = v.getText().toString();
                        getDetail(keyWord);
                    }
                    return true;
                } else {
                    InputMethodManager inputMethodManager = (InputMethodManager) et_search.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    if (!TextUtils.isEmpty(v.getText().toString())) {
                        saveHistory(v.getText().toString());
                        keyWord = v.getText().toString();
                        getDetail(keyWord);
                    }
                }
                return false;
            }
        });

        //历史搜索
        FlexboxLayoutManager fblManager = new FlexboxLayoutManager(this);
        // Chips are laid out left to right and wrap onto new rows like tags, instead of forming a
        // fixed grid.
        fblManager.setFlexDirection(FlexDirection.ROW);
        fblManager.setFlexWrap(FlexWrap.WRAP);
        fblManager.setAlignItems(AlignItems.STRETCH);
        rvHistory.setLayoutManager(fblManager);
        // The adapter gets historyList before it is filled; the addAll below fills that same
        // instance, so the chips appear on the first layout pass.
        historyAdapter = new SearchHistoryAdapter(this, R.layout.item_search_item, historyList);
        rvHistory.setAdapter(historyAdapter);
        historyList.addAll(getHistoryList());
        // The clear icon is shown only when there is saved history to clear.
        if (historyList.size() == 0) {
            iv_clear.setVisibility(View.GONE);
        } else {
            iv_clear.setVisibility(View.VISIBLE);
        }
        historyAdapter.onclixk(new AnJianInter() {
            @Override
            public void TextClick(int i) {
                et_search.setText(historyList.get(i).getItem());
                keyWord = historyList.get(i).getItem();
                getDetail(keyWord);
            }
        });
    }

    @OnClick({R.id.iv_clear, R.id.iv_my_pet, R.id.ll_search_user, R.id.tv_user_more, R.id.tv_knowledge_more, R.id.ll_knowledge_item1, R.id.ll_knowledge_item2, R.id.tv_dynacims_more, R.id.iv_clear_editText})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                // Overwrites the stored history and empties both in-memory lists, so the chips
                // disappear and getHistoryList returns nothing more from the history field.
                SharedPreferences db = getSharedPreferences("searchHistory", MODE_PRIVATE);
                SharedPreferences.Editor editor = db.edit();
                editor.putString("searchHistory", "");
                editor.apply();
                history.clear();
                historyList.clear();
                historyAdapter.notifyDataSetChanged();
                break;
            case R.id.iv_my_pet:
                finish();
                break;
            case R.id.tv_user_more:
                // The "more" pages get the current text of the box, not keyWord, so text edited
                // after the last search is what they receive.
                startActivity(new Intent(this, UserMoreActivity.class).putExtra("et_search", et_search.getText().toString()));
                break;
            case R.id.ll_search_user:
                // Opens the profile of the first user in the last result; this row is visible only
                // when handler found at least one user.
                startActivity(new Intent(this, UserHomePagerActivity.class).putExtra("userid", usersBean.get(0).getUserId()));
                break;
            case R.id.tv_knowledge_more:
                startActivity(new Intent(this, KnowledgeMoreActivity.class).putExtra("et_search", et_search.getText().toString()));
                break;
            case R.id.ll_knowledge_item1:
                // The two knowledge rows read indexes 0 and 1; handler makes the first row visible
                // only with at least one article and the second only with at least two.
                startActivity(new Intent(this, KnowledgeDetailActivity.class)
                        .putExtra("url", contentsBeans.get(0).getUrl())
                        .putExtra("contentId", contentsBeans.get(0).getId())
                        .putExtra("content", contentsBeans.get(0).getTitle())
                        .putExtra("picture", contentsBeans.get(0).getShowImg()));
                break;
            case R.id.ll_knowledge_item2:
                startActivity(new Intent(this, KnowledgeDetailActivity.class)
                        .putExtra("url", contentsBeans.get(1).getUrl())
                        .putExtra("contentId", contentsBeans.get(1).getId())
                        .putExtra("content", contentsBeans.get(1).getTitle())
                        .putExtra("picture", contentsBeans.get(1).getShowImg()));
                break;
            case R.id.tv_dynacims_more:
                startActivity(new Intent(this, DynamicMoreActivity.class).putExtra("et_search", et_search.getText().toString()));
                break;
            case R.id.iv_clear_editText:
                // Clears only the typed text; the results currently shown stay as they are.
                et_search.setText("");
                break;
        }
    }

    /**
     * Sends the keyword and the userid stored in SPUtils as a GET request tagged 31, whose reply
     * handler turns into the result panel. The grid is shown and the no-network view hidden before
     * the reply arrives. When offline, the grid is hidden, the no-network view is shown and a
     * toast appears, and no request is made.
     */
    private void getDetail(String keyWord) {
        if (NetworkUtils.isConnected()) {
            rv_list.setVisibility(View.VISIBLE);
            no_network.setVisibility(View.GONE);
            HttpParams httpParams = new HttpParams();
            httpParams.put("keyword", keyWord);
            httpParams.put("userId", (String) SPUtils.getInstance().getString("userid"));
            HttpUtil.requestGets("http://203.0.113.1:8080/ckk/home/seek", httpParams,
                    handler, 31, this, false, this);
        } else {
            rv_list.setVisibility(View.GONE);
            no_network.setVisibility(View.VISIBLE);
            ToastUtils.show(this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }

    /**
     * Sets up the result grid as a vertical staggered layout with two columns, backed by
     * userDynamicsBeans. Tapping a card opens SearchDetailActivity with the dynamic's id and its
     * author's id.
     */
    private void getRec() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rv_list.setLayoutManager(layoutManager);
        adapter = new FirstSearchDynamicsAdapter(this, userDynamicsBeans);
        rv_list.setAdapter(adapter);
        adapter.RvClick(new AnJianInter() {
            @Override
            public void TextClick(int i) {
                Intent intent = new Intent(FirstSearchActivity.this, SearchDetailActivity.class);
                intent.putExtra("dataId", userDynamicsBeans.get(i).getId());
                intent.putExtra("dataUserId", userDynamicsBeans.get(i).getUserId());
                startActivity(intent);
            }
        });
        // 点赞取消点赞
        adapter.CenterClick(new AddressInter() {
            @Override
            public void Item(int i) {
                // A zan of 0 sends a like and 1 sends an unlike; any other value does nothing.
                if (userDynamicsBeans.get(i).getZan() == 0) {//点赞
                    Zans(i);
                } else if (userDynamicsBeans.get(i).getZan() == 1) {//取消点赞
                    CancelZan(i);
                }
            }

            @Override
            public void edit(int i) {
                Intent intent = new Intent(FirstSearchActivity.this, UserHomePagerActivity.class);
                intent.putExtra("userid", userDynamicsBeans.get(i).getUserId());
                startActivity(intent);
            }
        });
    }

    /**
     * Sends a like from the stored userid for the dynamic at index i; handler receives the reply
     * under code 44.
     */
    private void Zans(int i) {
        if (NetworkUtils.isConnected()) {
            HttpParams httpParams = new HttpParams();
            httpParams.put("userId", (String) SPUtils.getInstance().getString("userid"));
            httpParams.put("dynamicId", userDynamicsBeans.get(i).getId());
            HttpUtil.requestGets("http://203.0.113.1:8080/ckk/dynamic/zan", httpParams, handler,
                    44, this, false, this);
        } else {
            ToastUtils.show(this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }

    /**
     * The unlike counterpart of Zans; its reply comes back under code 45.
     */
    private void CancelZan(int i) {
        if (NetworkUtils.isConnected()) {
            HttpParams httpParams = new HttpParams();
            httpParams.put("userId", (String) SPUtils.getInstance().getString("userid"));
            httpParams.put("dynamicId", userDynamicsBeans.get(i).getId());
            HttpUtil.requestGets("http://203.0.113.1:8080/ckk/dynamic/cancelZan", httpParams, handler,
                    45, this, false, this);
        } else {
            ToastUtils.show(this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }

    /**
     * These two lists are replaced on every successful search, not filled in place. They are not
     * bound to any adapter, and the click handlers read whichever list the last reply set.
     */
    List<FirstSearchBean.BodyBean.ContentsBean> contentsBeans = new ArrayList<>();
    List<FirstSearchBean.BodyBean.UsersBean> usersBean = new ArrayList<>();

    @Override
    protected void handler(Message msg) {
        if (msg.what == 31) {
            Log.i("", "首页搜索信息: " + msg.obj.toString());
            FirstSearchBean firstSearchBean = JSONObject.parseObject(msg.obj.toString(), FirstSearchBean.class);
            // Only code 200 is a success; any other code hides the grid, shows no_souce and toasts
            // the server's msg.
            if (firstSearchBean.getCode() == 200) {
                // A successful reply swaps the history panel for the results panel.
                ll_detail.setVisibility(View.VISIBLE);
                ll_history.setVisibility(View.GONE);

                FirstSearchBean.BodyBean body = firstSearchBean.getBody();
                usersBean = body.getUsers();
                contentsBeans = body.getContents();
                List<FirstSearchBean.BodyBean.UserDynamicsBean> userDynamics = body.getUserDynamics();

                // Only the first user is shown. The stats line joins that user's pet count and
                // dynamic count.
                if (usersBean != null && usersBean.size() > 0) {
                    tv_user_more.setVisibility(View.VISIBLE);
                    ll_search_user.setVisibility(View.VISIBLE);
                    Glide.with(this).load(usersBean.get(0).getPortrait()).apply(options).into(iv_user_img);
                    tv_user_name.setText(usersBean.get(0).getNickName());
                    tv_pet_num.setText("爱宠 " + usersBean.get(0).getPetNumber() + " 动态 " + usersBean.get(0).getDynamicNumber());
                    tv_no_user.setVisibility(View.GONE);
                    // All three labels are hidden first so labels from an earlier result do not
                    // linger.
                    tv_lable1.setVisibility(View.GONE);
                    tv_lable2.setVisibility(View.GONE);
                    tv_lable3.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(usersBean.get(0).getUserLabel())) {
                        // Up to three comma-separated labels are shown in order. "a" shows one,
                        // "a,b" shows two, and "a,b,c,d" shows the first three. A value of only
                        // commas, such as ",", splits into an empty array and hides the label row.
                        String[] split = usersBean.get(0).getUserLabel().split(",");
                        if (split.length == 0) {
                            ll_lable.setVisibility(View.INVISIBLE);
                        } else {
                            ll_lable.setVisibility(View.VISIBLE);
                            if (split.length == 1) {
                                tv_lable1.setText(split[0]);
                                tv_lable1.setVisibility(View.VISIBLE);
                            }
                            if (split.length >= 2) {
                                tv_lable1.setText(split[0]);
                                tv_lable2.setText(split[1]);
                                tv_lable1.setVisibility(View.VISIBLE);
                                tv_lable2.setVisibility(View.VISIBLE);
                            }
                            if (split.length >= 3) {
                                tv_lable1.setText(split[0]);
                                tv_lable2.setText(split[1]);
                                tv_lable3.setText(split[2]);
                                tv_lable1.setVisibility(View.VISIBLE);
                                tv_lable2.setVisibility(View.VISIBLE);
                                tv_lable3.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else {
                    tv_user_more.setVisibility(View.GONE);
                    ll_search_user.setVisibility(View.GONE);
                    tv_no_user.setVisibility(View.VISIBLE);
                }
                // The first article fills item 1. Without any article the whole knowledge section,
                // its second item and its "more" link are hidden, and the empty message is shown.
                if (contentsBeans != null && contentsBeans.size() > 0) {
                    ll_knowledge.setVisibility(View.VISIBLE);
                    ll_knowledge_item1.setVisibility(View.VISIBLE);
                    Glide.with(this).load(contentsBeans.get(0).getShowImg()).apply(options).into(iv_knowledge_iamge1);
                    tv_knowledge_content1.setText(contentsBeans.get(0).getTitle());
                    tv_knowledge_time1.setText(contentsBeans.get(0).getCreateTime());
                    tv_no_knowledge.setVisibility(View.GONE);
                } else {
                    ll_knowledge.setVisibility(View.GONE);
                    ll_knowledge_item1.setVisibility(View.GONE);
                    ll_knowledge_item2.setVisibility(View.GONE);
                    tv_knowledge_more.setVisibility(View.GONE);
                    tv_no_knowledge.setVisibility(View.VISIBLE);

                }

                // The second item and the "more" link appear only with at least two articles.
                // Example: one article shows item 1 with no item 2 and no link.
                if (contentsBeans != null && contentsBeans.size() > 1) {
                    ll_knowledge.setVisibility(View.VISIBLE);
                    ll_knowledge_item2.setVisibility(View.VISIBLE);
                    tv_knowledge_more.setVisibility(View.VISIBLE);
                    Glide.with(this).load(contentsBeans.get(1).getShowImg()).apply(options).into(iv_knowledge_iamge2);
                    tv_knowledge_content2.setText(contentsBeans.get(1).getTitle());
                    tv_knowledge_time2.setText(contentsBeans.get(1).getCreateTime());
                } else {
                    ll_knowledge_item2.setVisibility(View.GONE);
                    tv_knowledge_more.setVisibility(View.GONE);
                }
                if (userDynamicsBeans != null && userDynamicsBeans.size() > 0) {
                    // Cleared in place because the grid adapter holds this exact list.
                    userDynamicsBeans.clear();
                }
                // At most three dynamics are copied into the grid. The "more" link is shown when a
                // third exists and hidden when there are none. Example: five dynamics give three
                // cards plus the link.
                if (userDynamics != null && userDynamics.size() > 0) {
                    userDynamicsBeans.add(userDynamics.get(0));
                    tv_no_dynamic.setVisibility(View.GONE);
                } else {
                    tv_dynacims_more.setVisibility(View.GONE);
                    tv_no_dynamic.setVisibility(View.VISIBLE);
                }
                if (userDynamics != null && userDynamics.size() > 1) {
                    userDynamicsBeans.add(userDynamics.get(1));
                }
                if (userDynamics != null && userDynamics.size() > 2) {
                    userDynamicsBeans.add(userDynamics.get(2));
                    tv_dynacims_more.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
                // When the result has no user, no article and no dynamic, the details are replaced
                // by the no_road_way view.
                if ((usersBean == null || usersBean.size() == 0) && (contentsBeans == null || contentsBeans.size() == 0) && userDynamicsBeans.size() == 0) {
                    ll_detail.setVisibility(View.GONE);
                    no_road_way.setVisibility(View.VISIBLE);
                } else {
                    ll_detail.setVisibility(View.VISIBLE);
                    no_road_way.setVisibility(View.GONE);
                }
                // Hides no_souce in case a previous request had failed.
                no_souce.setVisibility(View.GONE);
            } else {
                rv_list.setVisibility(View.GONE);
                no_souce.setVisibility(View.VISIBLE);
                ToastUtils.show(this, firstSearchBean.getMsg());
            }

        }
        if (msg.what == 44) {
            Log.i("", "点赞信息: " + msg.obj.toString());
            MsgLoginBean msgLoginBean = JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            // After a successful like the grid is emptied and the same keyword searched again, so
            // cards reload with new zan values. keyWord is already set because cards exist only
            // after a search.
            if (msgLoginBean.getCode() == 200) {
                userDynamicsBeans.clear();
                adapter.notifyDataSetChanged();
                getDetail(keyWord);
            } else {
                ToastUtils.show(this, msgLoginBean.getMsg());
            }
        }

        if (msg.what == 45) {
            Log.i("", "取消点赞信息: " + msg.obj.toString());
            MsgLoginBean msgLoginBean = JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            // Same refresh as after a like, here following a successful unlike.
            if (msgLoginBean.getCode() == 200) {
                userDynamicsBeans.clear();
                adapter.notifyDataSetChanged();
                getDetail(keyWord);
            } else {
                ToastUtils.show(this, msgLoginBean.getMsg());
            }
        }
    }
}
