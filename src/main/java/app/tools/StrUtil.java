package app.tools;

/** String checks of the app. */
public class StrUtil {

    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    public static boolean isBlank(CharSequence str) {
        return str == null || str.toString().trim().isEmpty();
    }

    /** The text with every occurrence of the given piece taken out. */
    public static String removeAll(CharSequence str, CharSequence piece) {
        if (isEmpty(str) || isEmpty(piece)) {
            return str == null ? null : str.toString();
        }
        return str.toString().replace(piece, "");
    }
}
