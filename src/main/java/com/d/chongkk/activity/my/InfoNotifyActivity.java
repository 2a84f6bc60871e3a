/*
 * Shows and changes the user's message notification settings: sound, vibration, all-day quiet
 * hours and night quiet hours. initView restores the check boxes from flags in SPUtils, where "1"
 * means on and "2" means off, and onCLick turns each box change into calls on the RongIM SDK. The
 * SDK callbacks, not the clicks, write the quiet-hour flags back to SPUtils, so a saved quiet-hour
 * state changes only after the SDK reports success. The sound setting is also kept in
 * UserConfigCache, keyed by the current RongIM user id.
 */
package com.d.chongkk.activity.my;

import android.arch.lifecycle.MutableLiveData;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Message;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.Resource;
import com.d.chongkk.R;
import com.d.chongkk.base.BaseActivity;
import com.d.chongkk.common.QuietHours;
import com.d.chongkk.common.UserConfigCache;
import com.d.chongkk.common.VibratorUtils;
import com.d.chongkk.utils.SPUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.notification.MessageNotificationManager;
import io.rong.imlib.RongIMClient;

import java.io.IOException;

public class InfoNotifyActivity extends BaseActivity {

    @BindView(R.id.ll_back)
    LinearLayout back;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.rb_voice)
    CheckBox rb_voice;
    @BindView(R.id.rb_vibrate)
    CheckBox rb_vibrate;
    @BindView(R.id.rb_no_excuse)
    CheckBox rb_no_excuse;
    @BindView(R.id.rb_night_excuse)
    CheckBox rb_night_excuse;
    MediaPlayer mediaPlayer;
    Vibrator vibrator;
    long[] pattern = {100, 400, 100, 400};
    String StartTime, EndTime, nightStartTime, nightEndTime;
    public int SpanMinutes, nightSpanMinutes;
    private UserConfigCache configCache;
    SPUtils spUtils = SPUtils.getInstance();

    @Override
    public void initView() {
        super.initView();
        back.setVisibility(View.VISIBLE);
        title.setText("消息通知");
        // Built from the application context, so the cache does not hold on to the activity.
        configCache = new UserConfigCache(activity.getApplicationContext());
        // Any stored value other than "1" or "2" leaves the box in its layout's default state.
        if (spUtils.getString("voice").equals("1")) {
            rb_voice.setChecked(true);
        } else if (spUtils.getString("voice").equals("2")) {
            rb_voice.setChecked(false);
        }
        if (spUtils.getString("NightExcuse").equals("1")) {
            rb_night_excuse.setChecked(true);
        } else if (spUtils.getString("NightExcuse").equals("2")) {
            rb_night_excuse.setChecked(false);
        }
        if (spUtils.getString("excuse").equals("1")) {
            rb_no_excuse.setChecked(true);
        } else if (spUtils.getString("excuse").equals("2")) {
            rb_no_excuse.setChecked(false);
        }
    }

    @OnClick({R.id.ll_back, R.id.rb_voice, R.id.rb_vibrate, R.id.rb_no_excuse, R.id.rb_night_excuse})
    public void onCLick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            // A check box toggles before its click listener runs, so isChecked already reads the
            // new value here.
            case R.id.rb_voice:
                if (rb_voice.isChecked()) {
                    //提示音
                    setRemindStatus(true);
                    spUtils.put("voice", "1");
                } else {
                    //关闭提示音
                    setRemindStatus(false);
                    spUtils.put("voice", "2");
                }
                break;

            case R.id.rb_vibrate:
                // Unchecked cancels vibration and checked plays the pattern once. This state is not written to
                // SPUtils, so initView does not restore it.
                if (!rb_vibrate.isChecked()) {
                    //关闭震动
                    VibratorUtils.cancelVibrator(this);

                } else {
                    //开启震动
                    VibratorUtils.startVibrator(this, VIBRATOR_PATTERN, -1);
                }
                break;
            case R.id.rb_no_excuse://免打扰
                if (rb_no_excuse.isChecked()) {
                    // Starts at 23:59:59 and spans 1439 minutes, the longest span the SDK takes. EndTime is only
                    // stored and never sent to the SDK.
                    StartTime = "23:59:59";
                    EndTime = "00:00:00";
                    SpanMinutes = 1439;
                    setNotificationQuietHours(StartTime, SpanMinutes, true);
                } else {
                    removeNotificationQuietHours();
                }
                break;
            case R.id.rb_night_excuse://夜间免打扰
                if (rb_night_excuse.isChecked()) {
                    // 600 minutes from 20:59:59 runs to 06:59:59. nightStartTime must be set
                    // before the call, because onSuccess compares against it to choose which flag
                    // to write.
                    nightStartTime = "20:59:59";
                    nightEndTime = "07:00:00";
                    nightSpanMinutes = 600;
                    setNotificationQuietHours(nightStartTime, nightSpanMinutes, true);
                } else {
                    // Unchecking the night box calls the same removal as the all-day box.
                    removeNotificationQuietHours();
                }
                break;
        }


    }

    private final long[] VIBRATOR_PATTERN = {100, 400, 100, 400};


    /**
     * 设置免打扰处理的状态
     */
    public void setRemindStatus(boolean remind) {
        // Turning sound off sets a 1439-minute quiet period from 00:00:00. Turning it on removes
        // quiet hours only when the cache reports no do-not-disturb status for this user, so an
        // active do-not-disturb setting is kept. The remind flag is stored right after, without
        // waiting for the SDK callback.
        if (remind) {
            if (!configCache.getNotifiDonotDistrabStatus(getCurrentId())) {
                removeNotificationQuietHours();
            }
        } else {
            // "00:00:00" never equals nightStartTime, so a successful call here writes the all-day
            // "excuse" flag as "1" and rb_no_excuse shows checked on the next visit.
            setNotificationQuietHours("00:00:00", 1439, false);
        }
        configCache.setNewMessageRemind(getCurrentId(), remind);
    }

    public String getCurrentId() {
        // The id returned here keys both the cache read and the cache write in setRemindStatus.
        return RongIM.getInstance().getCurrentUserId();
    }

    /**
     * 开启提示音
     */
    private void startNoticeAndVibrator() {
        // The first call creates the player, loads the raw tone and prepares it asynchronously;
        // playback starts, looping, only in onPrepared.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            AssetFileDescriptor assetFileDescriptor = getResources().openRawResourceFd(R.raw.music_poke_msg_incoming);
            try {
                //设置播放文件
                mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor()
                        , assetFileDescriptor.getStartOffset()
                        , assetFileDescriptor.getLength());
                //异步准备
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        if (mp != null) {
                            //设置循环播放
                            mp.setLooping(true);
                            //开始播放
                            mp.start();
                        }
                    }
                });
            } catch (IOException ex) {
                // A failed setDataSource is only logged, and nothing plays.
                Log.e("", "startNoticeAndVibrator", ex);
            }
        } else {
            mediaPlayer.reset();
            mediaPlayer.prepareAsync();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_info_notify;
    }

    @Override
    protected void handler(Message msg) {

    }

    private void stopNoticeAndVibrator() {
        // Pauses rather than releases, so the player object is kept.
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
    }

    public void Vibrate(long[] pattern, boolean isRepeat) {
        vibrator.vibrate(pattern, isRepeat ? 1 : -1);
    }

    /**
     * 用户设置免打扰。
     *
     * @param startTime   开始时间。小时和分钟之间用英文冒号分隔，格式为 HH:MM:SS，24小时制，例如："20:59:59"。
     * @param spanMinutes 时间长度。以分钟为单位（建议设置为以分钟为单位，例如 30 分钟，60分钟，90 分钟），
     *                    整数值。
     *                    例如，免打扰时间为 20:59:59 到 21:59:59，开始时间为 "20:59:59"，
     *                    结束时间为 "21:59:59"，则时间长度为 60 分钟。
     */
    public MutableLiveData<Resource<QuietHours>> setNotificationQuietHours(final String startTime, final int spanMinutes, boolean isSet) {
        //TODO 返回操作是否成功的 Resource
        final MutableLiveData<Resource<QuietHours>> data = new MutableLiveData<>();
        // The SDK reports back through the callback after this method has already returned.
        RongIMClient.getInstance().setNotificationQuietHours(startTime, spanMinutes, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                // Once the SDK accepts the period, the same start and span are passed to the local
                // notification manager.
                MessageNotificationManager.getInstance().setNotificationQuietHours(startTime, spanMinutes);
                // Success sets the night flag for the night span and the all-day flag for any other.
                if (startTime.equals(nightStartTime)) {
                    spUtils.put("NightExcuse", "1");
                } else {
                    spUtils.put("excuse", "1");
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode code) {
                // Failures are only logged, and no flag changes, so initView keeps showing the
                // last saved state.
                Log.i("", "onError: " + code.getMessage());
            }
        });
        return data;
    }

    /**
     * 移除设置的免打扰。
     */
    public MutableLiveData<Resource<Boolean>> removeNotificationQuietHours() {
        final MutableLiveData<Resource<Boolean>> data = new MutableLiveData<>();
        RongIM.getInstance().removeNotificationQuietHours(new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                // Both flags go to "2" whichever box triggered the removal.
                spUtils.put("NightExcuse", "2");
                spUtils.put("excuse", "2");
            }

            @Override
            public void onError(RongIMClient.ErrorCode code) {
                Log.i("", "onError: " + code.getMessage());
            }
        });
        return data;
    }


}
