/*
 * Runs a once-per-second background task against this activity and turns a timestamp into
 * decrypted device parameters. getDevParams passes the trimmed timestamp to the native get_dev
 * call and Base64-encodes the returned bytes. It then decrypts them with a key and an IV cut from
 * the 32-character string that buildKeyIv derives from the same timestamp. The scheduler started
 * in onCreate is cancelled in onDestroy, and the static getters let outside code reach the two
 * views.
 */
package com.calvemex.android.activity;

import android.os.Bundle;
import android.util.Base64;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.calvemex.android.iptv.arb.film.MyApplication;
import com.yby.v12.venus.tv.R;

import app.async.thread.pool.TaskExecutor;
import app.codec.util.CipherUtils;
import app.foundation.kit.util.Scheduler;
import app.history.listeners.SoTestTask;
import app.utility.log.LogUtils;

public class TestSoActivity extends AppCompatActivity {

    public Button btnAgree;
    public TextView tv_disclaimer_content;


    /**
     * Hex digit table; buildKeyIv indexes it with a value from 0 to 15.
     */
    public String[] DIGEST = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "A", "B", "C", "D", "E", "F"};

    public static TextView getDisclaimerContentView(TestSoActivity activity) {
        return activity.tv_disclaimer_content;
    }

    public static Button getAgreeButton(TestSoActivity activity) {
        return activity.btnAgree;
    }

    /**
     * 用时间戳派生的 key/iv 解密 JNI 返回的设备参数
     */
    public String getDevParams(String time) {
        LogUtils.v("getDevParams 时间戳:" + time);

        // The native call and buildKeyIv both get the trimmed timestamp, so the ciphertext and the
        // key material come from the same text.
        byte[] jmi = MyApplication.getInstance().getJniApi().get_dev(null, time.trim().getBytes());

        String mi = new String(Base64.encode(jmi, Base64.DEFAULT));
        LogUtils.v("getDevParams 密文:" + mi);
        String keyIv = buildKeyIv(time.trim());
        // The key is the first 8 and last 8 characters of the 32-character string, 16 in all; the
        // IV is the middle 16, characters 8 to 23.
        String key = keyIv.substring(0, 8) + keyIv.substring(keyIv.length() - 8, keyIv.length());
        String iv = keyIv.substring(8, keyIv.length() - 8);


        String miAes = CipherUtils.decrypt(mi, key, iv);
        LogUtils.v("getDevParams 明文:" + miAes);

        return miAes;
    }

    // 由时间戳各字符的编码循环派生 32 位十六进制串
    public String buildKeyIv(String time) {
        char[] charArray = time.toCharArray();
        // An empty timestamp leaves this array empty, so the later anim[0] read throws an index
        // exception.
        int[] anim = new int[charArray.length];
        for (int i = 0; i < charArray.length; i++) {
            anim[i] = Integer.valueOf(charArray[i]);
        }
        StringBuffer redData = new StringBuffer();
        int tag = 0;
        // Walks the timestamp's character codes in a cycle, wrapping tag to 0 after the last one.
        // Each output digit is (code + position) mod 16. For "12" (codes 49, 50): position 0 gives
        // 49%16=1, position 1 gives 51%16=3, position 2 wraps to 49+2=51 giving 3, and position 3
        // gives 53%16=5, so the output starts "1335".
        for (int i = 0; i < 32; i++) {
            if (anim.length == tag) {
                tag = 0;
            }
            int jia = (anim[tag] + i) % 16;
            redData.append(DIGEST[jia]);
            tag++;
        }
        return redData.toString();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_so_test);

        btnAgree = findViewById(R.id.btnAgree);
        tv_disclaimer_content = findViewById(R.id.tv_disclaimer_content);
        // Every 1000 ms the scheduler hands over a value x, and each tick queues a new SoTestTask
        // with it on the executor; the ticks keep coming until Scheduler.cancel runs.
        Scheduler.startInterval(1000L, x -> TaskExecutor.execute(new SoTestTask(this, Long.valueOf(x))));


    }

    @Override
    public void onDestroy() {
        // Cancelled before super.onDestroy so that no further SoTestTask is queued for a destroyed
        // activity.
        Scheduler.cancel();
        super.onDestroy();
    }



}
