/*
 * Consumes the D-pad down key on a search category row. It re-applies the current focused index,
 * which makes SearchCategoryAdapter rebind every row and redraw the highlight, then forwards the
 * key to the adapter's listener. Other keys, or any key when no listener is set, return false so
 * default handling applies.
 */
package app.home.adapter;

import android.view.KeyEvent;
import android.view.View;

public class KeyNavigationListener implements View.OnKeyListener {
        private final SearchCategoryAdapter adapter;

        public KeyNavigationListener(SearchCategoryAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public boolean onKey(View view, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && adapter.getListener() != null) {
                // 重新设置当前位置以刷新列表
                adapter.setFocusedIndex(adapter.getFocusedIndex());
                adapter.getListener().onKeyNavigate(view, keyCode, event);
                return true;
            }
            return false;
        }
    }
