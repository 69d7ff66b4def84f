/*
 * Presenter that inflates item_home_footer and binds nothing, so every footer item looks the same
 * whatever object it carries.
 */
package app.home.rows;

import androidx.leanback.widget.Presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yby.v12.venus.tv.R;

/**
 * Presenter of the Footer item: an empty, unfocusable strip under the last row.
 */
public class FooterAdapter extends Presenter {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_footer, parent, false);
        return new ViewHolder(view);
    }

    /**
     * No binding: the inflated layout alone is the whole item.
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
    }
}
