// Stand-in for Aliyun player's com.aliyun.player.AliPlayerFactory (the player is not served here and
// renders natively). The player made here keeps its source, settings, surface and state (idle,
// prepared, started, stopped) without decoding anything; prepare() with auto-play set starts it and
// reports InfoCode.AutoPlayStart to the info listener, posted to the main thread.
package com.aliyun.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.source.UrlSource;

public class AliPlayerFactory {

    public static AliPlayer createAliPlayer(Context context) {
        return new StandInPlayer();
    }

    private static final class StandInPlayer implements AliPlayer {
        private enum State { IDLE, PREPARED, STARTED, STOPPED }

        private UrlSource source;
        private MirrorMode mirrorMode = MirrorMode.MIRROR_MODE_NONE;
        private RotateMode rotateMode = RotateMode.ROTATE_0;
        private ScaleMode scaleMode = ScaleMode.SCALE_ASPECT_FIT;
        private boolean autoPlay;
        private boolean loop;
        private SurfaceHolder display;
        private OnInfoListener infoListener;
        private State state = State.IDLE;

        @Override
        public void setDataSource(UrlSource source) {
            this.source = source;
            state = State.IDLE;
        }

        @Override
        public void setMirrorMode(MirrorMode mode) {
            mirrorMode = mode;
        }

        @Override
        public void setRotateMode(RotateMode mode) {
            rotateMode = mode;
        }

        @Override
        public void setScaleMode(ScaleMode mode) {
            scaleMode = mode;
        }

        @Override
        public void setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
        }

        @Override
        public void setLoop(boolean loop) {
            this.loop = loop;
        }

        /**
         * Nothing is fetched or decoded here. A missing source or URI just returns, and no frame
         * ever reaches the display, unlike the Aliyun player, which plays the source onto the
         * surface.
         */
        @Override
        public void prepare() {
            if (source == null || source.getUri() == null) {
                return;
            }
            state = State.PREPARED;
            if (autoPlay) {
                state = State.STARTED;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (state == State.STARTED && infoListener != null) {
                            infoListener.onInfo(new InfoBean(InfoCode.AutoPlayStart));
                        }
                    }
                });
            }
        }

        @Override
        public void stop() {
            state = State.STOPPED;
        }

        @Override
        public void release() {
            state = State.IDLE;
            display = null;
            infoListener = null;
        }

        @Override
        public void setDisplay(SurfaceHolder holder) {
            display = holder;
        }

        @Override
        public void redraw() {
        }

        @Override
        public void setOnInfoListener(OnInfoListener listener) {
            infoListener = listener;
        }
    }
}
