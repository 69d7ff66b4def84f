package app.dns.crypto;

import android.util.Pair;

import app.dns.AppConfig;
import app.util.common.Md5Utils;

/** Signatures of the tracker's report. */
public class CryptoUtils {

    /** The timestamp's signature and the device's key signature for that timestamp. */
    public static Pair<String, String> signTimestamp(String timestamp) {
        String ss = Md5Utils.md5(timestamp + AppConfig.KEY_SEED);
        String ks = Md5Utils.md5(AppConfig.DeviceInfo.macAddress + timestamp);
        return new Pair<>(ss, ks);
    }
}
