/* Stand-in for the TvRecyclerView library's R (not served as a jar): as in a built app, its ids are the app's merged resource ids of the same name. */
package com.owen;

public final class R {

    private R() {
    }

    public static final class id {
        public static final int title = appId("title");

        private id() {
        }
    }

    /** The app's R.id value of that name, or 0 when the app declares none. */
    static int appId(String name) {
        try {
            return Class.forName("com.yby.v12.venus.tv.R$id").getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }
}
