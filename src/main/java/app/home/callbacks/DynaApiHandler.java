/*
 * Turns status messages for the dynamic category screen into view and list changes on the
 * activity, reaching its state only through the activity's static accessors. Codes 100 and 103
 * carry a JSON response string in obj, which Gson parses into a VodBean. Code 100 keeps a per-type
 * cache, while 103 pages through a single list. Codes 101, 102, 104 and 105 only show toasts, and
 * 106 records a chosen type position and starts a new load. An exception in 100 or 103 is reported
 * by sending 104 through the activity's API handler.
 */
package app.home.callbacks;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.kk.taurus.playerbase.entity.VodBean;
import com.calvemex.android.newhome.NewSecondDynaApiActivity;

import com.google.gson.Gson;

import java.util.List;

public class DynaApiHandler extends Handler {
    /**
     * Activity whose views, lists, cache and flags every case reads or changes.
     */
    public final NewSecondDynaApiActivity dynaActivity;

    public DynaApiHandler(NewSecondDynaApiActivity dynaActivity) {
        this.dynaActivity = dynaActivity;
    }

    @Override
    @SuppressLint("HandlerLeak")
    public void handleMessage(Message message) {
        super.handleMessage(message);

        switch (message.what) {
            case 100:
                try {
                    // The loading and empty views are hidden and the list is shown before parsing,
                    // so the list stays visible even when the code check below fails.
                    NewSecondDynaApiActivity.getLoadingView(dynaActivity).setVisibility(View.GONE);
                    NewSecondDynaApiActivity.getEmptyView(dynaActivity).setVisibility(View.GONE);
                    NewSecondDynaApiActivity.getVodRecyclerView(dynaActivity).setVisibility(View.VISIBLE);
                    String str = (String) message.obj;
                    // arg1 is the key into the per-type cache map, and arg2 decides whether a
                    // first-page result is also put on screen.
                    int type = message.arg1;
                    // A new Gson is made for each message, and the token subclass supplies VodBean
                    // as the target type.
                    VodBean vodBeanL = new Gson().fromJson(str, new VodListTypeToken(this).getType());
                    if (vodBeanL.getCode() == 0) {
                        // An empty cached list for this type marks a first page, which replaces
                        // the cache entry; otherwise the page is appended to the cached list.
                        if (((List)NewSecondDynaApiActivity.getVodCache(dynaActivity).get(type)).size() == 0) {
                            // 缓存到列表
                            NewSecondDynaApiActivity.getVodCache(dynaActivity).put(type, vodBeanL.getData());
                            // 更新UI
                            if (message.arg2 == 0) {
                                // The visible list is replaced and scrolled to the top only when
                                // arg2 is 0; with any other arg2 the data is cached but the screen
                                // keeps its current items.
                                NewSecondDynaApiActivity.getVodList(dynaActivity).clear();
                                NewSecondDynaApiActivity.getVodList(dynaActivity).addAll(vodBeanL.getData());
                                NewSecondDynaApiActivity.getVodAdapter(dynaActivity).notifyDataSetChanged();
                                NewSecondDynaApiActivity.getVodRecyclerView(dynaActivity).scrollToPosition(0);
                            }

                            // Only a page of exactly 80 entries sets hasMore; 79 entries end
                            // paging.
                            if (vodBeanL.getData().size() == 80) {
                                NewSecondDynaApiActivity.setHasMore(dynaActivity, true);
                            } else {
                                NewSecondDynaApiActivity.setHasMore(dynaActivity,  false);
                            }
                        } else {
                            // The size before appending is the first inserted index: 80 items
                            // shown plus 80 new gives notifyItemRangeInserted(80, 80).
                            int startPosition = NewSecondDynaApiActivity.getVodList(dynaActivity).size();
                            ((List)NewSecondDynaApiActivity.getVodCache(dynaActivity).get(type)).addAll(vodBeanL.getData());
                            NewSecondDynaApiActivity.getVodList(dynaActivity).addAll(vodBeanL.getData());
                            NewSecondDynaApiActivity.getVodAdapter(dynaActivity).notifyItemRangeInserted(startPosition, vodBeanL.getData().size());

                            if (vodBeanL.getData().size() == 80) {
                                NewSecondDynaApiActivity.setHasMore(dynaActivity, true);
                            } else {
                                NewSecondDynaApiActivity.setHasMore(dynaActivity, false);
                            }
                        }
                    } else {
                        // A non-zero code only shows a fixed toast and leaves the list and hasMore
                        // unchanged.
                        Toast.makeText(dynaActivity, "202", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Any exception, such as malformed JSON or an obj that is not a String, is
                    // logged and turned into the 104 toast.
                    e.printStackTrace();
                    NewSecondDynaApiActivity.getApiHandler(dynaActivity).sendEmptyMessage(104);
                }
                break;
            case 101:
                NewSecondDynaApiActivity.getLoadingView(dynaActivity).setVisibility(View.GONE);
                // obj goes through String.valueOf, so a null obj is shown as "null".
                Toast.makeText(dynaActivity, String.valueOf(message.obj), Toast.LENGTH_SHORT).show();
                break;
            case 102:
                NewSecondDynaApiActivity.getLoadingView(dynaActivity).setVisibility(View.GONE);
                Toast.makeText(dynaActivity,  "Code:900", Toast.LENGTH_SHORT).show();
                break;
            case 103:
                try {
                    NewSecondDynaApiActivity.getLoadingView(dynaActivity).setVisibility(View.GONE);
                    String str = (String) message.obj;
                    VodBean vodBeanL = new Gson().fromJson(str, new VodPageTypeToken(this).getType());
                    // A non-zero code or null data stops paging without touching the list.
                    if (vodBeanL.getCode() == 0 && vodBeanL.getData() != null) {
                        // Page 1 replaces the list, or switches to the empty view when it came
                        // back empty; later pages append.
                        if (NewSecondDynaApiActivity.getPage(dynaActivity) == 1) {
                            if (vodBeanL.getData().size() > 0) {
                                NewSecondDynaApiActivity.getEmptyView(dynaActivity).setVisibility(View.GONE);
                                NewSecondDynaApiActivity.getVodRecyclerView(dynaActivity).setVisibility(View.VISIBLE);
                                NewSecondDynaApiActivity.getVodList(dynaActivity).clear();
                                NewSecondDynaApiActivity.getVodList(dynaActivity).addAll(vodBeanL.getData());
                                NewSecondDynaApiActivity.getVodAdapter(dynaActivity).notifyDataSetChanged();
                            } else {
                                NewSecondDynaApiActivity.getEmptyView(dynaActivity).setVisibility(View.VISIBLE);
                                NewSecondDynaApiActivity.getVodRecyclerView(dynaActivity).setVisibility(View.GONE);
                            }
                        } else {
                            // Start index for the insert notification, computed the same way as in
                            // case 100.
                            int itemPosition = NewSecondDynaApiActivity.getVodList(dynaActivity).size();
                            NewSecondDynaApiActivity.getVodList(dynaActivity).addAll(vodBeanL.getData());
                            NewSecondDynaApiActivity.getVodAdapter(dynaActivity).notifyItemRangeInserted(itemPosition, vodBeanL.getData().size());
                        }

                        // Only a full page of 80 advances the page counter for the next request; a
                        // shorter page leaves the counter as it is and stops paging.
                        if (vodBeanL.getData().size() == 80) {
                            NewSecondDynaApiActivity.increasePage(dynaActivity);
                            NewSecondDynaApiActivity.setHasMore(dynaActivity, true);
                        } else {
                            NewSecondDynaApiActivity.setHasMore(dynaActivity,  false);
                        }
                    } else {
                        NewSecondDynaApiActivity.setHasMore(dynaActivity,  false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    NewSecondDynaApiActivity.getApiHandler(dynaActivity).sendEmptyMessage(104);
                }
                break;
            case 104:
                Toast.makeText(dynaActivity, "Code:1000", Toast.LENGTH_SHORT).show();
                break;
            case 105:
                Toast.makeText(dynaActivity, String.valueOf(message.obj), Toast.LENGTH_SHORT).show();
                break;
            case 106:
                // obj must be an Integer id; a null or another type throws here, and this case has
                // no catch.
                int selectedId = ((Integer) message.obj).intValue();
                int selectedPosition = message.arg1;
                NewSecondDynaApiActivity.setSelectedPosition(dynaActivity, selectedPosition);
                // The position is stored first, then the load runs with the id, the position and
                // the activity's current load parameter.
                NewSecondDynaApiActivity.loadVodList(dynaActivity, selectedId, selectedPosition, NewSecondDynaApiActivity.getLoadParam(dynaActivity));
                break;
        }
    }
}
