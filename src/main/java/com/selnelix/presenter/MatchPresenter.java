/*
 * Leanback presenter for fixture cards: it writes team names, group info, status and channel into
 * the card, loads two flags and a channel logo with Glide, and rewrites the kickoff time into a
 * single display form. The time comes from matchStartTime when that value parses, and falls back
 * to the raw time field when it is missing or unparseable. A click opens MatchDetailActivity with
 * the match's raw fields as string extras, so the detail screen receives the unformatted times.
 */
package com.selnelix.presenter;

import androidx.leanback.widget.Presenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnelix.model.Match;
import com.yby.v12.venus.tv.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class MatchPresenter extends Presenter {

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.selnelix_item_match, parent, false);
        return new Presenter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        Match match = (Match) item;
        View view = viewHolder.view;

        // 设置比赛信息
        ((TextView) view.findViewById(R.id.match_team_a)).setText(match.getTeamA());
        ((TextView) view.findViewById(R.id.match_team_b)).setText(match.getTeamB());
        ((TextView) view.findViewById(R.id.match_group_info)).setText(match.getGroupInfo());

        // 处理时间转换，将时间戳、yyyy-MM-dd HH:mm:ss 或 yyyy-MM-dd HH:mm 格式的时间转换为 月-日 时:分 AM/PM (GMT +8) 格式
        String timeToShow = match.getTime();
        
        // timeToShow keeps the raw time unless a positive timestamp is derived below; any
        // exception in this block also leaves it unchanged.
        String startTime = match.getMatchStartTime();
        if (startTime != null && !startTime.isEmpty()) {
            try {
                // Zero marks failure. A digit-only string is taken as an epoch value: exactly ten
                // digits count as seconds and are scaled to milliseconds, so "1000000000" becomes
                // 1000000000000, while any other length is used as milliseconds unchanged. A digit
                // string too long for a long throws and falls through to the raw time.
                long timestamp = 0;
                // 检查是否是时间戳格式（数字字符串）
                if (startTime.matches("\\d+")) {
                    // 解析时间戳
                    timestamp = Long.parseLong(startTime);
                    // 检查是否为秒级时间戳
                    if (startTime.length() == 10) {
                        // 将秒级时间戳转换为毫秒级
                        timestamp *= 1000;
                    }
                } else {
                    // 解析时间字符串 (包括 yyyy-MM-dd HH:mm:ss 和 yyyy-MM-dd HH:mm 两种格式)
                    // 首先尝试带秒的格式
                    SimpleDateFormat isoFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA);
                    // Text input is read as GMT+8 wall time, whatever the device time zone is.
                    isoFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                    try {
                        // A text without seconds throws here, which sends it to the second
                        // pattern.
                        Date date = isoFormat.parse(startTime);
                        if (date != null) {
                            timestamp = date.getTime();
                        }
                    } catch (Exception e) {
                        // 如果带秒的格式解析失败，尝试不带秒的格式
                        isoFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.CHINA);
                        isoFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                        try {
                            Date date = isoFormat.parse(startTime);
                            if (date != null) {
                                timestamp = date.getTime();
                            }
                        } catch (Exception ex) {
                            // If both patterns fail, the timestamp stays 0 and the raw time is
                            // shown.
                            ex.printStackTrace();
                        }
                    }
                }
                
                // Formatting back in GMT+8 with Locale.US gives a 12-hour clock and English AM/PM,
                // so an input ending in 21:00:00 shows as its month and day, then 09:00 PM, then
                // the literal (GMT +8).
                if (timestamp > 0) {
                    // 转换为目标时区(GMT+8)并格式化
                    SimpleDateFormat targetFormat = new SimpleDateFormat("MM-dd hh:mm a '(GMT +8)'", java.util.Locale.US);
                    targetFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
                    timeToShow = targetFormat.format(new Date(timestamp));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        
        ((TextView) view.findViewById(R.id.match_time)).setText(timeToShow);
        
        // 设置比赛状态和频道信息
        ((TextView) view.findViewById(R.id.match_status)).setText(match.getStatus());
        
        // 设置频道名称（如果布局中有该TextView）
        TextView channelNameView = view.findViewById(R.id.channel_name_text);
        // The channel name view is optional in the layout, while the team, group, time and status
        // views above are written without a check and must exist.
        if (channelNameView != null) {
            channelNameView.setText(match.getChannelName());
        }

        // 加载国旗和频道Logo
        ImageView flagAView = view.findViewById(R.id.match_flag_a);
        ImageView flagBView = view.findViewById(R.id.match_flag_b);
        ImageView channelLogoView = view.findViewById(R.id.channel_logo);
        
        // 新西兰图标改为白色显示
        if ("New Zealand".equals(match.getTeamA())) {
            flagAView.setColorFilter(0xFFFFFFFF); // 白色
        } else {
            // Clearing removes a white tint that an earlier New Zealand match left on a reused
            // card.
            flagAView.clearColorFilter(); // 恢复原色
        }
        
        if ("New Zealand".equals(match.getTeamB())) {
            flagBView.setColorFilter(0xFFFFFFFF); // 白色
        } else {
            flagBView.clearColorFilter(); // 恢复原色
        }
        if (flagAView != null) {
            ((RequestBuilder) Glide.with(view.getContext())
                 .load(match.getFlagA())
                 .placeholder(R.drawable.selnelix_ic_launcher_foreground))
                 .into(flagAView);
        }
        if (flagBView != null) {
            ((RequestBuilder) Glide.with(view.getContext())
                 .load(match.getFlagB())
                 .placeholder(R.drawable.selnelix_ic_launcher_foreground))
                 .into(flagBView);
        }
        // The channel logo loads without a placeholder, unlike the two flags.
        if (channelLogoView != null) {
            Glide.with(view.getContext())
                 .load(match.getChannelLogo())
                 .into(channelLogoView);
        }

    // 订阅状态视图（当前未使用）
    ImageView subscriptionStatusView = view.findViewById(R.id.match_subscription_status);
  

        // 设置点击事件 - 跳转到详情页面
        view.setOnClickListener(v -> {
            // TIME, START_TIME and END_TIME carry the raw Match strings, not the formatted
            // timeToShow; the ev times, channel, backUrl and score are not passed.
            android.content.Intent intent = new android.content.Intent(v.getContext(), com.selnelix.ui.MatchDetailActivity.class);
            intent.putExtra("TEAM_A", match.getTeamA());
            intent.putExtra("TEAM_B", match.getTeamB());
            intent.putExtra("FLAG_A", match.getFlagA());
            intent.putExtra("FLAG_B", match.getFlagB());
            intent.putExtra("GROUP_INFO", match.getGroupInfo());
            intent.putExtra("TIME", match.getTime());
            intent.putExtra("START_TIME", match.getMatchStartTime());
            intent.putExtra("END_TIME", match.getMatchEndTime());
            intent.putExtra("STATUS", match.getStatus());
            intent.putExtra("MATCH_ID", match.getMatchId()); // 传递matchId
            v.getContext().startActivity(intent);
        });
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {
    }
}
