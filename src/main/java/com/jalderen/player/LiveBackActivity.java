/*
 * Plays a list of catch-up programme URLs from the launching intent one after another in a single
 * MediaPlayer, with a seek bar, a control bar, a buffering indicator and current and next
 * programme labels. onCreate reads the intent and binds views in init, starts the first URL with
 * playUrl, then starts a repeating Timer task and a polling thread, both built from helper classes
 * given this activity. onPrepared sets the seek range and starts playback, and onCompletion resets
 * the player and advances urlIndex to the next URL and labels. Remote keys pause, resume and show
 * or hide controls, while stepSeek jumps by seekStepSeconds. onStop clears running, cancels the
 * timer and releases the player.
 */
package com.jalderen.player;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.net.TrafficStats;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.yby.v12.venus.tv.R;

import app.dns.AppConfig;
import app.player.util.TimeFormatter;
import app.player.callback.LiveBackKeyListener;
import app.player.callback.LiveBackSeekListener;
import app.player.callback.LiveBackUpdateTask;
import app.player.callback.PositionPollingTask;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class LiveBackActivity extends AppCompatActivity implements MediaPlayer.OnPreparedListener,
		MediaPlayer.OnCompletionListener, MediaPlayer.OnInfoListener {
    public SurfaceView surfaceView;
    public ImageView              playButton;     //播放按钮
	public SeekBar                seekBar;        //播放的进度条
	public RelativeLayout playbackControl;        //播放控制栏
	public TextView               controlStartTime;
	public TextView               controlEndTime;
	public ImageView              controlBarIcon;//控制栏图标
    public TextView               channelNameText;//频道名称
	public LinearLayout loadingLayout;        //缓冲提示
	public ImageView   loadingImage;         //缓冲转图
	public TextView    bufferPrompt;         //缓冲提示
    public TextView currentProgramText;    //当前节目名字
    public TextView nextProgramText;   //下一个节目名字

    /**
     * Created in the constructor, scheduled in startTimers and cancelled in onStop together with
     * task.
     */
    public Timer timer;
    public TimerTask task;

    public String channelName ="";//频道名称
    public String epgIcon="";
    public MediaPlayer mediaPlayer;
	
    /**
     * Replaced in init by the intent's "epg_urls" list, and onCreate plays the entry at urlIndex,
     * so the list must hold at least one URL.
     */
    public ArrayList<String> urls = new ArrayList<String>();//不同的asset片段
    /**
     * Parallel to urls: entry i names the programme at URL i, and onCompletion reads it at the
     * same index.
     */
    public ArrayList<String> epgNames=new ArrayList<String>();//节目预告名字
    /**
     * In milliseconds from getDuration, and also the seek bar maximum, so seek bar progress and
     * player positions share units.
     */
    public int                    duration;  // 播放的总时长

    /**
     * Last position stored through setCurrentPosition; seekPlayback compares the live player
     * position against it.
     */
    public int                    mProgress; //进度条进度

    /**
     * Used as milliseconds in stepSeek: 15 gives jumps of 15000 ms.
     */
    public int                    seekStepSeconds  = 15;//每次快进快退的步长

    /**
     * Cleared in onStop and exposed through isRunning.
     */
    public boolean                running          = true;

    public boolean                buffering        = true;  //是否為緩冲狀態
    /**
     * Gates key handling in onKeyDown; set only after onPrepared has started playback and cleared
     * again in onStop.
     */
    public boolean                prepared         = false;  //是否准备完成
    public int                    urlIndex        = 0;  //播放第几个节目    
    /**
     * Changed and read in this class only through the static accessors below.
     */
    public int 				   tickCount=0;
    public int 				   hideDelaySeconds=10;
    /**
     * Read from the "is_hide_falg" extra; when true both programme labels are hidden in init.
     */
    public boolean                hideEpgInfo=false;

	/**
	 * The player, timer and task exist before onCreate, so the task is built around this activity
	 * before any view is bound.
	 */
	public LiveBackActivity() {
		mediaPlayer = new MediaPlayer();
		timer = new Timer();
		task = new LiveBackUpdateTask(this);
	}
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_liveback);

        // init must run first: it fills urls and binds the views that playUrl and the player
        // callbacks touch.
        init();//获取资源
        playUrl(urls.get(urlIndex)); //播放回看
        startTimers();
    }
	 //准备播放
    @Override
    public void onPrepared(MediaPlayer player) {
        try {
            //开始
            loadingLayout.setVisibility(View.GONE);
            // Example: a 3600000 ms programme gives a seek bar range of 0 to 3600000 and an end
            // label formatted from that value.
            duration = player.getDuration();
            controlEndTime.setText(TimeFormatter.formatTime(duration));
            seekBar.setMax(duration);
            // The surface is attached only now, just before start, once preparation has finished.
            mediaPlayer.setDisplay(surfaceView.getHolder());
            mediaPlayer.start();
            prepared=true;
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("---==prepare \u5f02\u5e38");
        }
    }
	//播放完成
    @Override
    public void onCompletion(MediaPlayer player) {
        try {
            AppConfig.logStep("\u64ad\u653e\u5b8c\u6210:");
            // stop then reset returns the player to the idle state, which setDataSource in playUrl
            // requires before it can take the next URL.
            mediaPlayer.stop();
            mediaPlayer.reset();
            urlIndex =urlIndex+1;    //叠加

            // Example with three URLs: finishing index 0 plays URL 1 and labels names 1 and 2;
            // finishing index 1 plays URL 2 with next shown as "--"; finishing index 2 makes
            // urlIndex 3 and nothing more plays.
            if (urlIndex < urls.size()) {    //防止数组越界
                playUrl(urls.get(urlIndex));
                currentProgramText.setText(getResources().getString(R.string.playback_current_pro, epgNames.get(urlIndex)));
                if((urlIndex+1)<urls.size()){
                    nextProgramText.setText(getResources().getString(R.string.playback_next_pro, epgNames.get((urlIndex+1))));
                }else{
                    nextProgramText.setText(getResources().getString(R.string.playback_next_pro, "--"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    //缓存
    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // Any other info code, such as buffering end or rendering start, clears the buffering flag
        // and hides the loading layout.
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {    //数据缓冲（卡）
            buffering= true;
            loadingLayout.setVisibility(View.VISIBLE);
        } else {
            buffering= false;
            loadingLayout.setVisibility(View.GONE);
        }
        // Returning false reports the info as unhandled to MediaPlayer.
        return false;
    }
	@Override
	public void onPause() {
		// Sends "start" on the same action on which playUrl sends "stop", so the two broadcasts
		// bracket playback in this screen.
		Intent start = new Intent("com.yby.live.MY_PLAYER_BROADCAST");
        start.putExtra("message", "start");
        sendBroadcast(start);
		super.onPause();
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	@Override
	public void onStop() {
		super.onStop();
		// Flags are cleared first so the helpers and onKeyDown stop treating the player as usable
		// before it is released.
		running = false;
		prepared = false;
		try {
			if (task != null) {
				task.cancel();
			}
			if (timer != null) {
				timer.cancel();
			}
			// Detaching listeners keeps callbacks from reaching this activity once the player is
			// released.
			mediaPlayer.setOnPreparedListener(null);
			mediaPlayer.setOnCompletionListener(null);
			mediaPlayer.setOnInfoListener(null);
			// pause and stop throw IllegalStateException in states such as preparing; catching
			// them here still lets release run.
			try {
				mediaPlayer.pause();
				mediaPlayer.stop();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			}
			mediaPlayer.release();
			// From here mediaPlayer is null for the rest of this activity's life.
			mediaPlayer=null;
			System.out.println("---==playback onDestory end");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	//初始化view
	public final void init(){
		Intent intent=getIntent();
		if(intent!=null){
			channelName=intent.getStringExtra("channelName");
			urls=intent.getStringArrayListExtra("epg_urls");
			epgNames=intent.getStringArrayListExtra("epg_names");
			epgIcon=intent.getStringExtra("epg_icon");
			hideEpgInfo = intent.getBooleanExtra("is_hide_falg", false);
		}

		loadingLayout=(LinearLayout) findViewById(R.id.vod_load_anim);
		loadingImage=(ImageView) findViewById(R.id.mid_load_img);
		loadingImage.setImageResource(R.drawable.load_animation);
		((AnimationDrawable) loadingImage.getDrawable()).start();
		bufferPrompt=(TextView) findViewById(R.id.buffer_prompt);
		// loadingLayout is already bound above, which showLoading needs.
		showLoading(true);
		
		surfaceView=(SurfaceView) findViewById(R.id.surfaceView);
		playButton=(ImageView) findViewById(R.id.play);
		playbackControl=(RelativeLayout) findViewById(R.id.playback_control);
		controlBarIcon=(ImageView) findViewById(R.id.controlbar_icon);
        Uri.parse(epgIcon);
		controlStartTime=(TextView) findViewById(R.id.control_start_time);

		channelNameText=(TextView) findViewById(R.id.control_channel_name);
		channelNameText.setText(channelName);
		controlEndTime=(TextView) findViewById(R.id.control_end_time);
        currentProgramText= (TextView) findViewById(R.id.tv_current);
        nextProgramText= (TextView) findViewById(R.id.tv_next);
		// Example: names ["News"] show News as current and "--" as next; a null or empty list
		// shows "--" for both.
		if(epgNames!=null && epgNames.size()>0){
			currentProgramText.setText(getResources().getString(R.string.playback_current_pro, epgNames.get(0)));
		}else{
			currentProgramText.setText(getResources().getString(R.string.playback_current_pro, "--"));
		}
		if(epgNames!=null&&epgNames.size()>1){
			nextProgramText.setText(getResources().getString(R.string.playback_next_pro, epgNames.get(1)));
		}else{
			nextProgramText.setText(getResources().getString(R.string.playback_next_pro, "--"));
		}
        if(hideEpgInfo) {
            currentProgramText.setVisibility(View.GONE);
            nextProgramText.setVisibility(View.GONE);
        }
		seekBar=(SeekBar) findViewById(R.id.seebar);
		// Both listeners receive this activity so they can drive seeking and the control bar.
		seekBar.setOnKeyListener(new LiveBackKeyListener(this));
		seekBar.setOnSeekBarChangeListener(new LiveBackSeekListener(this));

	}
	
  //显示控制栏,
  	public final void showControls(boolean show) {
  		if (show) {
  			playbackControl.setVisibility(View.VISIBLE);
  			// Focusing the seek bar lets D-pad keys reach the LiveBackKeyListener attached in
  			// init.
  			seekBar.requestFocus();
  			seekBar.requestFocusFromTouch();
  		} else {
  			playbackControl.setVisibility(View.GONE);
  		}
  	}

  //显示缓冲提示
  	public final void showLoading(boolean show) {
  		if (show) {
  			loadingLayout.setVisibility(View.VISIBLE);
  		} else {
  			loadingLayout.setVisibility(View.GONE);
  		}
  	}
	
			
//	调节播放时间
	public final void seekPlayback(int doProgress) {
		// Seeks only when the player position differs from mProgress by more than one second: with
		// mProgress 60000, a position of 60500 returns early, while 62000 seeks.
		int curProgress = mediaPlayer.getCurrentPosition();
		boolean need = isSeekJump(mProgress, curProgress);
		if (!need){
           return;
		}
		// 用seekTo方法
		if (mediaPlayer.isPlaying()) {
			mediaPlayer.seekTo(doProgress);
			// Playback resumes after the seek whether or not the player was paused, so the play
			// icon is hidden.
			mediaPlayer.start();
		}else{
			mediaPlayer.seekTo(doProgress) ;
			mediaPlayer.start();
		}
		playButton.setVisibility(View.GONE);
	}
	
	 /**
     * 开始计时任务
     */
    public final void startTimers() {
    	// The task first runs after 500 ms and then every 1000 ms on the Timer's thread; the
    	// polling runnable gets its own thread.
    	timer.schedule(task, 500, 1000);
    	new Thread(new PositionPollingTask(this)).start();
    }
    
    public void stepSeek(boolean forward){
    	// Example: at 10000 ms going back gives 10000 - 15000 = -5000, clamped to 0; at 3590000 of
    	// 3600000 going forward gives 3605000, clamped to 3600000.
    	int n = (forward?1:-1)*seekStepSeconds*1000;
		int progress = seekBar.getProgress() + n;
		if (progress>=duration) progress = duration;
		if (progress<=0) progress = 0;
		seekPlayback(progress);
		// The seek bar is set to the clamped value, not the unclamped sum.
		seekBar.setProgress(progress);
    }
  //播放视频
    public final void playUrl(String videoUrl) {
        try {
            // Callers must leave the player idle: true on the first call and after reset in
            // onCompletion.
            AppConfig.logStep("step:url="+videoUrl);
            Intent intent1 = new Intent("com.yby.live.MY_PLAYER_BROADCAST");
            intent1.putExtra("message", "stop");
            sendBroadcast(intent1);
            mediaPlayer.setDataSource(videoUrl);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnInfoListener(this);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    //判断是否需要seek
    public final boolean isSeekJump(int currentPosition, int duration) {
        // True when the two positions are more than one second apart in either direction.
        return Math.abs(duration - currentPosition) > 1000;
    }
    /**
     * 监听遥控器事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before preparation any key only hides a visible control bar; afterwards up hides it,
        // center toggles pause and left or right show it.
        if(event.getAction()==KeyEvent.ACTION_DOWN){
            if(prepared){//视频准备完成
                switch (keyCode) {
                    case KeyEvent.KEYCODE_DPAD_UP:
                        showControls(false);
                        break;
                    case KeyEvent.KEYCODE_DPAD_CENTER:
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.pause();
                            playButton.setVisibility(View.VISIBLE);// 显示控制按钮
                        } else {
                            mediaPlayer.start();
                            playButton.setVisibility(View.GONE);// 隐藏控制按钮
                        }
                        break;
                    case KeyEvent.KEYCODE_DPAD_LEFT:
                        showControls(true);
                        break;
                    case KeyEvent.KEYCODE_DPAD_RIGHT:
                        showControls(true);
                        break;
                    default:
                        break;
                }
            }else{//未准备完成前按任何按键都将隐藏控制栏
                if(playbackControl.getVisibility()==View.VISIBLE){
                    showControls(false);
                }
            }


        }
        // Every key is still passed to the superclass, so keys such as Back keep their default
        // handling.
        return super.onKeyDown(keyCode, event);
    }
    public long lastTimeMillis; //上次时间
    public long lastRxBytes;

    /**
     * 获取下载网速
     *
     * @param context
     * @return 返回单位为 KB/s
     */
    public long getNetSpeed(Context context) {
        if (context == null) {
            return 0;
        }
        long downKB;
        // Rate is the byte delta times 1000 over elapsed milliseconds, then divided by 1000:
        // 500000 bytes over 2000 ms gives 250000 bytes per second and returns 250.
        long nowTimeMillis = System.currentTimeMillis(); //当前时间

        long nowRxBytes = TrafficStats.getUidRxBytes(context.getApplicationInfo().uid) == TrafficStats.UNSUPPORTED ? 0
                : TrafficStats.getTotalRxBytes();
        long time = nowTimeMillis - lastTimeMillis;
        // Two calls in the same millisecond return 0 rather than divide by zero.
        if (time == 0) {
            return time;
        }
        downKB = (nowRxBytes - lastRxBytes) * 1000 / time; //每秒下载字节数
        // The baselines start at zero, so only calls after the first measure a recent interval.
        lastTimeMillis = nowTimeMillis;
        lastRxBytes = nowRxBytes;
        return downKB / 1000 ; //下载速度，KB/秒
    }

    /**
     * Static accessors for the listener and task classes constructed with this activity. Each
     * setter stores its value and returns it.
     */
    public static int setTickCount(LiveBackActivity activity, int tickCount) {
        activity.tickCount = tickCount;
        return tickCount;
    }

    public static int incrementTickCount(LiveBackActivity activity) {
        return ++activity.tickCount;
    }

    public static int getHideDelaySeconds(LiveBackActivity activity) {
        return activity.hideDelaySeconds;
    }

    public static boolean isPrepared(LiveBackActivity activity) {
        return activity.prepared;
    }

    public static boolean isBuffering(LiveBackActivity activity) {
        return activity.buffering;
    }

    public static boolean isRunning(LiveBackActivity activity) {
        return activity.running;
    }

    /**
     * Stores into mProgress, the reference value seekPlayback checks before seeking.
     */
    public static int setCurrentPosition(LiveBackActivity activity, int mProgress) {
        activity.mProgress = mProgress;
        return mProgress;
    }

    public static MediaPlayer getMediaPlayer(LiveBackActivity activity) {
        return activity.mediaPlayer;
    }

    public static TextView getBufferPrompt(LiveBackActivity activity) {
        return activity.bufferPrompt;
    }

    public static TextView getControlStartTime(LiveBackActivity activity) {
        return activity.controlStartTime;
    }

    public static SeekBar getSeekBar(LiveBackActivity activity) {
        return activity.seekBar;
    }

    public static RelativeLayout getPlaybackControl(LiveBackActivity activity) {
        return activity.playbackControl;
    }

    /**
     * Delegates to showControls, so showing also moves focus to the seek bar.
     */
    public static void setControlsVisible(LiveBackActivity activity, boolean show) {
        activity.showControls(show);
    }
}
