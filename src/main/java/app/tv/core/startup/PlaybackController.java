/*
 * Copies the device model and MAC address from AppConfig.DeviceInfo into MyApplication's static
 * fields when run.
 */
package app.tv.core.startup;

import com.calvemex.android.iptv.arb.film.MyApplication;

import app.dns.AppConfig;

/** Start-up task: the device's name and address that playback reports. */
public class PlaybackController implements Runnable {
    private final MyApplication application;

    public PlaybackController(MyApplication application) {
        this.application = application;
    }

    @Override
    public void run() {
        // These are copied once, so DeviceInfo changes made after this run are not seen.
        MyApplication.deviceModel = AppConfig.DeviceInfo.MODEL;
        MyApplication.deviceMac = AppConfig.DeviceInfo.macAddress;
    }
}
