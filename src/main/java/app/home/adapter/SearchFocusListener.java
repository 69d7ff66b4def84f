/*
 * Handles focus changes on a search category row. Every change resets the row title to white.
 * Gaining focus records the bind-time position in the adapter without a redraw, and both gain and
 * loss are passed to the SearchListener with that position.
 */
package app.home.adapter;

import android.view.View;
import android.widget.TextView;

import com.yby.v12.venus.tv.R;

import app.dns.AppConfig;

public class SearchFocusListener implements View.OnFocusChangeListener {
        private final SearchCategoryAdapter adapter;
        private final int position;

        public SearchFocusListener(SearchCategoryAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            TextView title = v.findViewById(R.id.tv_title);
            if (title != null) {
                title.setTextColor(adapter.getContext().getResources().getColor(R.color.white));
            }
            AppConfig.logStep("=======111" + hasFocus);
            if (hasFocus) {
                adapter.rememberFocusedIndex(position);
            }

            if (adapter.getListener() != null) {
                adapter.getListener().onItemFocusChanged(hasFocus, position);
            }
        }
    }
