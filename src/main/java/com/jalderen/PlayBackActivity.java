/*
 * Runs a TV-style playback browser with four linked views: a category list (menuList), the channel
 * list of the chosen category (leftMenuList), a strip of dates (dateGrid) and the programme items
 * for the chosen channel and date (contentList). On create it rebuilds the lists from an encrypted
 * cached channel list, then requests fresh menu data through callback objects. Content loading
 * runs selectChannel, then loadContent, which either reuses contentCache and calls refreshContent
 * or calls fetchContent. Every view, adapter and list lives in public fields, and the static
 * accessors at the bottom let the separate listener, handler and callback classes read and replace
 * that shared state. startPlayer turns the loaded items into a video list and hands it to the
 * player activity.
 */
package com.jalderen;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import com.calvemex.android.model.TvListBean;
import com.jalderen.model.DateModel;
import com.jalderen.model.ItemModel;
import com.jalderen.model.PBVodVideo;
import com.jalderen.player.PBMyPlayerActivity;
import com.yby.v12.venus.tv.R;

import app.dns.AppConfig;
import app.dns.Requests;
import app.dns.RequestParams;
import app.util.common.AesCipher;
import app.menu.adapter.ChannelListAdapter;
import app.menu.adapter.ChannelMenuAdapter;
import app.menu.adapter.ContentListAdapter;
import app.menu.adapter.DateMenuAdapter;
import app.playback.events.ChannelClickListener;
import app.playback.events.ChannelFocusListener;
import app.playback.events.ChannelItemClickListener;
import app.playback.events.ChannelSelectListener;
import app.playback.events.DateFocusListener;
import app.playback.events.DateItemClickListener;
import app.playback.events.DateListCallback;
import app.playback.events.DateModelTypeToken;
import app.playback.events.DateSelectClickListener;
import app.playback.events.DelayedSelectListener;
import app.playback.events.ItemsCallback;
import app.playback.events.LeftListCallback;
import app.playback.events.ListSelectionListener;
import app.playback.events.PlaybackHandler;
import app.playback.events.TvChannelListTypeToken;
import app.playback.events.UpdateAdapterRunnable;
import app.util.PrefsStore;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PlayBackActivity extends Activity {
    public ChannelListAdapter menuAdapter;
    public List<TvListBean> menuItems;
    public ChannelMenuAdapter leftMenuAdapter;
    public List<TvListBean.Tvlist> channelItems;
    public ContentListAdapter contentAdapter;
    /**
     * Starts as an empty list, so startPlayer and adapters never see null before the first load.
     * fetchContent replaces it with a fresh empty list, and loadContent swaps in a cached list on
     * a cache hit.
     */
    public List<ItemModel.Data> contentItems = new ArrayList<>();
    public DateMenuAdapter dateAdapter;
    public List<DateModel> dateList;
    /**
     * Cleared in onCreate as soon as a non-empty cached channel list decrypts, and set back to
     * true if parsing or setupLists then throws; other classes read it through getNeedReload.
     */
    public boolean needReload = true;
    public String className;
    public GridView dateGrid;
    public ListView leftMenuList;
    public ListView menuList;
    /**
     * Index in menuItems of the category whose name equals className. It is set only by setupLists
     * and is otherwise 0; the delayed runnable in initView selects it.
     */
    public int menuPosition = 0;
    public ListView contentList;
    /**
     * In setupLists this holds the index within channelItems of the channel named by channelName.
     * It keeps its previous value, initially 0, when no name matches.
     */
    public int contentPosition = 0;
    /**
     * Stays -1 until loadContent first runs. After that it is the dateList index last requested,
     * even if that request then failed.
     */
    public int dateIndex = -1;
    /**
     * Null until selectChannel picks a channel. selectChannel compares against it so that picking
     * the channel already shown does not reload its content.
     */
    public String currentRid = null;
    public String channelName;
    public ImageView loadingImage;
    /**
     * Keyed by rid followed directly by the date string, for example rid "12" with date "0501"
     * gives "120501". loadContent only reads it here; the map is handed out through
     * getContentCache.
     */
    public HashMap<String, List<ItemModel.Data>> contentCache = new HashMap<>();
    public String adJson = null;
    public final int firstRequestCode = 100;
    public final int secondRequestCode = 101;
    public final int thirdRequestCode = 102;
    public final int fourthRequestCode = 103;
    public String countryCode;

    public Handler mHandler = new PlaybackHandler(this);

    /**
     * Each listener is created once with a reference to this activity and works on it through the
     * static accessors. They are attached to the views in initView.
     */
    public AdapterView.OnItemSelectedListener mOnItemSelectedListener = new ChannelSelectListener(this);
    public AdapterView.OnItemSelectedListener leftMenuDelaySelectListener = new DelayedSelectListener(this);
    public AdapterView.OnItemClickListener contentClickListener = new DateItemClickListener(this);
    public AdapterView.OnItemSelectedListener contentSelectListener = new ListSelectionListener(this);
    public AdapterView.OnItemClickListener dateClickListener = new DateSelectClickListener(this);
    public AdapterView.OnItemClickListener leftMenuClickListener = new ChannelClickListener(this);
    public AdapterView.OnItemClickListener menuClickListener = new ChannelItemClickListener(this);

    // 选择频道内容
    public final void selectChannel(int position) {
        List<TvListBean.Tvlist> currentChannelList = channelItems;
        if (currentChannelList != null && currentChannelList.size() > 0) {
            // position must be a valid index into channelItems; an out-of-range value throws here,
            // since nothing in this method catches it.
            TvListBean.Tvlist selected = currentChannelList.get(position);
            // Selecting the channel already shown does nothing, so it does not start a second
            // content request.
            if (!selected.getRid().equals(currentRid)) {
                currentRid = selected.getRid();
                // A newly chosen channel always starts at date index 0, whichever date was
                // selected before.
                loadContent(currentRid, 0); // 默认加载第一个日期内容
            }
        }
    }

    public final void startPlayer(int position) {
        // Converts every loaded item, not only the clicked one, so the player gets the whole list
        // plus the start index.
        List<PBVodVideo> videos = new ArrayList<>();
        for (ItemModel.Data item : contentItems) {
            PBVodVideo video = new PBVodVideo();
            String itemUrl = item.getUrl();
            String[] parts = itemUrl.split("/");
            video.setChannelId(parts[3]);
            video.setLink("11");
            video.setName(item.getName());
            video.setStreamip(parts[2]);
            video.setType("mp4");
            video.setUrl(itemUrl);
            videos.add(video);
        }

        ComponentName comp = new ComponentName(this, PBMyPlayerActivity.class);
        // The try covers contentItems.get(position) as well as the launch, so an invalid position
        // or a failed startActivity is printed and ignored.
        try {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("programName", contentItems.get(position).getName());
            // The cast selects the Serializable overload of putExtra; the runtime list is an
            // ArrayList.
            intent.putExtra("videolist", (Serializable) videos);
            intent.putExtra("index", position);
            intent.putExtra("tvOrPad", app.service.core.config.server.state.ServerConfig.serverState);
            intent.putExtra("Adjson", adJson);
            intent.putExtra("now_rid", currentRid);
            // The date and item lists are passed as Gson JSON strings rather than objects; a null
            // dateList becomes the text "null".
            intent.putExtra("mDate", new Gson().toJson(dateList));
            intent.putExtra("listContent", new Gson().toJson(contentItems));
            intent.setComponent(comp);
            this.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 获取左侧菜单数据
    public final void loadMenuData() {
        // Appends "_" and the country code when one is known, e.g. "US" gives "_US", and uses an
        // empty suffix otherwise. countryCode is set in onCreate before this runs.
        String suffix = TextUtils.isEmpty(countryCode) ? "" : "_" + countryCode;
        Requests.fetchLeftData(suffix, false, new LeftListCallback(this));
    }

    // 获取日期数据
    public final void getDate() {
        String suffix = TextUtils.isEmpty(countryCode) ? "" : "_" + countryCode;
        // Uses the same suffix rule as loadMenuData, so the date request matches the region of the
        // menu request.
        Requests.fetchDateData(suffix, false, new DateListCallback(this));
    }

    public final void loadDates() {
        try {
            // Reads the encrypted date JSON stored under "date_list_key". Any failure while
            // decrypting or parsing is caught at the end, and the current dateList and adapter
            // stay as they were.
            String dateJson = AesCipher.decrypt(PrefsStore.getString("date_list_key", ""), AppConfig.Dec);
            if (!TextUtils.isEmpty(dateJson)) {
                List<DateModel> date = new Gson().fromJson(
                        dateJson, new DateModelTypeToken(this).getType());
                // A null or empty parse result also leaves the previous dates and grid untouched.
                if (date != null && date.size() > 0) {
                    dateList = date;
                    if (dateList != null && dateList.size() > 0) {
                        // One column per date puts the whole date strip on a single row.
                        dateGrid.setNumColumns(dateList.size());
                        dateAdapter = new DateMenuAdapter(this, dateList);
                        dateGrid.setAdapter(dateAdapter);
                        // Loading content needs dateList, so the requested channel (or the first)
                        // is only selected once the dates are set.
                        int startChannel = 0;
                        // If channelName is empty, channelItems is null or no name matches,
                        // loading falls back to channel 0.
                        if (!TextUtils.isEmpty(channelName) && channelItems != null) {
                            for (int x = 0; x < channelItems.size(); x++) {
                                if (channelName.equals(channelItems.get(x).getName())) {
                                    startChannel = x;
                                    break;
                                }
                            }
                        }
                        // selectChannel skips the load when this channel's rid is already current,
                        // so running loadDates again does not refetch the same content.
                        selectChannel(startChannel); // 初始化加载所选频道
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 区域初始化
    public final void initView() {
        // Both extras may be absent; setupLists uses className to pick the category, and
        // channelName picks the channel.
        Intent intent = this.getIntent();
        className = intent.getStringExtra("className");
        channelName = intent.getStringExtra("channelName");

        loadingImage = (ImageView) findViewById(R.id.loading_anim);
        // The loading view's background must be an AnimationDrawable, or the cast throws. The
        // animation starts here, and fetchContent makes the view visible while a request runs.
        AnimationDrawable anim = (AnimationDrawable) loadingImage.getBackground();
        anim.start();

        // 左侧一级菜单
        menuList = (ListView) findViewById(R.id.main_listmenu);
        menuList.setOnItemClickListener(this.menuClickListener);
        menuList.setOnItemSelectedListener(mOnItemSelectedListener);
        menuList.setOnFocusChangeListener(new ChannelFocusListener(this));

        // 顶部日期菜单
        dateGrid = (GridView) findViewById(R.id.main_date);

        // 左侧二级菜单
        leftMenuList = (ListView) findViewById(R.id.main_leftmenu);

        // 中间内容菜单
        contentList = (ListView) findViewById(R.id.main_list_content);
        contentList.setOnItemClickListener(this.contentClickListener);

        leftMenuList.setOnItemClickListener(this.leftMenuClickListener);
        // The selection listener is attached only after 1000 ms. Selections made while starting
        // up, such as setupLists calling setSelection from the cache, therefore are not reported
        // to it.
        leftMenuList.postDelayed(new Runnable() {
            @Override
            public void run() {
                leftMenuList.setOnItemSelectedListener(leftMenuDelaySelectListener);
            }
        }, 1000);
        leftMenuList.setOnFocusChangeListener(new DateFocusListener(this));

        dateGrid.setOnItemClickListener(this.dateClickListener);

        contentList.setOnItemSelectedListener(this.contentSelectListener);

        // 设置列表间的焦点关系
        contentList.setNextFocusUpId(R.id.main_date);
        contentList.setNextFocusLeftId(R.id.main_leftmenu);

        // Up, down and left on the category list point back at itself, so focus cannot leave it
        // that way; only right moves on, to the channel list.
        menuList.setNextFocusUpId(R.id.main_listmenu);
        menuList.setNextFocusDownId(R.id.main_listmenu);
        menuList.setNextFocusLeftId(R.id.main_listmenu);
        menuList.setNextFocusRightId(R.id.main_leftmenu);

        leftMenuList.setNextFocusUpId(R.id.main_leftmenu);
        leftMenuList.setNextFocusDownId(R.id.main_leftmenu);
        leftMenuList.setNextFocusLeftId(R.id.main_listmenu);

        if (!TextUtils.isEmpty(channelName)) {
            // The 500 ms delay lets the runnable read menuPosition after onCreate has run
            // setupLists from the cache, since initView runs before setupLists.
            menuList.postDelayed(new Runnable() {
                @Override
                public void run() {
                    setSelectors();
                    menuList.setSelection(menuPosition);
                    menuList.requestFocus();
                }
            }, 500);
        } else {
            setSelectors();
        }
    }

    public final void setSelectors() {
        String packageName = this.getPackageName();
        // All four views use the same selector drawable.
        leftMenuList.setSelector(R.drawable.list_selector_star);
        menuList.setSelector(R.drawable.list_selector_star);
        contentList.setSelector(R.drawable.list_selector_star);
        dateGrid.setSelector(R.drawable.list_selector_star);
    }

    public final void setupLists() {
        // menuItems must be non-null here. An empty className takes the first category, so an
        // empty menuItems list throws on get(0).
        menuAdapter = new ChannelListAdapter(PlayBackActivity.this, menuItems);
        menuList.setAdapter(menuAdapter);

        if (className == null || "".equals(className)) {
            channelItems = menuItems.get(0).getTvlist();
        } else {
            // When no category name matches, channelItems keeps its previous value, which is null
            // on the first run, and the adapter below is built with it.
            for (int x = 0; x < menuItems.size(); x++) {
                if (this.className.equals(menuItems.get(x).getName())) {
                    this.channelItems = menuItems.get(x).getTvlist();
                    menuPosition = x;
                    menuAdapter.setSelectedPosition(menuPosition);
                    break;
                }
            }
        }

        leftMenuAdapter = new ChannelMenuAdapter(this, channelItems);
        leftMenuList.setAdapter(leftMenuAdapter);
        if (channelItems != null && channelItems.size() > 0) {
            // The channel list takes focus only when it has items.
            leftMenuList.requestFocus();
            if (!TextUtils.isEmpty(channelName)) {
                for (int x = 0; x < channelItems.size(); x++) {
                    if (channelName.equals(channelItems.get(x).getName())) {
                        contentPosition = x;
                        break;
                    }
                }
                leftMenuList.setSelection(contentPosition);
            } else {
                leftMenuList.setSelection(0);
            }
        }

        // 左侧列表加载完成后去获取日期数据
        getDate();
    }

    /**
     * 刷新内容列表
     */
    public final void refreshContent() {
        // Posts the adapter update to the UI thread, so this method can be called from any thread.
        runOnUiThread(new UpdateAdapterRunnable(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_playback);
        initView();
        // Read after initView but before setupLists and loadMenuData, whose requests use it to
        // build their suffix.
        countryCode = RequestParams.getCountryCode();

        // 初始化时从缓存获取数据
        try {
            List<TvListBean> tvList;
            // The cached channel list is stored encrypted under "listKey" and goes through the
            // same decryption as the cached dates.
            String localStr = AesCipher.decrypt(PrefsStore.getString("listKey", ""), AppConfig.Dec);
            if (!TextUtils.isEmpty(localStr)) {
                // Cleared before parsing, so a parse or setup exception below has to set it back
                // in the catch.
                needReload = false;
                tvList = new Gson().fromJson(
                        localStr, new TvChannelListTypeToken(this).getType());
                menuItems = tvList;
                setupLists();
            }
        } catch (Exception e) {
            needReload = true;
            e.printStackTrace();
        }

        // 异步刷新数据
        loadMenuData();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // Returning true consumes the key once focus has moved. Otherwise the switch
                // breaks and the default handling runs.
                if (leftMenuList.isFocused()) {
                    menuList.setSelection(menuAdapter.getCurrentPosition());
                    menuList.requestFocus();
                    return true;
                } else if ((dateGrid.isFocused() || contentList.isFocused()) && leftMenuAdapter.getCurrentPosition() >= 0) {
                    leftMenuList.setSelection(leftMenuAdapter.getCurrentPosition());
                    leftMenuList.requestFocus();
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if (menuList.isFocused() && leftMenuAdapter.getCurrentPosition() >= 0) {
                    leftMenuList.setSelection(leftMenuAdapter.getCurrentPosition());
                    leftMenuList.requestFocus();
                    return true;
                }
                break;
            case KeyEvent.KEYCODE_DPAD_UP:
                // Activity.onKeyDown receives the key only when the focused view left it
                // unhandled, as at a list's first item. Up then wraps to the last item, and the
                // key still goes on to super.
                if (menuList != null && menuList.isFocused() && menuList.getCount() > 0) {
                    int lastItemIndex = menuList.getCount() - 1;
                    menuList.setSelection(lastItemIndex);
                }

                if (leftMenuList != null && leftMenuList.isFocused() && leftMenuList.getCount() > 0) {
                    int lastLeftItem = leftMenuList.getCount() - 1;
                    leftMenuList.setSelection(lastLeftItem);
                }
                break;

            case KeyEvent.KEYCODE_DPAD_DOWN:
                // Down wraps the same way, from the end of a focused list back to its first item.
                if (menuList != null && menuList.isFocused() && menuList.getCount() > 0) {
                    menuList.setSelection(0); // 跳转到第一项
                }

                if (leftMenuList != null && leftMenuList.isFocused() && leftMenuList.getCount() > 0) {
                    leftMenuList.setSelection(0); // 跳转到第一项
                }
                break;

            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    // fetch内容数据
    public final void fetchContent(String date, int position, String rid) {
        // Until the callback fills the list again, startPlayer and the adapters see no items from
        // the previous channel or date.
        contentItems = new ArrayList<ItemModel.Data>();
        loadingImage.setVisibility(View.VISIBLE);
        // The request date comes from dateList at position. The callback is given the same rid and
        // date that loadContent used to build its cache key.
        Requests.fetchRightData(false, new ItemsCallback(this, rid, date), dateList.get(position).getDate(), rid);
    }

    /**
     * These static accessors give the separate listener, handler and callback classes access to
     * the activity's fields. The List setters take raw types, so any list is accepted without a
     * type check.
     */
    public static List setDateList(PlayBackActivity activity, List dateList) {
        activity.dateList = dateList;
        return dateList;
    }

    public static List getDateList(PlayBackActivity activity) {
        return activity.dateList;
    }

    public static void refreshContent(PlayBackActivity activity) {
        activity.refreshContent();
    }

    public static Handler getHandler(PlayBackActivity activity) {
        return activity.mHandler;
    }

    public static int getDateIndex(PlayBackActivity activity) {
        return activity.dateIndex;
    }

    public static List setContentItems(PlayBackActivity activity, List contentItems) {
        activity.contentItems = contentItems;
        return contentItems;
    }

    public static ContentListAdapter setContentAdapter(PlayBackActivity activity, ContentListAdapter contentAdapter) {
        activity.contentAdapter = contentAdapter;
        return contentAdapter;
    }

    public static ContentListAdapter getContentAdapter(PlayBackActivity activity) {
        return activity.contentAdapter;
    }

    public static List getContentItems(PlayBackActivity activity) {
        return activity.contentItems;
    }

    public static void startPlayer(PlayBackActivity activity, int position) {
        activity.startPlayer(position);
    }

    public static int setContentPosition(PlayBackActivity activity, int contentPosition) {
        activity.contentPosition = contentPosition;
        return contentPosition;
    }

    public static int getContentPosition(PlayBackActivity activity) {
        return activity.contentPosition;
    }

    public static ListView getContentList(PlayBackActivity activity) {
        return activity.contentList;
    }

    public static ImageView getLoadingImage(PlayBackActivity activity) {
        return activity.loadingImage;
    }

    public static List setMenuItems(PlayBackActivity activity, List menuItems) {
        activity.menuItems = menuItems;
        return menuItems;
    }

    public static boolean getNeedReload(PlayBackActivity activity) {
        return activity.needReload;
    }

    public static List<TvListBean> getMenuItems(PlayBackActivity activity) {
        return activity.menuItems;
    }

    public static void setupLists(PlayBackActivity activity) {
        activity.setupLists();
    }

    public static void loadDates(PlayBackActivity activity) {
        activity.loadDates();
    }

    public static void loadContent(PlayBackActivity activity, String rid, int index) {
        activity.loadContent(rid, index);
    }

    public static DateMenuAdapter setDateAdapter(PlayBackActivity activity, DateMenuAdapter dateAdapter) {
        activity.dateAdapter = dateAdapter;
        return dateAdapter;
    }

    public static DateMenuAdapter getDateAdapter(PlayBackActivity activity) {
        return activity.dateAdapter;
    }

    public static GridView getDateGrid(PlayBackActivity activity) {
        return activity.dateGrid;
    }

    public static int getMenuPosition(PlayBackActivity activity) {
        return activity.menuPosition;
    }

    public static int setMenuPosition(PlayBackActivity activity, int menuPosition) {
        activity.menuPosition = menuPosition;
        return menuPosition;
    }

    public static ChannelMenuAdapter setLeftMenuAdapter(PlayBackActivity activity, ChannelMenuAdapter leftMenuAdapter) {
        activity.leftMenuAdapter = leftMenuAdapter;
        return leftMenuAdapter;
    }

    public static ChannelMenuAdapter getLeftMenuAdapter(PlayBackActivity activity) {
        return activity.leftMenuAdapter;
    }

    public static ListView getLeftMenuList(PlayBackActivity activity) {
        return activity.leftMenuList;
    }

    public static ChannelListAdapter getMenuAdapter(PlayBackActivity activity) {
        return activity.menuAdapter;
    }

    public static String setChannelName(PlayBackActivity activity, String channelName) {
        activity.channelName = channelName;
        return channelName;
    }

    public static String getChannelName(PlayBackActivity activity) {
        return activity.channelName;
    }

    public static List setChannelItems(PlayBackActivity activity, List channelItems) {
        activity.channelItems = channelItems;
        return channelItems;
    }

    public static List getChannelItems(PlayBackActivity activity) {
        return activity.channelItems;
    }

    public static void selectChannel(PlayBackActivity activity, int position) {
        activity.selectChannel(position);
    }

    public static String getCurrentRid(PlayBackActivity activity) {
        return activity.currentRid;
    }

    public static HashMap getContentCache(PlayBackActivity activity) {
        return activity.contentCache;
    }

    /**
     * Records the date index first and then looks up rid followed by the date. With index 2 and
     * rid "7", the key is "7" plus dateList[2]'s date: a miss starts fetchContent, and a hit swaps
     * in the cached list and refreshes it. A null dateList or out-of-range index throws inside the
     * try, so nothing loads and only a stack trace is printed.
     */
    public final void loadContent(String rid, int index) {
        dateIndex = index;
        try {
            String date = dateList.get(index).getDate();
            String key = rid + date;
            // A missing key and a key mapped to null are both treated as a miss and trigger a
            // network fetch.
            if (contentCache.get(key) == null) {
                fetchContent(date, index, rid);
            } else {
                contentItems = contentCache.get(key);
                refreshContent();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
