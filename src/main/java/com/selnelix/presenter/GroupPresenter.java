/*
 * Leanback presenter that draws a group card: a name label above a container that holds one
 * inflated row per team, each with a name and a flag image loaded through Glide. Binding rebuilds
 * the container from scratch each time, so a reused card shows only the current group's teams.
 */
package com.selnelix.presenter;

import androidx.leanback.widget.Presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnelix.model.Group;
import com.selnelix.model.Team;
import com.yby.v12.venus.tv.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class GroupPresenter extends Presenter {

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.selnelix_item_group, parent, false);
        return new Presenter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        // The adapter must pass this presenter only objects of the group type; anything else
        // throws at this cast.
        Group group = (Group) item;

        // View references
        TextView groupName = (TextView) viewHolder.view.findViewById(R.id.group_name);
        LinearLayout teamsContainer = (LinearLayout) viewHolder.view.findViewById(R.id.teams_container);

        // Set data
        groupName.setText(group.getName());

        // Prepare teams container
        teamsContainer.removeAllViews();
        // The children were cleared just above because Leanback reuses view holders; without that
        // step, each rebind would append another set of team rows.
        LayoutInflater inflater = LayoutInflater.from(viewHolder.view.getContext());

        // Load teams
        for (Team team : group.getTeams()) {
            View teamView = inflater.inflate(R.layout.selnelix_item_team, teamsContainer, false);
            TextView teamName = (TextView) teamView.findViewById(R.id.team_name);
            ImageView teamFlag = (ImageView) teamView.findViewById(R.id.team_flag);

            teamName.setText(team.getName());
            // The flag view may be absent from the team row layout; in that case only the name is
            // set.
            if (teamFlag != null) {
                // 新西兰图标改为白色
                if ("New Zealand".equals(team.getName())) {
                    teamFlag.setColorFilter(0xFFFFFFFF); // 白色
                } else {
                    teamFlag.clearColorFilter(); // 恢复原色
                }
                ((RequestBuilder) Glide.with(viewHolder.view.getContext())
                     .load(team.getFlagUrl())
                     .placeholder(R.drawable.selnelix_ic_launcher_foreground))
                     .into(teamFlag);
            }

            // Rows are added in the order that getTeams returns them.
            teamsContainer.addView(teamView);
        }
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
        // Clean up if necessary
    }
}
