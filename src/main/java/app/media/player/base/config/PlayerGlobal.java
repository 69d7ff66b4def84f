package app.media.player.base.config;

/** Player state shared by the screens: the source line now playing ("" for the default one). */
public class PlayerGlobal {
    public static String currentSource = "";
}
