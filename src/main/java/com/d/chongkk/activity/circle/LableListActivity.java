/*
 * Lets the user pick a topic label for a post and hands the choice back to the activity that
 * opened it. Each of four fixed topic rows puts a display name and a code from "1" to "4" into a
 * result intent with result code 101, then closes the screen. The back row closes it with no
 * result set. Separately, handler() receives the label list response as message 18, parses it and
 * appends its entries to the list the adapter shows.
 */
package com.d.chongkk.activity.circle;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.d.chongkk.R;
import com.d.chongkk.activity.second.PublishSecondActivity;
import com.d.chongkk.adapter.ShopRightAdapter;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.LableListBean;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class LableListActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout back;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Adapter that displays databean; handler() pushes the accumulated list into it on each
     * successful response that has entries.
     */
    ShopRightAdapter rightAdapter;
    SPUtils instance;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_lable_list;
    }
    /**
     * Accumulates label entries across responses. handler() appends instead of replacing, so a
     * second successful response adds its entries after the first set.
     */
    List<LableListBean.BodyBean> databean = new ArrayList<>();

    @Override
    public void initView() {
        super.initView();
         instance = SPUtils.getInstance();
        back.setVisibility(View.VISIBLE);
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setText("选择话题");

    }

    @Override
    protected void handler(Message msg) {
        if (msg.what == 18) {
            Log.i("", "标签列表信息: "+msg.obj.toString());
            // Parses the raw response text with fastjson; msg.obj must be non-null, since
            // toString() is called on it both here and in the log line above.
            LableListBean bean = JSONObject.parseObject(msg.obj.toString(), LableListBean.class);
            // Only code 200 counts as success, and any other code shows the network-unavailable
            // message. A null or empty body leaves both the list and the adapter untouched.
            if (bean.getCode() == 200) {
                List<LableListBean.BodyBean> body = bean.getBody();
                if (null != body && body.size() > 0) {
                    databean.addAll(body);
                    rightAdapter.setData(databean);
                }
            } else {
                ToastUtils.show(LableListActivity.this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
            }

        }
    }


    @OnClick({R.id.ll_back,R.id.ll_adopt,R.id.ll_search,R.id.ll_vlog,R.id.ll_diary})
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;

            case R.id.ll_adopt:
                intent = new Intent(LableListActivity.this, PublishSecondActivity.class);
                intent.putExtra("lableName","领养");
                intent.putExtra("lableCode","1");
                // Result code 101 tells the caller a label was chosen. setResult returns the
                // intent to whichever activity started this one for a result, so the intent's
                // target class plays no part in delivery, and finish() sends it back now.
                setResult(101,intent);
                finish();
                break;

            case R.id.ll_search:
                intent = new Intent(LableListActivity.this, PublishSecondActivity.class);
                intent.putExtra("lableName","寻宠");
                intent.putExtra("lableCode","2");
                setResult(101,intent);
                finish();
                break;

            case R.id.ll_vlog:
                intent = new Intent(LableListActivity.this, PublishSecondActivity.class);
                intent.putExtra("lableName","Vlog");
                intent.putExtra("lableCode","3");
                setResult(101,intent);
                finish();
                break;

            case R.id.ll_diary:
                intent = new Intent(LableListActivity.this, PublishSecondActivity.class);
                intent.putExtra("lableName","日记");
                intent.putExtra("lableCode","4");
                setResult(101,intent);
                finish();
                break;

            // Every id bound by the annotation is handled above, so this branch does nothing.
            default:
                break;
        }
    }
}
