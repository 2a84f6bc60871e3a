// Stand-in for Aliyun player's com.aliyun.player.IPlayer (the player is not served here and renders
// natively; the stand-in keeps its settings and state, see AliPlayerFactory).
package com.aliyun.player;

import android.view.SurfaceHolder;

import com.aliyun.player.bean.InfoBean;

public interface IPlayer {

    enum MirrorMode {
        MIRROR_MODE_NONE,
        MIRROR_MODE_HORIZONTAL,
        MIRROR_MODE_VERTICAL
    }

    enum RotateMode {
        ROTATE_0,
        ROTATE_90,
        ROTATE_180,
        ROTATE_270
    }

    enum ScaleMode {
        SCALE_ASPECT_FIT,
        SCALE_ASPECT_FILL,
        SCALE_TO_FILL
    }

    interface OnInfoListener {
        void onInfo(InfoBean infoBean);
    }

    void setMirrorMode(MirrorMode mode);

    void setRotateMode(RotateMode mode);

    void setScaleMode(ScaleMode mode);

    void setAutoPlay(boolean autoPlay);

    void setLoop(boolean loop);

    void prepare();

    void stop();

    void release();

    void setDisplay(SurfaceHolder holder);

    void redraw();

    void setOnInfoListener(OnInfoListener listener);
}
