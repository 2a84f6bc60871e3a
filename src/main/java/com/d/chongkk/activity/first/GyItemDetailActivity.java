/*
 * Shows one charity organization's detail page and lets the user join it or give it food. initView
 * reads the organization id and the user's spendable food count from the launching Intent. It then
 * builds three RecyclerViews over field-held lists and starts five requests. Each reply comes back
 * through the overridden handler, tagged with a what code from 138 to 143. The handler refills the
 * matching list in place and calls setData on its adapter, or fills the contributor rows and
 * statistics. Because the handler uses these adapters, the setup methods that create them must run
 * in initView before any reply is handled.
 */
package com.d.chongkk.activity.first;

import android.app.Dialog;
import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.d.chongkk.R;
import com.d.chongkk.activity.login.GyHurlSoftBean;
import com.d.chongkk.activity.second.BigImgActivity;
import com.d.chongkk.activity.second.BigImgPreviewActivity;
import com.d.chongkk.adapter.GyItemImageAdapter;
import com.d.chongkk.adapter.GyRecordAdapter;
import com.d.chongkk.adapter.KnowDetailGyAdapter;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.GyItemDetailBean;
import com.d.chongkk.bean.GyKnowListBean;
import com.d.chongkk.bean.GyRecordBean;
import com.d.chongkk.bean.MsgLoginBean;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.interfaces.ImageUrlInter;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.ToastUtils;
import com.d.chongkk.utils.Utils;
import com.lzy.okgo.model.HttpParams;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

//公益详情界面
public class GyItemDetailActivity extends BaseActivity {

    @BindView(R.id.rv_img)
    RecyclerView rv_img;
    @BindView(R.id.tv_all_record)
    TextView tv_all_record;
    @BindView(R.id.rv_gy_record)
    RecyclerView rv_gy_record;
    @BindView(R.id.tv_add_gy)
    TextView tv_add_gy;

    @BindView(R.id.tv_gy_soft_name_first)
    TextView tv_gy_soft_name_first;
    @BindView(R.id.tv_gy_soft_num_first)
    TextView tv_gy_soft_num_first;
    @BindView(R.id.tv_gy_soft_name_second)
    TextView tv_gy_soft_name_second;
    @BindView(R.id.tv_gy_soft_num_second)
    TextView tv_gy_soft_num_second;
    @BindView(R.id.tv_gy_soft_name_third)
    TextView tv_gy_soft_name_third;
    @BindView(R.id.tv_gy_soft_num_third)
    TextView tv_gy_soft_num_third;
    @BindView(R.id.rv_item_list)
    RecyclerView rv_item_list;

    @BindView(R.id.iv_gy_soft_first)
    ImageView iv_gy_soft_first;
    @BindView(R.id.iv_gy_soft_second)
    ImageView iv_gy_soft_second;
    @BindView(R.id.iv_gy_soft_third)
    ImageView iv_gy_soft_third;
    @BindView(R.id.ll_gy_soft_first)
    LinearLayout ll_gy_soft_first;
    @BindView(R.id.ll_gy_soft_second)
    LinearLayout ll_gy_soft_second;
    @BindView(R.id.ll_gy_soft_third)
    LinearLayout ll_gy_soft_third;

    @BindView(R.id.tv_dh_weight)
    TextView tv_dh_weight;
    @BindView(R.id.tv_gy_people_num)
    TextView tv_gy_people_num;
    @BindView(R.id.tv_ts_weight)
    TextView tv_ts_weight;

    @BindView(R.id.iv_gy_detail_headimg)
    ImageView iv_gy_detail_headimg;
    @BindView(R.id.tv_gy_detial_name)
    TextView tv_gy_detial_name;

    /**
     * Organization id taken from the "gyId" extra. Requests send it as "id", "orgId" or
     * "charityOrganizationId", and the contribution screen receives it under "GyId".
     */
    String GyId;
    @Override
    public void initView() {
        super.initView();

        GyId = getIntent().getStringExtra("gyId");
        // With no "useNum" extra this stays 0, so tapping the feed button only shows the no-food
        // toast and never opens the dialog.
        useNum = getIntent().getIntExtra("useNum",0);
        // Setup and request calls are interleaved, but each adapter is created inside initView,
        // ahead of the handler branch that calls setData on it.
        getImaRec();
        getDetail();
        getGyRec();
        GyRecord();
        getSort();
        KnowRec();
        getListKnow();
    }

    KnowDetailGyAdapter  detailGyAdapter;
    /**
     * The adapter is built on this same list instance, and the click listener reads it by index.
     * For that reason the 138 reply clears and refills it rather than replacing it.
     */
    List<GyKnowListBean.BodyBean.RecordsBean> knowlists = new ArrayList<>();
    private void KnowRec() {
        rv_item_list.setLayoutManager(new LinearLayoutManager(this));
        detailGyAdapter = new KnowDetailGyAdapter(this,R.layout.item_gy_know,knowlists);
        rv_item_list.setAdapter(detailGyAdapter);
        detailGyAdapter.onClick(new AnJianInter() {
            @Override
            public void TextClick(int index) {
                // Opens the tapped article, passing its id under the "gyId" key and its image URL
                // under "img".
                startActivity(new Intent(GyItemDetailActivity.this,GyKnowDetailActivity.class).putExtra("gyId",knowlists.get(index).getId()).putExtra("img",knowlists.get(index).getImgUrl()));
            }
        });

    }

    private void getListKnow() {

        // Builds the paging body {"current":1,"size":5,"data":{"charityOrganizationId":GyId}}, so
        // only the first five articles are requested. accumulate on a key not yet present acts
        // like put, so "data" stays a single object.
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("current",1);
            jsonObject.put("size",5);
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("charityOrganizationId",GyId);
            jsonObject.accumulate("data",jsonObject1);

        } catch (JSONException e) {
            // A JSONException is only printed, and the request is still sent with whatever fields
            // were added before it.
            e.printStackTrace();
        }
        // The article page reply arrives in handler as what 138.
        HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/WelfareContent/queryPage",jsonObject.toString(),handler,138,this,false,this);
    }

    GyRecordAdapter  gyRecordAdapter;
    /**
     * gyList holds at most the first two records shown on this page. AllGyList collects every
     * record and is passed to the all-records screen.
     */
    List<GyRecordBean.BodyBean> gyList = new ArrayList<>();
    List<GyRecordBean.BodyBean> AllGyList = new ArrayList<>();
    private void GyRecord() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("orgId",GyId);
        // GET with orgId as a query parameter; the record list comes back as what 143.
        HttpUtil.requestGets("http://203.0.113.1:8080/ckk/charity/consumerList",httpParams,handler,143,this,false,this);
    }

    private void getGyRec() {
        rv_gy_record.setLayoutManager(new LinearLayoutManager(this));
        gyRecordAdapter = new GyRecordAdapter(this,R.layout.item_gy_record,gyList);
        rv_gy_record.setAdapter(gyRecordAdapter);
        // Tapping an avatar inside a record row opens it full size, passing its URL under
        // "avatar".
        gyRecordAdapter.onCLick(new ImageUrlInter() {
            @Override
            public void TextClick(String url) {
                startActivity(new Intent(GyItemDetailActivity.this, BigImgActivity.class).putExtra("avatar",url));
            }
        });

    }

    private void getSort() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("orgId",GyId);
        // GET for the contribution ranking, answered as what 141. Only the first three entries are
        // shown.
        HttpUtil.requestGets("http://203.0.113.1:8080/ckk/charity/charityContributionList",httpParams,handler,141,this,false,GyItemDetailActivity.class);
    }

    GyItemImageAdapter itemImageAdapter;
    /**
     * Backs the horizontal image strip and is refilled by the 139 reply. The same list is passed
     * to the all-images screen.
     */
    List<GyItemDetailBean.BodyBean.OrganizationImgListBean> imgListBeans = new ArrayList<>();
    List<String> image = new ArrayList<>();
    private void getImaRec() {
        // A grid with a single span laid out horizontally gives one scrolling row of images.
        rv_img.setLayoutManager(new GridLayoutManager(this,1,GridLayoutManager.HORIZONTAL,false));
        itemImageAdapter = new GyItemImageAdapter(this,R.layout.item_image_gy,imgListBeans);
        rv_img.setAdapter(itemImageAdapter);
        itemImageAdapter.OnCLick(new AnJianInter() {
            @Override
            public void TextClick(int index) {


                if (image != null || image.size() > 0) {
                    // The URL list is rebuilt on every tap from imgListBeans, in the same order.
                    // The tapped index passed as "position" therefore points to the same image in
                    // the preview.
                    image.clear();
                }
                for (int i = 0; i < imgListBeans.size(); i++) {
                    image.add(imgListBeans.get(i).getImgUrl());
                }

                // The cast succeeds because image was created as an ArrayList.
                startActivity(new Intent(GyItemDetailActivity.this, BigImgPreviewActivity.class).putStringArrayListExtra("imgs", (ArrayList<String>) image).putExtra("position", index));
            }
        });


    }

    private void getDetail() {
        // Sends {"id":GyId,"userId":stored userid}. The reply arrives as what 139 and carries
        // isMember for this user along with the images and statistics.
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("id",GyId);
        jsonObject.put("userId",SPUtils.getInstance().getString("userid"));
        HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/charity/get",jsonObject.toString(),handler,139,this,false,this);
    }

    /**
     * One click handler serves seven views, dispatching on the view id.
     */
    @OnClick({R.id.iv_back,R.id.tv_charity_hurl,R.id.tv_gx_list,R.id.tv_all_record,R.id.tv_all_image,R.id.iv_gy_share,R.id.tv_add_gy})
    public void  onCLilkc(View view){
        switch (view.getId()){
            case R.id.iv_back:
            finish();
            break;

            case R.id.tv_charity_hurl:
              //进行投食
                if (useNum == 0){
                    ToastUtils.show(this,"您已没有可用公益粮进行投食");
                }else {
                    // The dialog opens only when useNum is not 0. The amount chosen there is
                    // checked against useNum again on confirm.
                    DialogTs();
                }

                break;

            case R.id.tv_gx_list:
                //贡献榜
                startActivity(new Intent(this,GyGxListActivity.class).putExtra("GyId",GyId));

                break;

            case R.id.tv_all_record:
                //所有的公益记录
                startActivity(new Intent(this,GyRecordAllActivity.class).putExtra("dataBean",(Serializable)AllGyList));

                break;

            case R.id.tv_all_image:

               // Passes the list that backs the image strip, so the screen shows whatever the 139
               // reply loaded.
               startActivity(new Intent(this, AllImageGyActivity.class).putExtra("imgListBeans",(Serializable)imgListBeans));
                break;

            case R.id.iv_gy_share:
                //分享
                startActivity(new Intent(this,GyShareActivity.class));

                break;

            case R.id.tv_add_gy:
                //加入公益
                addGy();
                break;


        }
    }
    /**
     * useNum is the food the user can still give. It is lowered locally after a feed the server
     * accepts.
     */
    int useNum;
    /**
     * Holds the amount from the last confirmed dialog so the 142 reply can subtract it from
     * useNum. A later confirm before the reply arrives would overwrite it.
     */
    int hurlNum;
    /**
     * Builds a centred, full-width dialog with a number field, plus and minus buttons that keep
     * the value between 0 and useNum, and confirm and cancel buttons.
     */
    private void DialogTs() {
        final Dialog dialog = new Dialog(this,R.style.MyDialog);
        View inflate = LayoutInflater.from(this).inflate(R.layout.dialog_add_num_ts,null);
        TextView tv_sure  = inflate.findViewById(R.id.tv_sure);
        TextView tv_cancel  = inflate.findViewById(R.id.tv_cancel);
        ImageView iv_ts_minus = inflate.findViewById(R.id.iv_ts_minus);
        ImageView iv_ts_add = inflate.findViewById(R.id.iv_ts_add);
        final EditText et_input_food = inflate.findViewById(R.id.et_input_food);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //获取填写的数量
                hurlNum = parseFoodNum(et_input_food);
                // Example: useNum 5 and input 7 gives a toast and no request; input 3 calls
                // HurlFood(3). Empty text parses to 0, so HurlFood(0) is sent. The dialog closes
                // in every case.
                if (hurlNum > useNum){
                    ToastUtils.show(GyItemDetailActivity.this,"您的公益粮不足以进行投食");
                }else {
                    HurlFood(hurlNum);
                }
                dialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        iv_ts_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clamps at useNum. With useNum 5, a field showing 4 becomes "5" because 4+1 ≥ 5,
                // and a field showing 2 becomes "3". Non-numeric text counts as 0.
                if (parseFoodNum(et_input_food)+1>= useNum){
                    et_input_food.setText(""+useNum);
                }else {
                    et_input_food.setText(""+(parseFoodNum(et_input_food)+1) );
                }
            }
        });
        iv_ts_minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Floors at 0. A field showing 1 becomes "0", and 4 becomes "3". Text typed by
                // hand is not clamped until a button is pressed.
                if (parseFoodNum(et_input_food)-1<= 0){
                    et_input_food.setText("0");
                }else {
                    et_input_food.setText(""+(parseFoodNum(et_input_food)-1) );
                }
            }
        });
        //将布局设置给Dialog
        dialog.setContentView(inflate);
        // The window attributes are read and changed after show(), making the dialog span the full
        // screen width at its content height.
        dialog.show();
        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog居中显示
        dialogWindow.setGravity(Gravity.CENTER);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width=WindowManager.LayoutParams.MATCH_PARENT;
        lp.height=WindowManager.LayoutParams.WRAP_CONTENT;
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
    }

    /**
     * Empty, non-numeric or out-of-int-range text returns 0. Integer.parseInt accepts a leading
     * minus, so "-3" returns -3.
     */
    private int parseFoodNum(EditText et) {
        try {
            return Integer.parseInt(et.getText().toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Posts the organization id, the amount and the stored userid; the result arrives as what 142.
     */
    private void HurlFood(int trim) {
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("charityOrganizationId",GyId);
        jsonObject.put("hurlAmount",trim);
        jsonObject.put("userId",SPUtils.getInstance().getString("userid"));
        HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/charityMember/charityHurl",jsonObject.toString(),handler,142,this,false,this);

    }
    /**
     * Posts the organization id and stored userid. The what 140 reply disables the join button and
     * opens the thank-you dialog on success.
     */
    private void addGy() {
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        jsonObject.put("charityOrganizationId",GyId);
        jsonObject.put("userId",SPUtils.getInstance().getString("userid"));
        HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/charityMember/addCharity",jsonObject.toString(),handler,140,this,false,this);
    }
    /**
     * Thank-you dialog greeting the stored nickname. Submit opens the share screen only while the
     * checkbox is ticked, and the dialog closes either way or on an outside tap.
     */
    private void showShare() {
        final Dialog dialog = new Dialog(activity,R.style.MyDialogss);
        View inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_gy_share,null);
        ImageView iv_gy_share = (ImageView) inflate.findViewById(R.id.iv_gy_share);
        TextView tv_user_name = inflate.findViewById(R.id.tv_user_name);
        final CheckBox iv_select_share = inflate.findViewById(R.id.iv_select_share);
        TextView tv_submit = inflate.findViewById(R.id.tv_submit);
        tv_user_name.setText(SPUtils.getInstance().getString("nick")+"，感谢您的加入");
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iv_select_share.isChecked()){
                    startActivity(new Intent(GyItemDetailActivity.this,GyShareActivity.class));
                    dialog.dismiss();
                }else {
                    dialog.dismiss();
                }
            }
        });
        //将布局设置给Dialog
        dialog.setContentView(inflate);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog居中显示
        dialogWindow.setGravity(Gravity.CENTER);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width=WindowManager.LayoutParams.MATCH_PARENT;
        lp.height=WindowManager.LayoutParams.WRAP_CONTENT;
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
    }

    @Override
    protected int getContentViewId() {
        // Layout whose views the BindView fields are bound to.
        return R.layout.activity_gy_item;
    }

    @Override
    protected void handler(Message msg) {
        if (msg.what == 138){
            Log.i("公益组织详情文章信息","公益组织详情文章信息: "+ msg.obj.toString());
            GyKnowListBean gyKnowListBean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), GyKnowListBean.class);
            if (gyKnowListBean.getCode() == 200){
                GyKnowListBean.BodyBean body = gyKnowListBean.getBody();
                if (body != null){
                    List<GyKnowListBean.BodyBean.RecordsBean> records = body.getRecords();
                    if (knowlists.size()>0 || knowlists != null){
                        // Cleared before refilling so a repeated reply replaces the articles
                        // instead of appending to them.
                        knowlists.clear();
                    }
                    if (records != null && records.size()>0){
                        knowlists.addAll(records);
                    }
                    detailGyAdapter.setData(knowlists);
                }
            }
        }

        if (msg.what == 143){
            Log.i("公益组织公益记录","公益组织公益记录: "+ msg.obj.toString());
            GyRecordBean gyRecordBean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), GyRecordBean.class);
            if (gyRecordBean.getCode() == 200){
                List<GyRecordBean.BodyBean> body = gyRecordBean.getBody();
                if (gyList.size()>0 || gyList != null){
                    gyList.clear();
                }
                // Example: a body of three records puts records 0 and 1 into gyList and all three
                // into AllGyList. A body of one record shows just that record. AllGyList is
                // appended to and not cleared, so a repeated reply adds its records again.
                if ( body != null && body.size()>0){
                    gyList.add(body.get(0));
                    AllGyList.addAll(body);
                }
                if (body != null && body.size() > 1){
                    gyList.add(body.get(1));
                }

                gyRecordAdapter.setData(gyList);
            }

        }if (msg.what == 142){
            Log.i("公益组织投食信息","公益组织投食信息: "+ msg.obj.toString());
            MsgLoginBean msgLoginBean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            if (msgLoginBean.getCode() == 200){
                ToastUtils.show(this,"投食成功");
                // Example: useNum 5 after a confirmed feed of 3 becomes 2. This caps the next
                // dialog without reloading from the server.
                useNum = useNum - hurlNum;
            }
        }
        if (msg.what == 141){
            Log.i("公益组织贡献排行榜信息","公益组织贡献排行榜信息: "+ msg.obj.toString());
            GyHurlSoftBean gyHurlSoftBean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), GyHurlSoftBean.class);
            if(gyHurlSoftBean.getCode() == 200){
                List<GyHurlSoftBean.BodyBean> body = gyHurlSoftBean.getBody();
                // Fills the first, second and third rows only when body has more than 0, 1 and 2
                // entries. Example: two entries fill the first two rows and set the third row to
                // GONE. None of these rows is made visible again anywhere here.
                if (body != null && body.size()>0){
                    Utils.setAvatar(this,body.get(0).getIcon(),iv_gy_soft_first);
                    tv_gy_soft_name_first.setText(body.get(0).getNickName());
                    // Shows the contributed amount with a "g" suffix.
                    tv_gy_soft_num_first.setText("已贡粮"+body.get(0).getHurlAmount()+"g");
                }else {
                    ll_gy_soft_first.setVisibility(View.GONE);
                }
                if (body != null && body.size() > 1){
                    Utils.setAvatar(this,body.get(1).getIcon(),iv_gy_soft_second);
                    tv_gy_soft_name_second.setText(body.get(1).getNickName());
                    tv_gy_soft_num_second.setText("已贡粮"+body.get(1).getHurlAmount()+"g");
                }else {
                    ll_gy_soft_second.setVisibility(View.GONE);
                }
                if (body != null && body.size() > 2){
                    Utils.setAvatar(this,body.get(2).getIcon(),iv_gy_soft_third);
                    tv_gy_soft_name_third.setText(body.get(2).getNickName());
                    tv_gy_soft_num_third.setText("已贡粮"+body.get(2).getHurlAmount()+"g");
                }else {
                    ll_gy_soft_third.setVisibility(View.GONE);
                }
            }

        }

        if (msg.what == 140){
            Log.i("加入公益组织","加入公益组织: "+ msg.obj.toString());
            MsgLoginBean msgLoginBean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            if (msgLoginBean.getCode() == 200){
                // Uses the same drawable and disabled state that the 139 reply gives an existing
                // member.
                tv_add_gy.setBackgroundResource(R.drawable.shape_food_no_add);
                tv_add_gy.setEnabled(false);
                showShare();
            }else {
                // On failure, the server's msg text is shown as a toast.
                ToastUtils.show(this,msgLoginBean.getMsg());
            }
        }

            if (msg.what == 139){
            Log.i("公益组织详情","公益组织详情: "+ msg.obj.toString());
            GyItemDetailBean gyItemDetailBean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), GyItemDetailBean.class);
            if (gyItemDetailBean.getCode() == 200){
                GyItemDetailBean.BodyBean body = gyItemDetailBean.getBody();
                if (body != null){
                    Utils.setAvatar(this,body.getIcon(),iv_gy_detail_headimg);
                    tv_gy_detial_name.setText(body.getName());
                    // isMember 0 keeps the join button enabled. Any other value disables it with
                    // the member drawable.
                    if (body.getIsMember() == 0){
                        tv_add_gy.setBackgroundResource(R.drawable.shape_food_already_add);
                        tv_add_gy.setEnabled(true);
                    }else {
                        tv_add_gy.setBackgroundResource(R.drawable.shape_food_no_add);
                        tv_add_gy.setEnabled(false);
                    }
                    List<GyItemDetailBean.BodyBean.OrganizationImgListBean> organizationImgList = body.getOrganizationImgList();
                    // Cleared and refilled in place because the image click listener and the
                    // all-images screen read this same list.
                    if (imgListBeans != null || imgListBeans.size() > 0){
                        imgListBeans.clear();
                    }
                    if (organizationImgList != null && organizationImgList.size()>0){
                        imgListBeans.addAll(organizationImgList);
                    }
                    itemImageAdapter.setData(imgListBeans);

                   // Fills the three statistic views: cashAmount and hurlTotalAmount with a "g"
                   // suffix, and memberNum with "人".
                   GyItemDetailBean.BodyBean.StatInfoBean statInfo = body.getStatInfo();
                    tv_dh_weight.setText(statInfo.getCashAmount()+"g");
                    tv_gy_people_num.setText(statInfo.getMemberNum()+"人");
                    tv_ts_weight.setText(statInfo.getHurlTotalAmount()+"g");
                }
            }
        }


    }
}
