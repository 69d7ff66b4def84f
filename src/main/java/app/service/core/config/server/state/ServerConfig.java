package app.service.core.config.server.state;

/**
 * The kind of client the players are told they run on: "0" a set-top box (TV), anything else a pad.
 */
public class ServerConfig {
    public static String serverState = "0";
}
