/*
 * Switches the search screen between its result, loading and no-result layouts and shows status
 * toasts chosen by the message code. Codes 1 to 3 each show one of the three layouts and hide the
 * other two, and codes 4 to 10 only show a fixed long toast. Code 2000 hands a result string to
 * the activity, 2001 asks the activity to post state 4, and 2002 starts a search. Unknown codes
 * are ignored.
 */
package app.home.callbacks;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.calvemex.android.newhome.NewSearchActivity;
import com.yby.v12.venus.tv.R;

public class SearchActivityHandler extends Handler {

    public final NewSearchActivity searchActivity;

    public SearchActivityHandler(NewSearchActivity searchActivity) {
        this.searchActivity = searchActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                NewSearchActivity.getResultLayout(searchActivity).setVisibility(View.VISIBLE);
                NewSearchActivity.getNullResultLayout(searchActivity).setVisibility(View.GONE);
                NewSearchActivity.getLoadingLayout(searchActivity).setVisibility(View.GONE);
                break;
            case 2:
                NewSearchActivity.getLoadingLayout(searchActivity).setVisibility(View.VISIBLE);
                NewSearchActivity.getResultLayout(searchActivity).setVisibility(View.GONE);
                NewSearchActivity.getNullResultLayout(searchActivity).setVisibility(View.GONE);
                break;
            case 3:
                NewSearchActivity.getNullResultLayout(searchActivity).setVisibility(View.VISIBLE);
                NewSearchActivity.getResultLayout(searchActivity).setVisibility(View.GONE);
                NewSearchActivity.getLoadingLayout(searchActivity).setVisibility(View.GONE);
                // The no-result state also hides the content frame; case 2000 shows it again
                // before it delivers results.
                View f_u_c_k = searchActivity.findViewById(R.id.fl_content);
                f_u_c_k.setVisibility(View.GONE);
                break;
            case 4:
                Toast.makeText(searchActivity.mContext, "Err: 500", Toast.LENGTH_LONG).show();
                break;
            case 5:
                Toast.makeText(searchActivity.mContext, "Err: 501", Toast.LENGTH_LONG).show();
                break;
            case 6:
                Toast.makeText(searchActivity.mContext, "Code:3000", Toast.LENGTH_LONG).show();
                break;
            case 7:
                Toast.makeText(searchActivity.mContext, "Code:3003", Toast.LENGTH_LONG).show();
                break;
            case 8:
                Toast.makeText(searchActivity.mContext, "Code:3005", Toast.LENGTH_LONG).show();
                break;
            case 9:
                Toast.makeText(searchActivity.mContext, "Code:3004", Toast.LENGTH_LONG).show();
                break;
            case 10:
                Toast.makeText(searchActivity.mContext, "Code:3002", Toast.LENGTH_LONG).show();
                break;
            case 2000:
                try {
                    searchActivity.findViewById(R.id.fl_content).setVisibility(View.VISIBLE);
                    // obj must be a String. A failed cast or any error from delivery clears the
                    // activity's loading flag, which SpeechGridSelectListener checks before it
                    // requests another page, and is then logged.
                    String str = (String) msg.obj;

                    NewSearchActivity.deliverSearchResult(searchActivity, str);

                } catch (Exception e) {
                    NewSearchActivity.setLoading(searchActivity, false);
                    e.printStackTrace();
                }
                break;
            case 2001:
                // Passes state code 4 to the activity's postStateMessage rather than changing any
                // view here.
                NewSearchActivity.postStateMessage(searchActivity, 4);
                break;
            case 2002:
                NewSearchActivity.triggerSearch(searchActivity);
                break;

            default:
                break;
        }
    }
}
