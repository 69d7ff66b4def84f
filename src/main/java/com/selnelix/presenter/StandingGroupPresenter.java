/*
 * Renders one standing group as a group-name header over a table of team rows. onBindViewHolder
 * rebinds the existing rows in place when their count equals the item count. Otherwise it clears
 * the container and inflates one row per item. Both paths go through updateRow, which fills the
 * text columns and loads the flag.
 */
package com.selnelix.presenter;

import androidx.leanback.widget.Presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnelix.model.StandingGroup;
import com.selnelix.model.StandingItem;
import com.yby.v12.venus.tv.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

public class StandingGroupPresenter extends Presenter {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.selnelix_item_standing_group, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        StandingGroup group = (StandingGroup) item;
        View view = viewHolder.view;

        // Bind Header
        TextView headerView = view.findViewById(R.id.standing_group_header);
        view.getContext().getString(R.string.selnelix_group);
        headerView.setText(group.getGroupName()); 

        // Bind Items
        LinearLayout subContainer = view.findViewById(R.id.standing_rows_container);
        List<StandingItem> items = group.getItems();

        int currentChildCount = subContainer.getChildCount();
        int itemsSize = items.size();

        // For example, 4 teams bound to a view holding 4 rows updates them in place, while a view
        // holding 3 rows is emptied and 4 rows are inflated. An empty item list over an empty
        // container does nothing.
        if (currentChildCount == itemsSize) {
            for (int i = 0; i < itemsSize; i++) {
                updateRow(subContainer.getChildAt(i), items.get(i));
            }
        } else {
            subContainer.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(view.getContext());
            for (StandingItem item1 : items) {
                View row = inflater.inflate(R.layout.selnelix_item_standing_row, subContainer, false);
                updateRow(row, item1);
                subContainer.addView(row);
            }
        }
    }

    /**
     * Played and points go through String.valueOf so that setText receives text; an int passed
     * directly would be read as a string resource id.
     */
    private void updateRow(View row, StandingItem item) {
        // Bind
        ((TextView) row.findViewById(R.id.standing_rank)).setText(item.getRank());
        ((TextView) row.findViewById(R.id.standing_team_name)).setText(item.getTeamName());
        ((TextView) row.findViewById(R.id.standing_played)).setText(String.valueOf(item.getPlayed()));
        ((TextView) row.findViewById(R.id.standing_wdl)).setText(item.getWdl());
        ((TextView) row.findViewById(R.id.standing_gfga)).setText(item.getGfga());
        ((TextView) row.findViewById(R.id.standing_points)).setText(String.valueOf(item.getPoints()));

        ImageView flagImage = row.findViewById(R.id.standing_flag);
        if (flagImage != null) {
            // Uses the same white-tint rule as the schedule rows, and clears the filter otherwise
            // so that reused rows lose an earlier tint.
            if ("New Zealand".equals(item.getTeamName())) {
                flagImage.setColorFilter(0xFFFFFFFF);
            } else {
                flagImage.clearColorFilter();
            }
            ((RequestBuilder) Glide.with(row.getContext())
                    .load(item.getFlagUrl())
                    .placeholder(R.drawable.selnelix_ic_launcher_foreground))
                    .into(flagImage);
        }
    }

    /**
     * Nothing to release, since updateRow overwrites each field on the next bind.
     */
    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
    }
}
