/*
 * Shows the breeds for the pet type passed in the intent, fetched from the server, in an
 * alphabet-indexed list with a live name filter, and lets the user return a chosen pet to the
 * caller. initView reads petTypeId, then getRec builds the list, its decorations, the index bar
 * and the row-click callback before getList sends the request. The reply comes back through
 * handler() as message 5 and is appended to bodyBeans. The adapter, SuspensionDecoration and
 * IndexBar are then pointed at that list. Typing in the search box swaps all three over to
 * SearchList instead.
 */
package com.d.chongkk.activity.first;

import android.content.Intent;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.d.chongkk.R;
import com.d.chongkk.adapter.CityAdapter;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.PetBreedBean;
import com.d.chongkk.interfaces.ContactListInter;
import com.d.chongkk.interfaces.SuspensionDecoration;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.NetworkUtils;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.ToastUtils;
import com.d.chongkk.view.IndexBar;
import com.d.chongkk.view.helper.DividerItemDecoration;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

public class PetBreedActivity extends BaseActivity {
    @BindView(R.id.rv)
    RecyclerView mRv;
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_right_text)
    TextView rightTEXT;
    @BindView(R.id.indexBar)
    IndexBar mIndexBar;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tvSideBarHint)
    TextView mTvSideBarHint;//显示HintTextView
    /**
     * Kept in a field because the index bar needs the same layout manager to scroll the list when
     * a letter is pressed.
     */
    private LinearLayoutManager mManager;//列表布局管理
    private CityAdapter mAdapter;//列表适配器
    private SuspensionDecoration mDecoration;//自定义的Item的分割线
    /**
     * Defaults to 0 when the caller passes no petTypeId, and that 0 is sent as the typeId of the
     * request.
     */
    int petTypeId;
    String ids,name;
    /**
     * Full breed list, shared by reference with the adapter and SuspensionDecoration created in
     * getRec, so appending here changes what they hold.
     */
    List<PetBreedBean.BodyBean> bodyBeans = new ArrayList<>();
    /**
     * Filtered subset rebuilt on every keystroke; while it is non-empty, row clicks are resolved
     * against it rather than bodyBeans.
     */
    List<PetBreedBean.BodyBean> SearchList = new ArrayList<>();
    SPUtils spUtils;

    /**
     * The preferences helper is fetched at construction, so it is ready before any click reaches
     * onClick.
     */
    public PetBreedActivity() {

        this.spUtils = SPUtils.getInstance();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pet_breed;
    }

    @Override
    public void initView() {
        super.initView();
        ll_back.setVisibility(View.VISIBLE);
        tv_title.setText("添加爱宠");
        rightTEXT.setVisibility(View.VISIBLE);
        rightTEXT.setText("保存");
        petTypeId = getIntent().getIntExtra("petTypeId",0);
        getRec();
        getList();
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Clearing before the edit means afterTextChanged always rebuilds the filter from
                // scratch instead of adding to old matches.
                SearchList.clear();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Case-sensitive substring match over every breed, for example "a" keeps "Akita"
                // but not "Pug". An empty box matches every name, so clearing the text fills
                // SearchList with all breeds again.
                for (int i = 0; i < bodyBeans.size(); i++) {
                    if (bodyBeans.get(i).getName().contains(s)) {
                        SearchList.add(bodyBeans.get(i));
                    }
                }
                // The adapter, index bar and header decoration are all switched to the filtered
                // list so positions, letters and headers stay in step.
                mAdapter.setDatas(SearchList);
                mAdapter.notifyDataSetChanged();
                mIndexBar.setmSourceDatas(SearchList).invalidate();
                mDecoration.setmDatas(SearchList);
            }
        });
    }

    @OnClick({R.id.tv_right_text,R.id.ll_back})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_right_text:
                // The returned pet comes from the saved preferences "petId" and "petName", not
                // from the row last tapped; with no saved name the button does nothing.
                if(!TextUtils.isEmpty(spUtils.getString("petName"))){
                    Intent intent = new Intent(PetBreedActivity.this,AddPetActivity.class);
                    intent.putExtra("petId",spUtils.getString("petId"));
                    intent.putExtra("petName",spUtils.getString("petName"));
                    // The intent only carries the result extras back to the caller under code 105;
                    // setResult does not start AddPetActivity.
                    setResult(105,intent);
                    finish();
                }
                break;
        }
    }

    /**
     * Offline, only a toast is shown and the list stays empty because no request is made.
     */
    private void getList() {
        if(NetworkUtils.isConnected()){
            HttpParams params = new HttpParams();
            params.put("typeId",petTypeId);
            // The number 5 is the message code that handler() matches on for this reply.
            HttpUtil.requestPost("http://203.0.113.10:8080/ckk/pet/getAllPetBreed",params,handler,5,this,false,this);
        }else {
            Toast.makeText(activity,R.string.NETWORK_IS_NOT_AVAILABLE,Toast.LENGTH_SHORT).show();
        }
    }

    private void getRec() {
        // The manager is stored in mManager as it is set, so the index bar below can be given the
        // same instance.
        mRv.setLayoutManager(mManager = new LinearLayoutManager(this));

        mAdapter = new CityAdapter(this, bodyBeans);
        mRv.setAdapter(mAdapter);
        //如果add两个，那么按照先后顺序，依次渲染。
        mRv.addItemDecoration(mDecoration = new SuspensionDecoration(this, bodyBeans));
        mRv.addItemDecoration(new DividerItemDecoration(this, 1));
        //使用indexBar
        mIndexBar.setmPressedShowTextView(mTvSideBarHint)//设置HintTextView
                .setNeedRealIndex(true)//设置需要真实的索引
                .setmLayoutManager(mManager);//设置RecyclerView的LayoutManager

        // The row callback is registered through a static method on CityAdapter rather than on the
        // mAdapter instance.
        CityAdapter.textContactLi(new ContactListInter() {
            @Override
            public void ContactClick(TextView textView, ImageView donglingImg, int position) {
                // While a filter is active, the position is read from SearchList and only ids and
                // name are recorded, without toggling any selection.
                if (SearchList.size() > 0 && SearchList != null) {
                    ids = SearchList.get(position).getId();
                    name = SearchList.get(position).getName();
                }else {
                    if (bodyBeans.size() > 0 && bodyBeans != null) {
                        ids = bodyBeans.get(position).getId();
                        name = bodyBeans.get(position).getName();
                        // Without a filter, a tap toggles the breed's selected flag and the row's
                        // text colour and check image together. For example, a second tap on the
                        // same row restores black text and hides the image.
                        if (bodyBeans.get(position).isSelece()) {
                            textView.setTextColor(ContextCompat.getColor(activity, R.color.colorBlack));
                            donglingImg.setVisibility(View.GONE);
                            bodyBeans.get(position).setSelece(false);
                        } else {
                            textView.setTextColor(ContextCompat.getColor(activity, R.color.color_write_select));
                            donglingImg.setVisibility(View.VISIBLE);
                            bodyBeans.get(position).setSelece(true);
                        }

                    }
                }

            }
        });
    }

    @Override
    protected void handler(Message msg) {
        switch (msg.what){
            case 5:
                Log.i("","宠物品种信息: "+msg.obj.toString());
                // The reply JSON is mapped onto PetBreedBean; code 200 means success and any other
                // code shows the server's msg.
                PetBreedBean petBreedBean = JSONObject.parseObject(msg.obj.toString(),PetBreedBean.class);
                if(petBreedBean.getCode() == 200){
                     List<PetBreedBean.BodyBean> data = petBreedBean.getBody();
                    if(data != null && data.size()>0){
                        // Results are appended, not replaced, so a second successful reply would
                        // add its breeds after the first.
                        bodyBeans.addAll(data);
                    }
                    // The views are refreshed even when the body is empty, so they show whatever
                    // bodyBeans already holds.
                    mAdapter.setDatas(bodyBeans);
                    mAdapter.notifyDataSetChanged();
                    mIndexBar.setmSourceDatas(bodyBeans).invalidate();
                    mDecoration.setmDatas(bodyBeans);
                }else {
                    ToastUtils.show(this,petBreedBean.getMsg());
                }
                break;
        }
    }
}
