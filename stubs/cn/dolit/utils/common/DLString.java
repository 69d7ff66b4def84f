/* Stand-in for the Dolit engine's DLString (not served as a jar): the engine's shared values as read. */
package cn.dolit.utils.common;

public class DLString {
    /** Port of the engine's local stream server. */
    public static final int serverPort = 8777;
}
