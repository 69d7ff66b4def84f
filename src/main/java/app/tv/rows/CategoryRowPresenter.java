/*
 * Presents a row of category cards and fetches a category's second-level page when its card is
 * clicked. The constructor sets localeCode once from the device locale. loadSecondLevel builds a
 * file name from that code and issues the GET. SecondLevelCallback handles the reply and may call
 * loadSecondLevel again for one retry. Each row view holder gets the shared header styling and a
 * CategoryClickListener bound to this presenter.
 */
package app.tv.rows;

import androidx.leanback.widget.ListRowPresenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import app.base.BaseListRowPresenter;
import app.dns.AppConfig;
import app.util.DimensionUtils;
import cn.dolit.utils.common.Debuger;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.BaseRequest;
import com.yby.v12.venus.tv.R;

import java.util.Locale;

public class CategoryRowPresenter extends BaseListRowPresenter {

    public Context mContext;
    /**
     * Holds a listed language_COUNTRY code, a language-rIN code for Telugu or Tamil, or "en"; it
     * becomes part of every request file name.
     */
    public String localeCode;
    public Locale locale;

    public CategoryRowPresenter(Context context) {
        this.mContext = context;
        // API 24 added a locale list, and its first entry is the user's primary locale; older
        // releases expose only the single deprecated locale field.
        if (Build.VERSION.SDK_INT >= 24) {
            locale = context.getResources().getConfiguration().getLocales().get(0);
            // For example, Japanese in Japan gives "ja_JP"; a locale with no country gives "ja_",
            // which matches no case and so falls back to "en".
            localeCode = String.format("%s_%s", locale.getLanguage(), locale.getCountry());
        } else {
            locale = context.getResources().getConfiguration().locale;
            localeCode = String.format("%s_%s", locale.getLanguage(), locale.getCountry());
        }
        // any locale not listed here falls back to "en"
        switch (localeCode) {
            case "zh_CN":
            case "zh_HK":
            case "ja_JP":
            case "ko_KR":
            case "in_ID":
            case "ms_MY":
            case "vi_VN":
            case "fil_PH":
            case "zh_TW":
            case "th_TH":
            case "hi_IN":
                break;
            // Telugu and Tamil go by the codes getCountryCode gives them
            case "te_IN":
            case "ta_IN":
                // For example, te_IN becomes "te-rIN".
                localeCode = locale.getLanguage() + "-rIN";
                break;
            default:
                localeCode = "en";
                break;
        }
        Debuger.printfError("当前系统语言 ---- " + localeCode);
    }

    /**
     * Static entry used by CategoryClickListener and SecondLevelCallback, so both the first
     * attempt and the retry go through loadSecondLevel.
     */
    public static void loadSecondLevelFor(CategoryRowPresenter presenter, int classId, String levelName, boolean usedAwsUrl) {
        presenter.loadSecondLevel(classId, levelName, usedAwsUrl);
    }

    public static Context contextOf(CategoryRowPresenter presenter) {
        return presenter.mContext;
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void initializeRowViewHolder(androidx.leanback.widget.RowPresenter.ViewHolder holder) {
        super.initializeRowViewHolder(holder);
        // Leanback calls this when it builds a row's holder; the cast assumes a ListRowPresenter
        // holder, and the header layout must contain R.id.row_header.
        ListRowPresenter.ViewHolder lrh = (ListRowPresenter.ViewHolder) holder;
        lrh.getGridView().setHorizontalSpacing(DimensionUtils.dpToPx(lrh.getGridView().getContext(), 24));
        lrh.getGridView().setFocusScrollStrategy(1);
        View child = lrh.getHeaderViewHolder().view;
        TextView title = (TextView) child.findViewById(R.id.row_header);
        float size = DimensionUtils.dpToPx(title.getContext(), 15);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        title.setTextColor(title.getContext().getResources().getColor(R.color.white));
        title.setPadding(0, 0, 0, 20);
        // A new listener is set each time a holder is initialized, replacing the one already on
        // this presenter.
        setOnItemViewClickedListener(new CategoryClickListener(this));
    }

    public final void loadSecondLevel(int classId, String levelName, boolean usedAwsUrl) {
        // The file name is retryCount_classId_locale.txt. For example, retryCount 2, class 15 and
        // "ja_JP" give "2_15_ja_JP.txt". The same name is also passed to request.tag.
        String sid = new StringBuffer()
                .append(AppConfig.retryCount).append("_")
                .append(classId).append("_")
                .append(localeCode).append(".txt").toString();
        String segment = AppConfig.second_page + sid;
        // a retry after a failed request goes to the second_page_aws host
        if (usedAwsUrl) {
            segment = AppConfig.second_page_aws + sid;
        }
        AppConfig.logStep("step:second left url = " + segment);
        // If the built URL is not http, the load ends silently: no callback runs and no retry
        // follows.
        if (!AppConfig.isHttpUrl(segment)) {
            return;
        }
        BaseRequest request = OkGo.get(segment);
        request.tag(sid);
        request.execute(new SecondLevelCallback(this,classId, levelName, usedAwsUrl));
    }


}
