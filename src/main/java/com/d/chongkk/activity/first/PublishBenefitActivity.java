/*
 * Shows the charity screen: the user's charity food balance and seven-day sign-in streak, the top
 * charity organizations, and a short list of knowledge articles. initView sets up the two
 * RecyclerView adapters and starts the article request. onResume re-queries the sign-in status and
 * the organization list each time the screen comes to the front. Every request goes through
 * HttpUtil.requestJsonPost with a numeric tag (135 to 138), and the JSON reply comes back in
 * handler(Message) under that tag. The sign-in reply is stored in bodyBean, and most navigation
 * waits for it because the food balance it carries is passed on as "useNum".
 */
package com.d.chongkk.activity.first;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.d.chongkk.R;
import com.d.chongkk.adapter.GyZzAdapter;
import com.d.chongkk.adapter.KnowGyAdapter;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.bean.CheckLastQdBean;
import com.d.chongkk.bean.GyKnowListBean;
import com.d.chongkk.bean.GyZzListBean;
import com.d.chongkk.bean.UserQDBean;
import com.d.chongkk.fragment.second.RecommendFragment;
import com.d.chongkk.interfaces.AnJianInter;
import com.d.chongkk.utils.HttpUtil;
import com.d.chongkk.utils.SPUtils;
import com.d.chongkk.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * State is shared across the request methods, the adapters and handler: the two lists are filled
 * by handler, and bodyBean gates the buttons that pass on the food amount.
 */
public class PublishBenefitActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_my_food)
    TextView tv_my_food;

    @BindView(R.id.ll_first_day)
    LinearLayout ll_first_day;
    @BindView(R.id.ll_second_day)
    LinearLayout ll_second_day;
    @BindView(R.id.ll_third_day)
    LinearLayout ll_third_day;
    @BindView(R.id.ll_four_day)
    LinearLayout ll_four_day;
    @BindView(R.id.ll_five_day)
    LinearLayout ll_five_day;
    @BindView(R.id.ll_six_day)
    LinearLayout ll_six_day;
    @BindView(R.id.ll_senver_day)
    LinearLayout ll_senver_day;
    @BindView(R.id.tv_qian_dao)
    TextView tv_qian_dao;

    @BindView(R.id.iv_first)
    ImageView iv_first;
    @BindView(R.id.tv_gy_first_name)
    TextView tv_gy_first_name;
    @BindView(R.id.tv_first_food)
    TextView tv_first_food;
    @BindView(R.id.iv_second)
    ImageView iv_second;
    @BindView(R.id.tv_gy_second_name)
    TextView tv_gy_second_name;
    @BindView(R.id.tv_second_food)
    TextView tv_second_food;
    @BindView(R.id.iv_third)
    ImageView iv_third;
    @BindView(R.id.tv_gy_third_name)
    TextView tv_gy_third_name;
    @BindView(R.id.tv_third_food)
    TextView tv_third_food;

    @BindView(R.id.grid)
    GridView gridView;
    @BindView(R.id.tv_gy_record)
    TextView tv_gy_record;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.rv_gy)
    RecyclerView rv_gy;
    @BindView(R.id.tv_look_all_know)
    TextView tv_look_all_know;
    /**
     * Receives new data through setData in the tag-138 branch of handler, so it must exist before
     * that reply arrives.
     */
    KnowGyAdapter knowGyAdapter;
    /**
     * The same list instance is given to KnowGyAdapter and read by its click listener. handler
     * clears and refills it in place, so a tapped position always indexes the current rows.
     */
    List<GyKnowListBean.BodyBean.RecordsBean> knowlist = new ArrayList<>();
    /**
     * Shared with GyZzAdapter and with the three fixed top slots. Indexes 0 to 2 here are what the
     * rl_gy_first, rl_second_gy and rl_third_gy taps open.
     */
    List<GyZzListBean.BodyBean> GyZzList = new ArrayList<>();

    GyZzAdapter gyZzAdapter;

    @Override
    protected int getContentViewId() {
        // Layout that supplies every @BindView id above; the field names must match ids that exist
        // in it.
        return R.layout.activity_publish_benefit;
    }

    @Override
    public void initView() {
        super.initView();
        //公益记录加下划线
        tv_gy_record.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_gy_record.getPaint().setAntiAlias(true);
        //公益组织列表推荐数据
        getZzRec();
        //工益知识列表推荐数据
        getKnowRec();
        //获取工益知识数据
        getListKnow();

    }

    @Override
    protected void onResume() {
        // Runs on first show and after returning from any screen opened here, so the balance,
        // streak and organization totals stay current after the user spends food elsewhere.
        super.onResume();
        //查询用户前一天签到信息
        CheckQD();
        //查询公益组织列表数据
        getZzList();

    }

    /**
     * Asks for page 1 with 5 rows; the reply is tagged 138 and replaces knowlist.
     */
    private void getListKnow() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("current", 1);
        jsonObject.put("size", 5);
        HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/WelfareContent/queryPage", jsonObject.toString(), handler, 138, PublishBenefitActivity.this, false, this);
    }

    private void getKnowRec() {
        // Vertical list of the articles in knowlist.
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        knowGyAdapter = new KnowGyAdapter(this, R.layout.item_gy_know, knowlist);
        rv_list.setAdapter(knowGyAdapter);
        // The listener reads knowlist by the tapped position and passes the row's id as "gyId" and
        // its image URL as "img" to GyKnowDetailActivity.
        knowGyAdapter.onClick(new AnJianInter() {
            @Override
            public void TextClick(int position) {
                startActivity(new Intent(PublishBenefitActivity.this, GyKnowDetailActivity.class).
                        putExtra("gyId", knowlist.get(position).getId()).putExtra("img", knowlist.get(position).getImgUrl()));
            }
        });
    }

    /**
     * Asks for up to 100 organizations for the user id stored under "userid" in SPUtils; the reply
     * is tagged 137.
     */
    private void getZzList() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("size", 100);
        jsonObject.put("userId", SPUtils.getInstance().getString("userid"));
        HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/charity/list", jsonObject.toString(), handler, 137, PublishBenefitActivity.this, false, this);
    }

    private void getZzRec() {
        // With spanCount 2 and HORIZONTAL orientation, items fill two rows and the grid scrolls
        // sideways; for example, 6 organizations form 3 columns.
        rv_gy.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.HORIZONTAL, false));
        gyZzAdapter = new GyZzAdapter(this, R.layout.item_gy_zz, GyZzList);
        rv_gy.setAdapter(gyZzAdapter);
        gyZzAdapter.onClick(new AnJianInter() {
            @Override
            public void TextClick(int position) {
                // bodyBean stays null until the tag-136 reply arrives with a body. Until then a
                // tap does nothing, because the detail screen needs the food amount as "useNum".
                if (bodyBean == null) return;
                startActivity(new Intent(PublishBenefitActivity.this, GyItemDetailActivity.class)
                        .putExtra("gyId", GyZzList.get(position).getId()).putExtra("useNum", bodyBean.getCharityFoodAmount()));
            }
        });
    }

    /**
     * Last sign-in status from the tag-136 reply. Each successful reply overwrites it, including
     * with null when the reply has no body. It supplies the food balance to every screen that
     * receives "useNum".
     */
    CheckLastQdBean.BodyBean bodyBean;

    /**
     * Reply tagged 136 sets bodyBean and redraws the streak cells and the sign-in button.
     */
    private void CheckQD() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", SPUtils.getInstance().getString("userid"));
        HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/charityMember/signInDays", jsonObject.toString(), handler, 136, PublishBenefitActivity.this, false, this);
    }

    @OnClick({R.id.iv_back, R.id.tv_apply_user, R.id.tv_gy_all, R.id.tv_gy_record,
            R.id.rl_gy_first, R.id.rl_second_gy, R.id.rl_third_gy, R.id.tv_all_gy,
            R.id.tv_qian_dao, R.id.tv_look_all_know})
    public void onClick(View view) {
        // Taps that pass on "useNum" do nothing while bodyBean is null. The other taps open their
        // screens at once.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_apply_user:
                startActivity(new Intent(this, ApplyCircleUserActivity.class));
                break;
            case R.id.tv_gy_all:
                if (bodyBean == null) break;
                startActivity(new Intent(this, GyAllActivity.class).putExtra("useNum", bodyBean.getCharityFoodAmount()));
                break;
            case R.id.rl_gy_first:
                // Each top-slot tap also needs the list to reach that slot's index. For example,
                // with 2 organizations loaded, tapping the third slot does nothing instead of
                // reading index 2.
                if (bodyBean == null || GyZzList.size() < 1) break;
                startActivity(new Intent(this, GyItemDetailActivity.class)
                        .putExtra("gyId", GyZzList.get(0).getId()).putExtra("useNum", bodyBean.getCharityFoodAmount()));
                break;
            case R.id.rl_second_gy:
                if (bodyBean == null || GyZzList.size() < 2) break;
                startActivity(new Intent(this, GyItemDetailActivity.class)
                        .putExtra("gyId", GyZzList.get(1).getId()).putExtra("useNum", bodyBean.getCharityFoodAmount()));
                break;
            case R.id.rl_third_gy:
                if (bodyBean == null || GyZzList.size() < 3) break;
                startActivity(new Intent(this, GyItemDetailActivity.class)
                        .putExtra("gyId", GyZzList.get(2).getId()).putExtra("useNum", bodyBean.getCharityFoodAmount()));
                break;
            case R.id.tv_all_gy:
                if (bodyBean == null) break;
                startActivity(new Intent(this, GyZzPhActivity.class).putExtra("useNum", bodyBean.getCharityFoodAmount()));
                break;
            case R.id.tv_gy_record:
                startActivity(new Intent(this, GyRecordActivity.class));
                break;
            case R.id.tv_qian_dao:
                // The tag-135 reply both refreshes the streak and shows the reward dialog.
                UserQD();
                break;
            case R.id.tv_look_all_know:
                startActivity(new Intent(this, LookAllKnowGyActivity.class));
                break;
        }
    }

    /**
     * Sends the sign-in for the stored user id. The reply is tagged 135, and handler follows a
     * success with CheckQD so the cells and button reflect the new day.
     */
    private void UserQD() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userId", SPUtils.getInstance().getString("userid"));
        HttpUtil.requestJsonPost("http://203.0.113.1:8080/ckk/charityMember/signIn", jsonObject.toString(), handler, 135, PublishBenefitActivity.this, false, this);
    }

    /**
     * Builds a centered dialog showing the amount just earned. For example, num 10 shows
     * "您已获得10g公益粮". Confirming closes it and opens GyAllActivity with the current balance;
     * cancelling only closes it.
     */
    private void showDeleteFriemd(int num) {
        final Dialog dialog = new Dialog(PublishBenefitActivity.this, R.style.MyDialog);
        View view = LayoutInflater.from(PublishBenefitActivity.this).inflate(R.layout.dialog_tou_shi, null);
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        TextView tv_get_num = view.findViewById(R.id.tv_get_num);

        tv_get_num.setText("您已获得" + num + "g公益粮");
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                startActivity(new Intent(PublishBenefitActivity.this, GyAllActivity.class)
                        .putExtra("useNum", bodyBean.getCharityFoodAmount()));
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The content view has to be set before show() so the dialog opens with this layout.
        dialog.setContentView(view);
        dialog.show();

        // The window attributes are changed after show(), stretching the dialog to full width
        // while its height follows the content.
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }


    @Override
    protected void handler(Message msg) {
        // Each branch parses msg.obj as a JSON string into its bean and acts only when the code is
        // 200. Any other code leaves the screen as it was.
        if (msg.what == 138) {
            Log.i("工资组织最新内容", "工资组织最新内容: " + msg.obj.toString());
            GyKnowListBean gyKnowListBean = JSON.parseObject(msg.obj.toString(), GyKnowListBean.class);
            if (gyKnowListBean.getCode() == 200) {
                GyKnowListBean.BodyBean body = gyKnowListBean.getBody();

                if (body != null) {
                    List<GyKnowListBean.BodyBean.RecordsBean> records = body.getRecords();
                    // The list is emptied before refilling, so a successful reply with no records
                    // leaves the article list empty rather than keeping old rows.
                    if (knowlist.size() > 0 || knowlist != null) {
                        knowlist.clear();
                    }
                    if (records != null && records.size() > 0) {
                        knowlist.addAll(records);
                    }
                    // setData is called even when nothing was added, so the adapter always shows
                    // what knowlist now holds.
                    knowGyAdapter.setData(knowlist);
                }
            }

        }
        if (msg.what == 137) {
            RecommendFragment.i("公益组织列表数据", "公益组织列表数据: " + msg.obj.toString());
            GyZzListBean gyZzListBean = JSON.parseObject(msg.obj.toString(), GyZzListBean.class);
            if (gyZzListBean.getCode() == 200) {
                List<GyZzListBean.BodyBean> body = gyZzListBean.getBody();

                // The cleared list is refilled in place, so the grid adapter and the top-slot taps
                // see only this reply's organizations.
                if (GyZzList.size() > 0 || GyZzList != null) {
                    GyZzList.clear();
                }
                if (body != null && body.size() > 0) {
                    GyZzList.addAll(body);
                    // The first three organizations also fill the fixed top slots with icon, name
                    // and total food received. The size checks stop at however many arrived; for
                    // example, 2 organizations fill the first and second slots only.
                    Utils.setAvatar(this, GyZzList.get(0).getIcon(), iv_first);
                    tv_gy_first_name.setText(GyZzList.get(0).getName());
                    tv_first_food.setText("获得投食" + GyZzList.get(0).getCharityFoodTotalAmount() + "g");
                    if (GyZzList.size() > 1) {
                        Utils.setAvatar(this, GyZzList.get(1).getIcon(), iv_second);
                        tv_gy_second_name.setText(GyZzList.get(1).getName());
                        tv_second_food.setText("获得投食" + GyZzList.get(1).getCharityFoodTotalAmount() + "g");
                    }
                    if (GyZzList.size() > 2) {
                        Utils.setAvatar(this, GyZzList.get(2).getIcon(), iv_third);
                        tv_gy_third_name.setText(GyZzList.get(2).getName());
                        tv_third_food.setText("获得投食" + GyZzList.get(2).getCharityFoodTotalAmount() + "g");
                    }
                }
                gyZzAdapter.setData(GyZzList);

            }

        }
        if (msg.what == 135) {
            Log.i("", "用户签到信息: " + msg.obj.toString());
            UserQDBean userQDBean = JSON.parseObject(msg.obj.toString(), UserQDBean.class);
            if (userQDBean.getCode() == 200) {
                // On a successful sign-in, the status is queried again before the dialog opens, so
                // the streak cells and the disabled button catch up with the new sign-in.
                CheckQD();
                UserQDBean.BodyBean body = userQDBean.getBody();
                if (body != null) {
                    // The dialog appears only when the reply carries a body, and shows the amount
                    // earned by this sign-in.
                    showDeleteFriemd(body.getAmount());
                }
            }
        }
        if (msg.what == 136) {
            Log.i("查询用户前一天签到信息", "查询用户前一天签到信息: " + msg.obj.toString());
            CheckLastQdBean checkLastQdBean = JSON.parseObject(msg.obj.toString(), CheckLastQdBean.class);
            if (checkLastQdBean.getCode() == 200) {
                // bodyBean is replaced even with null. In that case the UI below is skipped and
                // the gated taps stop working until a later reply brings a body.
                bodyBean = checkLastQdBean.getBody();
                if (bodyBean != null) {
                    // Shows the balance in grams, for example 120 becomes "120g".
                    tv_my_food.setText(bodyBean.getCharityFoodAmount() + "g");
                    // A continua of 0 resets all seven day cells to the transparent background.
                    if (bodyBean.getContinua() == 0) {
                        ll_first_day.setBackgroundResource(R.drawable.icon_food_bg_tran);
                        ll_second_day.setBackgroundResource(R.drawable.icon_food_bg_tran);
                        ll_third_day.setBackgroundResource(R.drawable.icon_food_bg_tran);
                        ll_four_day.setBackgroundResource(R.drawable.icon_food_bg_tran);
                        ll_five_day.setBackgroundResource(R.drawable.icon_food_bg_tran);
                        ll_six_day.setBackgroundResource(R.drawable.icon_food_bg_tran);
                        ll_senver_day.setBackgroundResource(R.drawable.icon_food_bg_tran);
                    } else if (bodyBean.getContinua() == 1) {
                        // A continua of N lights the first N day cells; values above 7 change
                        // nothing. When isSignIn is 1 the button is greyed and disabled. For
                        // example, continua 1 with isSignIn 0 lights cell one and leaves the
                        // button active.
                        ll_first_day.setBackgroundResource(R.drawable.shape_food_already_add);
                        if (bodyBean.getIsSignIn() == 1) {
                            ll_first_day.setBackgroundResource(R.drawable.shape_food_already_add);
                            tv_qian_dao.setBackgroundResource(R.drawable.shape_qian_dao_grey);
                            tv_qian_dao.setEnabled(false);
                        }
                    } else if (bodyBean.getContinua() == 2) {
                        // Two consecutive days: cells one and two are lit. The button is disabled
                        // only if today's sign-in is already recorded.
                        ll_first_day.setBackgroundResource(R.drawable.shape_food_already_add);
                        ll_second_day.setBackgroundResource(R.drawable.shape_food_already_add);
                        if (bodyBean.getIsSignIn() == 1) {
                            ll_second_day.setBackgroundResource(R.drawable.shape_food_already_add);
                            tv_qian_dao.setBackgroundResource(R.drawable.shape_qian_dao_grey);
                            tv_qian_dao.setEnabled(false);
                        }

                    } else if (bodyBean.getContinua() == 3) {
                        // For example, continua 3 with isSignIn 1 lights cells one to three and
                        // disables the button. Nothing in this class enables it again.
                        ll_first_day.setBackgroundResource(R.drawable.shape_food_already_add);
                        ll_second_day.setBackgroundResource(R.drawable.shape_food_already_add);
                        ll_third_day.setBackgroundResource(R.drawable.shape_food_already_add);
                        if (bodyBean.getIsSignIn() == 1) {
                            ll_third_day.setBackgroundResource(R.drawable.shape_food_already_add);
                            tv_qian_dao.setBackgroundResource(R.drawable.shape_qian_dao_grey);
                            tv_qian_dao.setEnabled(false);
                        }
                    } else if (bodyBean.getContinua() == 4) {
                        // Four consecutive days light cells one to four.
                        ll_first_day.setBackgroundResource(R.drawable.shape_food_already_add);
                        ll_second_day.setBackgroundResource(R.drawable.shape_food_already_add);
                        ll_third_day.setBackgroundResource(R.drawable.shape_food_already_add);
                        ll_four_day.setBackgroundResource(R.drawable.shape_food_already_add);
                        if (bodyBean.getIsSignIn() == 1) {
                            ll_four_day.setBackgroundResource(R.drawable.shape_food_already_add);
                            tv_qian_dao.setBackgroundResource(R.drawable.shape_qian_dao_grey);
                            tv_qian_dao.setEnabled(false);
                        }
                    } else if (bodyBean.getContinua() == 5) {
                        // Five consecutive days light cells one to five.
                        ll_first_day.setBackgroundResource(R.drawable.shape_food_already_add);
                        ll_second_day.setBackgroundResource(R.drawable.shape_food_already_add);
                        ll_third_day.setBackgroundResource(R.drawable.shape_food_already_add);
                        ll_four_day.setBackgroundResource(R.drawable.shape_food_already_add);
                        ll_five_day.setBackgroundResource(R.drawable.shape_food_already_add);
                        if (bodyBean.getIsSignIn() == 1) {
                            ll_five_day.setBackgroundResource(R.drawable.shape_food_already_add);
                            tv_qian_dao.setBackgroundResource(R.drawable.shape_qian_dao_grey);
                            tv_qian_dao.setEnabled(false);
                        }
                    } else if (bodyBean.getContinua() == 6) {
                        // Six consecutive days light cells one to six.
                        ll_first_day.setBackgroundResource(R.drawable.shape_food_already_add);
                        ll_second_day.setBackgroundResource(R.drawable.shape_food_already_add);
                        ll_third_day.setBackgroundResource(R.drawable.shape_food_already_add);
                        ll_four_day.setBackgroundResource(R.drawable.shape_food_already_add);
                        ll_five_day.setBackgroundResource(R.drawable.shape_food_already_add);
                        ll_six_day.setBackgroundResource(R.drawable.shape_food_already_add);
                        if (bodyBean.getIsSignIn() == 1) {
                            ll_six_day.setBackgroundResource(R.drawable.shape_food_already_add);
                            tv_qian_dao.setBackgroundResource(R.drawable.shape_qian_dao_grey);
                            tv_qian_dao.setEnabled(false);
                        }
                    } else if (bodyBean.getContinua() == 7) {
                        // Seven consecutive days light every cell, including ll_senver_day.
                        ll_first_day.setBackgroundResource(R.drawable.shape_food_already_add);
                        ll_second_day.setBackgroundResource(R.drawable.shape_food_already_add);
                        ll_third_day.setBackgroundResource(R.drawable.shape_food_already_add);
                        ll_four_day.setBackgroundResource(R.drawable.shape_food_already_add);
                        ll_five_day.setBackgroundResource(R.drawable.shape_food_already_add);
                        ll_six_day.setBackgroundResource(R.drawable.shape_food_already_add);
                        ll_senver_day.setBackgroundResource(R.drawable.shape_food_already_add);
                        if (bodyBean.getIsSignIn() == 1) {
                            ll_senver_day.setBackgroundResource(R.drawable.shape_food_already_add);
                            tv_qian_dao.setBackgroundResource(R.drawable.shape_qian_dao_grey);
                            tv_qian_dao.setEnabled(false);
                        }

                    }
                }
            }
        }
    }
}
