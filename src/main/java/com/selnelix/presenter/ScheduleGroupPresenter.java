/*
 * Renders one schedule group as a date header above a vertical stack of match rows, inside a
 * Leanback presenter. onBindViewHolder sets the header, then fills the rows. It rebinds the
 * existing child rows in place when their count equals the match count; otherwise it clears the
 * container and inflates one row per match. Both paths go through updateMatchRow, which fills the
 * texts, loads the flags and channel logo with Glide, works out finished or live state from the
 * status string, and attaches click and long-click handlers. Subscription state is read and
 * toggled through the SubscriptionManager singleton.
 */
package com.selnelix.presenter;

import androidx.leanback.widget.Presenter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selnelix.model.Match;
import com.selnelix.model.ScheduleGroup;
import com.selnelix.ui.MatchDetailActivity;
import com.yby.v12.venus.tv.R;

import app.worldcup.subscribe.SubscriptionManager;
import d.d.a.a.q;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.List;

public class ScheduleGroupPresenter extends Presenter {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflates the wide item that holds the header and the empty matches container; match rows
        // are added only during bind.
        View view = inflater.inflate(R.layout.selnelix_item_match_wide, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, Object item) {
        ScheduleGroup group = (ScheduleGroup) item;
        View view = viewHolder.view;

        // Bind Header
        TextView headerView = view.findViewById(R.id.match_date_header);
        headerView.setText(group.getDateHeader());

        // Bind Matches
        LinearLayout subContainer = view.findViewById(R.id.matches_sub_container);
        List<Match> matches = group.getMatches();

        // Optimization: Check if we can reuse views
        int currentChildCount = subContainer.getChildCount();
        int matchesSize = matches.size();

        // Rows are rebound in place only when the counts match. For example, a view that last
        // showed 3 rows rebinds them for a 3-match group, while a view holding 4 rows is emptied
        // and 3 fresh rows are inflated. An empty list over an empty container does nothing.
        if (currentChildCount == matchesSize) {
            // Update existing views
            for (int i = 0; i < matchesSize; i++) {
                View child = subContainer.getChildAt(i);
                Match match = matches.get(i);
                updateMatchRow(child, match);
            }
        } else {
            // Re-create views if count mismatch
            subContainer.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(view.getContext());
            for (Match match : matches) {
                // Passing the container with attachToRoot false gives the row its layout params,
                // and addView attaches it after it is bound.
                View matchRow = inflater.inflate(R.layout.selnelix_item_schedule_row, subContainer, false);
                updateMatchRow(matchRow, match);
                subContainer.addView(matchRow);
            }
        }
    }

    /**
     * Every text, tint, image, visibility and listener is set on every path, because the row may
     * be a reused one still holding another match.
     */
    private void updateMatchRow(View row, Match match) {
        // Bind Data
        ((TextView) row.findViewById(R.id.match_time)).setText(match.getTime());
        ((TextView) row.findViewById(R.id.match_team_a)).setText(match.getTeamA());
        ((TextView) row.findViewById(R.id.match_team_b)).setText(match.getTeamB());
        ((TextView) row.findViewById(R.id.match_group_info)).setText(match.getGroupInfo());

        ImageView flagAImage = row.findViewById(R.id.match_flag_a);
        ImageView flagBImage = row.findViewById(R.id.match_flag_b);
        ImageView channelLogo = row.findViewById(R.id.channel_logo);
        
        if (flagAImage != null) {
            // setColorFilter with an int uses SRC_ATOP, so opaque white tints the whole flag for
            // this team name. Other teams clear the filter so that a reused view drops an earlier
            // tint.
            if ("New Zealand".equals(match.getTeamA())) {
                flagAImage.setColorFilter(0xFFFFFFFF);
            } else {
                flagAImage.clearColorFilter();
            }
            ((RequestBuilder) Glide.with(row.getContext())
                    .load(match.getFlagA())
                    .placeholder(R.drawable.selnelix_ic_launcher_foreground))
                    .into(flagAImage);
        }

        // The second team gets the same tint and load; into() replaces any request still pending
        // on the view, so an earlier slow load does not land on the reused row.
        if (flagBImage != null) {
            if ("New Zealand".equals(match.getTeamB())) {
                flagBImage.setColorFilter(0xFFFFFFFF);
            } else {
                flagBImage.clearColorFilter();
            }
            ((RequestBuilder) Glide.with(row.getContext())
                    .load(match.getFlagB())
                    .placeholder(R.drawable.selnelix_ic_launcher_foreground))
                    .into(flagBImage);
        }
        
        if (channelLogo != null) {
            String logoUrl = match.getChannelLogo();
            // A missing or empty URL still issues a load with a null model, so the view is cleared
            // instead of keeping the previous match's logo.
            if (logoUrl != null && !logoUrl.isEmpty()) {
                Glide.with(row.getContext())
                        .load(logoUrl)
                        .into(channelLogo);
            } else {
                Glide.with(row.getContext())
                        .load((String) null)
                        .into(channelLogo);
            }
        }
        
        // Handle Score Display
        TextView tvVs = row.findViewById(R.id.match_vs_text);
        TextView tvScore = row.findViewById(R.id.match_score);
        
        String status = match.getStatus();
        // A match counts as finished if its status is "2" or its text contains any of the three
        // markers. For example, status "2" with score "1-0" shows the score and drops the vs text
        // to 13sp; unfinished or scoreless matches hide the score and use 14sp.
        boolean isFinished = "2".equals(status) || (status != null && (status.contains("完") || status.contains("结束") || status.contains("回放")));
        
        if (isFinished) {
                if (match.getScore() != null && !match.getScore().isEmpty()) {
                    tvScore.setText(match.getScore());
                    tvScore.setVisibility(View.VISIBLE);
                    if (tvVs != null) tvVs.setTextSize(13);
                } else {
                    tvScore.setVisibility(View.GONE);
                    if (tvVs != null) tvVs.setTextSize(14);
                }
        } else {
            tvScore.setVisibility(View.GONE);
            if (tvVs != null) tvVs.setTextSize(14);
        }

        ImageView actionIcon = row.findViewById(R.id.action_icon);
        if (actionIcon != null) {
            String statusStr = match.getStatus();
            // The icon uses its own finished test, without the third marker used for the score,
            // plus a live test on "1" or two further markers; finished is checked first when both
            // match.
            boolean isFinished2 = "2".equals(statusStr) || (statusStr != null && (statusStr.contains("完") || statusStr.contains("结束")));
            boolean isLive = "1".equals(statusStr) || (statusStr != null && (statusStr.contains("进") || statusStr.contains("进行")));

            if (isFinished2) {
                // A finished match shows the playback icon only when it has a back URL; otherwise
                // the icon is cleared.
                if (!TextUtils.isEmpty(match.getBackUrl())) {
                    actionIcon.setImageResource(R.drawable.worldcup_playback);
                } else {
                    actionIcon.setImageDrawable(null);
                }
            } else if (isLive) {
                actionIcon.setImageResource(R.drawable.worldcup_live);
            } else {
                // Not started
                if (SubscriptionManager.getInstance().isSubscribed(match.getMatchId())) {
                    actionIcon.setImageResource(R.drawable.worldcup_subscription);
                } else {
                    actionIcon.setImageResource(R.drawable.worldcup_unsubscription);
                }
            }
        }

        // Listeners are replaced on each bind, so a reused row always acts on the match it
        // currently shows. The extras copy the match fields under fixed keys.
        row.setOnClickListener(v -> {
            Intent intent = new Intent(v.getContext(), MatchDetailActivity.class);
            intent.putExtra("TEAM_A", match.getTeamA());
            intent.putExtra("TEAM_B", match.getTeamB());
            intent.putExtra("FLAG_A", match.getFlagA());
            intent.putExtra("FLAG_B", match.getFlagB());
            intent.putExtra("GROUP_INFO", match.getGroupInfo());
            intent.putExtra("TIME", match.getTime());
            intent.putExtra("START_TIME", match.getMatchStartTime());
            intent.putExtra("STATUS", match.getStatus());
            intent.putExtra("MATCH_ID", match.getMatchId());
            
            v.getContext().startActivity(intent);
        });
        
        row.setOnLongClickListener(v -> {
            String mid = match.getMatchId();
            // Toggles by match id; subscribe takes the whole Match, while unsubscribe takes only
            // the id.
            if (SubscriptionManager.getInstance().isSubscribed(mid)) {
                SubscriptionManager.getInstance().unsubscribe(mid);
                q.og(R.string.selnelix_msg_unsubscribe_success);
            } else {
                SubscriptionManager.getInstance().subscribe(match);
                q.og(R.string.selnelix_msg_subscribe_success);
            }
            // Update icon
            if (actionIcon != null) {
                String s = match.getStatus();
                boolean fin = "2".equals(s) || (s != null && (s.contains("完") || s.contains("结束")));
                boolean live = "1".equals(s) || (s != null && (s.contains("进") || s.contains("进行")));
                // After the toggle, the icon is redrawn only for not-started matches, as in bind,
                // since live and finished icons ignore subscription.
                if (!fin && !live) {
                     if (SubscriptionManager.getInstance().isSubscribed(match.getMatchId())) {
                        actionIcon.setImageResource(R.drawable.worldcup_subscription);
                    } else {
                        actionIcon.setImageResource(R.drawable.worldcup_unsubscription);
                    }
                }
            }
            // Returning true consumes the long press, so the click handler does not also open the
            // detail screen.
            return true;
        });
    }

    /**
     * No cleanup is needed, because the next bind overwrites everything this presenter sets.
     */
    @Override
    public void onUnbindViewHolder(ViewHolder viewHolder) {
    }
}
