/*
 * Presents a row of live channel cards and launches MyPlayerActivity for the clicked channel.
 * LiveClickListener is attached in initializeRowViewHolder and calls playChannel, which hands off
 * to startPlayer. startPlayer checks the shared MyApplication network flags before it builds the
 * intent.
 */
package app.tv.rows;

import androidx.leanback.widget.ListRowPresenter;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import app.base.BaseListRowPresenter;
import app.util.DimensionUtils;
import com.live.palyer.MyPlayerActivity;
import com.calvemex.android.iptv.arb.film.MyApplication;
import com.yby.v12.venus.tv.R;

public class LiveRowPresenter extends BaseListRowPresenter {

    public Context mContext;
    public int classifyIndex = 1;
    public int startIndex = 0;

    public LiveRowPresenter(Context context) {
        this.mContext = context;
    }

    public static void playChannel(LiveRowPresenter liveRowPresenter,int ty, int chanelId) {
        liveRowPresenter.startPlayer(ty, chanelId);
    }

    public final void startPlayer(int ty, int chanelId) {
        // While the network is not ready the click is dropped: the background task is started at
        // most once, guarded by isTaskStarted, and the player does not open; a later click tries
        // again.
        if (!MyApplication.isNetworkReady) {
            if (!MyApplication.isTaskStarted) {
                MyApplication.getInstance().startBackgroundTask();
            }
            return;
        }
        ComponentName name = new ComponentName(mContext, MyPlayerActivity.class);
        try {
            Intent intent = new Intent();
            // The player receives the application's historyKeywords list as "ids", with the
            // classify id and the channel index as further extras.
            intent.putStringArrayListExtra("ids", MyApplication.getInstance().historyKeywords);
            intent.putExtra("classify", ty);
            intent.putExtra("channelIndex", chanelId);
            intent.setComponent(name);
            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void initializeRowViewHolder(androidx.leanback.widget.RowPresenter.ViewHolder holder) {
        super.initializeRowViewHolder(holder);
        // Uses the same card spacing and header styling as the other row presenters: 24 dp gaps, a
        // 15 dp header converted to pixels, white text and 20 px bottom padding.
        ListRowPresenter.ViewHolder lrh = (ListRowPresenter.ViewHolder) holder;
        lrh.getGridView().setHorizontalSpacing(DimensionUtils.dpToPx(lrh.getGridView().getContext(), 24));
        lrh.getGridView().setFocusScrollStrategy(1);
        View child = lrh.getHeaderViewHolder().view;
        TextView title = (TextView) child.findViewById(R.id.row_header);
        float size = DimensionUtils.dpToPx(title.getContext(), 15);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        title.setTextColor(title.getContext().getResources().getColor(R.color.white));
        title.setPadding(0, 0, 0, 20);

        setOnItemViewClickedListener(new LiveClickListener(this));
    }

}
