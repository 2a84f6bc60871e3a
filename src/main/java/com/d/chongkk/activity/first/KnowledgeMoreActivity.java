/*
 * Shows knowledge articles fetched for a keyword passed in the intent, and lets the user filter
 * them by title as they type. initView reads the "et_search" extra, builds the list and adapter
 * over dataBean, then sends the request. The reply arrives in handler as message code 50, which
 * refills dataBean and rebuilds SearchList against the text already in the search field. dataBean
 * holds the full reply and SearchList the filtered subset, and the click listener picks whichever
 * one the adapter is showing so a tapped position maps to the right item.
 */
package com.d.chongkk.activity.first;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.d.chongkk.R;
import com.d.chongkk.adapter.KnowledgeMoreAdapter;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.KnowledgeMoreBean;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.NetworkUtils;
import com.d.chongkk.utils.ToastUtils;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 知识更多资讯信息
 */
public class KnowledgeMoreActivity extends BaseActivity {
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.et_search)
    EditText search;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    /**
     * Full result of the last successful request; the adapter is constructed over this same list
     * instance, so it is refilled in place rather than reassigned.
     */
    List<KnowledgeMoreBean.BodyBean> dataBean = new ArrayList<>();

    /**
     * Entries of dataBean whose title contains the current search text; emptied before each edit
     * and rebuilt after it.
     */
    List<KnowledgeMoreBean.BodyBean> SearchList = new ArrayList<>();
    /**
     * Keyword from the launching intent, sent as the "keyword" query parameter; null if the extra
     * was not supplied.
     */
    String et_search;
    KnowledgeMoreAdapter adapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_knowledge_more;
    }

    @Override
    public void initView() {
        super.initView();

        et_search = getIntent().getStringExtra("et_search");
        // The adapter must exist before the request or any typing, because both handler and
        // afterTextChanged call adapter.setData.
        getRec();
        getList();

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clearing before the change is applied means afterTextChanged starts from an
                // empty list, so matches are not added twice across keystrokes.
                SearchList.clear();
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Case-sensitive substring match on the title: typing "cat" keeps "cat food" but
                // drops "Cat care"; an empty field matches every title, so clearing the text shows
                // the whole list again.
                for (int i = 0; i < dataBean.size(); i++) {
                    if (dataBean.get(i).getTitle().contains(editable)) {
                        SearchList.add(dataBean.get(i));
                    }
                }
                adapter.setData(SearchList);
            }
        });
    }

    @OnClick({R.id.tv_cancel})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    private void getRec() {
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new KnowledgeMoreAdapter(this, R.layout.item_knowledge_more, dataBean);
        rv_list.setAdapter(adapter);
        adapter.OnClick(new AnJianInter() {
            @Override
            public void TextClick(int pos) {
                // pos indexes the list on screen: SearchList once a filter is typed, else dataBean.
                List<KnowledgeMoreBean.BodyBean> shown = search.getText().length() > 0 ? SearchList : dataBean;
                startActivity(new Intent(KnowledgeMoreActivity.this, KnowledgeDetailActivity.class)
                        .putExtra("url", shown.get(pos).getUrl())
                        .putExtra("contentId", shown.get(pos).getId())
                        .putExtra("content", shown.get(pos).getTitle())
                        .putExtra("picture", shown.get(pos).getShowImg()));
            }
        });

    }

    private void getList() {
        if (NetworkUtils.isConnected()) {
            HttpParams params = new HttpParams();
            params.put("keyword", et_search);
            // The reply is posted to handler with what set to 50, the code handler checks for.
            HttpUtil.requestGets("http://203.0.113.1:8080/ckk/home/contentMore", params, handler, 50, this, false,this);
        }else {
            // With no connection no request is sent and the list stays empty.
            ToastUtils.show(this,getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }

    @Override
    protected void handler(Message message) {
        // 知识详情中更多资讯信息
        if (message.what == 50) {
            Log.i("", "更多知识信息: " + message.obj.toString());
            KnowledgeMoreBean knowledgeMoreBean = JSONObject.parseObject(message.obj.toString(), KnowledgeMoreBean.class);
            // Only code 200 counts as success; any other code shows the server's msg and leaves
            // the current list as it was.
            if (knowledgeMoreBean.getCode() == 200) {
                List<KnowledgeMoreBean.BodyBean> body = knowledgeMoreBean.getBody();
                // The previous contents are replaced, not appended to, so repeated replies do not
                // duplicate entries.
                if (dataBean != null && dataBean.size() > 0) {
                    dataBean.clear();
                }
                if (body != null && body.size() > 0)
                    dataBean.addAll(body);
                // Re-filtering here keeps a search typed before the reply arrived in effect once
                // the data lands.
                SearchList.clear();
                for (int i = 0; i < dataBean.size(); i++) {
                    if (dataBean.get(i).getTitle().contains(search.getText())) {
                        SearchList.add(dataBean.get(i));
                    }
                }
                // Same choice as in the click listener: empty field shows dataBean, otherwise
                // SearchList, so positions line up with the list tapped.
                adapter.setData(search.getText().length() > 0 ? SearchList : dataBean);
            } else {
                ToastUtils.show(this, knowledgeMoreBean.getMsg());
            }
        }

    }
}
