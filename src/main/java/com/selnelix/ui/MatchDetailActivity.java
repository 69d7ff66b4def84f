/*
 * Shows one match: onCreate fills team names, logos and a status line from the intent extras,
 * then, when a detail URL is configured and a match id is given, asks the server for the match,
 * and showDetail replaces the status line with status, score, competition, start time and TV
 * channels from the reply. statusText turns a status code into the shown text in both steps.
 */
package com.selnelix.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.selnelix.response.MatchDetailResponse;
import com.yby.v12.venus.tv.R;

import app.dns.AppConfig;

import okhttp3.Call;
import okhttp3.Response;

/** One match: the teams from the extras, then its score, competition, time and channels from the server. */
public class MatchDetailActivity extends Activity {

    private TextView infoText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.selnelix_activity_match_detail);
        ((TextView) findViewById(R.id.home_team_name)).setText(getIntent().getStringExtra("TEAM_A"));
        ((TextView) findViewById(R.id.away_team_name)).setText(getIntent().getStringExtra("TEAM_B"));
        Glide.with(this).load(getIntent().getStringExtra("FLAG_A")).into((ImageView) findViewById(R.id.home_team_logo));
        Glide.with(this).load(getIntent().getStringExtra("FLAG_B")).into((ImageView) findViewById(R.id.away_team_logo));
        infoText = findViewById(R.id.match_info);
        // Shown at once so the screen has a status while the request runs; it stays if the request
        // never succeeds.
        infoText.setText(statusText(getIntent().getStringExtra("STATUS")));
        String matchId = getIntent().getStringExtra("MATCH_ID");
        // The match id is appended to the configured URL as is; without a URL that
        // AppConfig.isHttpUrl accepts, or without an id, no request is made.
        if (AppConfig.isHttpUrl(AppConfig.world_info_detail) && matchId != null) {
            OkGo.get(AppConfig.world_info_detail + matchId).execute(new StringCallback() {
                @Override
                public void onSuccess(String body, Call call, Response response) {
                    showDetail(body);
                }
            });
        }
    }

    /**
     * Maps "1" to live and "2" to finished; any other non-empty text but "0" is shown as it is,
     * and null, "" or "0" mean not started.
     */
    private String statusText(String status) {
        if ("1".equals(status)) {
            return getString(R.string.selnelix_status_live);
        }
        if ("2".equals(status)) {
            return getString(R.string.selnelix_status_finished);
        }
        // The schedule's lists pass the state already in words.
        if (status != null && !status.isEmpty() && !"0".equals(status)) {
            return status;
        }
        return getString(R.string.selnelix_match_status_not_started);
    }

    private void showDetail(String body) {
        MatchDetailResponse response = new Gson().fromJson(body, MatchDetailResponse.class);
        if (response == null || response.data == null) {
            return;
        }
        MatchDetailResponse.Data data = response.data;
        // Built afresh and set whole: the status text, two spaces and the score, then competition,
        // start time and one line per channel, each on a new line; null parts are left out.
        StringBuilder info = new StringBuilder(statusText(data.matchStatus));
        if (data.matchScore != null) {
            info.append("  ").append(data.matchScore);
        }
        if (data.competitionName != null) {
            info.append('\n').append(data.competitionName);
        }
        if (data.matchStartTime != null) {
            info.append('\n').append(data.matchStartTime);
        }
        if (data.tv != null) {
            for (MatchDetailResponse.TVChannel channel : data.tv) {
                info.append('\n').append(channel.name);
            }
        }
        infoText.setText(info);
    }
}
