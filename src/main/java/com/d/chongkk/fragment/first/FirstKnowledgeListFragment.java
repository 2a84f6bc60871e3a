/*
 * Shows up to six knowledge entries for one title in a vertical list and opens a detail screen
 * when one is tapped. The title is taken from the field or from the arguments bundle. When
 * lazyLoad runs, the list and its adapter are set up first and then a POST request is sent. Its
 * reply comes back through handler with what set to 17 and refills dataBean, which both the
 * adapter and the click listener read.
 */
package com.d.chongkk.fragment.first;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.d.chongkk.R;
import com.d.chongkk.activity.first.KnowledgeDetailActivity;
import com.d.chongkk.adapter.KnowledgeListAdapter;
import com.d.chongkk.base.LazyLoadFragment;
import com.d.chongkk.bean.KnowledgeListBean;
import com.d.chongkk.fragment.second.RecommendFragment;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.NetworkUtils;
import com.d.chongkk.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FirstKnowledgeListFragment extends LazyLoadFragment {

    KnowledgeListAdapter adapter;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    /**
     * Both the adapter and the click listener use this list, so a clicked position indexes
     * straight into it.
     */
    List<KnowledgeListBean.BodyBean.RecordsBean> dataBean = new ArrayList<>();
    private String mTitle;

    /**
     * The title goes into both the field and the arguments, so it can be read back from the
     * arguments if the field is empty.
     */
    public static FirstKnowledgeListFragment getInstance(String title) {
        FirstKnowledgeListFragment sf = new FirstKnowledgeListFragment();
        sf.mTitle = title;
        Bundle args = new Bundle();
        args.putString("title", title);
        sf.setArguments(args);
        return sf;
    }

    /**
     * 初始化知识列表，点击条目打开详情
     */
    private void getRec() {
        rv_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new KnowledgeListAdapter(getActivity(), R.layout.item_knowledge_list, dataBean);
        rv_list.setAdapter(adapter);
        adapter.OnClick(new AnJianInter() {
            @Override
            public void TextClick(int pos) {
                // Passes the tapped entry's url, id, title and image to the detail screen as
                // extras.
                startActivity(new Intent(getActivity(), KnowledgeDetailActivity.class)
                        .putExtra("url", dataBean.get(pos).getUrl())
                        .putExtra("contentId", dataBean.get(pos).getId())
                        .putExtra("content", dataBean.get(pos).getTitle())
                        .putExtra("picture", dataBean.get(pos).getShowImg()));

            }
        });


    }

    /**
     * 获取首页知识列表
     */
    private void getList() {
        // Falls back to the arguments when the field is null.
        if (mTitle == null && getArguments() != null) {
            mTitle = getArguments().getString("title");
        }
        if (NetworkUtils.isConnected()) {
            JSONObject jsonObj = new JSONObject();
            try {
                // Asks for page 1 with 20 records for the title, although at most six are kept.
                jsonObj.put("current", 1);
                jsonObj.put("size", 20);
                jsonObj.put("data", mTitle);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Request code 17 is the value handler checks to recognise this reply.
            HttpUtil.requestJsonPost("http://203.0.113.10:8085/ckk/content/page", jsonObj.toString(), handler, 17, getActivity(), false, this);

        } else {
            ToastUtils.show(getActivity(), getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_first_knowledge_list;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
    }

    @Override
    protected void lazyLoad() {
        // Clearing before the reload keeps old entries from showing while the request is pending.
        if (dataBean != null && dataBean.size() > 0) {
            dataBean.clear();
        }
        // getRec must run before getList so that adapter exists when the reply reaches handler.
        getRec();
        getList();
    }

    @Override
    protected void handler(Message msg) {
        if (msg.what == 17) {
            RecommendFragment.i("首页知识列表信息", "首页知识列表信息: " + msg.obj.toString());
            KnowledgeListBean bean = com.alibaba.fastjson.JSONObject.parseObject(msg.obj.toString(), KnowledgeListBean.class);
            if (bean.getCode() == 200) {
                List<KnowledgeListBean.BodyBean.RecordsBean> list = bean.getBody().getRecords();
                // Clearing again means the reply replaces earlier entries instead of adding to
                // them.
                if (dataBean != null && dataBean.size() > 0) {
                    dataBean.clear();
                }
                if (list != null && list.size() > 0) {
                    // 最多显示6条
                    if (list.size() > 6) {
                        for (int i = 0; i < 6; i++) {
                            dataBean.add(list.get(i));
                        }
                    } else {
                        dataBean.addAll(list);

                    }
                    adapter.setData(dataBean);
                }


            } else {
                ToastUtils.show(getActivity(), getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
            }
        }
    }
}
