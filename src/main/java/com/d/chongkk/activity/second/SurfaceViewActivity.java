/*
 * Plays one video full-screen on a SurfaceView, taken from the URL passed in the "url" extra.
 * initView builds and prepares the player with auto-play on, and a surface callback attaches the
 * player to the surface whenever one exists, so preparing can finish before there is anything to
 * draw on. An info listener turns looping on once auto-play starts. A tap on the video stops
 * playback and closes the screen, and onDestroy releases the player.
 */
package com.d.chongkk.activity.second;

import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;
import com.d.chongkk.R;
import com.d.chongkk.base.BaseActivity;

/**
 * 查看视频
 */
public class SurfaceViewActivity extends BaseActivity {
    @BindView(R.id.surface_view)
    SurfaceView surfaceView;

    String url ;

    /**
     * 播放器
     */
    AliPlayer aliyunVodPlayer;

    /**
     * 初始化
     */
    @Override
    public void initView() {
        // initView reads surfaceView, so the BindView field has to be bound before this runs.
        super.initView();
       url = getIntent().getStringExtra("url");
        //初始化播放器
        aliyunVodPlayer = AliPlayerFactory.createAliPlayer(getApplicationContext());
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(url);
        //设置显示模式
        aliyunVodPlayer.setMirrorMode(IPlayer.MirrorMode.MIRROR_MODE_NONE);
        //设置屏幕的模式
        aliyunVodPlayer.setRotateMode(IPlayer.RotateMode.ROTATE_0);
        aliyunVodPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
        // The data source must be set before prepare is called below.
        aliyunVodPlayer.setDataSource(urlSource);
        //开启自动播放
        aliyunVodPlayer.setAutoPlay(true);
        //准备资源
        aliyunVodPlayer.prepare();
        //绑定播放器
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                aliyunVodPlayer.setDisplay(surfaceHolder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
                // Redraws so the current frame is repainted at the surface's new size.
                aliyunVodPlayer.redraw();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                // Detaches the surface so the player stops drawing to one that is being torn down.
                aliyunVodPlayer.setDisplay(null);
            }
        });
        //循环播放
        aliyunVodPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                switch (infoBean.getCode()){
                    case AutoPlayStart:
                        // Looping is switched on only after auto-play reports that it has started;
                        // every other info code is ignored.
                        aliyunVodPlayer.setLoop(true);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @OnClick(R.id.surface_view)
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.surface_view:
                aliyunVodPlayer.stop();
                finish();
                break;
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_surface_view;
    }

    /**
     * This screen posts no messages to the base class's handler, so nothing is done here.
     */
    @Override
    protected void handler(Message msg) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This stops playback and frees the player whenever the screen is left, whether by the tap
        // or by another route such as the back key.
        aliyunVodPlayer.stop();
        aliyunVodPlayer.release();
    }
}
