/*
 * Presents a row of VOD cards and opens BaseVideoViewActivity for the clicked one.
 * initializeRowViewHolder applies the shared header styling and attaches a VodClickListener and an
 * EmptySelectionListener. playVod packs the card's fields into a VodProgram and passes it as an
 * intent extra.
 */
package app.tv.rows;

import androidx.leanback.widget.ListRowPresenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.base.BaseListRowPresenter;
import app.util.DimensionUtils;
import com.ev.player.model.VodProgram;
import com.calvemex.android.player.BaseVideoViewActivity;
import com.yby.v12.venus.tv.R;

public class VodRowPresenter extends BaseListRowPresenter {

    public Context mContext;

    public VodRowPresenter(Context context) {
        this.mContext = context;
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
        title.setTextSize(size);
        title.setTextColor(title.getContext().getResources().getColor(R.color.white));
        title.setPadding(0, 0, 0, 20);

        setOnItemViewClickedListener(new VodClickListener(this));
        // Selection changes in the grid go to a listener whose callback does nothing.
        lrh.getGridView().setOnChildSelectedListener(new EmptySelectionListener(this));
    }

    public void playVod(String lang, int sid, String logo, String name, String isdspwd) {
        VodProgram vod = new VodProgram();
        vod.setLanguage(lang);
        // The integer sid is stored as text; for example, 15 becomes "15".
        vod.setSid(sid + "");
        vod.setLogo(logo);
        vod.setName(name);
        vod.setIsdspwd(isdspwd);
        // From is fixed to "0", and the isAuto extra is "0" for every card click.
        vod.setFrom("0");
        Intent intent = new Intent(mContext, BaseVideoViewActivity.class);
        intent.putExtra("intent_param1", vod);
        intent.putExtra("isAuto", "0");
        // Started from mContext directly, with no exception handling, unlike
        // LiveRowPresenter.startPlayer.
        mContext.startActivity(intent);
    }
}
