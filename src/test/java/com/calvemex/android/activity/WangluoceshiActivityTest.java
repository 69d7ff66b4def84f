package com.calvemex.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.yby.v12.venus.tv.R;
import com.yby.v12.venus.tv.Waits;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.dns.AppConfig;
import standin.StandInServer;

/**
 * Network test: the ping (the device's command, here the stand-in standin.Ping) against the app's
 * server on this machine, and against an address of this machine where nothing answers.
 */
@RunWith(RobolectricTestRunner.class)
public class WangluoceshiActivityTest {

    private String command;
    private String address;

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.ensureRunning();
    }

    @Before
    public void pingStandIn() throws Exception {
        command = AppConfig.pingCommand;
        address = AppConfig.pingAddress;
        // Ping.class sits in the standin package folder, so its parent's parent is the classpath
        // root that -cp needs; /build/classes/standin/Ping.class gives /build/classes.
        String classes = new File(StandInServer.class.getResource("Ping.class").toURI()).getParentFile().getParent();
        // Uses the java binary of the running JVM, and passes -c 4 on to standin.Ping.
        AppConfig.pingCommand = System.getProperty("java.home") + "/bin/java -cp " + classes + " standin.Ping -c 4";
    }

    @After
    public void restore() {
        AppConfig.pingCommand = command;
        AppConfig.pingAddress = address;
    }

    private static String text(WangluoceshiActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void reportsConnectionLatencyAndLossOfThisMachine() {
        WangluoceshiActivity activity = Robolectric.buildActivity(WangluoceshiActivity.class).setup().get();

        // Polls until the latency view leaves its initial text and starts with the prefix quoted
        // here.
        Waits.until("the latency", () -> text(activity, R.id.tv_yanchi).startsWith("延迟:"));
        // The pattern requires whole digits followed by ms.
        assertTrue(text(activity, R.id.tv_yanchi).matches("延迟:\\d+ms"));
        assertEquals("丢包率:0%", text(activity, R.id.tv_wangsu));
        assertEquals(activity.getString(R.string.lianwangzhengchang), text(activity, R.id.tv_lianwang));
    }

    @Test
    public void unreachableAddressOrNoPingReportFailure() {
        AppConfig.pingAddress = "127.0.0.1:1";
        WangluoceshiActivity lost = Robolectric.buildActivity(WangluoceshiActivity.class).setup().get();
        Waits.until("the packet loss", () -> text(lost, R.id.tv_wangsu).startsWith("丢包率:"));
        // Full loss sets tv_lianwang to the lianwangshibai string, while tv_yanchi keeps the
        // yanchi_testing string.
        assertEquals("丢包率:100%", text(lost, R.id.tv_wangsu));
        assertEquals(lost.getString(R.string.lianwangshibai), text(lost, R.id.tv_lianwang));
        assertEquals(lost.getString(R.string.yanchi_testing), text(lost, R.id.tv_yanchi));

        // A command that cannot be started at all.
        AppConfig.pingCommand = "no-such-ping-command -c 4";
        WangluoceshiActivity failed = Robolectric.buildActivity(WangluoceshiActivity.class).setup().get();
        Waits.until("the failure", () -> text(failed, R.id.tv_lianwang).equals(failed.getString(R.string.lianwangshibai)));
        // In this case tv_wangsu keeps the diubao_testing string, since no loss figure is ever
        // reported.
        assertEquals(failed.getString(R.string.diubao_testing), text(failed, R.id.tv_wangsu));
    }
}
