/*
 * Holds the action strings of the app's update and install broadcasts, grouped in a nested class.
 */
package app.tv.core.home.app.support;

/** Actions of the app's own broadcasts. */
public class BroadcastConfig {

    public static class ActionNames {
        public static final String updateAction = "com.yby.v12.venus.tv.action.UPDATE";
        public static final String installAction = "com.yby.v12.venus.tv.action.INSTALL";
    }
}
