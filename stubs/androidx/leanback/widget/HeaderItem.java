/* Stand-in for androidx leanback HeaderItem (not served as a jar): a row's title. */
package androidx.leanback.widget;

public class HeaderItem {

    private final String mName;

    public HeaderItem(String name) {
        mName = name;
    }

    public final String getName() {
        return mName;
    }
}
