/*
 * Binds one standing entry to its own row view. It fills the rank, team name, played, points and
 * two further text columns, and loads the team flag with Glide, showing the launcher foreground as
 * a placeholder.
 */
package com.selnelix.presenter;

import androidx.leanback.widget.Presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnelix.model.StandingItem;
import com.yby.v12.venus.tv.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class StandingPresenter extends Presenter {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.selnelix_item_standing_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        // Items must be StandingItem, or the cast throws; the numeric columns go through
        // String.valueOf so that setText receives text rather than a resource id.
        StandingItem standingItem = (StandingItem) item;
        View view = viewHolder.view;

        ((TextView) view.findViewById(R.id.standing_rank)).setText(standingItem.getRank());
        ((TextView) view.findViewById(R.id.standing_team_name)).setText(standingItem.getTeamName());
        ((TextView) view.findViewById(R.id.standing_played)).setText(String.valueOf(standingItem.getPlayed()));
        ((TextView) view.findViewById(R.id.standing_wdl)).setText(standingItem.getWdl());
        ((TextView) view.findViewById(R.id.standing_gfga)).setText(standingItem.getGfga());
        ((TextView) view.findViewById(R.id.standing_points)).setText(String.valueOf(standingItem.getPoints()));

        ImageView flagImage = view.findViewById(R.id.standing_flag);
        // The placeholder shows until the flag arrives, and into() replaces any load still pending
        // when the view is reused. No color filter is set or cleared here.
        if (flagImage != null) {
             // Load flag using Glide
             ((RequestBuilder) Glide.with(view.getContext())
                    .load(standingItem.getFlagUrl())
                    .placeholder(R.drawable.selnelix_ic_launcher_foreground))
                    .into(flagImage);
        }
    }

    /**
     * Nothing to release, since every field is rewritten on the next bind.
     */
    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
    }
}
