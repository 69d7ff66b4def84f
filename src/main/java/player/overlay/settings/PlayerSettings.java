package player.overlay.settings;

/** The live player's settings: the player (1 system, 2 ijk, 3 exo) and the stream format (0 http, else hls). */
public class PlayerSettings {

    public static int playType = 3;
    public static int streamFormat = 0;
    public static int lastClassifyId;
    public static String deviceModel = "";

    public static void setDeviceModel(String model) {
        deviceModel = model;
    }
}
