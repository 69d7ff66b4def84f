/*
 * Leanback presenter that fills a player card with the name, a stats line built from position and
 * goal count, the team name, and two Glide images: the player photo and the team flag. Unlike the
 * match and history cards, it sets no click handling.
 */
package com.selnelix.presenter;

import androidx.leanback.widget.Presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnelix.model.Player;
import com.yby.v12.venus.tv.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class PlayerPresenter extends Presenter {

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.selnelix_item_player, parent, false);
        return new Presenter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        // Only Player objects may reach this presenter; this cast rejects anything else.
        Player player = (Player) item;
        View view = viewHolder.view;

        // 设置球员信息
        ((TextView) view.findViewById(R.id.player_name)).setText(player.getName());
        // position and the int goals fill R.string.selnelix_player_goals in that order, so its
        // placeholders must take a string first, then a number.
        String statsText = view.getContext().getString(R.string.selnelix_player_goals, player.getPosition(), player.getGoals());
        ((TextView) view.findViewById(R.id.player_stats)).setText(statsText);
        ((TextView) view.findViewById(R.id.player_team_name)).setText(player.getTeamName());

        // 加载球员和球队图片
        ImageView photoView = view.findViewById(R.id.player_photo);
        ImageView teamFlagView = view.findViewById(R.id.player_team_flag);
        // Both image views are optional in the layout, while the three text views are used without
        // a null check and must exist.
        if (photoView != null) {
            ((RequestBuilder) Glide.with(view.getContext())
                 .load(player.getPhotoUrl())
                 .placeholder(R.drawable.selnelix_shape_player_photo))
                 .into(photoView);
        }
        if (teamFlagView != null) {
            // The flag has no placeholder, while the photo shows selnelix_shape_player_photo until
            // its image arrives.
            Glide.with(view.getContext())
                 .load(player.getFlagUrl())
                 .into(teamFlagView);
        }
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
        // Clean up if necessary
    }
}
