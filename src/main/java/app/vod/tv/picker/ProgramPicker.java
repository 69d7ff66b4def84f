package app.vod.tv.picker;

import android.widget.PopupWindow;

/** The popup listing other sources of a programme. */
public class ProgramPicker {
    public final PopupWindow window;

    public ProgramPicker(PopupWindow window) {
        this.window = window;
    }

    public void dismiss() {
        if (window.isShowing()) {
            window.dismiss();
        }
    }

    /** Closes the picker (the search behind it ends with it). */
    public void stop() {
        dismiss();
    }
}
