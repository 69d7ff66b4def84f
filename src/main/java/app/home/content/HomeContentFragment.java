/*
 * Fills a Leanback vertical grid on a TV home screen with rows of cards, one home tab per fragment
 * instance. The rows come from several sources: the favourites database and saved watch history
 * for the live tab, playback JSON that is cached or fetched, VOD JSON, and app-list JSON.
 * Background threads and request callbacks do not touch views. They post numbered messages to
 * MessageHandler, which runs on the main thread. The handler turns each block descriptor into a
 * ListRow through addLiveBlock, addLiveBackBlock or addVodBlock, then appends a Footer, hides the
 * progress bar and shows the grid. onAttach must run before anything posts, because it creates the
 * handler, and onCreateView must run before fetchData, because it builds the grid and adapter.
 */
package app.home.content;

import com.google.gson.Gson;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.dns.AppConfig;
import app.dns.RequestHelper;
import app.dns.RequestParams;
import app.dns.Requests;
import app.util.PrefsStore;
import app.home.adapter.LiveBackAdapter;
import app.home.adapter.LiveBackListAdapter;
import app.home.adapter.LiveChannelAdapter;
import app.home.adapter.LiveChannelListAdapter;
import vod.item.adapter.Vod1Adapter;
import vod.item.adapter.Vod2Adapter;
import vod.item.adapter.Vod3Adapter;
import vod.item.adapter.Vod4Adapter;
import vod.item.adapter.Vod5Adapter;
import app.home.presenter.HomeDelegateRegistry;
import app.util.DimensionUtils;
import app.util.JsonUtils;
import app.util.PrefsStore;
import app.home.callbacks.AppListTypeToken;
import app.service.HomeDataCallback;
import cn.dolit.utils.common.DbUtil;

import com.veldavia.http.model.AppListData;
import com.veldavia.http.model.HomeDataBean;
import com.calvemex.android.iptv.arb.film.MyApplication;
import com.live.palyer.model.Model_Classify;
import com.live.palyer.model.Model_LiveProgram;
import com.calvemex.android.model.LBChannelContent;
import com.calvemex.android.model.LiveBackContent;
import com.calvemex.android.model.LiveChannelContent;
import com.calvemex.android.model.LiveContent;
import com.calvemex.android.model.TvListBean;
import com.calvemex.android.model.Vod1Content;
import com.calvemex.android.newhome.NewHomeV12Activity;
import com.calvemex.android.newhome.model.Footer;
import com.calvemex.android.newhome.widget.TabVerticalGridView;
import com.tencent.bugly.crashreport.CrashReport;
import com.yby.v12.venus.tv.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Several fields are read and written both on loader threads and inside the main-thread handler,
 * so any new writer should post through mHandler rather than touch mAdapter or the views directly.
 */
public class HomeContentFragment extends BaseFragment {

    /**
     * Message code that the handler answers with a fixed "Code:101" toast and nothing else.
     */
    private final int msgErrorCode = 1004;
    Listener mListener;
    private View mRootView;
    NewHomeV12Activity activity;
    private String localeCode;
    /**
     * Category entries. loadAppList clears this list before parsing, and populateLive adds
     * category rows only when it is non-empty.
     */
    List<Model_Classify> classifyList = new ArrayList<>();
    /**
     * Cleared together with classifyList at the start of loadAppList.
     */
    List<Model_LiveProgram> recommendList = new ArrayList<>();
    ArrayList<String> tabNames = new ArrayList<>();
    private int mCurrentTabPosition;
    /**
     * Passed to loadAppList when message 105 arrives, together with pageIndex.
     */
    private int classifyId = 1;
    String countryCode;
    AppListData appList;
    private int pageIndex = 0;
    private ProgressBar loadingBar;
    Context mContext;
    private TabVerticalGridView gridView;
    /**
     * Top-level row list behind the grid. addItem is the only place rows are added, and
     * populateLive and populateLiveBack clear it before rebuilding.
     */
    private ArrayObjectAdapter mAdapter;
    String mCurrentTabCode;
    Handler mHandler;
    Locale locale;

    /**
     * Created in onCreateView on first inflation. populateLive reads getAll() from it for the
     * favourites rows.
     */
    private DbUtil favoriteManager;
    private List<Model_LiveProgram> historyList;
    private List<HomeDataBean.ListBean> historyChannels;
    /**
     * Holds at most eight entries after populateLive trims and reverses the database list.
     * onResume empties it before rebuilding.
     */
    List<Model_LiveProgram> favoriteList = new ArrayList<>();
    private String historyJson;
    /**
     * Accumulates live block descriptors across the add*Block calls. populateLive serialises it
     * into the payload for message 102.
     */
    private LiveChannelContent liveChannelContent = new LiveChannelContent();
    /**
     * Shared block list that every live add*Block method appends to and then sets on
     * liveChannelContent. onResume clears it so a rebuild does not repeat earlier rows.
     */
    private List<LiveChannelContent.DataBean> liveDataBeans = new ArrayList<>();
    /**
     * Live-back counterpart of liveChannelContent. populateLiveBack serialises it for message 103.
     */
    private LBChannelContent lbChannelContent = new LBChannelContent();
    private List<LBChannelContent.DataBean> lbDataBeans = new ArrayList<>();

    /**
     * Created once per fragment instance. A Thread can only be started once, so startLoading, and
     * with it fetchData, can run only once per instance without throwing
     * IllegalThreadStateException.
     */
    private final Thread loadThread = new Thread(new SelectItemLoader(this));

    /**
     * Kept as fields so that onDestroy can remove the same listener instances it added in
     * initListener.
     */
    private final RecyclerView.OnScrollListener scrollListener = new LiveScrollListener(this);
    private final OnChildViewHolderSelectedListener selectedListener = new LiveSelectionListener(this);

    /**
     * Set by message 111 from parsed playback JSON. The live-back builders read only its first
     * element's channel list, plus the names of up to twelve entries.
     */
    List<TvListBean> tvList;
    /**
     * Written only through setPendingTab.
     */
    String pendingTab;

    /**
     * Packs the tab position and tab code into the arguments bundle. onCreate reads them back
     * under the same two keys, so renaming a key here means renaming it there too.
     */
    public static HomeContentFragment newInstance(int position, String tabCode) {
        HomeContentFragment fragment = new HomeContentFragment();
        Bundle args = new Bundle();
        args.putInt("bundleKeyPosition", position);
        args.putString("bundleKeyTabCode", tabCode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sends the country code with the request. The reply goes to LiveListCallback, which holds
     * this fragment.
     */
    void requestLiveList() {
        AppConfig.logStep("step_live list: Request Live List Start");
        Requests.fetchLiveListDefault(countryCode, new LiveListCallback(this));
    }

    /**
     * Hides the grid until a result message shows it again. The handler cases 102, 103 and 104 set
     * the grid back to visible once rows are added.
     */
    private void startLoading() {
        // Show progression bar
        loadingBar.setVisibility(View.VISIBLE);
        // Hide grid view
        gridView.setVisibility(View.INVISIBLE);
        // Call data from the item loader thread
        loadThread.start();
    }

    /**
     * Reset scroll position
     */
    private void resetScroll() {
        // The grid is null until onCreateView has run, and setUserVisibleHint can arrive before
        // that, so this guard avoids touching a missing view.
        if (gridView != null) {
            // Reset scroll position to top
            gridView.scrollToPosition(0);
            // Leaving the tab also restores the host activity's group view if it had been hidden.
            if (activity.getGroup() != null && activity.getGroup().getVisibility() != View.VISIBLE) {
                activity.getGroup().setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Add card item to grid view
     *
     * @param item object
     */
    private void addItem(Object item) {

        // Any exception while adding is printed and swallowed, so one bad row does not stop the
        // handler from adding the rest.
        try {
            // While RecyclerView is computing layout, the item is skipped rather than queued, so
            // that row simply does not appear.
            if (!gridView.isComputingLayout()) {
                mAdapter.add(item);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * Append the footer row
     */
    private void addFooter() {
        // The footer always goes after the content rows, because every handler case calls this
        // once its loop ends.
        addItem(new Footer());
    }

    /**
     * Post string json data to target handler
     *
     * @param json data
     */
    void postPbJson(String json) {
        // Hands over the raw JSON string. Parsing into tvList and building the rows happen later
        // in the handler's case 111, on the main thread.
        Message msg = mHandler.obtainMessage();
        msg.what = 111;
        msg.obj = json;
        mHandler.sendMessage(msg);
    }

    /**
     * Parse VOD json data and post it to target handler
     *
     * @param json data
     */
    void postVodJson(String json) {
        // Unlike postPbJson, this parses on the calling thread and sends the result as a
        // Parcelable under the bundle key that case 104 reads.
        Vod1Content itemVod1Content = JsonUtils.fromJson(json, Vod1Content.class);
        Message msg = Message.obtain();
        msg.what = 104;
        Bundle data = new Bundle();
        data.putParcelable("msgBundleKeyItemVod", itemVod1Content);
        msg.setData(data);
        mHandler.sendMessage(msg);
    }

    /**
     * Entry point from the base fragment. It only shows the loading state and starts the single
     * loader thread.
     */
    @Override
    public void fetchData() {
        startLoading();
    }

    void loadData() {
        // A non-empty cached playback string under "home_pb_cache" skips the network entirely and
        // goes straight to message 111.
        String data = PrefsStore.getString("home_pb_cache", "");
        if (!TextUtils.isEmpty(data)) {
            AppConfig.logStep("step:load pb data from cache");
            postPbJson(data);
        } else {
            String filename = "";
            // The request name gets a country suffix only when a country code exists. For example
            // "US" gives "_US", and an empty code leaves the name empty.
            if (!TextUtils.isEmpty(countryCode)) {
                filename = "_" + countryCode;
            }
            // PlaybackCallback receives the response.
            Requests.fetchLeftData(filename, false, new PlaybackCallback(this));
        }
    }

    /**
     * Needs gridView, so it must run after initView.
     */
    private void initListener() {
        gridView.addOnScrollListener(scrollListener);
        gridView.addOnChildViewHolderSelectedListener(selectedListener);
    }

    private void initView() {
        // From API 24 the first locale of the configuration's locale list is used. Older versions
        // use the single deprecated locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = getResources().getConfiguration().getLocales().get(0);
            localeCode = locale.getLanguage() + "_" + locale.getCountry();
        } else {
            locale = getResources().getConfiguration().locale;
            localeCode = locale.getLanguage() + "_" + locale.getCountry();
        }
        // The listed language_COUNTRY pairs keep their code as built. For example "ja_JP" stays
        // "ja_JP".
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
            case "ta_IN":
            // For example Tamil in India, "ta_IN", becomes "ta-rIN", which is the language plus
            // the resource-style region qualifier.
            case "te_IN":
                localeCode = locale.getLanguage() + "-rIN";
                break;
            // Any other locale, including another region of a listed language such as "zh_SG",
            // falls back to "en".
            default:
                localeCode = "en";
                break;
        }
        // These views come from the cached root layout, so this runs only on the first
        // onCreateView.
        loadingBar = mRootView.findViewById(R.id.pb_loading);
        gridView = mRootView.findViewById(R.id.hg_content);
        // The grid is given the activity's tab strip and group view, so the host activity must
        // already expose both when this runs.
        gridView.setTabView(activity.getTitleGridView());
        gridView.setGroup(activity.getGroup());
        gridView.setVerticalSpacing(DimensionUtils.dpToPx(activity, 24));

        // The registry supplies the presenter for each top-level item, the ListRows and the Footer
        // alike, and the bridge adapter connects it to the RecyclerView-based grid.
        HomeDelegateRegistry presenters = new HomeDelegateRegistry(mContext);
        mAdapter = new ArrayObjectAdapter(presenters);
        ItemBridgeAdapter adapterBirdge = new ItemBridgeAdapter(mAdapter);
        gridView.setAdapter(adapterBirdge);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement Listener, otherwise attaching fails at once with a
        // RuntimeException.
        if (context instanceof Listener) {
            mListener = (Listener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
        // Also requires the host to be a NewHomeV12Activity. Any other Listener host fails here
        // with ClassCastException.
        activity = (NewHomeV12Activity) context;
        // Create message handler
        mHandler = new MessageHandler();
    }

    /**
     * Handler created with the no-argument constructor during onAttach on the main thread, so it
     * binds to the main looper and every case below may touch views.
     */
    @SuppressLint("HandlerLeak")
    class MessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {

            int opType = msg.what;
            LiveContent itemLive;
            LiveBackContent itemLiveBack;
            Vod1Content itemVod1Content;
            // Each result path ends in its own case. The 102, 103 and 104 cases add rows, then a
            // footer, then reveal the grid, and all three return early without revealing anything
            // when their payload is null.
            switch (opType) {
                // Only hides the progress bar and leaves the grid's visibility as it is.
                case 101:
                    // Hide progress bar
                    loadingBar.setVisibility(View.GONE);
                    break;
                // Shows whatever object the sender attached, converted with String.valueOf, so a
                // null obj shows the text "null".
                case 112:
                    String message = String.valueOf(msg.obj);
                    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                    break;
                case msgErrorCode:
                    Toast.makeText(mContext, "Code:101", Toast.LENGTH_SHORT).show();
                    break;
                case 102:
                    try {
                        // A null parcel returns early. The progress bar then stays visible and the
                        // grid stays invisible. Exceptions are printed, and the progress bar is
                        // hidden and the grid shown.
                        itemLive = (LiveContent) msg.getData().getParcelable("msgBundleKeyItemLive");
                        if (itemLive == null) return;
                        List<LiveContent.DataBean> dataBean = itemLive.getData();
                        for (int i = 0; i < dataBean.size(); i++) {
                            LiveContent.DataBean data = dataBean.get(i);
                            addLiveBlock(data);
                        }

                        addFooter();
                        loadingBar.setVisibility(View.GONE);
                        gridView.setVisibility(View.VISIBLE);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        loadingBar.setVisibility(View.GONE);
                        gridView.setVisibility(View.VISIBLE);
                    }
                    break;
                // Unlike case 102, this case has no try/catch, so an exception from a block
                // builder propagates out of handleMessage.
                case 103:
                    itemLiveBack = (LiveBackContent) msg.getData().getParcelable("msgBundleKeyItemLiveBack");
                    if (itemLiveBack == null) return;
                    List<LiveBackContent.DataBean> dataBeanlb = itemLiveBack.getData();
                    for (int i = 0; i < dataBeanlb.size(); i++) {
                        LiveBackContent.DataBean data = dataBeanlb.get(i);
                        addLiveBackBlock(data);
                    }
                    addFooter();
                    loadingBar.setVisibility(View.GONE);
                    gridView.setVisibility(View.VISIBLE);
                    break;
                case 104:
                    // Reads the same bundle key that postVodJson writes.
                    itemVod1Content = msg.getData().getParcelable("msgBundleKeyItemVod");
                    if (itemVod1Content == null) return;
                    List<Vod1Content.DataBean> vodDataBean = itemVod1Content.getData();
                    for (int i = 0; i < vodDataBean.size(); i++) {
                        Vod1Content.DataBean data = vodDataBean.get(i);
                        addVodBlock(data);
                    }
                    addFooter();
                    loadingBar.setVisibility(View.GONE);
                    gridView.setVisibility(View.VISIBLE);
                    break;
                // App-list JSON arrives as msg.obj. A null obj throws on toString and is caught
                // below.
                case 105:
                    try {
                        String json = msg.obj.toString();
                        // An empty reply shows the RequestHelper message and builds nothing.
                        if (TextUtils.isEmpty(json)) {
                            Toast.makeText(mContext, RequestHelper.passKey999, Toast.LENGTH_LONG).show();
                            return;
                        }
                        loadAppList(json, classifyId, pageIndex);
                    } catch (Exception e) {
                        Toast.makeText(mContext, "Code:800", Toast.LENGTH_LONG).show();
                        // Besides the toast, the failure and the raw JSON are sent to the crash
                        // reporter as a caught exception.
                        CrashReport.postCatchedException(new Throwable("----800=" + e.getMessage() + ",json=" + msg.obj.toString()));
                    }
                    break;
                // Parses the playback JSON with the TvListTypeToken type and builds the live-back
                // rows. Parse or build errors are only printed, so the progress bar stays as it
                // was.
                case 111:
                    try {
                        String json = (String) msg.obj;
                        tvList = new Gson().fromJson(json, new TvListTypeToken(this).getType());
                        populateLiveBack();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, the tab position stays 0 and the tab code stays null.
        if (getArguments() == null) {
            return;
        }

        this.mCurrentTabPosition = getArguments().getInt("bundleKeyPosition");
        this.mCurrentTabCode = getArguments().getString("bundleKeyTabCode");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The root view is inflated once and reused. Later calls return the same view and skip all
        // setup, so views, listeners, the database helper and the country code are set up only
        // once.
        if (this.mRootView == null) {
            this.mRootView = inflater.inflate(R.layout.fragment_content, container, false);

            this.mContext = getContext();
            initView();
            initListener();

            favoriteManager = new DbUtil(mContext);
            // Read once here. loadData and requestLiveList use this value later.
            countryCode = RequestParams.getCountryCode();
            favoriteList = new ArrayList<>();
        }
        return this.mRootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the loader thread and drops queued messages, so no row building reaches the
        // handler after destruction.
        loadThread.interrupt();

        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);

        if (gridView != null) {
            gridView.removeOnScrollListener(scrollListener);
            gridView.removeOnChildViewHolderSelectedListener(selectedListener);
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        // Clears queued messages again, because the handler outlives onDestroy until detach.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        AppConfig.logStep("step:live out=" + AppConfig.dnsRetrying);
        // Rebuilds only on the tab whose code is "2222", and only while AppConfig.dnsRetrying is
        // set. The flag is cleared first, so a later resume does not rebuild again.
        if (AppConfig.dnsRetrying && mCurrentTabCode.equals("2222")) {
            AppConfig.dnsRetrying = false;
            favoriteList.clear();
            liveDataBeans.clear();
            populateLive();
            if (activity.getGroup() != null && activity.getGroup().getVisibility() != View.VISIBLE) {
                activity.getGroup().setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        AppConfig.logStep("setUserVisibleHint mCurrentTabPosition: " + this.mCurrentTabPosition + " isVisibleToUser:" + isVisibleToUser);
        // When the tab stops being visible it scrolls back to the top, so it opens at the first
        // row next time.
        if (!isVisibleToUser) {
            resetScroll();
        }
    }

    /**
     * Hosts must implement this to attach. onAttach enforces it.
     */
    public interface Listener {
        void onFragmentInteraction(Uri uri);
    }

    /**
     * Builds the live tab from favourites, history and categories. Blocks go into
     * liveChannelContent in display order: favourites, then history, then categories. The content
     * is then re-parsed as LiveContent and sent as message 102, and the handler turns each block
     * into a row.
     */
    void populateLive() {

        // Only the last eight database entries are kept. With 11 entries, subList(3, 11) keeps
        // entries 3 to 10, which is eight items.
        if (favoriteManager.getAll() != null && favoriteManager.getAll().size() > 8) {
            historyList = new ArrayList<>();
            historyList = favoriteManager.getAll().subList(favoriteManager.getAll().size() - 8, favoriteManager.getAll().size());
            favoriteList = historyList;
        } else {
            favoriteList = favoriteManager.getAll();
        }

        // Reversing puts the final stored entries first, so the first favourites row shows the
        // last four of them.
        Collections.reverse(favoriteList);
        historyJson = (String) PrefsStore.get(activity, "history_data", "");
        // History is a JSON list saved in preferences under "history_data", parsed with the
        // HomeDataCallback type and reversed the same way. An empty or unparsable result leaves it
        // null, and then no history rows are built.
        historyChannels = new Gson().fromJson(historyJson, new HomeDataCallback(MyApplication.getInstance()).getType());
        if(historyChannels != null){
            Collections.reverse(historyChannels);
        }
        // The old rows are removed before new ones are built. The new rows appear only when
        // message 102 is handled. This runs on loader threads too, so the removal is posted to
        // the main thread, where it runs before message 102.
        mHandler.post(mAdapter::clear);

        // The total counts favourites only, not history or categories.
        liveChannelContent.setCode(200);
        liveChannelContent.setTotal(favoriteList.size());

        Gson parser = new Gson();
        // Up to four favourites give one titled row. Five to eight also add an untitled overflow
        // row. For example six favourites give rows of 4 and 2.
        if (favoriteList.size() != 0) {
            if (favoriteList.size() <= 4) {
                addFavChannelBlock();
            } else if (4 < favoriteList.size()) {
                addFavChannelBlock();
                addFavOverflowBlock();
            }
        }
        // History is split the same way: four per row, with at most two rows. For example seven
        // entries give rows of 4 and 3, and from the ninth entry on nothing more is shown.
        if (historyChannels != null && historyChannels.size() > 0) {
            if (historyChannels.size() <= 4) {
                addHistoryBlock();
            } else if (4 < historyChannels.size()) {
                addHistoryBlock();
                addHistoryOverflowBlock();
            }
        }



        // Category rows need classifyList to have been filled beforehand. At this point it is only
        // read, never loaded.
        if (classifyList.size() != 0) {
            addClassifyHeadBlock(classifyList);
            addClassifyTailBlock(classifyList);
        }

        // A Gson round trip converts the LiveChannelContent descriptors into the LiveContent type
        // that the handler reads as a Parcelable.
        LiveContent responseVod1 = JsonUtils.fromJson(parser.toJson(liveChannelContent), LiveContent.class);
        Message msg = Message.obtain();
        msg.what = 102;
        Bundle data = new Bundle();
        data.putParcelable("msgBundleKeyItemLive", responseVod1);
        msg.setData(data);
        mHandler.sendMessage(msg);
    }

    /**
     * Clears the current rows and builds live-back blocks from the first tvList group's channels
     * and from the group names. The blocks are sent to the handler as message 103.
     */
    private void populateLiveBack() {
        mAdapter.clear();
        // Requires tvList to be non-empty. The first group's channel count picks how many channel
        // rows are built.
        int liveBackSize = tvList.get(0).getTvlist().size();

        lbChannelContent.setCode(200);
        lbChannelContent.setTotal(liveBackSize);

        Gson parser = new Gson();

        // The count picks one, two or three rows of four. For example 10 channels give rows with
        // indices 0-3, 4-7 and 8-9, and anything from index 12 on is not shown.
        if (liveBackSize != 0) {
            if (liveBackSize <= 4) {
                addLbHotBlock();
            } else if (4 < liveBackSize && liveBackSize <= 8) {
                addLbHotBlock();
                addLbOverflowBlock();
            } else if (8 < liveBackSize) {
                addLbHotBlock();
                addLbOverflowBlock();
                addLbTvTailBlock();
            }
        }

        // Group-name rows follow the channel rows: up to six names in a titled row, then up to six
        // more in an untitled row.
        if (tvList.size() != 0) {
            addLbTvHeadBlock(tvList);
            addLbTvMidBlock(tvList);
        }

        // As in populateLive, a Gson round trip turns the LBChannelContent descriptors into the
        // LiveBackContent type that case 103 unpacks.
        LiveBackContent responseVod1 = JsonUtils.fromJson(parser.toJson(lbChannelContent), LiveBackContent.class);
        Message msg = Message.obtain();
        msg.what = 103;
        Bundle data = new Bundle();
        data.putParcelable("msgBundleKeyItemLiveBack", responseVod1);
        msg.setData(data);
        mHandler.sendMessage(msg);
    }

    /**
     * Third channel row, untitled, with indices 8 to 11 of the first group. Every channel widget
     * is tagged with that group's name as its class name.
     */
    private void addLbTvTailBlock() {
        LBChannelContent.DataBean dataBeans = new LBChannelContent.DataBean();
        dataBeans.setId(9999);
        dataBeans.setTitle("");
        dataBeans.setShowTitle(false);
        dataBeans.setContentCode(114);

        List<LBChannelContent.DataBean.WidgetsBean> beanWidgetes = new ArrayList<>();
        for (int i = 0; i < tvList.get(0).getTvlist().size(); i++) {
            // With 10 channels this takes indices 8 and 9 only.
            if (i >= 8 && i < 12) {
                LBChannelContent.DataBean.WidgetsBean widgetsBean = new LBChannelContent.DataBean.WidgetsBean();
                widgetsBean.setClassName(tvList.get(0).getName());
                widgetsBean.setAlias(tvList.get(0).getTvlist().get(i).getAlias());
                widgetsBean.setHd(tvList.get(0).getTvlist().get(i).getHd());
                widgetsBean.setIco(tvList.get(0).getTvlist().get(i).getIco());
                widgetsBean.setId(tvList.get(0).getTvlist().get(i).getId());
                widgetsBean.setKbps(tvList.get(0).getTvlist().get(i).getKbps());
                widgetsBean.setName(tvList.get(0).getTvlist().get(i).getName());
                widgetsBean.setRid(tvList.get(0).getTvlist().get(i).getRid());
                widgetsBean.setType(tvList.get(0).getTvlist().get(i).getType());
                beanWidgetes.add(widgetsBean);
            }
        }
        dataBeans.setWidgets(beanWidgetes);
        lbDataBeans.add(dataBeans);
        lbChannelContent.setData(lbDataBeans);
    }

    /**
     * First, titled row of at most four channels (indices 0 to 3) from the first tvList group.
     * Content code 114 makes the handler use the list-style live-back presenter.
     */
    private void addLbHotBlock() {
        LBChannelContent.DataBean dataBeans = new LBChannelContent.DataBean();
        dataBeans.setId(9999);
        dataBeans.setTitle(getResources().getString(R.string.home_lbhot_channel));
        dataBeans.setShowTitle(true);
        dataBeans.setContentCode(114);

        List<LBChannelContent.DataBean.WidgetsBean> beanWidgetes = new ArrayList<>();
        for (int i = 0; i < tvList.get(0).getTvlist().size(); i++) {
            if (i < 4) {
                LBChannelContent.DataBean.WidgetsBean widgetsBean = new LBChannelContent.DataBean.WidgetsBean();
                widgetsBean.setClassName(tvList.get(0).getName());
                widgetsBean.setAlias(tvList.get(0).getTvlist().get(i).getAlias());
                widgetsBean.setHd(tvList.get(0).getTvlist().get(i).getHd());
                widgetsBean.setIco(tvList.get(0).getTvlist().get(i).getIco());
                widgetsBean.setId(tvList.get(0).getTvlist().get(i).getId());
                widgetsBean.setKbps(tvList.get(0).getTvlist().get(i).getKbps());
                widgetsBean.setName(tvList.get(0).getTvlist().get(i).getName());
                widgetsBean.setRid(tvList.get(0).getTvlist().get(i).getRid());
                widgetsBean.setType(tvList.get(0).getTvlist().get(i).getType());
                beanWidgetes.add(widgetsBean);
            }
        }
        dataBeans.setWidgets(beanWidgetes);
        lbDataBeans.add(dataBeans);
        lbChannelContent.setData(lbDataBeans);
    }

    /**
     * Second, untitled row with channel indices 4 to 7.
     */
    private void addLbOverflowBlock() {
        LBChannelContent.DataBean dataBeans = new LBChannelContent.DataBean();
        dataBeans.setId(9999);
        dataBeans.setTitle("");
        dataBeans.setShowTitle(false);
        dataBeans.setContentCode(114);

        List<LBChannelContent.DataBean.WidgetsBean> beanWidgetes = new ArrayList<>();
        for (int i = 0; i < tvList.get(0).getTvlist().size(); i++) {
            if (i >= 4 && i < 8) {
                LBChannelContent.DataBean.WidgetsBean widgetsBean = new LBChannelContent.DataBean.WidgetsBean();
                widgetsBean.setClassName(tvList.get(0).getName());
                widgetsBean.setAlias(tvList.get(0).getTvlist().get(i).getAlias());
                widgetsBean.setHd(tvList.get(0).getTvlist().get(i).getHd());
                widgetsBean.setIco(tvList.get(0).getTvlist().get(i).getIco());
                widgetsBean.setId(tvList.get(0).getTvlist().get(i).getId());
                widgetsBean.setKbps(tvList.get(0).getTvlist().get(i).getKbps());
                widgetsBean.setName(tvList.get(0).getTvlist().get(i).getName());
                widgetsBean.setRid(tvList.get(0).getTvlist().get(i).getRid());
                widgetsBean.setType(tvList.get(0).getTvlist().get(i).getType());
                beanWidgetes.add(widgetsBean);
            }
        }
        dataBeans.setWidgets(beanWidgetes);
        lbDataBeans.add(dataBeans);
        lbChannelContent.setData(lbDataBeans);
    }

    /**
     * Content code 113 selects the category-style presenter in addLiveBackBlock. Only the group
     * name is filled in on each widget.
     */
    private void addLbTvHeadBlock(List<TvListBean> classifyList) {
        LBChannelContent.DataBean dataBeans = new LBChannelContent.DataBean();
        dataBeans.setId(9999);
        dataBeans.setTitle(getResources().getString(R.string.str_classify));
        dataBeans.setShowTitle(true);
        dataBeans.setContentCode(113);

        List<LBChannelContent.DataBean.WidgetsBean> beanWidgetes = new ArrayList<>();
        for (int i = 0; i < classifyList.size(); i++) {
            // Indices 0 to 5, so at most six names. This matches the six-item cap that the handler
            // applies to each row.
            if (i <= 5) {
                LBChannelContent.DataBean.WidgetsBean widgetsBean = new LBChannelContent.DataBean.WidgetsBean();
                widgetsBean.setClassName(classifyList.get(i).getName());
                beanWidgetes.add(widgetsBean);
            }
        }
        dataBeans.setWidgets(beanWidgetes);
        lbDataBeans.add(dataBeans);
        lbChannelContent.setData(lbDataBeans);
    }

    /**
     * Untitled continuation with group indices 6 to 11. With 8 groups it holds indices 6 and 7.
     */
    private void addLbTvMidBlock(List<TvListBean> classifyList) {
        LBChannelContent.DataBean dataBeans = new LBChannelContent.DataBean();
        dataBeans.setId(9999);
        dataBeans.setTitle("");
        dataBeans.setShowTitle(false);
        dataBeans.setContentCode(113);

        List<LBChannelContent.DataBean.WidgetsBean> beanWidgetes = new ArrayList<>();
        for (int i = 0; i < classifyList.size(); i++) {
            if (i > 5 && i <= 11) {
                LBChannelContent.DataBean.WidgetsBean widgetsBean = new LBChannelContent.DataBean.WidgetsBean();
                widgetsBean.setClassName(classifyList.get(i).getName());
                beanWidgetes.add(widgetsBean);
            }
        }
        dataBeans.setWidgets(beanWidgetes);
        lbDataBeans.add(dataBeans);
        lbChannelContent.setData(lbDataBeans);
    }

    /**
     * Copies up to four favourites into widget beans under the favourites title. Each field is
     * copied one by one from the Model_LiveProgram.
     */
    private void addFavChannelBlock() {
        LiveChannelContent.DataBean dataBeans = new LiveChannelContent.DataBean();
        dataBeans.setId(9999);
        dataBeans.setTitle(getResources().getString(R.string.home_fav_channel));
        dataBeans.setShowTitle(true);
        dataBeans.setContentCode(114);

        List<LiveChannelContent.DataBean.WidgetsBean> beanWidgetes = new ArrayList<>();
        for (int i = 0; i < favoriteList.size(); i++) {
            if (i < 4) {
                LiveChannelContent.DataBean.WidgetsBean widgetsBean = new LiveChannelContent.DataBean.WidgetsBean();
                widgetsBean.setClassifyId(favoriteList.get(i).getClassifyId());
                widgetsBean.setDname(favoriteList.get(i).getDname());
                widgetsBean.setHd(favoriteList.get(i).getHd());
                widgetsBean.setIcon(favoriteList.get(i).getIcon());
                widgetsBean.setId(favoriteList.get(i).getId());
                widgetsBean.setIndex(favoriteList.get(i).getIndex());
                widgetsBean.setIsrecord(favoriteList.get(i).getIsrecord());
                widgetsBean.setNote(favoriteList.get(i).getNote());
                widgetsBean.setOrder(favoriteList.get(i).getOrder());
                widgetsBean.setRecordid(favoriteList.get(i).getRecordid());
                widgetsBean.setTimeshift(favoriteList.get(i).getTimeshift());
                widgetsBean.setType(favoriteList.get(i).getType());
                widgetsBean.setUrl(favoriteList.get(i).getUrl());
                beanWidgetes.add(widgetsBean);
            }
        }
        dataBeans.setWidgets(beanWidgetes);
        liveDataBeans.add(dataBeans);
        liveChannelContent.setData(liveDataBeans);
    }

    /**
     * Untitled second favourites row with indices 4 to 7. populateLive has already trimmed the
     * list to eight, so at most four items land here.
     */
    private void addFavOverflowBlock() {
        LiveChannelContent.DataBean dataBeans = new LiveChannelContent.DataBean();
        dataBeans.setId(9999);
        dataBeans.setTitle("");
        dataBeans.setShowTitle(false);
        dataBeans.setContentCode(114);

        List<LiveChannelContent.DataBean.WidgetsBean> beanWidgetes = new ArrayList<>();
        for (int i = 0; i < favoriteList.size(); i++) {
            if (i >= 4 && i < 8) {
                LiveChannelContent.DataBean.WidgetsBean widgetsBean = new LiveChannelContent.DataBean.WidgetsBean();
                widgetsBean.setClassifyId(favoriteList.get(i).getClassifyId());
                widgetsBean.setDname(favoriteList.get(i).getDname());
                widgetsBean.setHd(favoriteList.get(i).getHd());
                widgetsBean.setIcon(favoriteList.get(i).getIcon());
                widgetsBean.setId(favoriteList.get(i).getId());
                widgetsBean.setIndex(favoriteList.get(i).getIndex());
                widgetsBean.setIsrecord(favoriteList.get(i).getIsrecord());
                widgetsBean.setNote(favoriteList.get(i).getNote());
                widgetsBean.setOrder(favoriteList.get(i).getOrder());
                widgetsBean.setRecordid(favoriteList.get(i).getRecordid());
                widgetsBean.setTimeshift(favoriteList.get(i).getTimeshift());
                widgetsBean.setType(favoriteList.get(i).getType());
                widgetsBean.setUrl(favoriteList.get(i).getUrl());
                beanWidgetes.add(widgetsBean);
            }
        }
        dataBeans.setWidgets(beanWidgetes);
        liveDataBeans.add(dataBeans);
        liveChannelContent.setData(liveDataBeans);
    }

    /**
     * Titled history row with history indices 0 to 3. Unlike the favourites rows, the index field
     * is not copied.
     */
    private void addHistoryBlock() {
        LiveChannelContent.DataBean dataBeans = new LiveChannelContent.DataBean();
        dataBeans.setId(9999);
        dataBeans.setTitle(getResources().getString(R.string.my_txt2));
        dataBeans.setShowTitle(true);
        dataBeans.setContentCode(114);

        List<LiveChannelContent.DataBean.WidgetsBean> beanWidgetes = new ArrayList<>();
        for (int i = 0; i < historyChannels.size(); i++) {
            if (i < 4) {
                LiveChannelContent.DataBean.WidgetsBean widgetsBean = new LiveChannelContent.DataBean.WidgetsBean();
                widgetsBean.setClassifyId(historyChannels.get(i).getClassifyId());
                widgetsBean.setDname(historyChannels.get(i).getDname());
                widgetsBean.setHd(historyChannels.get(i).getHd());
                widgetsBean.setIcon(historyChannels.get(i).getIcon());
                widgetsBean.setId(historyChannels.get(i).getId());
                widgetsBean.setIsrecord(historyChannels.get(i).getIsrecord());
                widgetsBean.setNote(historyChannels.get(i).getNote());
                widgetsBean.setOrder(historyChannels.get(i).getOrder());
                widgetsBean.setRecordid(historyChannels.get(i).getRecordid());
                widgetsBean.setTimeshift(historyChannels.get(i).getTimeshift());
                widgetsBean.setType(historyChannels.get(i).getType());
                widgetsBean.setUrl(historyChannels.get(i).getUrl());
                beanWidgetes.add(widgetsBean);
            }
        }
        dataBeans.setWidgets(beanWidgetes);
        liveDataBeans.add(dataBeans);
        liveChannelContent.setData(liveDataBeans);
    }

    /**
     * Untitled history overflow with indices 4 to 7. Entries past the eighth are dropped.
     */
    private void addHistoryOverflowBlock() {
        LiveChannelContent.DataBean dataBeans = new LiveChannelContent.DataBean();
        dataBeans.setId(9999);
        dataBeans.setTitle("");
        dataBeans.setShowTitle(false);
        dataBeans.setContentCode(114);

        List<LiveChannelContent.DataBean.WidgetsBean> beanWidgetes = new ArrayList<>();
        for (int i = 0; i < historyChannels.size(); i++) {
            if (i >= 4 && i < 8) {
                LiveChannelContent.DataBean.WidgetsBean widgetsBean = new LiveChannelContent.DataBean.WidgetsBean();
                widgetsBean.setClassifyId(historyChannels.get(i).getClassifyId());
                widgetsBean.setDname(historyChannels.get(i).getDname());
                widgetsBean.setHd(historyChannels.get(i).getHd());
                widgetsBean.setIcon(historyChannels.get(i).getIcon());
                widgetsBean.setId(historyChannels.get(i).getId());
                widgetsBean.setIsrecord(historyChannels.get(i).getIsrecord());
                widgetsBean.setNote(historyChannels.get(i).getNote());
                widgetsBean.setOrder(historyChannels.get(i).getOrder());
                widgetsBean.setRecordid(historyChannels.get(i).getRecordid());
                widgetsBean.setTimeshift(historyChannels.get(i).getTimeshift());
                widgetsBean.setType(historyChannels.get(i).getType());
                widgetsBean.setUrl(historyChannels.get(i).getUrl());
                beanWidgetes.add(widgetsBean);
            }
        }
        dataBeans.setWidgets(beanWidgetes);
        liveDataBeans.add(dataBeans);
        liveChannelContent.setData(liveDataBeans);
    }

    /**
     * Titled category row with content code 113, so addLiveBlock renders it with the category
     * presenter.
     */
    private void addClassifyHeadBlock(List<Model_Classify> classifyList) {
        LiveChannelContent.DataBean dataBeans = new LiveChannelContent.DataBean();
        dataBeans.setId(9999);
        dataBeans.setTitle(getResources().getString(R.string.str_classify));
        dataBeans.setShowTitle(true);
        dataBeans.setContentCode(113);

        List<LiveChannelContent.DataBean.WidgetsBean> beanWidgetes = new ArrayList<>();
        // The loop starts at 1, so the first category is never shown. Indices 1 to 6 give at most
        // six items. For example 10 categories give indices 1 to 6 here.
        for (int i = 1; i < classifyList.size(); i++) {
            if (i <= 6) {
                LiveChannelContent.DataBean.WidgetsBean widgetsBean = new LiveChannelContent.DataBean.WidgetsBean();
                widgetsBean.setClassifyId(classifyList.get(i).getClassifyId());
                widgetsBean.setDname(classifyList.get(i).getClassify());
                widgetsBean.setIcon(classifyList.get(i).getIcon());
                beanWidgetes.add(widgetsBean);
            }
        }
        dataBeans.setWidgets(beanWidgetes);
        liveDataBeans.add(dataBeans);
        liveChannelContent.setData(liveDataBeans);
    }

    /**
     * Untitled second category row.
     */
    private void addClassifyTailBlock(List<Model_Classify> classifyList) {
        LiveChannelContent.DataBean dataBeans = new LiveChannelContent.DataBean();
        dataBeans.setId(9999);
        dataBeans.setTitle("");
        dataBeans.setShowTitle(false);
        dataBeans.setContentCode(113);

        List<LiveChannelContent.DataBean.WidgetsBean> beanWidgetes = new ArrayList<>();
        for (int i = 1; i < classifyList.size(); i++) {
            // Indices 7 to 12. With 10 categories this row holds indices 7, 8 and 9, and a
            // thirteenth category or later is not shown.
            if (i > 6 && i <= 12) {
                LiveChannelContent.DataBean.WidgetsBean widgetsBean = new LiveChannelContent.DataBean.WidgetsBean();
                widgetsBean.setClassifyId(classifyList.get(i).getClassifyId());
                widgetsBean.setDname(classifyList.get(i).getClassify());
                widgetsBean.setIcon(classifyList.get(i).getIcon());
                beanWidgetes.add(widgetsBean);
            }
        }
        dataBeans.setWidgets(beanWidgetes);
        liveDataBeans.add(dataBeans);
        liveChannelContent.setData(liveDataBeans);
    }

    /**
     * Runs on the main thread from message 105. Both lists are emptied before the parse, so a
     * failed parse leaves them empty rather than stale.
     */
    private void loadAppList(String json, int classifyId, int index) {

        classifyList.clear();
        recommendList.clear();

        try {
            // A null result or a code other than 0 counts as a failure. It shows the RequestHelper
            // message and does not start the parse task.
            appList = new Gson().fromJson(json, new AppListTypeToken(this).getType());
            if (appList == null || appList.getCode() != 0) {
                Toast.makeText(mContext, RequestHelper.passKey995, Toast.LENGTH_LONG).show();
                return;
            }
        } catch (Exception e) {
            Toast.makeText(mContext, "Code:800", Toast.LENGTH_LONG).show();
            return;
        }

        // A successful parse continues on a new background thread. That thread must post back
        // through the handler rather than touch views.
        new Thread(new LiveListParseTask(this)).start();

    }

    /**
     * Maps one live-back block to a row. Code 113 uses the category presenter and code 114 the
     * channel-list presenter, and any other code adds nothing.
     */
    private void addLiveBackBlock(LiveBackContent.DataBean liveBackData) {
        int contentCode = liveBackData.getContentCode();
        switch (contentCode) {
            case 113:
            {
                ArrayObjectAdapter widgetAdapter = new ArrayObjectAdapter(new LiveBackAdapter());
                List<LiveBackContent.DataBean.WidgetsBean> data = liveBackData.getWidgets();
                if (data == null) return;
                // Each row is capped at six widgets. A block with 9 widgets shows indices 0 to 5.
                widgetAdapter.addAll(0, data.size() > 6 ? data.subList(0, 6) : data);
                HeaderItem header = null;
                if (liveBackData.getShowTitle()) {
                    header = new HeaderItem(liveBackData.getTitle());
                }
                addItem(new ListRow(header, widgetAdapter));
            }
            break;
            case 114:
            {
                ArrayObjectAdapter widgetAdapter = new ArrayObjectAdapter(new LiveBackListAdapter());
                List<LiveBackContent.DataBean.WidgetsBean> data = liveBackData.getWidgets();
                if (data == null) return;
                widgetAdapter.addAll(0, data.size() > 6 ? data.subList(0, 6) : data);
                HeaderItem header = null;
                if (liveBackData.getShowTitle()) {
                    header = new HeaderItem(liveBackData.getTitle());
                }
                addItem(new ListRow(header, widgetAdapter));
            }
            break;
        }
    }

    /**
     * Same mapping as addLiveBackBlock for the live tab: 113 for categories and 114 for channel
     * lists, six widgets at most. A null widget list adds no row.
     */
    private void addLiveBlock(LiveContent.DataBean liveData) {
        int contentCode = liveData.getContentCode();
        switch (contentCode) {
            case 113:
            {
                ArrayObjectAdapter widgetAdapter = new ArrayObjectAdapter(new LiveChannelAdapter());
                List<LiveContent.DataBean.WidgetsBean> data = liveData.getWidgets();
                if (data == null) return;
                widgetAdapter.addAll(0, data.size() > 6 ? data.subList(0, 6) : data);
                HeaderItem header = null;
                if (liveData.getShowTitle()) {
                    header = new HeaderItem(liveData.getTitle());
                }
                addItem(new ListRow(header, widgetAdapter));
            }
            break;
            case 114:
            {
                ArrayObjectAdapter widgetAdapter = new ArrayObjectAdapter(new LiveChannelListAdapter());
                List<LiveContent.DataBean.WidgetsBean> data = liveData.getWidgets();
                if (data == null) return;
                widgetAdapter.addAll(0, data.size() > 6 ? data.subList(0, 6) : data);
                HeaderItem header = null;
                if (liveData.getShowTitle()) {
                    header = new HeaderItem(liveData.getTitle());
                }
                addItem(new ListRow(header, widgetAdapter));
            }
            break;
        }
    }

    /**
     * Each VOD content code from 115 to 119 has its own presenter and its own item cap. Unknown
     * codes add nothing.
     */
    private void addVodBlock(Vod1Content.DataBean vodData) {
        int contentCode = vodData.getContentCode();
        List<Vod1Content.DataBean.WidgetsBean> data = null;
        HeaderItem header;
        ArrayObjectAdapter widgetAdapter = null;

        switch (contentCode) {
            case 115:
                widgetAdapter = new ArrayObjectAdapter(new Vod1Adapter());
                data = vodData.getWidgets();
                if (data == null) return;
                // Code 115 keeps exactly the first two widgets when there are at least two, and
                // this row has no header. A single widget passes through unchanged.
                if (data.size() >= 2) {
                    data = data.subList(0, 2);
                    // The first of the pair always ends up with a non-empty big logo, because an
                    // empty one is replaced by a fixed value.
                    if (TextUtils.isEmpty(data.get(0).getBiglogo())) {
                        data.get(0).setBiglogo("http://www.big.img");
                    }
                    // The second of the pair always has its big logo blanked. These edits change
                    // the widget beans themselves, not copies.
                    data.get(1).setBiglogo("");
                }

                widgetAdapter.addAll(0, data);
                addItem(new ListRow(widgetAdapter));
                break;
            case 116:
            {
                widgetAdapter = new ArrayObjectAdapter(new Vod2Adapter());
                data = vodData.getWidgets();
                if (data == null) return;
                // Code 116 shows at most three items. With exactly three, subList(0, 3) keeps all
                // of them.
                widgetAdapter.addAll(0, data.size() >= 3 ? data.subList(0, 3) : data);
                header = null;
                if (vodData.getShowTitle()) {
                    header = new HeaderItem(vodData.getTitle());
                }
                addItem(new ListRow(header, widgetAdapter));
            }
            break;

            case 117:
            {
                // Code 117 reads the second widget list, not getWidgets, and caps it at six.
                List<Vod1Content.DataBean.WidgetsBean2> data2 = null;
                widgetAdapter = new ArrayObjectAdapter(new Vod3Adapter());
                data2 = vodData.getWidgets2();
                if (data2 == null) return;
                widgetAdapter.addAll(0, data2.size() > 6 ? data2.subList(0, 6) : data2);
                header = null;
                if (vodData.getShowTitle()) {
                    header = new HeaderItem(vodData.getTitle());
                }
                addItem(new ListRow(header, widgetAdapter));
            }
            break;
            case 118:
            {

                widgetAdapter = new ArrayObjectAdapter(new Vod4Adapter());
                data = vodData.getWidgets();
                if (data == null) return;
                widgetAdapter.addAll(0, data.size() > 6 ? data.subList(0, 6) : data);
                header = null;
                if (vodData.getShowTitle()) {
                    header = new HeaderItem(vodData.getTitle());
                }
                addItem(new ListRow(header, widgetAdapter));
            }
            break;

            case 119:
            {
                widgetAdapter = new ArrayObjectAdapter(new Vod5Adapter());
                data = vodData.getWidgets();
                if (data == null) return;
                // Code 119 caps at three, the same result as the >= 3 check under code 116.
                widgetAdapter.addAll(0, data.size() > 3 ? data.subList(0, 3) : data);
                header = null;
                if (vodData.getShowTitle()) {
                    header = new HeaderItem(vodData.getTitle());
                }
                addItem(new ListRow(header, widgetAdapter));
            }
            break;
        }


    }



    /**
     * These static package-level accessors take a fragment and expose its fields and helper
     * methods to code in this package. They add no checks, so a caller can see null before
     * onAttach or onCreateView has run.
     */
    static String getTabCode(HomeContentFragment fragment) {
        return fragment.mCurrentTabCode;
    }

    static Handler getHandler(HomeContentFragment fragment) {
        return fragment.mHandler;
    }

    static Context getAppContext(HomeContentFragment fragment) {
        return fragment.mContext;
    }

    static NewHomeV12Activity getHostActivity(HomeContentFragment fragment) {
        return fragment.activity;
    }

    static Listener getListener(HomeContentFragment fragment) {
        return fragment.mListener;
    }

    static TabVerticalGridView getGridView(HomeContentFragment fragment) {
        return fragment.gridView;
    }

    static List<Model_Classify> getClassifyList(HomeContentFragment fragment) {
        return fragment.classifyList;
    }

    static List<Model_LiveProgram> getRecommendList(HomeContentFragment fragment) {
        return fragment.recommendList;
    }

    static AppListData getAppList(HomeContentFragment fragment) {
        return fragment.appList;
    }

    /**
     * Only stores the tab. Nothing in this class reads pendingTab back.
     */
    static void setPendingTab(HomeContentFragment fragment, String tab) {
        fragment.pendingTab = tab;
    }

    /**
     * These wrappers forward to the instance methods. They run on the caller's thread, and each
     * work path ends by posting to the handler.
     */
    static void loadDataStatic(HomeContentFragment fragment) {
        fragment.loadData();
    }

    static void requestLiveListStatic(HomeContentFragment fragment) {
        fragment.requestLiveList();
    }

    static void populateLiveStatic(HomeContentFragment fragment) {
        fragment.populateLive();
    }

    static void postVodJsonStatic(HomeContentFragment fragment, String json) {
        fragment.postVodJson(json);
    }

    static void postPbJsonStatic(HomeContentFragment fragment, String json) {
        fragment.postPbJson(json);
    }
}
