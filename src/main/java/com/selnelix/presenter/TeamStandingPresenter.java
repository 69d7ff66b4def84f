/*
 * Binds one team standing to a row showing rank, team name, a goals figure and the flag. Penalty
 * goals are appended to the goals text when they are present.
 */
package com.selnelix.presenter;

import androidx.leanback.widget.Presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnelix.model.TeamStanding;
import com.yby.v12.venus.tv.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class TeamStandingPresenter extends Presenter {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.selnelix_item_team_standing, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        TeamStanding standingItem = (TeamStanding) item;
        View view = viewHolder.view;

        ((TextView) view.findViewById(R.id.team_rank)).setText(standingItem.getRank());
        ((TextView) view.findViewById(R.id.team_name)).setText(standingItem.getTeamName());
        
        // Append Penalty Goals
        String goals = standingItem.getGoals();
        // Penalty goals are appended in parentheses unless they are null or exactly "0". For
        // example, goals "5" with penalties "2" shows "5(2)", while penalties "0" shows just "5".
        if (standingItem.getPenaltyGoals() != null && !standingItem.getPenaltyGoals().equals("0")) {
            goals += "(" + standingItem.getPenaltyGoals() + ")";
        }
        ((TextView) view.findViewById(R.id.team_goals)).setText(goals);

        ImageView flagImage = view.findViewById(R.id.team_flag);
        // The flag loads through Glide, with the launcher foreground as placeholder until the
        // image arrives.
        if (flagImage != null) {
             ((RequestBuilder) Glide.with(view.getContext())
                    .load(standingItem.getFlagUrl())
                    .placeholder(R.drawable.selnelix_ic_launcher_foreground))
                    .into(flagImage);
        }
    }

    /**
     * No cleanup is needed, since every bound view is overwritten on the next bind.
     */
    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
    }
}
