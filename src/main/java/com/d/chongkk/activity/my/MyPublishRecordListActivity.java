/*
 * Lists the records one user has published, in four tabs chosen by `type` (1 to 4, as noted beside
 * that field). Each tab has its own row list, selection list, select-all flag and adapter, but all
 * four share one RecyclerView, one SmartRefreshLayout, DynamicIds and jsonArray. A tab click runs
 * setting() on the old tab, clears every list, sets `type`, rewires the views through the matching
 * getRec method and requests the first page. Every network reply returns through handler(Message),
 * which branches on the request code each call passes. In edit mode the row checkboxes and cb_all
 * build an id array that tv_delete posts to the current tab's batch delete, and a successful
 * delete reloads that tab.
 */
package com.d.chongkk.activity.my;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.d.chongkk.R;
import com.d.chongkk.activity.first.SearchDetailActivity;
import com.d.chongkk.activity.second.UserHomePagerActivity;
import com.d.chongkk.adapter.MyDynamicFrgAdapter;
import com.d.chongkk.adapter.PeiDuiPetAdapter;
import com.d.chongkk.adapter.SearchPetListAdapter;
import com.d.chongkk.adapter.SongYangListAdapter;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.base.BaseWebActivity;
import com.d.chongkk.base.UIHandler;
import com.d.chongkk.bean.DynamicListBean;
import com.d.chongkk.bean.MsgLoginBean;
import com.d.chongkk.bean.PeiDuiPetBean;
import com.d.chongkk.bean.SearchPetListBean;
import com.d.chongkk.bean.SongYangListBean;
import com.d.chongkk.fragment.second.RecommendFragment;
import com.d.chongkk.interfaces.AddressInter;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.interfaces.deleteInter;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.NetworkUtils;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.ToastUtils;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyPublishRecordListActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout back;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.ll_my_dynamic)
    LinearLayout ll_my_dynamic;
    @BindView(R.id.tv_select_dynamic)
    TextView tv_select_dynamic;
    @BindView(R.id.ll_my_search)
    LinearLayout ll_my_search;
    @BindView(R.id.tv_select_search)
    TextView tv_select_search;
    @BindView(R.id.ll_my_peidui)
    LinearLayout ll_my_peidui;
    @BindView(R.id.tv_select_peidui)
    TextView tv_select_peidui;
    @BindView(R.id.ll_my_songyang)
    LinearLayout ll_my_songyang;
    @BindView(R.id.tv_select_songyang)
    TextView tv_select_songyang;
    /**
     * tv_select_line and the three tv_unselect views work as tab indicators: after any tab click
     * exactly one of these four is visible.
     */
    @BindView(R.id.tv_select_line)
    TextView tv_select_line;
    @BindView(R.id.tv_unselect_search)
    TextView tv_unselect_search;
    @BindView(R.id.tv_unselect_peidui)
    TextView tv_unselect_peidui;
    @BindView(R.id.tv_unselect_songyang)
    TextView tv_unselect_songyang;
    /**
     * no_dynamic is the empty-state view for every tab, not only type 1. Each tab click hides it,
     * and a list reply with no rows shows it.
     */
    @BindView(R.id.no_dynamic)
    LinearLayout no_dynamic;
    /**
     * Code sets cb_all's checked state in the row callbacks, in the edit toggle and in setting().
     * Its own click handler flips the current tab's flag instead of reading isChecked().
     */
    @BindView(R.id.cb_all)
    CheckBox cb_all;
    /**
     * ll_bottom is visible only while edit mode (tak) is on.
     */
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_content_two)
    TextView tv_content_two;
    /**
     * Edit-mode flag. The tv_right_text click toggles it, and setting() and every successful
     * delete reply force it to false. Because it is static, one value is shared by all instances
     * of this activity and survives after the activity finishes.
     */
    public static boolean tak = false;
    /**
     * Static as well, and replaced with a new adapter on each getRecDynamic() call. The reply
     * branches for codes 28, 44 and 45 notify it.
     */
    public static MyDynamicFrgAdapter adapter;

    /**
     * databean holds the type 1 rows and SelectDyBean the subset picked in edit mode. Types 2, 3
     * and 4 below repeat this pairing of a row list with a selection list.
     */
    List<DynamicListBean.BodyBean.RecordsBean> databean =new ArrayList<>();//动态
    List<DynamicListBean.BodyBean.RecordsBean> SelectDyBean =new ArrayList<>();
    /**
     * Holds the ids of the current tab's selection whatever the type, and is rebuilt from scratch
     * on every change. jsonArray is a new JSONArray made from it after each rebuild, and it is
     * what the delete requests send.
     */
    public List<String> DynamicIds =new ArrayList<>();
    /**
     * Dynamic, SearchPet, PeiDui and SongYang store the select-all state for each type. A cb_all
     * click inverts the current tab's flag. The row callbacks set it to true exactly when the
     * selection count reaches the list size.
     */
    Boolean Dynamic=false;
    JSONArray jsonArray =new JSONArray();

    List<SearchPetListBean.BodyBean> PetListBean =new ArrayList<>();//寻宠
    List<SearchPetListBean.BodyBean> SelectPetBean =new ArrayList<>();
    Boolean SearchPet=false;
    public SearchPetListAdapter searchPetListAdapter;

    List<PeiDuiPetBean.BodyBean.RecordsBean> PetDuiListBean =new ArrayList<>();//宠物配对
    List<PeiDuiPetBean.BodyBean.RecordsBean> SelectDuiBean =new ArrayList<>();
    Boolean PeiDui=false;
    public PeiDuiPetAdapter peiDuiPetAdapter;

    List<SongYangListBean.BodyBean.RecordsBean> songListBean =new ArrayList<>();//送养
    List<SongYangListBean.BodyBean.RecordsBean> SelectSongBean =new ArrayList<>();
    Boolean SongYang=false;
    public SongYangListAdapter songYangListAdapter;

    /**
     * page, PeiPage and SongPage are 1-based page counters for types 1, 3 and 4; type 2 is fetched
     * unpaged. maxPage is shared: it holds the page count from whichever of replies 28, 114 or 110
     * arrived last.
     */
    int page = 1;
    int PeiPage = 1;
    int SongPage = 1;
    int maxPage;
    /**
     * Index of the type 1 row whose like state the code 44 and 45 branches update.
     */
    int dynamicPositions;
    String UserId;

    int type =1;//1.朋友圈动态 2.寻宠主页 3.宠物配对 4.送养
    @Override
    public void initView() {
        super.initView();
        back.setVisibility(View.VISIBLE);
        title.setText("发布记录");

        // The user whose records are listed. getStringExtra returns null when the extra is absent,
        // and the value is sent as is in the list requests.
        UserId = getIntent().getStringExtra("userId");

        //编辑
        tv_right_text.setVisibility(View.VISIBLE);
        tv_right_text.setText("编辑");

        // Selections start empty before the first tab is wired.
        SelectDyBean.clear();
        SelectPetBean.clear();
        // getRecDynamic must run before getList so the adapter exists when the code 28 reply calls
        // notifyDataSetChanged and setData on it.
        getRecDynamic();
        getList();
    }
    /**
     * 朋友圈动态
     */
    private void getRecDynamic() {
        // Wires type 1. A new adapter over databean replaces whatever the RecyclerView showed, and
        // the refresh and load-more listeners set here replace the previous tab's, so only the
        // current tab's callbacks stay active.
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        adapter =new MyDynamicFrgAdapter(this,R.layout.item_my_dynamic,databean);
        rv_list.setAdapter(adapter);
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and empties databean so reply 28 refills the list
                // instead of appending to it. finishRefresh is called as soon as the request is
                // issued, not when the reply arrives.
                page = 1;
                databean.clear();
                getList();
                refreshLayout.finishRefresh();
            }
        });
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before the check. With maxPage 3 and page 3, page becomes 4, the
                // last-page toast shows and no request is sent. page stays above maxPage, rising
                // by one on each further pull, until a refresh or tab click sets it back to 1.
                page++;
                if(page<=maxPage){
                    getList();
                }else{
                    ToastUtils.show(MyPublishRecordListActivity.this,"已是最后一页");
                }
                refreshLayout.finishLoadMore();
            }
        });
        adapter.DeleteInter(new deleteInter() {
            @Override
            public void DeleteItem(int position, CheckBox checkBox) {
                // Row checkbox callback: toggles the row's bean in SelectDyBean (contains and
                // remove compare with equals), then rebuilds DynamicIds and jsonArray. Example
                // with 3 rows: 2 selected gives 2 < 3, so cb_all is unchecked and Dynamic is
                // false; selecting the third gives 3, so cb_all is checked and Dynamic is true.
                DynamicListBean.BodyBean.RecordsBean bean = databean.get(position);
                if(SelectDyBean.contains(bean)){
                    SelectDyBean.remove(bean);
                }else{
                    SelectDyBean.add(bean);
                }
                DynamicIds.clear();
                for (int i = 0; i < SelectDyBean.size(); i++) {
                    DynamicIds.add(SelectDyBean.get(i).getId());
                }
                if(SelectDyBean.size()<databean.size()){
                    cb_all.setChecked(false);
                    Dynamic = false;
                }else{
                    cb_all.setChecked(true);
                    Dynamic = true;
                }
                jsonArray =new JSONArray(DynamicIds);
                Log.i("", "DeleteItem: "+jsonArray);
            }
        });

        adapter.RvClick(new AnJianInter() {
            @Override
            public void TextClick(int position) {
                // Opens SearchDetailActivity with the row's id and its poster's user id.
                Intent intent = new Intent(MyPublishRecordListActivity.this,SearchDetailActivity.class);
                intent.putExtra("dataId",databean.get(position).getId());
                intent.putExtra("dataUserId",databean.get(position).getUserId());
                startActivity(intent);
            }
        });

        adapter.CenterClick(new AddressInter() {
            @Override
            public void Item(int position) {
                // zan 0 sends a like and zan 1 sends a cancel; any other value sends nothing. The
                // position stored here is replaced by the reply callback's own lookup.
                dynamicPositions = position;
                if(databean.get(position).getZan()==0){
                    Zans(position);//点赞
                }else if(databean.get(position).getZan()==1){
                    CancelZan(position);//取消点赞
                }
            }

            @Override
            public void edit(int position) {
                // Opens UserHomePagerActivity for the row's author.
                Intent intent = new Intent(MyPublishRecordListActivity.this, UserHomePagerActivity.class);
                intent.putExtra("userid", databean.get(position).getUserId());
                startActivity(intent);
            }
        });

    }
    //点赞
    private void Zans(int positions) {
        // Sends the signed-in user's id (the "userid" preference) and the row id, and only when
        // connected. The bean is captured so the reply callback can find its current index with
        // indexOf. If a refresh or tab switch has removed it, the index is -1 and the reply is
        // dropped. Otherwise the reply reaches handler(Message), whose code 44 branch sets zan to
        // 1 and raises likes, for example from 5 to 6.
        if(NetworkUtils.isConnected()){
            HttpParams params = new HttpParams();
            params.put("userId", SPUtils.getInstance().getString("userid"));
            params.put("dynamicId", databean.get(positions).getId());
            final DynamicListBean.BodyBean.RecordsBean zanBean = databean.get(positions);
            HttpUtil.requestGets("http://203.0.113.1:8080/ckk/dynamic/zan", params, new UIHandler(Looper.getMainLooper(), m -> {
                    dynamicPositions = databean.indexOf(zanBean);
                    if (dynamicPositions >= 0) handler(m);
                }), 44, this, false,this);
        }else {
            ToastUtils.show(MyPublishRecordListActivity.this ,getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }
    //取消点赞
    private void CancelZan(int positions) {
        // Mirrors Zans for unliking: the code 45 branch sets zan to 0 and lowers likes, for
        // example from 6 to 5. The same indexOf lookup drops the reply if the row has gone.
        if(NetworkUtils.isConnected()){
            HttpParams params = new HttpParams();
            params.put("userId", SPUtils.getInstance().getString("userid"));
            params.put("dynamicId", databean.get(positions).getId());
            final DynamicListBean.BodyBean.RecordsBean zanBean = databean.get(positions);
            HttpUtil.requestGets("http://203.0.113.1:8080/ckk/dynamic/cancelZan", params, new UIHandler(Looper.getMainLooper(), m -> {
                    dynamicPositions = databean.indexOf(zanBean);
                    if (dynamicPositions >= 0) handler(m);
                }), 45, this, false,this);
        }else {
            ToastUtils.show(MyPublishRecordListActivity.this ,getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }    }
    /**
     * 获得动态数据
     */
    private void getList() {
        // Builds the page request for type 1, or shows a toast when offline. For page 2 the body
        // is {"current":2,"size":20,"data":{"userId":UserId,"currentUserId":signed-in id}}.
        if(NetworkUtils.isConnected()) {
            JSONObject object = new JSONObject();
            try {
                object.put("current", page);//页
                object.put("size", 20);//每页条数
                JSONObject object2 = new JSONObject();
                object2.put("userId",UserId);//UserId
                object2.put("currentUserId",SPUtils.getInstance().getString("userid"));
                // accumulate with an absent key stores object2 as a single value, the same as put,
                // so "data" is an object and not an array.
                object.accumulate("data", object2);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Request code 28 is the code the handler(Message) branch for this list checks.
            HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/dynamic/queryDynamicByUserId", object.toString(), handler, 28, this, false, this);

        }else{
            ToastUtils.show(this ,getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }
    /**
     * 寻宠数据
     */
    private void getRecSearch() {
        // Wires type 2. This list is not paged: refresh empties PetListBean and re-requests the
        // whole list, and load-more only closes its indicator.
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        searchPetListAdapter =new SearchPetListAdapter(this,R.layout.item_search_pet,PetListBean);
        rv_list.setAdapter(searchPetListAdapter);

        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                PetListBean.clear();
                getListSearch();
                refreshLayout.finishRefresh();
            }
        });
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
            }
        });

        searchPetListAdapter.DeleteInter(new deleteInter() {
            @Override
            public void DeleteItem(int position, CheckBox checkBox) {
                // Same toggle and select-all sync as type 1, over PetListBean and SelectPetBean,
                // writing into the shared DynamicIds.
                SearchPetListBean.BodyBean bean = PetListBean.get(position);
                if(SelectPetBean.contains(bean)){
                    SelectPetBean.remove(bean);
                }else{
                    SelectPetBean.add(bean);
                }
                DynamicIds.clear();
                for (int i = 0; i < SelectPetBean.size(); i++) {
                    DynamicIds.add(SelectPetBean.get(i).getId());
                }
                if(SelectPetBean.size()<PetListBean.size()){
                    cb_all.setChecked(false);
                    SearchPet = false;
                }else{
                    cb_all.setChecked(true);
                    SearchPet = true;
                }
                jsonArray =new JSONArray(DynamicIds);
                Log.i("", "DeleteItem: "+jsonArray);
            }
        });

        searchPetListAdapter.onItemClick(new AnJianInter() {
            @Override
            public void TextClick(int positions) {
                // Opens BaseWebActivity with a web_url carrying the row's id and its creator's id
                // as query values.
                startActivity(new Intent(MyPublishRecordListActivity.this, BaseWebActivity.class).putExtra("web_url", "http://203.0.113.1:8088/index.html#/petsdetail?id=" + PetListBean.get(positions).getId()+"&&currentUserId="+PetListBean.get(positions).getCreateUserId()+"&&islist=100"));
            }
        });


    }
    private void getListSearch() {
        // Unpaged GET carrying only the viewed user's id; the reply is handled by branch 113.
        HttpParams params = new HttpParams();
        params.put("userId", UserId);
        HttpUtil.requestGets("http://203.0.113.1:8080/ckk/findPet/queryPublishFindPetByUserId", params, handler, 113, this, false, this);
    }

    /**
     * 宠物配对数据
     */
    private void getRecPeiDui() {
        // Wires type 3, paged with PeiPage against the shared maxPage. The refresh and load-more
        // rules match type 1.
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        peiDuiPetAdapter =new PeiDuiPetAdapter(this,R.layout.item_search_pet,PetDuiListBean);
        rv_list.setAdapter(peiDuiPetAdapter);

        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                PeiPage = 1;
                PetDuiListBean.clear();
                getListPeiDui();
                refreshLayout.finishRefresh();
            }
        });
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Same pre-increment as type 1: PeiPage keeps rising past maxPage until a refresh
                // or tab click resets it.
                PeiPage++;
                if(PeiPage<=maxPage){
                    getListPeiDui();
                }else{
                    ToastUtils.show(MyPublishRecordListActivity.this,"已是最后一页");
                }
                refreshLayout.finishLoadMore();
            }
        });

        peiDuiPetAdapter.DeleteInter(new deleteInter() {
            @Override
            public void DeleteItem(int position, CheckBox checkBox) {
                // Same toggle and select-all sync as type 1, over PetDuiListBean and
                // SelectDuiBean.
                PeiDuiPetBean.BodyBean.RecordsBean bean = PetDuiListBean.get(position);
                if(SelectDuiBean.contains(bean)){
                    SelectDuiBean.remove(bean);
                }else{
                    SelectDuiBean.add(bean);
                }
                DynamicIds.clear();
                for (int i = 0; i < SelectDuiBean.size(); i++) {
                    DynamicIds.add(SelectDuiBean.get(i).getId());
                }
                if(SelectDuiBean.size()<PetDuiListBean.size()){
                    cb_all.setChecked(false);
                    PeiDui = false;
                }else{
                    cb_all.setChecked(true);
                    PeiDui = true;
                }
                jsonArray =new JSONArray(DynamicIds);
                Log.i("", "DeleteItem: "+jsonArray);
            }
        });

        peiDuiPetAdapter.onClickIten(new AnJianInter() {
            @Override
            public void TextClick(int positions) {
                // Opens BaseWebActivity with a web_url built from the row's id and the signed-in
                // user's id.
                startActivity(new Intent(MyPublishRecordListActivity.this, BaseWebActivity.class).putExtra("web_url", "http://203.0.113.1:8088/index.html#/details?id=" + PetDuiListBean.get(positions).getId()+ "&&userId=" + SPUtils.getInstance().getString("userid") + "&&index=" + 1));
            }
        });

    }
    private void getListPeiDui() {
        // Page request for type 3 that filters on data.publishPerson = UserId; the reply is
        // handled by branch 114.
        JSONObject object = new JSONObject();
        try {
            object.put("current", PeiPage);//页
            object.put("size", 20);//每页条数
            JSONObject object2 = new JSONObject();
            object2.put("publishPerson",UserId);
            object.accumulate("data", object2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/findOwner/getFindOwnerList", object.toString(), handler, 114, this, false, this);
    }
    /**
     * 送养数据
     */
    private void getRecSongYang() {
        // Wires type 4, paged with SongPage against the shared maxPage.
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        songYangListAdapter =new SongYangListAdapter(this,R.layout.item_song_yang,songListBean);
        rv_list.setAdapter(songYangListAdapter);

        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                SongPage = 1;
                songListBean.clear();
                getListSongYang();
                refreshLayout.finishRefresh();
            }
        });
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // SongPage follows the same pre-increment rule as page and PeiPage.
                SongPage++;
                if(SongPage<=maxPage){
                    getListSongYang();
                }else{
                    ToastUtils.show(MyPublishRecordListActivity.this,"已是最后一页");
                }
                refreshLayout.finishLoadMore();
            }
        });
        songYangListAdapter.DeleteInter(new deleteInter() {
            @Override
            public void DeleteItem(int position, CheckBox checkBox) {
                // Same toggle and select-all sync as type 1, over songListBean and SelectSongBean.
                SongYangListBean.BodyBean.RecordsBean bean = songListBean.get(position);
                if(SelectSongBean.contains(bean)){
                    SelectSongBean.remove(bean);
                }else{
                    SelectSongBean.add(bean);
                }
                DynamicIds.clear();
                for (int i = 0; i < SelectSongBean.size(); i++) {
                    DynamicIds.add(SelectSongBean.get(i).getId());
                }
                if(SelectSongBean.size()<songListBean.size()){
                    cb_all.setChecked(false);
                    SongYang = false;
                }else{
                    cb_all.setChecked(true);
                    SongYang = true;
                }
                jsonArray =new JSONArray(DynamicIds);
                Log.i("", "DeleteItem: "+jsonArray);
            }
        });

        songYangListAdapter.onClickItem(new AnJianInter() {
            @Override
            public void TextClick(int positions) {
                // The "citylist" preference goes through SearchDetailActivity.stringToUnicode
                // before it is appended to the web_url with the row id and user id.
                startActivity(new Intent(MyPublishRecordListActivity.this, BaseWebActivity.class).putExtra("web_url", "http://203.0.113.1:8088/index.html#/adoptiondetail?id=" + songListBean.get(positions).getId() + "&&userId=" + SPUtils.getInstance().getString("userid") + "&&city=" + SearchDetailActivity.stringToUnicode(SPUtils.getInstance().getString("citylist")) + "&&ado=1"));
            }
        });

    }
    private void getListSongYang() {
        // Page request for type 4 that filters on data.userId; the reply is handled by branch 110.
        JSONObject object = new JSONObject();
        try {
            object.put("current", SongPage);//页
            object.put("size", 20);//每页条数
            JSONObject object2 = new JSONObject();
            object2.put("userId",UserId);
            object.accumulate("data", object2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/givePet/queryGivePetList", object.toString(), handler, 110, this, false, this);
    }


    @OnClick({R.id.ll_back,R.id.ll_my_dynamic,R.id.ll_my_search,R.id.ll_my_peidui,R.id.ll_my_songyang,R.id.tv_right_text,R.id.cb_all,R.id.tv_delete})
    public void onClick(View view) {
        // Handles tab switches, the edit toggle, select-all and delete. Most branches act on
        // whichever tab `type` names.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.ll_my_dynamic://帖子
                // setting() must run while `type` still names the tab being left, because it
                // clears that tab's check marks and notifies that tab's adapter.
                setting();
                no_dynamic.setVisibility(View.GONE);
                rv_list.setVisibility(View.VISIBLE);

                tv_right_text.setText("编辑");
                ll_bottom.setVisibility(View.GONE);
                refreshlayout.setPadding(0,0,0,0);

                tv_select_dynamic.setTypeface(Typeface.DEFAULT_BOLD);
                tv_select_dynamic.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));

                tv_select_search.setTypeface(Typeface.DEFAULT);
                tv_select_search.setTextColor(ContextCompat.getColor(this, R.color.colorfans));

                tv_select_peidui.setTypeface(Typeface.DEFAULT);
                tv_select_peidui.setTextColor(ContextCompat.getColor(this, R.color.colorfans));

                tv_select_songyang.setTypeface(Typeface.DEFAULT);
                tv_select_songyang.setTextColor(ContextCompat.getColor(this, R.color.colorfans));

                tv_select_line.setVisibility(View.VISIBLE);
                tv_unselect_search.setVisibility(View.GONE);
                tv_unselect_peidui.setVisibility(View.GONE);
                tv_unselect_songyang.setVisibility(View.GONE);

                // All four lists are cleared, not only the new tab's, so returning to a tab never
                // shows rows kept from an earlier visit.
                page =1;
                databean.clear();
                PetListBean.clear();
                PetDuiListBean.clear();
                songListBean.clear();

                type =1;
                // The getRec call comes before the fetch so the new adapter exists when the reply
                // branch notifies it.
                getRecDynamic();
                getList();
                break;
            case R.id.ll_my_search://寻宠
                setting();

                tv_right_text.setText("编辑");
                ll_bottom.setVisibility(View.GONE);
                no_dynamic.setVisibility(View.GONE);
                rv_list.setVisibility(View.VISIBLE);
                refreshlayout.setPadding(0,0,0,0);

                tv_select_dynamic.setTypeface(Typeface.DEFAULT);
                tv_select_dynamic.setTextColor(ContextCompat.getColor(this, R.color.colorfans));

                tv_select_search.setTypeface(Typeface.DEFAULT_BOLD);
                tv_select_search.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));

                tv_select_peidui.setTypeface(Typeface.DEFAULT);
                tv_select_peidui.setTextColor(ContextCompat.getColor(this, R.color.colorfans));

                tv_select_songyang.setTypeface(Typeface.DEFAULT);
                tv_select_songyang.setTextColor(ContextCompat.getColor(this, R.color.colorfans));

                tv_select_line.setVisibility(View.GONE);
                tv_unselect_search.setVisibility(View.VISIBLE);
                tv_unselect_peidui.setVisibility(View.GONE);
                tv_unselect_songyang.setVisibility(View.GONE);

                // Type 2 has no page counter to reset.
                databean.clear();
                PetListBean.clear();
                PetDuiListBean.clear();
                songListBean.clear();

                type =2;
                getRecSearch();
                getListSearch();
                break;
            case R.id.ll_my_peidui://配对
                setting();

                tv_right_text.setText("编辑");
                ll_bottom.setVisibility(View.GONE);
                no_dynamic.setVisibility(View.GONE);
                rv_list.setVisibility(View.VISIBLE);
                refreshlayout.setPadding(0,0,0,0);

                tv_select_dynamic.setTypeface(Typeface.DEFAULT);
                tv_select_dynamic.setTextColor(ContextCompat.getColor(this, R.color.colorfans));

                tv_select_search.setTypeface(Typeface.DEFAULT);
                tv_select_search.setTextColor(ContextCompat.getColor(this, R.color.colorfans));

                tv_select_peidui.setTypeface(Typeface.DEFAULT_BOLD);
                tv_select_peidui.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));

                tv_select_songyang.setTypeface(Typeface.DEFAULT);
                tv_select_songyang.setTextColor(ContextCompat.getColor(this, R.color.colorfans));

                tv_select_line.setVisibility(View.GONE);
                tv_unselect_search.setVisibility(View.GONE);
                tv_unselect_peidui.setVisibility(View.VISIBLE);
                tv_unselect_songyang.setVisibility(View.GONE);

                // Only PeiPage is reset here; page and SongPage keep their values until their own
                // tabs are opened.
                PeiPage=1;
                databean.clear();
                PetListBean.clear();
                PetDuiListBean.clear();
                songListBean.clear();

                type =3;
                getRecPeiDui();
                getListPeiDui();
                break;
            case R.id.ll_my_songyang://送养
                setting();

                tv_right_text.setText("编辑");
                no_dynamic.setVisibility(View.GONE);
                rv_list.setVisibility(View.VISIBLE);

                ll_bottom.setVisibility(View.GONE);
                refreshlayout.setPadding(0,0,0,0);

                tv_select_dynamic.setTypeface(Typeface.DEFAULT);
                tv_select_dynamic.setTextColor(ContextCompat.getColor(this, R.color.colorfans));

                tv_select_search.setTypeface(Typeface.DEFAULT);
                tv_select_search.setTextColor(ContextCompat.getColor(this, R.color.colorfans));

                tv_select_peidui.setTypeface(Typeface.DEFAULT);
                tv_select_peidui.setTextColor(ContextCompat.getColor(this, R.color.colorfans));

                tv_select_songyang.setTypeface(Typeface.DEFAULT_BOLD);
                tv_select_songyang.setTextColor(ContextCompat.getColor(this, R.color.colorBlack));

                tv_select_line.setVisibility(View.GONE);
                tv_unselect_search.setVisibility(View.GONE);
                tv_unselect_peidui.setVisibility(View.GONE);
                tv_unselect_songyang.setVisibility(View.VISIBLE);

                SongPage=1;
                databean.clear();
                PetListBean.clear();
                PetDuiListBean.clear();
                songListBean.clear();

                type =4;
                getRecSongYang();
                getListSongYang();
                break;
            case R.id.tv_right_text://编辑
                // The edit toggle runs both ways. In each case the ids and the current tab's
                // selection are emptied and cb_all is unchecked, so the delete always starts from
                // nothing selected.
                tak = !tak;
                if (tak == true) {
                    tv_right_text.setText("取消");
                    ll_bottom.setVisibility(View.VISIBLE);
                    // setPadding takes pixels: 90 px of bottom padding is added while ll_bottom is
                    // shown and removed when it is hidden.
                    refreshlayout.setPadding(0,0,0,90);
                } else {
                    tv_right_text.setText("编辑");
                    ll_bottom.setVisibility(View.GONE);
                    refreshlayout.setPadding(0,0,0,0);
                }
                DynamicIds.clear();
                jsonArray =new JSONArray(DynamicIds);
                // Only the current tab's adapter is touched. The other three are null until their
                // getRec method has run at least once.
                if(type ==1){
                    adapter.notifyDataSetChanged();
                    SelectDyBean.clear();
                    cb_all.setChecked(false);
                }else if(type ==2){
                    searchPetListAdapter.notifyDataSetChanged();
                    SelectPetBean.clear();
                    cb_all.setChecked(false);
                }else if(type ==3){
                    SelectDuiBean.clear();
                    peiDuiPetAdapter.notifyDataSetChanged();
                    cb_all.setChecked(false);
                }else if(type ==4){
                    SelectSongBean.clear();
                    songYangListAdapter.notifyDataSetChanged();
                    cb_all.setChecked(false);
                }
                break;
            case R.id.cb_all://全选
                // Select-all for the current tab. Example: 4 rows with 1 selected and the flag
                // false. The flag flips to true, the 3 missing beans are added (contains prevents
                // a duplicate), all 4 are marked checked and DynamicIds becomes all 4 ids. The
                // next click flips it back, removes and unchecks every row and empties the ids.
                if(type ==1) {
                    Dynamic = !Dynamic;
                    if (Dynamic) {
                        for (int i = 0; i < databean.size(); i++) {
                            DynamicListBean.BodyBean.RecordsBean bean = databean.get(i);
                            if(!SelectDyBean.contains(bean)){
                                SelectDyBean.add(bean);
                            }
                            bean.setCheck(true);
                        }
                        adapter.notifyDataSetChanged();
                        DynamicIds.clear();
                        for (int i = 0; i < databean.size(); i++) {
                            DynamicIds.add(databean.get(i).getId());
                        }
                        jsonArray =new JSONArray(DynamicIds);
                    } else {
                        for (int i = 0; i < databean.size(); i++) {
                            DynamicListBean.BodyBean.RecordsBean bean = databean.get(i);
                            SelectDyBean.remove(bean);
                            bean.setCheck(false);
                        }
                        adapter.notifyDataSetChanged();
                        DynamicIds.clear();
                        jsonArray =new JSONArray(DynamicIds);
                    }
                    Log.i("", "DeleteItem: "+jsonArray);
                }else if(type ==2){
                    // Type 2 select-all, same steps over PetListBean.
                    SearchPet = !SearchPet;
                    if (SearchPet) {
                        for (int i = 0; i < PetListBean.size(); i++) {
                            SearchPetListBean.BodyBean bean = PetListBean.get(i);
                            if(!SelectPetBean.contains(bean)){
                                SelectPetBean.add(bean);
                            }
                            bean.setCheck(true);
                        }
                        searchPetListAdapter.notifyDataSetChanged();
                        DynamicIds.clear();
                        for (int i = 0; i < PetListBean.size(); i++) {
                            DynamicIds.add(PetListBean.get(i).getId());
                        }
                        jsonArray =new JSONArray(DynamicIds);
                    } else {
                        for (int i = 0; i < PetListBean.size(); i++) {
                            SearchPetListBean.BodyBean bean = PetListBean.get(i);
                            SelectPetBean.remove(bean);
                            bean.setCheck(false);
                        }
                        searchPetListAdapter.notifyDataSetChanged();
                        DynamicIds.clear();
                        jsonArray =new JSONArray(DynamicIds);
                    }
                    Log.i("", "DeleteItem: "+jsonArray);
                }else if(type ==3){
                    // Type 3 select-all, same steps over PetDuiListBean.
                    PeiDui = !PeiDui;
                    if (PeiDui) {
                        for (int i = 0; i < PetDuiListBean.size(); i++) {
                            PeiDuiPetBean.BodyBean.RecordsBean bean = PetDuiListBean.get(i);
                            if(!SelectDuiBean.contains(bean)){
                                SelectDuiBean.add(bean);
                            }
                            bean.setCheck(true);
                        }
                        peiDuiPetAdapter.notifyDataSetChanged();
                        DynamicIds.clear();
                        for (int i = 0; i < PetDuiListBean.size(); i++) {
                            DynamicIds.add(PetDuiListBean.get(i).getId());
                        }
                        jsonArray =new JSONArray(DynamicIds);
                    } else {
                        for (int i = 0; i < PetDuiListBean.size(); i++) {
                            PeiDuiPetBean.BodyBean.RecordsBean bean = PetDuiListBean.get(i);
                            SelectDuiBean.remove(bean);
                            bean.setCheck(false);
                        }
                        peiDuiPetAdapter.notifyDataSetChanged();
                        DynamicIds.clear();
                        jsonArray =new JSONArray(DynamicIds);
                    }
                    Log.i("", "DeleteItem: "+jsonArray);
                }else if(type ==4){
                    // Type 4 select-all, same steps over songListBean.
                    SongYang = !SongYang;
                    if (SongYang) {
                        for (int i = 0; i < songListBean.size(); i++) {
                            SongYangListBean.BodyBean.RecordsBean bean = songListBean.get(i);
                            if(!SelectSongBean.contains(bean)){
                                SelectSongBean.add(bean);
                            }
                            bean.setCheck(true);
                        }
                        songYangListAdapter.notifyDataSetChanged();
                        DynamicIds.clear();
                        for (int i = 0; i < songListBean.size(); i++) {
                            DynamicIds.add(songListBean.get(i).getId());
                        }
                        jsonArray =new JSONArray(DynamicIds);
                    } else {
                        for (int i = 0; i < songListBean.size(); i++) {
                            SongYangListBean.BodyBean.RecordsBean bean = songListBean.get(i);
                            SelectSongBean.remove(bean);
                            bean.setCheck(false);
                        }
                        songYangListAdapter.notifyDataSetChanged();
                        DynamicIds.clear();
                        jsonArray =new JSONArray(DynamicIds);
                    }
                    Log.i("", "DeleteItem: "+jsonArray);
                }
                break;
            case R.id.tv_delete://删除
                // An empty jsonArray gives a toast naming what to select; otherwise the current
                // tab's delete request is sent.
                if(type ==1){
                    if(jsonArray!=null&&jsonArray.length()==0){
                        ToastUtils.show(this, "请选择要删除的动态");
                    }else{
                        DeleteDynamic();
                    }
                }else if(type ==2){
                    if (jsonArray != null && jsonArray.length() == 0) {
                        ToastUtils.show(this, "请选择要删除的寻宠信息");
                    }else{
                        DeleteSearch();
                    }
                }else if(type ==3){
                    if (jsonArray != null && jsonArray.length() == 0) {
                        ToastUtils.show(this, "请选择要删除的配对信息");
                    }else{
                        DeletePeiDui();
                    }
                }else if(type ==4){
                    if(jsonArray!=null&&jsonArray.length()==0){
                        ToastUtils.show(this, "请选择要删除的送养信息");
                    }else{
                        DeleteSongYang();
                    }
                }
                break;
        }
    }
    private void setting() {
            // Leaves edit mode for the tab named by `type`: empties the ids, restores the button
            // text and padding, and clears every bean's check flag so no check mark carries over.
            // The adapter it notifies always exists, because `type` only takes a value after that
            // tab's getRec has run (type 1 from initView).
            tak = false;
        DynamicIds.clear();
        jsonArray =new JSONArray(DynamicIds);
        tv_right_text.setText("编辑");
        ll_bottom.setVisibility(View.GONE);
        refreshlayout.setPadding(0,0,0,0);
        if(type == 1){
            for (int i = 0; i < databean.size(); i++) {
                DynamicListBean.BodyBean.RecordsBean bean = databean.get(i);
                bean.setCheck(false);
            }
            adapter.notifyDataSetChanged();
            cb_all.setChecked(false);
        }else if(type == 2){
            for (int i = 0; i < PetListBean.size(); i++) {
                SearchPetListBean.BodyBean bean = PetListBean.get(i);
                bean.setCheck(false);
            }
            searchPetListAdapter.notifyDataSetChanged();
            cb_all.setChecked(false);
        }else if(type == 3){
            for (int i = 0; i < PetDuiListBean.size(); i++) {
                PeiDuiPetBean.BodyBean.RecordsBean bean = PetDuiListBean.get(i);
                bean.setCheck(false);
            }
            peiDuiPetAdapter.notifyDataSetChanged();
            cb_all.setChecked(false);
        }else if(type == 4){
            for (int i = 0; i < songListBean.size(); i++) {
                SongYangListBean.BodyBean.RecordsBean bean = songListBean.get(i);
                bean.setCheck(false);
            }
            songYangListAdapter.notifyDataSetChanged();
            cb_all.setChecked(false);
        }
    }
    ////删除送养
    private void DeleteSongYang() {
        // Posts {"list": [ids]} with request code 121. Type 3 also uses the "list" key, while
        // types 1 and 2 use "ids". With two rows selected the body is {"list":["a","b"]}.
        JSONObject object = new JSONObject();
        try {
            object.put("list", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/givePet/deleteBatches", object.toString(), handler, 121, this, false, this);
    }
    //删除配对
    private void DeletePeiDui() {
        // Batch delete for type 3, request code 120.
        JSONObject object = new JSONObject();
        try {
            object.put("list", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/findOwner/deleteBatches", object.toString(), handler, 120, this, false, this);
    }
    //删除寻宠
    private void DeleteSearch() {
        // Batch delete for type 2 under the "ids" key, request code 119.
        JSONObject object = new JSONObject();
        try {
            object.put("ids", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/findPet/delBatchByIds", object.toString(), handler, 119, this, false, this);

    }
    //删除动态
    private void DeleteDynamic() {
        // Batch delete for type 1 under the "ids" key, request code 118.
        JSONObject object = new JSONObject();
        try {
            object.put("ids", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/dynamic/delBatchByIds", object.toString(), handler, 118, this, false, this);

    }

    @Override
    protected int getContentViewId() {
        // Layout that holds every view bound above.
        return R.layout.activity_my_publish_list;
    }

    @Override
    protected void handler(Message msg) {
        // Each branch parses msg.obj's text with fastjson into the bean for its request code, and
        // treats body code 200 as success. Delete replies 118 to 121 leave edit mode and reload
        // the first page of their type; a failure shows the server's message.
        if (msg.what == 121) {
            Log.i("", "删除送养信息: " + msg.obj.toString());
            MsgLoginBean bean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            if (bean.getCode() == 200) {
                tak = false;
                tv_right_text.setText("编辑");
                ll_bottom.setVisibility(View.GONE);
                SongPage =1;
                songListBean.clear();
                getListSongYang();
            } else {
                ToastUtils.show(this, bean.getMsg());
            }
        }
        // Type 3 delete succeeded: reset PeiPage and empty the list before re-requesting, so the
        // reply fills it from page 1.
        if (msg.what == 120) {
            Log.i("", "删除配对信息: " + msg.obj.toString());
            MsgLoginBean bean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            if (bean.getCode() == 200) {
                tak = false;
                tv_right_text.setText("编辑");
                ll_bottom.setVisibility(View.GONE);
                PeiPage=1;
                PetDuiListBean.clear();
                getListPeiDui();
            } else {
                ToastUtils.show(this, bean.getMsg());
            }
        }
        // Type 2 delete succeeded: the list is unpaged, so emptying and re-requesting is enough.
        if (msg.what == 119) {
            Log.i("", "删除寻宠信息: " + msg.obj.toString());
            MsgLoginBean bean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            if (bean.getCode() == 200) {
                tak = false;
                tv_right_text.setText("编辑");
                ll_bottom.setVisibility(View.GONE);
                PetListBean.clear();
                getListSearch();
            } else {
                ToastUtils.show(this, bean.getMsg());
            }
        }
        // Type 1 delete succeeded: reset page and empty databean, then re-request.
        if (msg.what == 118) {
            Log.i("", "删除动态信息: " + msg.obj.toString());
            MsgLoginBean bean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            if (bean.getCode() == 200) {
                tak = false;
                tv_right_text.setText("编辑");
                ll_bottom.setVisibility(View.GONE);
                page=1;
                databean.clear();
                getList();
            } else {
                ToastUtils.show(this, bean.getMsg());
            }
        }
            // Type 1 list reply: maxPage is taken from the body's page count. A non-empty page is
            // appended and hides no_dynamic; an empty one shows no_dynamic. setData receives the
            // same databean list either way.
            if(msg.what ==28){
                RecommendFragment.i("推荐动态列表: ", msg.obj.toString());
                DynamicListBean bean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(),DynamicListBean.class);

                if(bean.getCode()==200){
                    DynamicListBean.BodyBean body = bean.getBody();
                    maxPage = body.getPages();
                    List<DynamicListBean.BodyBean.RecordsBean> records = body.getRecords();

                    if(records!=null&&records.size()>0){
                        databean.addAll(records);
                        no_dynamic.setVisibility(View.GONE);
                        adapter.notifyDataSetChanged();
                    }else{
                        no_dynamic.setVisibility(View.VISIBLE);
                    }
                    adapter.setData(databean);
                }else{
                    ToastUtils.show(this,bean.getMsg());
                }
            }
        // Like succeeded: the row at dynamicPositions, set by the reply callback from the bean's
        // current index, gets zan 1 and likes + 1. Only that item is redrawn.
        if (msg.what == 44) {
            Log.i("", "点赞信息: " + msg.obj.toString());
            MsgLoginBean bean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            if (bean.getCode() == 200) {
                databean.get(dynamicPositions).setZan(1);
                databean.get(dynamicPositions).setLikes(databean.get(dynamicPositions).getLikes()+1);
                adapter.notifyItemChanged(dynamicPositions);
            } else {
                ToastUtils.show(this, bean.getMsg());
            }
        }
        // Unlike succeeded: zan 0 and likes - 1 on the same looked-up row.
        if (msg.what == 45) {
            Log.i("", "取消点赞信息: " + msg.obj.toString());
            MsgLoginBean bean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            if (bean.getCode() == 200) {
                databean.get(dynamicPositions).setZan(0);
                databean.get(dynamicPositions).setLikes(databean.get(dynamicPositions).getLikes()-1);
                adapter.notifyItemChanged(dynamicPositions);
            } else {
                ToastUtils.show(this, bean.getMsg());
            }
        }
        // Type 2 reply carries the whole list. A non-empty body clears PetListBean first and
        // replaces it: 5 rows shown and 3 received leaves 3. An empty body leaves the list as it
        // is and shows no_dynamic. Any code other than 200 changes nothing.
        if(msg.what ==113){
            RecommendFragment.i("", "寻宠数据列表: " + msg.obj.toString());
            SearchPetListBean bean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), SearchPetListBean.class);
            if (bean.getCode() == 200) {
                List<SearchPetListBean.BodyBean> body = bean.getBody();
                if (body!=null && body.size() > 0) {
                    PetListBean.clear();
                }
                if(body!=null&&body.size()>0){
                    PetListBean.addAll(body);
                }else{
                    no_dynamic.setVisibility(View.VISIBLE);
                }
                searchPetListAdapter.setData(PetListBean);
            }
        }
        // Type 3 reply: maxPage is updated. On PeiPage 1 existing rows are cleared so the first
        // page replaces them, and later pages append (20 rows plus a page of 20 gives 40). An
        // empty page shows no_dynamic.
        if(msg.what ==114){
            RecommendFragment.i("", "配对数据列表: " + msg.obj.toString());
            PeiDuiPetBean bean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), PeiDuiPetBean.class);
            if (bean.getCode() == 200) {
                PeiDuiPetBean.BodyBean body = bean.getBody();
                maxPage = body.getPages();
                List<PeiDuiPetBean.BodyBean.RecordsBean> records = body.getRecords();
                if (PeiPage == 1 && PetDuiListBean != null && PetDuiListBean.size() >0) {
                    PetDuiListBean.clear();
                }
                if(records!=null&&records.size()>0){
                    PetDuiListBean.addAll(records);
                }else{
                    no_dynamic.setVisibility(View.VISIBLE);
                }
                peiDuiPetAdapter.setData(PetDuiListBean);
            }
        }
        // Type 4 reply follows the same rules as type 3, keyed on SongPage, and also updates the
        // shared maxPage.
        if(msg.what ==110){
            RecommendFragment.i("", "送样数据列表: " + msg.obj.toString());
            SongYangListBean bean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), SongYangListBean.class);
            if (bean.getCode() == 200) {
                SongYangListBean.BodyBean body = bean.getBody();
                maxPage = body.getPages();
                List<SongYangListBean.BodyBean.RecordsBean> records = body.getRecords();

                if (SongPage == 1 && songListBean!=null && songListBean.size() >0) {
                    songListBean.clear();
                }
                if(records!=null&&records.size()>0){
                    songListBean.addAll(records);
                }else{
                    no_dynamic.setVisibility(View.VISIBLE);
                }
                songYangListAdapter.setData(songListBean);
            }
        }
    }
}
