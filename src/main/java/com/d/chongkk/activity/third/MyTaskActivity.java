/*
 * Shows the current user's tasks in two lists, ongoing ones in rv_searching and ended ones in
 * rv_outTime, and lets the user end an ongoing one. initView sets up both adapters over the shared
 * searchBean and outTimeBean lists before getTask fetches them, so the adapters exist by the time
 * handler refills those lists. Tapping an item's end control in the ongoing list opens a confirm
 * dialog. Confirming sends the end request, and a successful reply makes handler call getTask
 * again so both lists reload. Replies are told apart by the message what code passed with each
 * request: 34 for the task list and 39 for ending a task.
 */
package com.d.chongkk.activity.third;

import android.app.Dialog;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.d.chongkk.R;
import com.d.chongkk.adapter.TaskOutTimeAdapter;
import com.d.chongkk.adapter.TaskSearchingAdapter;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.MsgLoginBean;
import com.d.chongkk.bean.MyTaskBean;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.NetworkUtils;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.ToastUtils;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

public class MyTaskActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout back;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.rv_searching)
    RecyclerView rv_searching;
    @BindView(R.id.rv_outTime)
    RecyclerView rv_outTime;
    @BindView(R.id.tv_searching)
    TextView tv_searching;
    @BindView(R.id.tv_out_time)
    TextView tv_out_time;

    TaskSearchingAdapter taskSearchingAdapter;
    TaskOutTimeAdapter taskOutTimeAdapter;

    /**
     * Backing lists shared with the adapters; handler clears and refills them in place rather than
     * replacing them, so the adapters keep pointing at the same objects.
     */
    List<MyTaskBean.BodyBean.StartSeekBean> searchBean = new ArrayList<>();
    List<MyTaskBean.BodyBean.EndSeekBean> outTimeBean = new ArrayList<>();

    /**
     * Holds the most recently shown confirm dialog so its button listeners can dismiss it.
     */
    private Dialog dialog;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_task;
    }

    @Override
    public void initView() {
        super.initView();
        back.setVisibility(View.VISIBLE);
        title.setText("我的任务");
        getStartRec();
        getEndRec();
        getTask();
    }

    /**
     * Binds the ongoing list and routes the adapter's item callback to show, passing along the
     * tapped row's position.
     */
    private void getStartRec() {
        rv_searching.setLayoutManager(new LinearLayoutManager(this));
        taskSearchingAdapter = new TaskSearchingAdapter(this, R.layout.item_tack_searching, searchBean);
        rv_searching.setAdapter(taskSearchingAdapter);
        taskSearchingAdapter.OverClick(new AnJianInter() {
            @Override
            public void TextClick(int position) {
                show(position);
            }
        });
    }

    private void getEndRec() {
        rv_outTime.setLayoutManager(new LinearLayoutManager(this));
        taskOutTimeAdapter = new TaskOutTimeAdapter(this, R.layout.item_task_out_time, outTimeBean);
        rv_outTime.setAdapter(taskOutTimeAdapter);
    }

    /**
     * Requests the user's tasks with the user id kept in SPUtils. When offline, only a toast is
     * shown and both lists keep their current content.
     */
    private void getTask() {
        if (NetworkUtils.isConnected()) {
            HttpParams params = new HttpParams();
            params.put("userId", SPUtils.getInstance().getString("userid"));
            HttpUtil.requestGets("http://203.0.113.1:8080/ckk/seek/userSeeks", params, handler, 34, this, false, this);
        } else {
            ToastUtils.show(this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }

    @OnClick(R.id.ll_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_back:
                finish();
                break;
        }
    }

    /**
     * Builds the confirm dialog for ending the task at position. The tv_cancel button dismisses
     * the dialog and then calls overTask, while tv_going_search only dismisses it, so nothing is
     * sent.
     */
    private void show(final int position) {
        dialog = new Dialog(this, R.style.MyDialog);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_over_task, null);
        final TextView cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView going = (TextView) view.findViewById(R.id.tv_going_search);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                overTask(position);
            }
        });
        going.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
        // Window settings are applied after show(): the dialog is centered, stretched to full
        // width and sized to its content's height.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);
    }

    /**
     * Sends the end request for the ongoing task at position. The id is read from searchBean when
     * the confirm is tapped, so the index refers to the list as it stands at that moment.
     */
    private void overTask(int position) {
        if (NetworkUtils.isConnected()) {
            HttpParams params = new HttpParams();
            params.put("id", searchBean.get(position).getId());
            HttpUtil.requestGets("http://203.0.113.1:8080/ckk/seek/endSeek", params, handler, 39, this, false, this);
        } else {
            ToastUtils.show(this, getResources().getString(R.string.NETWORK_IS_NOT_AVAILABLE));
        }
    }

    /**
     * Handles replies: what 34 refreshes both lists from the reply body, and what 39 reports the
     * result of ending a task.
     */
    @Override
    protected void handler(Message msg) {
        if (msg.what == 34) {
            Log.i("", "我发布的任务信息: " + msg.obj.toString());
            MyTaskBean myTaskBean = JSONObject.parseObject(msg.obj.toString(), MyTaskBean.class);
            if (myTaskBean.getCode() == 200) {
                MyTaskBean.BodyBean body = myTaskBean.getBody();
                List<MyTaskBean.BodyBean.EndSeekBean> endSeek = body.getEndSeek();
                List<MyTaskBean.BodyBean.StartSeekBean> startSeek = body.getStartSeek();
                // Each list is emptied before it is refilled, so a reload never duplicates rows.
                // For example, if startSeek comes back empty, searchBean ends up empty,
                // tv_searching is hidden and the adapter receives an empty list.
                if (searchBean != null && searchBean.size() > 0) {
                    searchBean.clear();
                }
                if (startSeek != null && startSeek.size() > 0) {
                    searchBean.addAll(startSeek);
                }else {
                    tv_searching.setVisibility(View.GONE);
                }
                taskSearchingAdapter.setData(searchBean);
                if (outTimeBean.size() > 0 && outTimeBean != null) {
                    outTimeBean.clear();
                }
                if (endSeek != null && endSeek.size() > 0) {
                    outTimeBean.addAll(endSeek);
                }else {
                    tv_out_time.setVisibility(View.GONE);
                }
                taskOutTimeAdapter.setData(outTimeBean);
            } else {
                ToastUtils.show(this, myTaskBean.getMsg());
            }
        }
        if (msg.what == 39) {
            Log.i("", "结束任务信息: " + msg.obj.toString());
            MsgLoginBean msgLoginBean = JSONObject.parseObject(msg.obj.toString(), MsgLoginBean.class);
            // On success the server's message is shown and getTask reloads, so both lists reflect
            // the server's state after the task has ended.
            if (msgLoginBean.getCode() == 200) {
                ToastUtils.show(this, msgLoginBean.getMsg());
                getTask();
            } else {
                ToastUtils.show(this, msgLoginBean.getMsg());
            }
        }
    }
}
