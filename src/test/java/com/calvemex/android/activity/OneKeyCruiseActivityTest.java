/*
 * Opens OneKeyCruiseActivity with a OneKey extra carrying the engine port and a stream id. It then
 * lets the speed test download from StandInServer and checks that the average it shows agrees with
 * the samples it kept in speedHistory. A second case starts the screen with no extra and expects
 * it to close with a toast.
 */
package com.calvemex.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.calvemex.android.model.OneKey;
import com.yby.v12.venus.tv.R;
import com.yby.v12.venus.tv.Waits;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.dolit.utils.common.DLString;
import standin.StandInServer;

/** One-key cruise: the speed test downloads the stand-in server's test file and shows its speed. */
@RunWith(RobolectricTestRunner.class)
public class OneKeyCruiseActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.ensureRunning();
    }

    private static String text(OneKeyCruiseActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void speedTestShowsTheAverageOfARealDownload() {
        // as the player opens it on key 6: the engine's port and the stream played
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OneKeyCruiseActivity.class);
        OneKey key = new OneKey();
        // The port and stream id are what the screen reads from the OneKey extra.
        key.setPort(DLString.serverPort);
        key.setCurrentStreamId("stream-1");
        intent.putExtra("OneKey", key);
        OneKeyCruiseActivity activity = Robolectric.buildActivity(OneKeyCruiseActivity.class, intent).setup().get();

        assertEquals("app鉴权：鉴权失败", text(activity, R.id.tv_auth));
        // No peers are counted yet, so the number_of_peers string is formatted with 0.
        assertEquals(activity.getString(R.string.number_of_peers, 0), text(activity, R.id.peersNub));
        // Polls until real_time_speed shows the speed_test_completed string; only then are
        // speedHistory and currentSpeed read.
        Waits.until("the end of the speed test", () -> activity.getString(R.string.speed_test_completed).equals(text(activity, R.id.real_time_speed)));

        assertFalse(activity.speedHistory.isEmpty());
        float sum = 0;
        for (float speed : activity.speedHistory) {
            sum += speed;
        }
        // currentSpeed must be the sample sum divided by count times 1024. For samples 2048 and
        // 4096 the sum is 6144, and 6144 / (2 * 1024) gives 3.0.
        assertEquals(sum / (activity.speedHistory.size() * 1024), activity.currentSpeed, 1e-3f);
        Matcher shown = Pattern.compile("Average speed: (\\d+\\.\\d\\d)Mbps").matcher(text(activity, R.id.average_speed));
        assertTrue(shown.matches());
        // The label shows two decimals, so a 0.01 tolerance absorbs its rounding.
        assertEquals(activity.currentSpeed, Float.parseFloat(shown.group(1)), 0.01f);
        assertTrue(activity.currentSpeed > 0);
        // The speedTest.tmp file in the cache dir must be gone once the test has finished.
        assertFalse(new File(activity.getCacheDir(), "speedTest.tmp").exists());
    }

    @Test
    public void withoutItsExtraTheScreenCloses() {
        OneKeyCruiseActivity activity = Robolectric.buildActivity(OneKeyCruiseActivity.class).setup().get();
        // Without the extra the screen finishes during setup and shows the toast quoted here.
        assertTrue(activity.isFinishing());
        assertEquals("参数非法", ShadowToast.getTextOfLatestToast());
    }
}
