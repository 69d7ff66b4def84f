/*
 * Leanback presenter for replay cards built from HistoryItem: it fills in a title, two team logos
 * and a score, and makes the card open LiveBackActivity with the item's backUrl as a one-entry
 * playlist. Each view lookup is null-checked, so the card layout may omit any of these views. The
 * click listener is replaced on every bind and captures the current item, so a reused card plays
 * its latest entry.
 */
package com.selnelix.presenter;

import androidx.leanback.widget.Presenter;

import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selnelix.model.HistoryItem;
import com.yby.v12.venus.tv.R;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class HistoryPresenter extends Presenter {

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.selnelix_item_history_card, parent, false);
        return new Presenter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
        // Only HistoryItem objects may reach this presenter; this cast rejects anything else.
        HistoryItem historyItem = (HistoryItem) item;
        View view = viewHolder.view;
        
        // 查找所有需要的视图元素
        TextView tvTitle = view.findViewById(R.id.history_title);
        ImageView homeLogo = view.findViewById(R.id.history_home_logo);
        ImageView awayLogo = view.findViewById(R.id.history_away_logo);
        TextView tvScore = view.findViewById(R.id.history_score);
        
        // 设置标题文本
        if (tvTitle != null) {
            String title = historyItem.getTitle();
            // Only titles containing " VS ", as built by HistoryItem's six-argument constructor,
            // get the highlight; other titles are shown plain.
            if (title != null && title.contains(" VS ")) {
                SpannableStringBuilder builder = new SpannableStringBuilder(title);
                int vsIndex = title.indexOf(" VS ");
                int vsColor = Color.parseColor("#FF9900"); // 颜色码 #FF9900
                // The start and end skip the surrounding spaces so only the two letters are
                // coloured: for "Brazil VS Spain", vsIndex is 6 and the span covers indices 7 and
                // 8, ending before 9.
                builder.setSpan(new ForegroundColorSpan(vsColor), vsIndex + 1, vsIndex + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvTitle.setText(builder);
            } else {
                tvTitle.setText(title);
            }
        }
        
        // 设置主队图标
        if (homeLogo != null && historyItem.getHomeTeamLogo() != null) {
            // 应用新西兰国旗白色
            if ("New Zealand".equals(historyItem.getHomeTeamName())) {
                homeLogo.setColorFilter(0xFFFFFFFF); // 白色
            } else {
                // Clearing removes a tint left over from an earlier bind, since Leanback reuses
                // card views.
                homeLogo.clearColorFilter(); // 恢复原色
            }
            Glide.with(view.getContext())
                 .load(historyItem.getHomeTeamLogo())
                 .into(homeLogo);
        }
        
        // 设置客队图标
        if (awayLogo != null && historyItem.getAwayTeamLogo() != null) {
            // 应用新西兰国旗白色
            if ("New Zealand".equals(historyItem.getAwayTeamName())) {
                awayLogo.setColorFilter(0xFFFFFFFF); // 白色
            } else {
                awayLogo.clearColorFilter(); // 恢复原色
            }
            Glide.with(view.getContext())
                 .load(historyItem.getAwayTeamLogo())
                 .into(awayLogo);
        }
        
        // 设置比分
        if (tvScore != null && historyItem.getMatchScore() != null) {
            tvScore.setText(historyItem.getMatchScore());
        }

        // 设置比赛录像点击事件
        view.setOnClickListener(v -> {
          // 检查 backUrl 是否存在
          if (historyItem.getBackUrl() != null && !historyItem.getBackUrl().isEmpty()) {
            // 创建 Intent 启动 LiveBackActivity
            Intent intent = new Intent(v.getContext(), com.jalderen.player.LiveBackActivity.class);
            
            // 传递标题
            intent.putExtra("channelName", historyItem.getTitle());

            // 传递图标地址
            intent.putExtra("epg_icon", historyItem.getImageUrl());

            
            // 隐藏标志
            intent.putExtra("is_hide_falg", true);
            
            // 将回放链接包装为列表
            ArrayList<String> epgUrls = new ArrayList<>();
            // Reached only when backUrl is non-null and non-empty; otherwise a click does nothing.
            // channelName and epg_icon carry the title and imageUrl, which for match items is the
            // home logo.
            epgUrls.add(historyItem.getBackUrl());
            intent.putStringArrayListExtra("epg_urls", epgUrls);
            
            // 传递 epg_names 为标题列表
            ArrayList<String> epgNames = new ArrayList<>();
            // epg_names parallels epg_urls entry for entry, so both lists hold one element and
            // index 0 pairs the replay link with the card title.
            epgNames.add(historyItem.getTitle());
            intent.putStringArrayListExtra("epg_names", epgNames);

            // 启动 Activity
            v.getContext().startActivity(intent);
          }
        });
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {

    }
}
