/*
 * Wraps an IjkMediaPlayer in a small state machine, so prepare, start and stop reach the player
 * only from states that allow them. The calling order is: set mPreparedListener, call init, then
 * setDataSource, then prepare. init registers mPreparedListener on the new player, so setting it
 * after init has no effect. onPrepared, when it runs, marks the player prepared, starts it and
 * forwards the event to mPreparedListener.
 */
package player.overlay;

import android.util.Log;

import player.overlay.settings.PlayerSettings;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class PlayerWrapper implements IMediaPlayer.OnPreparedListener {

    private static final int STATE_IDLE 		= 0;
    private static final int STATE_PREPARING = 1;
    private static final int STATE_PREPARED 	= 2;
    private static final int STATE_PLAYING 	= 3;
    private static final int STATE_PAUSED 	= 4;
    private static final int STATE_STOPPED 	= 5;
    private static final int STATE_ERROR 	= -1;

    public IMediaPlayer mPlayer;
    public IMediaPlayer.OnPreparedListener mPreparedListener;
    public int state = STATE_IDLE;

    static{
        try {
            System.out.println("---init ijkso");
            IjkMediaPlayer.loadLibrariesOnce(null);
            IjkMediaPlayer.native_profileBegin("libijkplayer.so");
            IjkMediaPlayer.native_profileEnd();
            Log.d("hxl","Init native file success");
        } catch (Exception e) {
            Log.d("hxl", "Init native file fail");
        }
    }
    /**
     * Sets player options, so it belongs between creating the player and prepare; init calls it
     * there. Hardware decoding is on only when playType is 2. The audio track index is the one
     * given, and the frame-drop and mediacodec options are fixed.
     */
    public final void applyAudioTrack(int index){
        if(mPlayer instanceof IjkMediaPlayer){
            //开启硬解码
            if(PlayerSettings.playType == 2){
                ((IjkMediaPlayer) mPlayer).setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1);
            }else{
                ((IjkMediaPlayer) mPlayer).setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 0);
            }
            Log.e("AAAA","当前音轨=="+"audio-track=="+index);
            ((IjkMediaPlayer) mPlayer).setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER,"audio-track",index);
            //丢帧
            ((IjkMediaPlayer) mPlayer).setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "framedrop", 50);
            //硬件解码全视频默认开启
            ((IjkMediaPlayer) mPlayer).setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-all-videos", 1);
            //旋转纠正
            ((IjkMediaPlayer) mPlayer).setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-auto-rotate", 1);
            //处理分辨率的变化
            ((IjkMediaPlayer) mPlayer).setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec-handle-resolution-change", 1);

        }
    }
    /**
     * Unlike release, destroy also detaches the surface and sets mPlayer to null, so a later init
     * builds a new player. After release alone, mPlayer still refers to the released player and
     * init will not replace it.
     */
    public void destroy() {
        stop();
        if(mPlayer!=null){
            mPlayer.setSurface(null);
            mPlayer.release();
        }
        mPlayer = null;
    }
    public IMediaPlayer getPlayer() {
        return mPlayer;
    }
    public void setDataSource(String data_source) {
        try {
            mPlayer.setDataSource(data_source);
        } catch (IOException e) {
            e.printStackTrace();
            // STATE_ERROR is not a state prepare accepts, so a failed source is never prepared.
            this.state = STATE_ERROR;
        }
    }
    public void init(int audioIndex) {
        // state is reset even when a player already exists. A player is created, and audioIndex
        // applied, only when mPlayer is null.
        this.state = STATE_IDLE;
        if (mPlayer == null ) {

                mPlayer = new IjkMediaPlayer();
                mPlayer.setOnPreparedListener(mPreparedListener);
                mPlayer.setOnInfoListener(new PlayerInfoListener(this));
                applyAudioTrack(audioIndex);


        }
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        this.state = STATE_PREPARED;
        start();
        if(mPreparedListener!=null){
            mPreparedListener.onPrepared(iMediaPlayer);
        }
    }
    public void prepare() {
        if(mPlayer==null){
            return;
        }
        // prepare is ignored while preparing, prepared, playing or in error. Only a call to
        // onPrepared moves the state on to prepared.
        if (this.state == STATE_IDLE || this.state == STATE_STOPPED ) {
            mPlayer.prepareAsync();
            this.state = STATE_PREPARING;
        }
    }


    public void release() {
        stop();
        if(mPlayer!=null){
            mPlayer.release();
        }
    }

    public final void start() {
        if(mPlayer==null){
            return;
        }
        if (this.state == STATE_PREPARED ||this.state == STATE_PAUSED ) {
            mPlayer.start();
            this.state = STATE_PLAYING;
        }
    }


    public void stop() {
        if(mPlayer==null){
            return;
        }
        // From PREPARING or PREPARED, stop does nothing, so destroy and release then free the
        // player without stopping it first.
        if ( this.state == STATE_PLAYING || this.state == STATE_PAUSED ) {
            mPlayer.stop();
            this.state = STATE_STOPPED;
        }
    }
}
