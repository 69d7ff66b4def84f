package app.main.home.util;

/**
 * 分類名稱比對前的整理。
 */
public class NameUtil {

    /**
     * The name without surrounding blanks; null gives "".
     */
    public static String normalize(String name) {
        return name == null ? "" : name.trim();
    }
}
