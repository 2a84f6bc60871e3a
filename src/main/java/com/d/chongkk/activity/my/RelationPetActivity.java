/*
 * Pet-selection screen. It shows a back button and a title, and gives the list a vertical
 * LinearLayoutManager. An adapter is built using the item_relation_pet row layout. The screen
 * sends no requests, so handler has nothing to process.
 */
package com.d.chongkk.activity.my;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.d.chongkk.R;
import com.d.chongkk.adapter.RelationPetAdapter;
import com.d.chongkk.base.BaseActivity;

public class RelationPetActivity extends BaseActivity {
    @BindView(R.id.ll_back)
    LinearLayout back;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.rv_device)
    RecyclerView rv_device;
    RelationPetAdapter relationPetAdapter;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_relation_pet;
    }

    @Override
    public void initView() {
        super.initView();
        back.setVisibility(View.VISIBLE);
        title.setText("选择宠物");
        initRec();
    }

    private void initRec(){
        // LinearLayoutManager with only a context lays rows out vertically.
        rv_device.setLayoutManager(new LinearLayoutManager(this));
        relationPetAdapter=new RelationPetAdapter(this,R.layout.item_relation_pet);
    }

    @OnClick(R.id.ll_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Required by BaseActivity; this screen posts nothing, so every message is ignored.
     */
    @Override
    protected void handler(Message msg) {

    }
}
