/*
 * Runs a friend-finding screen that switches between a recommended nearby-user list (inside
 * ll_content) and a keyword search result list (inside ll_list). initView first asks for the
 * current user's pets, and the handler uses the first pet's type id to start the paged nearby
 * query that fills listUserBean. Every request posts JSON through HttpUtil.requestJsonPost with a
 * numeric code, and handler dispatches the responses on msg.what (9, 124, 126, 107, 108). An
 * attention toggle on either list records which list (SearchTui) and which row (selectItem) was
 * tapped, so the later 107/108 response updates the right bean. The screen also gates the contacts
 * screen behind runtime permissions and runs a camera-gated QR scan that opens a user's home page.
 */
package com.d.chongkk.fragment.my;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.d.chongkk.R;
import com.d.chongkk.activity.my.FaceAndFaceActivity;
import com.d.chongkk.activity.second.UserHomePagerActivity;
import com.d.chongkk.activity.third.TongListActivity;
import com.d.chongkk.adapter.SearchMoreFriendAdapter;
import com.d.chongkk.adapter.TuiJianAdapter;
import com.d.chongkk.android.CaptureActivity;
import com.d.chongkk.android.RxPermissions;
import com.d.chongkk.base.LazyLoadFragment;
import com.d.chongkk.bean.MsgLoginBean;
import com.d.chongkk.bean.PetListBean;
import com.d.chongkk.bean.SearchMoreFriendBean;
import com.d.chongkk.bean.SearchUserBean;
import com.d.chongkk.bean.ZxingConfig;
import com.d.chongkk.fragment.FirstFragment;
import com.d.chongkk.interfaces.AddressInter;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.NetworkUtils;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 朋友
 */
public class FindFriendFragment extends LazyLoadFragment {
    /**
     * ButterKnife injects these views from fragment_find_friend, and initView uses them straight
     * away, so binding must already be done when initView runs.
     */
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.rv_search_list)
    RecyclerView rv_search_list;
    @BindView(R.id.ll_list)
    LinearLayout ll_list;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refreshlayout)
    SmartRefreshLayout refreshlayout;
    /**
     * Backs the search adapter. Each 126 response replaces its contents instead of appending to
     * them.
     */
    List<SearchMoreFriendBean.BodyBean> dataBean = new ArrayList<>();
    /**
     * Backs tuiJianAdapter. A page 1 response replaces its rows and later pages append to them.
     */
    List<SearchUserBean.BodyBean.RecordsBean> listUserBean = new ArrayList<>();
    SearchMoreFriendAdapter adapter;
    TuiJianAdapter tuiJianAdapter;
    /**
     * One-based page number, sent as "current" in searchNum. Load-more increments it before
     * comparing it with maxPage.
     */
    int page = 1;
    /**
     * Total page count from the latest 124 response. It stays 0 until the first response, so an
     * early load-more moves page to 2, fails 2 <= 0 and only shows the last-page toast.
     */
    int maxPage;
    /**
     * Row index of the last attention tap. The 107/108 handler reads it when the response arrives,
     * so it points into whichever list SearchTui names at that moment.
     */
    int selectItem;
    String  keyWord;//搜索关键字
    /**
     * 1 means the recommended list (listUserBean) and 2 means the search list (dataBean). Only the
     * 107/108 branches of handler read it.
     */
    int SearchTui = 1; //区分推荐和搜索
    /**
     * Passed to startActivityForResult in scaner and matched again in onActivityResult.
     */
    private int REQUEST_CODE_SCAN = 111;
    /**
     * Request code passed to requestPermissions for the contacts permissions.
     * onRequestPermissionsResult does not check it.
     */
    private static final int PERMISS_CONTACT = 1;
    /**
     * Pet type id taken from the first pet in the 9 response and reused by refresh and load-more.
     * It stays 0 if no pet list has arrived.
     */
    int  typeId;

    /**
     * Left empty, because all loading starts from initView.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        //设置软键盘 搜索按钮
        et_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        et_search.setSingleLine();
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both branches hide the keyboard and search when the text is non-empty. Only the
                // search action returns true and consumes the event; any other action reaches
                // return false, so default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) et_search.getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    //按关键字搜索用户
                    if (!TextUtils.isEmpty(v.getText().toString())){
                        // keyWord is kept in the field, although getDetail receives the value as a
                        // parameter.
                        keyWord = v.getText().toString();
                        getDetail(keyWord);
                    }
                    return true;
                }else{
                    InputMethodManager imm = (InputMethodManager) et_search.getContext().getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    //按关键字搜索用户
                    if (!TextUtils.isEmpty(v.getText().toString())){
                        keyWord = v.getText().toString();
                        getDetail(keyWord);
                    }

                }

                return false;

            }
        });
        et_search.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty edit empties the recommended list and shows the search panel. An
                // empty text does nothing here, so returning to the recommended panel is left to
                // tv_cancel, and the recommended rows stay empty until the next refresh.
                if (!TextUtils.isEmpty(s)) {
                    listUserBean.clear();
                    tuiJianAdapter.notifyDataSetChanged();
                    ll_content.setVisibility(View.GONE);
                    ll_list.setVisibility(View.VISIBLE);
                    tv_cancel.setVisibility(View.VISIBLE);
                }
            }
        });

        // Only sends the pet-list request. The recommended list is filled later, when the 9
        // response calls searchNum.
        petList();

        //推荐用户列表
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        tuiJianAdapter = new TuiJianAdapter(getActivity(), R.layout.item_search_user, listUserBean);
        rv_list.setAdapter(tuiJianAdapter);
        refreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // A refresh restarts at page 1, empties the rows and queries again with the stored
                // typeId. finishRefresh runs straight after the request is sent, not when the
                // response comes back.
                page = 1;
                listUserBean.clear();
                tuiJianAdapter.notifyDataSetChanged();
                searchNum(typeId);
                refreshlayout.finishRefresh();

            }
        });
        refreshlayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // page is incremented before the check. For example, with page 3 and maxPage 3,
                // page becomes 4, 4 > 3 shows the toast, and page stays at 4 until a refresh
                // resets it to 1.
                page++;
                if (page <= maxPage) {
                    searchNum(typeId);
                }else{
                    ToastUtils.show(getActivity(), "已是最后一页");
                }
                refreshlayout.finishLoadMore();

            }
        });
       // Item opens the tapped user's home page. edit records SearchTui = 1 and the row index
       // before sending, then chooses the request from the row's isAttention: 0 calls GuanZhu and
       // any other value calls CancelGuanzhu.
       tuiJianAdapter.OnClickItem(new AddressInter() {
           @Override
           public void Item(int position) {
               //个人详情页
               Intent intent = new Intent(getActivity(), UserHomePagerActivity.class);
               intent.putExtra("userid", listUserBean.get(position).getId());
               startActivity(intent);
           }

           @Override
           public void edit(int position) {

               SearchTui = 1;
               selectItem = position;
               if (listUserBean.get(position).getIsAttention() == 0) {
                   GuanZhu(listUserBean.get(position).getId(), listUserBean.get(position).getNickName());
               }else{
                   //取消关注
                   CancelGuanzhu(listUserBean.get(position).getId());

               }
           }
       });

        getSearchRec();
    }

    /**
     * Sets up the search result list with the same click handling as the recommended list, except
     * that edit records SearchTui = 2 so the response updates dataBean.
     */
    private void getSearchRec() {
        //搜索结果列表
        rv_search_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SearchMoreFriendAdapter(getActivity(), R.layout.item_search_find_user, dataBean);
        rv_search_list.setAdapter(adapter);
        adapter.OnClickItem(new AddressInter() {
            @Override
            public void Item(int position) {
                //个人详情页
                Intent intent = new Intent(getActivity(), UserHomePagerActivity.class);
                intent.putExtra("userid", dataBean.get(position).getId());
                startActivity(intent);
            }

            @Override
            public void edit(int position) {
                SearchTui = 2;
                selectItem = position;
                if (dataBean.get(position).getIsAttention() == 0) {
                    GuanZhu(dataBean.get(position).getId(), dataBean.get(position).getNickName());
                }else{
                    //取消关注

                    CancelGuanzhu(dataBean.get(position).getId());
                }

            }
        });
    }

    /**
     * 关注网络请求
     *
     * @param targetId
     */
    private void GuanZhu(String targetId, String targetNickName) {
        // The source id is the stored current user id, and "path" is a fixed label. The 107
        // response sets isAttention to 1 on the recorded row.
        JSONObject obj = new JSONObject();
        try {
            obj.put("sourceId", SPUtils.getInstance().getString("userid"));
            obj.put("targetId", targetId);
            obj.put("path", "站内动态");
            obj.put("targetNickName", targetNickName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.requestJsonPost("http://203.0.113.10:8080/ckk/attention/attention", obj.toString(), handler, 107, getActivity(), false, this);
    }

    /**
     * 取消关注
     *
     * @param targetId
     */
    private void CancelGuanzhu(String targetId) {
        // The 108 response sets both isAttention and isFriend to 0 on the recorded row.
        JSONObject obj = new JSONObject();
        try {
            obj.put("currentUserId", SPUtils.getInstance().getString("userid"));
            obj.put("targetUserId", targetId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.requestJsonPost("http://203.0.113.10:8080/ckk/attention/cancel", obj.toString(), handler, 108, getActivity(), false, this);
    }

    private void getDetail(String keyWord) {
        // Uses fastjson's JSONObject, whose put throws no checked JSONException, so no try block
        // is needed. Results come back under code 126 and replace dataBean.
        com.alibaba.fastjson.JSONObject obj = new com.alibaba.fastjson.JSONObject();
        obj.put("keyword", keyWord);
        obj.put("currentUserId", SPUtils.getInstance().getString("userid"));
        HttpUtil.requestJsonPost("http://203.0.113.10:8080/ckk/user/searchUser", obj.toString(), handler, 126, getActivity(), false, this);
    }

    /**
     * 查询附近人
     */
    private void searchNum(int petTypeId) {
        // Paging fields ("current", and "size" sent as the string "10") sit at the top level,
        // while the filters sit under "data". The age range 18 to 100 and range 20 are fixed, and
        // the coordinates are read from FirstFragment's static fields.
        JSONObject obj = new JSONObject();
        try {
            obj.put("current", page);
            obj.put("size", "10");
            JSONObject data = new JSONObject();
            data.put("currentUserId", SPUtils.getInstance().getString("userid"));
            data.put("latitude", FirstFragment.currentLat);
            data.put("longitude", FirstFragment.currentLon);
            data.put("petTypeId", petTypeId);
            data.put("maxAge", 100);
            data.put("minAge", 18);
            data.put("range", 20);
            // accumulate on a key that does not exist yet stores the object itself, the same as
            // put.
            obj.accumulate("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HttpUtil.requestJsonPost("http://203.0.113.10:8080/ckk/nearby/filterNearbyUser", obj.toString(), handler, 124, getActivity(), false, this);
    }

    /**
     * 获取宠物列表
     */
    private void petList() {
        // Offline, no request is sent, so searchNum is never triggered from here. The list then
        // stays empty until a pull-to-refresh, which queries with typeId 0.
        if (NetworkUtils.isConnected()) {
            JSONObject obj = new JSONObject();
            try {
                obj.put("userId", SPUtils.getInstance().getString("userid"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            HttpUtil.requestJsonPost("http://203.0.113.10:8080/ckk/pet/queryList", obj.toString(), handler, 9, getActivity(), false, this);
        }
    }

    /**
     * tv_tong_list goes through the permission gate before opening the contacts screen. tv_cancel
     * restores the recommended panel and clears the text, and that setText("") reaches
     * afterTextChanged with empty text, where the isEmpty check makes it do nothing.
     */
    @OnClick({R.id.tv_face_and_face, R.id.tv_tong_list, R.id.tv_cancel,R.id.tv_scanner})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_face_and_face:
                startActivity(new Intent(getActivity(), FaceAndFaceActivity.class));
                break;
            case R.id.tv_tong_list:
                String[] mPermissionList = new String[]{
                        //读取联系人

                        Manifest.permission.READ_CONTACTS,
                        //电话状态
                        Manifest.permission.READ_PHONE_STATE
                };
                addPermissByPermissionList(getActivity(), mPermissionList, PERMISS_CONTACT);
                break;
                case R.id.tv_cancel:
                    ll_content.setVisibility(View.VISIBLE);
                    ll_list.setVisibility(View.GONE);
                    tv_cancel.setVisibility(View.GONE);
                    et_search.setText("");
                    break;
            case R.id.tv_scanner:
                scaner();
                break;
        }
    }

    /**
     * 请求权限 普通权限不需要用户手工同意，危险权限需要用户手动同意
     *
     * @param permission
     */
    public void addPermissByPermissionList(Activity context, String[] permission, int requestCode) {
        //安卓6.0（23）及以上才需要动态申请权限
        if (Build.VERSION.SDK_INT >= 23) {
            // Collects only the permissions not yet granted. If none are missing, it opens the
            // contacts screen at once; otherwise it calls the fragment's own requestPermissions,
            // so the result comes back to this fragment's onRequestPermissionsResult. Below API
            // 23, permissions are granted at install, so the screen opens directly.
            List<String> mPermissionList = new ArrayList<>();
            for (int i = 0; i < permission.length; i++) {
                //检查多个权限：()
                if (ContextCompat.checkSelfPermission(context, permission[i]) != PackageManager.PERMISSION_GRANTED) {
                    //没有被授权，添加进集合
                    mPermissionList.add(permission[i]);

                }
            }
            //判断集合是否为空
            if (mPermissionList.isEmpty()) {
                //全是已经授权的权限，不需要进行处理。
                startActivity(new Intent(getActivity(), TongListActivity.class));

            } else {
                //存在没有授权的权限，转换集合为数组
                String[] permissions = mPermissionList.toArray(new String[mPermissionList.size()]);
                requestPermissions(permissions, requestCode);
            }
        } else {
            startActivity(new Intent(getActivity(), TongListActivity.class));
        }
    }

    /**
     * 请求权限后回调的方法
     *
     * @param requestCode  是我们自己定义的权限请求码
     * @param permissions  是我们请求的权限名称数组
     * @param grantResults 是我们在弹出页面后是否允许权限的标识数组，数组的长度对应的是权限名称数组的长度，数组的数据0表示允许权限，-1表示我们点击了禁止权限
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Any grantResults entry of -1 (PERMISSION_DENIED) counts as a refusal. An empty
        // grantResults array leaves the flag false, so the contacts screen opens.
        boolean hasPermissionDismiss = false;//有权限没有通过
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == -1) {
                hasPermissionDismiss = true;
                break;
            }
        }
        //如果有权限没有被允许
        if (hasPermissionDismiss) {
            // Only the first requested permission name is checked for rationale, whichever
            // permission was actually refused.
            dealwithPermiss(getActivity(), permissions[0]);
        } else {
            startActivity(new Intent(getActivity(), TongListActivity.class));

        }
    }

    /**
     * 禁止权限时的处理
     */
    public void dealwithPermiss(final Activity context, String permission) {
        // The dialog appears only when the system says no rationale should be shown, which after a
        // refusal means the user chose not to be asked again. Otherwise nothing happens, and
        // tapping the entry again asks again.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(context, permission)) {
            new AlertDialog.Builder(getActivity())
                    .setTitle("操作提示")
                    .setMessage("注意：当前缺少必要权限！\n请点击“设置”-“权限”-打开所需权限\n最后点击两次后退按钮，即可返回")
                    .setPositiveButton("去授权", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Opens the system app-details settings page for this package, where
                            // the permissions can be switched on by hand.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", context.getApplicationContext().getPackageName(), null);
                            intent.setData(uri);
                            context.startActivity(intent);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            Toast.makeText(getActivity(), "取消操作", Toast.LENGTH_SHORT).show();

                        }
                    }).show();
        }
    }

    @Override
    protected void handler(Message msg) {
        // Each branch parses msg.obj as a string with fastjson into its bean and acts only when
        // the code is 200.
        if (msg.what == 126) {
            //搜索用户更多信息
            Log.i("", "搜索用户更多信息: " + msg.obj.toString());
            SearchMoreFriendBean searchMoreFriendBean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), SearchMoreFriendBean.class);
            if (searchMoreFriendBean.getCode() == 200) {
                List<SearchMoreFriendBean.BodyBean> listBean = searchMoreFriendBean.getBody();
                // Search results replace the old ones. An empty or null body leaves dataBean
                // empty, and setData receives that same list instance.
                if (dataBean != null && dataBean.size() > 0) {
                    dataBean.clear();
                }
                if (listBean != null && listBean.size() > 0) {
                    dataBean.addAll(listBean);
                }
                adapter.setData(dataBean);

            }
        }
        if (msg.what == 9) {
            //宠物列表
            Log.i("", "宠物列表信息: " + msg.obj.toString());
            PetListBean listbean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), PetListBean.class);
            if (listbean.getCode() == 200) {
                //成功
                List<PetListBean.BodyBean> beans = listbean.getBody();
                // Only the first pet's type drives the recommendation. With no pets, the server
                // message is shown and no nearby query is sent.
                if (beans != null && beans.size() > 0) {

                    typeId = beans.get(0).getPetTypeId();
                    searchNum(typeId);
                } else {
                    ToastUtils.show(getActivity(), listbean.getMsg());
                }
            }
        }
        if (msg.what == 124) {
            Log.i(LazyLoadFragment.class.getSimpleName(), "推荐用户信息: " + msg.obj.toString());
            SearchUserBean listbean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), SearchUserBean.class);
            if (listbean.getCode() == 200) {
                // maxPage is refreshed on every page. On page 1 the old rows are dropped; on later
                // pages rows are appended, so page 2 with 10 records on top of 10 gives 20 rows.
                maxPage = listbean.getBody().getPages();
                List<SearchUserBean.BodyBean.RecordsBean> beans = listbean.getBody().getRecords();
                if (page == 1 && listUserBean.size() > 0) {
                    listUserBean.clear();
                }
                if (beans != null && beans.size() > 0) {
                    listUserBean.addAll(beans);
                }
                tuiJianAdapter.setData(listUserBean);

            }
        }

        if (msg.what == 107) {
            Log.i("", "关注信息: " + msg.obj.toString());
            MsgLoginBean listbean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            if (listbean.getCode() == 200) {
                // SearchTui and selectItem keep their tap-time values, which decides which list's
                // row gets isAttention = 1.
                if (SearchTui == 1) {
                    listUserBean.get(selectItem).setIsAttention(1);
                    tuiJianAdapter.notifyDataSetChanged();
                }else{
                    dataBean.get(selectItem).setIsAttention(1);
                    adapter.notifyDataSetChanged();
                }
            } else {
                ToastUtils.show(getActivity(), listbean.getMsg());
            }
        }
        if (msg.what == 108) {
            Log.i("取消关注信息","取消关注信息: " + msg.obj.toString());
            MsgLoginBean listbean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            if (listbean.getCode() == 200) {

                // Besides clearing attention, the local bean's isFriend is set to 0 so the row
                // redraws without a friend state.
                if (SearchTui == 1){
                    listUserBean.get(selectItem).setIsAttention(0);
                    listUserBean.get(selectItem).setIsFriend(0);
                    tuiJianAdapter.notifyDataSetChanged();
                }else{
                    dataBean.get(selectItem).setIsAttention(0);
                    dataBean.get(selectItem).setIsFriend(0);
                    adapter.notifyDataSetChanged();
                }
            } else {
                ToastUtils.show(getActivity(), listbean.getMsg());
            }
        }
    }
/**
 * 扫描二维码
 */
    private void scaner() {
        // Asks for the camera permission through RxPermissions. If granted, it starts
        // CaptureActivity with a ZxingConfig that uses color_scaner for the corners, frame and
        // scan line and scans only inside the frame, and the result returns under
        // REQUEST_CODE_SCAN. If refused, it opens the app settings page and shows a toast.
        final RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.setLogging(true);
        rxPermissions.request(Manifest.permission.CAMERA).subscribe(granted -> {
            if (granted) {
                Intent intent = new Intent(getActivity(), CaptureActivity.class);
                intent.putExtra("location", "second");
                ZxingConfig config = new ZxingConfig();
                config.setReactColor(R.color.color_scaner);//扫描框四个角的颜色
                config.setFrameLineColor(R.color.color_scaner);//扫描框边框颜色
                config.setScanLineColor(R.color.color_scaner);//扫描线的颜色
                config.setFullScreenScan(false);//只在扫描框中进行扫描
                intent.putExtra("zxingConfig", config);
                startActivityForResult(intent, REQUEST_CODE_SCAN);
            } else {
                Uri uri = Uri.parse("package:" + getActivity().getPackageName());
                Intent mIntent = new Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(mIntent);
                Toast.makeText(getActivity(), "没有权限无法扫描", Toast.LENGTH_LONG).show();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful scan under REQUEST_CODE_SCAN is handled. Content containing "ckk_" is
        // treated as a user code, and replace removes every "ckk_", so "ckk_123" opens the home
        // page of user id "123".
        if (requestCode == REQUEST_CODE_SCAN && resultCode == Activity.RESULT_OK) {
            if (data.toString() != null) {
                String content = data.getStringExtra("codedContent");
                Log.i(LazyLoadFragment.class.getSimpleName(), "二维码回调信息: " + content);
                if (content.contains("ckk_")) {
                    //用户二维码
                    Intent intent = new Intent(getActivity(), UserHomePagerActivity.class);
                    intent.putExtra("userid", content.replace("ckk_",""));
                    startActivity(intent);

                } else {
                    ToastUtils.show(getActivity(), "请扫描宠可可二维码");
                }
            }

        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find_friend;
    }
}
