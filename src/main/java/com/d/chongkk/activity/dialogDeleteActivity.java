/*
 * Presents option texts in a list. initView fills datas from the "data" extra or the single
 * default, gives it to DialogDeleteAdapter, and registers a static click callback that returns the
 * tapped row's index and closes the screen.
 */
package com.d.chongkk.activity;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.d.chongkk.R;
import com.d.chongkk.adapter.DialogDeleteAdapter;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.interfaces.DeleteCommentInter;

import java.util.ArrayList;

/**
 * A list of options shown as a dialog (default just 删除). Extra "data": the option texts. The
 * chosen option's index comes back as result extra "position"; 取消 or Back returns nothing.
 */
public class dialogDeleteActivity extends BaseActivity {
    RecyclerView rv_list;
    TextView tv_cancel;
    ArrayList<String> datas = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.activity_dialog_delete;
    }

    @Override
    public void initView() {
        super.initView();
        rv_list = findViewById(R.id.rv_list);
        tv_cancel = findViewById(R.id.tv_cancel);
        ArrayList<String> list = getIntent().getStringArrayListExtra("data");
        // A missing extra gives the default, but an empty list passed in is used as it is and
        // shows no options.
        if (list != null) {
            datas.addAll(list);
        } else {
            datas.add("删除");
        }
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        rv_list.setAdapter(new DialogDeleteAdapter(this, R.layout.item_dialog_delete, datas));
        DialogDeleteAdapter.onClick(new DeleteCommentInter() {
            @Override
            public void Delete(int position, TextView user_id) {
                // position is the row index into datas, for example 1 for the second text passed
                // in. The TextView argument is not used.
                setResult(RESULT_OK, new Intent().putExtra("position", position));
                finish();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult returns RESULT_CANCELED with no data, the same as
                // pressing Back.
                finish();
            }
        });
    }

    @Override
    protected void handler(Message msg) {

    }
}
