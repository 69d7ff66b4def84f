/*
 * Runs on the activity's handler and updates the list screen from message codes, most of them
 * posted by SecondStarRequestCallback. Code 100 shows one decrypted page for a position and stores
 * it in the page cache. Code 103 replaces or appends paged results and advances the page counter.
 * Codes 108 and 109 start loads. The remaining codes hide the loading view, show a toast, or both.
 * Parsing uses Gson with the VodDataListTypeToken and VodBeanTypeToken helpers.
 */
package app.home.callbacks;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import cn.dolit.utils.common.Debuger;

import com.kk.taurus.playerbase.entity.VodBean;
import com.calvemex.android.newhome.NewSecondStarActivity;

import com.google.gson.Gson;

import java.util.List;

public class SecondStarHandler extends Handler {

    public final NewSecondStarActivity activity;

    public SecondStarHandler(NewSecondStarActivity activity) {
        super();
        this.activity = activity;
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        List<VodBean.DataBean> dataBeans;
        switch (msg.what) {
            case 100:
                try {
                    NewSecondStarActivity.getLoadingView(activity).setVisibility(View.GONE);
                    NewSecondStarActivity.getEmptyView(activity).setVisibility(View.GONE);
                    NewSecondStarActivity.getContentView(activity).setVisibility(View.VISIBLE);
                    String obj = (String) msg.obj;
                    // arg1 carries the page index the request was made for;
                    // SecondStarRequestCallback sets it from its pageIndex.
                    int index = msg.arg1;

                    dataBeans = new Gson().fromJson(obj, new VodDataListTypeToken(this).getType());
                    Debuger.printfError("index--" + index + "---mPosition--" + NewSecondStarActivity.getPosition(activity));
                    // Results are applied only when their index still equals the activity's
                    // current position, so a late reply is dropped, e.g. index 2 while the
                    // position is 3. Empty or null lists also leave the current list untouched.
                    if (dataBeans != null && !dataBeans.isEmpty() && index == NewSecondStarActivity.getPosition(activity)) {
                        List<VodBean.DataBean> dataBean = NewSecondStarActivity.convertData(activity, dataBeans);
                        NewSecondStarActivity.getDataList(activity).clear();
                        NewSecondStarActivity.getDataList(activity).addAll(dataBean);
                        NewSecondStarActivity.getAdapter(activity).notifyDataSetChanged();
                        NewSecondStarActivity.getPageCache(activity).put(index, dataBean);
                    }
                    // The counter is rewritten in every case, even when the result was dropped,
                    // e.g. "0/24" for 24 items.
                    NewSecondStarActivity.getCountView(activity).setText("0/" +  NewSecondStarActivity.getDataList(activity).size());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 104:
                Toast.makeText(activity, "Code:1000", Toast.LENGTH_SHORT).show();
                break;
            case 105:
                Toast.makeText(activity, String.valueOf(msg.obj), Toast.LENGTH_SHORT).show();
                break;
            case 109:
                // arg1 is the page number handed to loadPage.
                int currentPages1 = msg.arg1;
                NewSecondStarActivity.loadPage(activity, currentPages1);
                break;
            case 101:
                NewSecondStarActivity.getLoadingView(activity).setVisibility(View.GONE);
                Toast.makeText(activity, String.valueOf(msg.obj), Toast.LENGTH_SHORT).show();
                break;
            case 102:
                NewSecondStarActivity.getLoadingView(activity).setVisibility(View.GONE);

                Toast.makeText(activity, "Code:900", Toast.LENGTH_SHORT).show();
                break;
            case 103:
                try {
                    NewSecondStarActivity.getLoadingView(activity).setVisibility(View.GONE);
                    String obj = (String) msg.obj;
                    VodBean vodBeans = new Gson().fromJson(obj, new VodBeanTypeToken(this).getType());
                    // A nonzero code or null data means no more pages; a null parse result throws
                    // and ends in the catch below.
                    if (vodBeans.getCode() == 0 && vodBeans.getData() != null) {
                        List<VodBean.DataBean> dataBeans18 = NewSecondStarActivity.convertData(activity, vodBeans.getData());
                        // Page 1 replaces the list, or switches to the empty view when it has no
                        // rows; later pages append.
                        if (NewSecondStarActivity.getCurrentPage(activity) == 1) {
                            if (vodBeans.getData().size() > 0) {
                                NewSecondStarActivity.getEmptyView(activity).setVisibility(View.GONE);
                                NewSecondStarActivity.getContentView(activity).setVisibility(View.VISIBLE);
                                NewSecondStarActivity.getDataList(activity).clear();
                                NewSecondStarActivity.getDataList(activity).addAll(dataBeans18);
                                NewSecondStarActivity.getAdapter(activity).notifyDataSetChanged();
                            } else {
                                NewSecondStarActivity.getEmptyView(activity).setVisibility(View.VISIBLE);
                                NewSecondStarActivity.getContentView(activity).setVisibility(View.GONE);
                            }
                        } else {
                            // The old size is the insert position: with 20 rows and 10 new ones,
                            // items 20 to 29 are reported as inserted.
                            int intex = NewSecondStarActivity.getDataList(activity).size();
                            NewSecondStarActivity.getDataList(activity).addAll(dataBeans18);
                            NewSecondStarActivity.getAdapter(activity).notifyItemRangeInserted(intex, dataBeans18.size());
                        }
                        // The page counter advances only after a nonempty page, so an empty page
                        // leaves it in place and sets hasMore to false.
                        if (vodBeans.getData().size() > 0) {
                            NewSecondStarActivity.increasePage(activity);
                            NewSecondStarActivity.setHasMore(activity, true);
                        } else {
                            NewSecondStarActivity.setHasMore(activity, false);
                        }
                    } else {
                        NewSecondStarActivity.setHasMore(activity, false);
                    }
                    NewSecondStarActivity.getCountView(activity).setText("0/" + NewSecondStarActivity.getDataList(activity).size());
                    break;
                } catch (Exception e) {
                    e.printStackTrace();
                    // A parse or view failure is reported as message 104, which is handled above
                    // with the "Code:1000" toast.
                    NewSecondStarActivity.getHandler(activity).sendEmptyMessage(104);
                    break;
                }
            case 108:
                // obj must be an Integer category id and arg1 the page; the cast throws if obj
                // holds anything else.
                int cateId = (int) msg.obj;
                int currentPage = msg.arg1;
                NewSecondStarActivity.loadRightData(activity, currentPage, cateId, false);

                break;
        }
    }
}
