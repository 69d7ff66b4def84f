/*
 * Presenter that joins the non-empty names of a TypeSeven item's widget list with " / " and shows
 * them in one text view of an item_type_vod3_layout card.
 */
package app.home.rows;

import androidx.leanback.widget.Presenter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvemex.android.model.Vod1Content;
import com.calvemex.android.newhome.model.TypeSeven;
import com.yby.v12.venus.tv.R;

import java.util.List;

/**
 * Presenter of a TypeSeven item: one card naming the widgets of its list.
 */
public class TypeSevenAdapter extends Presenter {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type_vod3_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // Other item types leave the card's text as it was.
        if (item instanceof TypeSeven) {
            List<Vod1Content.DataBean.WidgetsBean> widgets = ((TypeSeven) item).getWidgetsBeanList();
            StringBuilder names = new StringBuilder();
            // A null widget list gives empty text, which clears a name left from an earlier bind.
            if (widgets != null) {
                for (Vod1Content.DataBean.WidgetsBean widget : widgets) {
                    if (!TextUtils.isEmpty(widget.getName())) {
                        // The separator is added only before the second and later names. For names
                        // "A", "", "B", the text is "A / B", with the empty name skipped.
                        names.append(names.length() == 0 ? "" : " / ").append(widget.getName());
                    }
                }
            }
            // Looked up on every bind because the plain Presenter.ViewHolder caches no child
            // views.
            TextView name = viewHolder.view.findViewById(R.id.tv_type_vod3_name);
            name.setText(names);
        }
    }

    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
    }
}
