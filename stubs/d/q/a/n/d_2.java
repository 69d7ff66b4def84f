/* Stand-in for a minified popup window helper: hands on to android.widget.PopupWindow and dims the
   activity's window while the popup shows. */
package d.q.a.n;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class d_2 {

    private final PopupWindow window;
    private final Context context;
    private final boolean backgroundDark;
    private final float darkAlpha;

    d_2(a_2 builder) {
        this.context = builder.context;
        this.backgroundDark = builder.backgroundDark;
        this.darkAlpha = builder.darkAlpha;
        this.window = new PopupWindow(builder.view, builder.width, builder.height, builder.focusable);
        window.setOnDismissListener(() -> setWindowAlpha(1f));
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        window.showAtLocation(parent, gravity, x, y);
        if (backgroundDark) {
            setWindowAlpha(darkAlpha);
        }
    }

    public void dismiss() {
        window.dismiss();
    }

    private void setWindowAlpha(float alpha) {
        if (context instanceof Activity) {
            Window activityWindow = ((Activity) context).getWindow();
            WindowManager.LayoutParams params = activityWindow.getAttributes();
            params.alpha = alpha;
            activityWindow.setAttributes(params);
        }
    }

    /** The popup's builder. */
    public static class a_2 {

        private final Context context;
        private View view;
        private boolean backgroundDark;
        private float darkAlpha = 1f;
        private boolean focusable;
        private int width = WindowManager.LayoutParams.WRAP_CONTENT;
        private int height = WindowManager.LayoutParams.WRAP_CONTENT;

        public a_2(Context context) {
            this.context = context;
        }

        public a_2 setView(View view) {
            this.view = view;
            return this;
        }

        /** Dims the activity behind the popup. */
        public a_2 Ce(boolean dark) {
            this.backgroundDark = dark;
            return this;
        }

        /** The window alpha used while dimmed. */
        public a_2 cb(float alpha) {
            this.darkAlpha = alpha;
            return this;
        }

        public a_2 setFocusable(boolean focusable) {
            this.focusable = focusable;
            return this;
        }

        /** The popup's size in pixels. */
        public a_2 rc(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public d_2 create() {
            return new d_2(this);
        }
    }
}
