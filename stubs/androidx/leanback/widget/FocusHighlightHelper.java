/* Stand-in for androidx leanback FocusHighlightHelper (not served as a jar): makes a bridge adapter zoom its focused item. */
package androidx.leanback.widget;

public final class FocusHighlightHelper {

    private static final float[] ZOOM = {1f, 1.06f, 1.12f, 1.18f, 1.03f};

    private FocusHighlightHelper() {
    }

    public static void setupBrowseItemFocusHighlight(ItemBridgeAdapter adapter, int zoomIndex, boolean useDimmer) {
        adapter.mFocusZoom = zoomIndex >= 0 && zoomIndex < ZOOM.length ? ZOOM[zoomIndex] : 1f;
    }
}
