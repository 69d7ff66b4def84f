/*
 * Presents a row of LiveBackContent cards. Each row holder gets the shared spacing and header
 * styling, plus a PlaybackClickListener that uses this presenter's context to open playback.
 */
package app.tv.rows;

import androidx.leanback.widget.ListRowPresenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.base.BaseListRowPresenter;
import app.util.DimensionUtils;
import com.yby.v12.venus.tv.R;

public class PlaybackRowPresenter extends BaseListRowPresenter {
    public Context mContext;

    public PlaybackRowPresenter(Context context) {
        this.mContext = context;
    }

    /**
     * Static accessor that PlaybackClickListener uses to reach mContext.
     */
    public static Context contextOf(PlaybackRowPresenter presenter) {
        return presenter.mContext;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void initializeRowViewHolder(androidx.leanback.widget.RowPresenter.ViewHolder holder) {
        super.initializeRowViewHolder(holder);
        ListRowPresenter.ViewHolder lrh = (ListRowPresenter.ViewHolder) holder;
        lrh.getGridView().setHorizontalSpacing(DimensionUtils.dpToPx(lrh.getGridView().getContext(), 24));
        lrh.getGridView().setFocusScrollStrategy(1);
        View child = lrh.getHeaderViewHolder().view;
        TextView title = (TextView) child.findViewById(R.id.row_header);
        float size = DimensionUtils.dpToPx(title.getContext(), 15);
        // The one-argument setTextSize reads this value in sp units, whereas the category and live
        // rows pass COMPLEX_UNIT_PX.
        title.setTextSize(size);
        title.setTextColor(title.getContext().getResources().getColor(R.color.white));
        title.setPadding(0, 0, 0, 20);

        // Each initialized holder installs a new listener on this presenter.
        setOnItemViewClickedListener(new PlaybackClickListener(this));
    }
}
