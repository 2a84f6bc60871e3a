/*
 * Shows a pet's activity summary for one device: today's totals, a seven-day bar chart and a
 * sampled monthly curve. initData reads petId and deviceId from the launching intent. It then
 * sends three POST requests that carry the same device id, pet id and stored user id, each tagged
 * with its own message code: 101 for today, 99 for the week and 100 for the month. handler
 * dispatches each reply by that code, parses it with fastjson into its bean type and pushes the
 * values into the bound views. Weekly and monthly replies whose code is not 200 show the server
 * message, but a failed reply for today changes nothing.
 */
package com.d.chongkk.activity.first;

import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.d.chongkk.R;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.DayPlayBean;
import com.d.chongkk.bean.QuBean;
import com.d.chongkk.bean.ZhuBean;
import com.d.chongkk.fragment.second.RecommendFragment;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.ScoreView;
import com.d.chongkk.utils.StudyBendLine;
import com.d.chongkk.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 查看更多
 */

public class LookForMoreActivity extends BaseActivity {
    /**
     * The seven bar views hold one day each and are filled in list order from the weekly reply.
     */
    @BindView(R.id.scoreview1)
    ScoreView scoreview1;
    @BindView(R.id.scoreview2)
    ScoreView scoreview2;
    @BindView(R.id.scoreview3)
    ScoreView scoreview3;
    @BindView(R.id.scoreview4)
    ScoreView scoreview4;
    @BindView(R.id.scoreview5)
    ScoreView scoreview5;
    @BindView(R.id.scoreview6)
    ScoreView scoreview6;
    @BindView(R.id.scoreview7)
    ScoreView scoreview7;
    /**
     * Curve view that receives six sampled points from the monthly reply.
     */
    @BindView(R.id.StudyBendLine)
    StudyBendLine StudyBendLine;
    /**
     * Step counts and dates from the monthly reply, kept in parallel so that index n in one list
     * matches index n in the other.
     */
    ArrayList<Integer> arrayList = new ArrayList<>();
    ArrayList<String> StringList = new ArrayList<>();
    @BindView(R.id.tv_paobu)
    TextView tv_paobu;
    @BindView(R.id.tv_distance)
    TextView tv_distance;
    @BindView(R.id.tv_xiaohao)
    TextView tv_xiaohao;
    /**
     * Both ids are read in initData and sent unchanged in every request body.
     */
    String petId;
    String deviceId;
    /**
     * Weekly step counts, collected so the largest value can scale the bars.
     */
    List<Integer> StemNum = new ArrayList<>();

    @Override
    public void initData() {
        petId = getIntent().getStringExtra("petId");
        deviceId = getIntent().getStringExtra("deviceId");
        // Emptied before the weekly request goes out, so the maximum covers only counts added by
        // replies after this point.
        StemNum.clear();
        searchDay();
        Zhjl();
        Qxt();
    }

    /**
     * Requests today's totals. The reply arrives in handler with what 101, where step count,
     * distance and consumption go into the three text views.
     */
    private void searchDay() {
        JSONObject object = new JSONObject();
        object.put("deviceNodeId", deviceId);
        object.put("petId", petId);
        object.put("userId", SPUtils.getInstance().getString("userid"));
        HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/device/getStepNumByToday", object.toString(), handler, 101, LookForMoreActivity.this, false, LookForMoreActivity.this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_look_for_more;
    }

    /**
     * Only the back button is bound, and it closes the screen.
     */
    @OnClick(R.id.iv_back)
    public void onCLic(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /*
     * 曲线图
     * */
    private void Qxt() {
        // Builds the same body as the other two requests. The monthly reply comes back with what
        // 100.
        JSONObject object = new JSONObject();
        object.put("deviceNodeId", deviceId);
        object.put("petId", petId);
        object.put("userId", SPUtils.getInstance().getString("userid"));
        HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/device/getStepNumByMonth", object.toString(), handler, 100, LookForMoreActivity.this, false, LookForMoreActivity.this);
    }

    /*
     * 柱状图
     * */

    private void Zhjl() {
        // Weekly request. Its reply comes back with what 99 and drives the seven bars.
        JSONObject object = new JSONObject();
        object.put("deviceNodeId", deviceId);
        object.put("petId", petId);
        object.put("userId", SPUtils.getInstance().getString("userid"));
        HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/device/getStepNumByWeek", object.toString(), handler, 99, LookForMoreActivity.this, false, LookForMoreActivity.this);
    }

    @Override
    protected void handler(Message msg) {
        // The switch handles only code 101, and 99 and 100 are checked by the if blocks below, so
        // each message enters at most one branch.
        switch (msg.what) {
            case 101:
                RecommendFragment.i("当天运动数据", "当天运动数据: " + msg.obj.toString());
                DayPlayBean dayPlayBean = JSONObject.parseObject(msg.obj.toString(), DayPlayBean.class);
                // Both the 200 status and a non-null body are needed before any text view changes.
                if (dayPlayBean.getCode() == 200) {
                    DayPlayBean.BodyBean body1 = dayPlayBean.getBody();
                    if (body1 != null) {
                        tv_paobu.setText(body1.getStepNum());
                        tv_distance.setText(body1.getDistance());
                        tv_xiaohao.setText(body1.getCousume());
                    }
                }
                break;
        }
        /*
         * 柱状图
         * */

        if (msg.what == 99) {
            RecommendFragment.i("dataSet", "柱状图七天数据: " + msg.obj.toString());
            ZhuBean zhuBean = JSONObject.parseObject(msg.obj.toString(), ZhuBean.class);
            if (zhuBean.getCode() == 200) {

                List<ZhuBean.BodyBean> zhuBeanBody = zhuBean.getBody();

                // Appends every weekly count to StemNum. The bar calls below read positions 0 to
                // 6, so the body needs at least seven entries, and Collections.max throws on an
                // empty list.
                for (int i = 0; i < zhuBeanBody.size(); i++) {
                    StemNum.add(zhuBeanBody.get(i).getStepNumCount());

                }
                System.out.println("最大值: " + Collections.max(StemNum));

                Log.i("数组数据+", "数组数据+: " + StemNum);


                // max is a ceiling chosen from the largest weekly count: above 220 it is 220, from
                // 1 to 220 it is 100, and 0 stays 0. For counts peaking at 300 the ceiling is 220,
                // for counts peaking at 150 it is 100, and when all counts are zero it is 0.
                int max = 0;


                if (Collections.max(StemNum) > 220) {
                    max = 220;
                } else {
                    if (Collections.max(StemNum) == 0) {
                        max = 0;
                    } else {
                        max = 100;
                    }
                }
                if (max > 0) {
                    // With a non-zero ceiling, each bar gets its own count, the weekly maximum,
                    // the ceiling and its date label.
                    scoreview1.SetData(zhuBeanBody.get(0).getStepNumCount(), Collections.max(StemNum), max, zhuBeanBody.get(0).getDate());
                    scoreview2.SetData(zhuBeanBody.get(1).getStepNumCount(), Collections.max(StemNum), max, zhuBeanBody.get(1).getDate());
                    scoreview3.SetData(zhuBeanBody.get(2).getStepNumCount(), Collections.max(StemNum), max, zhuBeanBody.get(2).getDate());
                    scoreview4.SetData(zhuBeanBody.get(3).getStepNumCount(), Collections.max(StemNum), max, zhuBeanBody.get(3).getDate());
                    scoreview5.SetData(zhuBeanBody.get(4).getStepNumCount(), Collections.max(StemNum), max, zhuBeanBody.get(4).getDate());
                    scoreview6.SetData(zhuBeanBody.get(5).getStepNumCount(), Collections.max(StemNum), max, zhuBeanBody.get(5).getDate());
                    scoreview7.SetData(zhuBeanBody.get(6).getStepNumCount(), Collections.max(StemNum), max, zhuBeanBody.get(6).getDate());
                } else {
                    // When every count is 0, the bars are given 1 in place of the real maximum of
                    // 0, together with a ceiling of 0.
                    scoreview1.SetData(zhuBeanBody.get(0).getStepNumCount(), 1, max, zhuBeanBody.get(0).getDate());
                    scoreview2.SetData(zhuBeanBody.get(1).getStepNumCount(), 1, max, zhuBeanBody.get(1).getDate());
                    scoreview3.SetData(zhuBeanBody.get(2).getStepNumCount(), 1, max, zhuBeanBody.get(2).getDate());
                    scoreview4.SetData(zhuBeanBody.get(3).getStepNumCount(), 1, max, zhuBeanBody.get(3).getDate());
                    scoreview5.SetData(zhuBeanBody.get(4).getStepNumCount(), 1, max, zhuBeanBody.get(4).getDate());
                    scoreview6.SetData(zhuBeanBody.get(5).getStepNumCount(), 1, max, zhuBeanBody.get(5).getDate());
                    scoreview7.SetData(zhuBeanBody.get(6).getStepNumCount(), 1, max, zhuBeanBody.get(6).getDate());
                }
            } else {
                ToastUtils.show(this, zhuBean.getMsg());
            }

        }

        /*
         * 曲线图
         * */
        List<Integer> listIdex = new ArrayList<>();
        // listIdex and listDate are built fresh for every message but are filled only for the
        // monthly reply.
        List<String> listDate = new ArrayList<>();


        if (msg.what == 100) {
            RecommendFragment.i("曲线图30天数据", "曲线图30天数据: " + msg.obj.toString());
            QuBean quBean = JSONObject.parseObject(msg.obj.toString(), QuBean.class);
            if (quBean.getCode() == 200) {
                List<QuBean.BodyBean> quBeanBody = quBean.getBody();
                // A null or empty body leaves the curve unchanged.
                if (quBeanBody != null && quBeanBody.size() > 0) {

                    for (int i = 0; i < quBeanBody.size(); i++) {
                        // arrayList and StringList are appended to, not replaced, so they keep
                        // every entry received while the activity lives.
                        arrayList.add(quBeanBody.get(i).getStepNumCount());
                        StringList.add(quBeanBody.get(i).getDate());
                    }


                    {
                        // Indexes up to 28 require at least 29 entries in the monthly data; the last
                        // point is the final entry.
                        listIdex.add(arrayList.get(0));
                        listIdex.add(arrayList.get(7));
                        listIdex.add(arrayList.get(14));
                        listIdex.add(arrayList.get(21));
                        listIdex.add(arrayList.get(28));
                        listIdex.add(arrayList.get(arrayList.size() - 1));
                    }

                    {
                        // Dates are taken at the same six positions as the counts, so each plotted
                        // point has its own label.
                        listDate.add(StringList.get(0));
                        listDate.add(StringList.get(7));
                        listDate.add(StringList.get(14));
                        listDate.add(StringList.get(21));
                        listDate.add(StringList.get(28));
                        listDate.add(StringList.get(StringList.size() - 1));
                    }
                    // The casts hold because both lists were created as ArrayList above.
                    StudyBendLine.updateTime((ArrayList<Integer>) listIdex, (ArrayList<String>) listDate);
                }
            } else {
                // A non-200 monthly reply shows the server's message and leaves the curve as it
                // was.
                ToastUtils.show(this, quBean.getMsg());
            }


        }
    }
}
