/*
 * Runs the TV home screen: a Leanback row of category titles drives a ViewPager of content pages.
 * On creation it sets up the views, then starts several requests. One loads recommend data, one
 * reads cached and server domain-to-IP mappings into AppConfig.resolvedHosts, and one builds the
 * title list from the JSON passed in the "list_guide" intent extra. Work that must touch views is
 * sent as messages to mHandler, which fills the title adapter and pager together so tab index and
 * page index match. Selecting a title opens the playback screen, the live player or a second-level
 * category screen depending on its tab position, and the back key needs two presses within two
 * seconds on tab 1 to leave.
 */
package com.calvemex.android.newhome;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.Group;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.FocusHighlightHelper;
import androidx.leanback.widget.HorizontalGridView;
import androidx.leanback.widget.ItemBridgeAdapter;
import androidx.leanback.widget.OnChildViewHolderSelectedListener;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.dns.AppConfig;
import app.dns.DnsResolver;
import app.util.common.AesCipher;
import app.util.PrefsStore;
import app.home.callbacks.DomainServerCallback;
import app.home.callbacks.FirstTitleTypeToken2;
import app.home.callbacks.HomeItemSelectedListener;
import app.home.callbacks.HomePageChangeListener;
import app.home.callbacks.HomeRefreshTask;
import app.home.callbacks.IpCallbackListener;
import app.home.callbacks.RecommendDataCallback;
import app.home.callbacks.SecondDataCallback;
import app.home.adapter.TitlePagerAdapter;
import app.home.content.HomeContentFragment;
import app.startup.AppLifecycleCallback;
import app.titles.TitleCallback;
import app.titles.TitleSelectionCallback;
import app.boot.task.dispatch.TvBusInitializer;
import app.util.DimensionUtils;
import app.util.common.ActivityNavigator;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.live.palyer.MyPlayerActivity;
import com.calvemex.android.activity.Search_OnlineSpeechActivity;
import com.calvemex.android.base.BaseActivity;
import com.calvemex.android.iptv.arb.film.MyApplication;
import com.calvemex.android.model.Main_model;
import com.calvemex.android.model.Vod1Content;
import com.calvemex.android.newhome.model.FirstTitleBean;
import com.calvemex.android.newhome.model.TitlePresenter2;
import com.calvemex.android.newhome.widget.TabHorizontalGridView;
import com.jalderen.PlayBackActivity;
import com.tencent.bugly.crashreport.CrashReport;
import com.yby.v12.venus.tv.R;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.BaseRequest;

import player.overlay.prefs.LocalPrefs;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewHomeV12Activity extends BaseActivity implements HomeContentFragment.Listener, ViewTreeObserver.OnGlobalFocusChangeListener, TitleSelectionCallback, TitleCallback, View.OnFocusChangeListener {

    public int currentTab = 0; //当前选项卡
    public TabHorizontalGridView titleGrid;

    public ViewPager contentPager;
    public TextView selectedTitleView;
    /**
     * One-shot flag read by the MSG_REFOCUS_TITLE handler to move the fake-bold style to the newly
     * selected title; that handler always clears it afterwards.
     */
    public boolean titleBoldEnabled = false;
    public ArrayObjectAdapter presenterAdapter;
    public Group mGroup;
    /**
     * Holds the title list in tab order once message 100 arrives; it starts empty, so
     * onTitleSelected finds no match before then.
     */
    public List<FirstTitleBean.DataBean> titleList = new ArrayList<>();
    /**
     * Raw JSON from the "list_guide" intent extra, parsed by buildTitleList with Gson.
     */
    public String guideListJson;
    public String currentTitle;
    /**
     * Exposed only through isSelectionAllowed and setSelectionAllowed; nothing in this class reads
     * it directly.
     */
    public boolean selectionAllowed = true;
    /**
     * Message codes for mHandler; MSG_HIDE_LOADING and MSG_REFOCUS_TITLE are matched by name,
     * while 15, 100 and 200 are matched as literals in the handler.
     */
    public final int MSG_OPEN_SECOND_PAGE = 15;
    public final int MSG_HIDE_LOADING = 16;
    public final int MSG_REFRESH_TITLES = 17;
    public final int MSG_SELECT_TAB = 18;
    public final int MSG_REFOCUS_TITLE = 19;
    public ViewTreeObserver viewTreeObserver;
    public String localeTag;
    public Locale locale;
    public ProgressBar loadingBar;
    public ImageView topDirectUpView;
    /**
     * Image request options with the same drawable for placeholder and error, and with both memory
     * and disk caching turned off.
     */
    public RequestOptions imageOptions = new RequestOptions()
            .placeholder(R.drawable.exit_qrcode)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .error(R.drawable.exit_qrcode)
            .qH();
    public final OnChildViewHolderSelectedListener titleSelectedListener = new HomeItemSelectedListener(this);
    /**
     * Set just before TopMenuActivity is started, so that onResume moves focus back to the title
     * grid once and then clears it.
     */
    public boolean pendingFocusRestore;
    /**
     * Counts back presses while on tab 1; a second press before the reset timer fires ends the
     * app.
     */
    public int backPressCount = 0;
    public Timer exitTimer = new Timer();

    /**
     * Reads the guide JSON first so it is stored before any handler message asks buildTitleList to
     * parse it, then starts the recommend and domain requests.
     */
    public final void loadInitialData() {
        guideListJson = getIntent().getStringExtra("list_guide");
        loadRecommendData();
        loadDomainConfig();
    }

    /**
     * Applies the cached mapping before the network call, so hosts can already go to stored IPs
     * while fetchServerDomain is still waiting for its response.
     */
    public void loadDomainConfig() {
        // 获取本地存储的域名数据
        String savedDomains = (String) PrefsStore.get(NewHomeV12Activity.this, "domain", "");
        if (!TextUtils.isEmpty(savedDomains)) {
            // 更新域名配置
            cacheDomainJson(savedDomains);
        }
        // 从服务器获取最新域名数据
        fetchServerDomain();
    }

    /**
     * Changes visibility only when it differs, avoiding needless layout passes on repeated show or
     * hide calls from fragments.
     */
    public final void setGroupVisible(boolean bVisible) {
        if (bVisible) {
            if (mGroup.getVisibility() != View.VISIBLE)
                mGroup.setVisibility(View.VISIBLE);
        } else {
            if (mGroup.getVisibility() != View.GONE)
                mGroup.setVisibility(View.GONE);
        }
    }

    /**
     * Starts a DNS lookup only when no IP is cached for the host; the result comes back through
     * IpCallbackListener, and otherwise a log step is written.
     */
    public final void resolveHost(final String host) {
        if (TextUtils.isEmpty(AppConfig.resolvedHosts.get(host))) {
            DnsResolver.resolveHost(host, new IpCallbackListener(this));
        } else {
            AppConfig.logStep("step:222 google ");
        }
    }

    /**
     * Decrypts the stored text into a JSON array of objects shaped like {"name": host, "data":
     * [{"ip": ...}, ...]} and maps each host to one of its IPs.
     */
    public void cacheDomainJson(String json) {
        try {
            String domainJson = AesCipher.decrypt(json, "YOUR_AES_KEY_HEX");
            AppConfig.logStep("step_8:LocalCache Domain:" + domainJson + "\n");
            JSONArray domainArray = new JSONArray(domainJson);
            for (int i = 0; i < domainArray.length(); i++) {
                JSONObject domainItem = domainArray.getJSONObject(i);
                String host = domainItem.optString("name");
                JSONArray ips = domainItem.optJSONArray("data");
                JSONObject ipInfo;
                // With one entry the IP is taken directly; with several, one is picked at random,
                // e.g. three entries give an index from 0 to 2. An empty "data" array makes
                // nextInt(0) throw, and a missing one gives null; either way the catch below stops
                // the loop, and hosts stored before it stay in the map.
                if (ips.length() == 1) {
                    ipInfo = new JSONObject(ips.get(0).toString());
                } else {
                    int randomIndex = new Random().nextInt(ips.length());
                    ipInfo = new JSONObject(ips.get(randomIndex).toString());
                }
                String ip = ipInfo.optString("ip");
                AppConfig.resolvedHosts.put(host, ip);
            }
        } catch (Exception e) {
            // Any decrypt or parse failure is logged and sent to the crash reporter together with
            // the device MAC address; the method itself does not rethrow.
            AppConfig.logStep("step_8 本地cache异常" + e.getMessage() + "\n");
            CrashReport.postCatchedException(new Throwable("js解析异常" + e.getMessage() + ",m=" + AppConfig.DeviceInfo.macAddress));
        }
    }

    public Group getGroup() {
        return mGroup;
    }


    /**
     * Must run after initView, because titleGrid is null until then.
     */
    public final void initListener() {
        titleGrid.addOnChildViewHolderSelectedListener(titleSelectedListener);
    }


    public final void initView() {
        // Under one particular package name the tv_name label text is replaced; all other packages
        // keep the layout's text.
        String packageName = getPackageName();
        TextView textView = (TextView) this.findViewById(R.id.tv_name);
        if (packageName.equals("com.yby.v12.star.tv"))
            textView.setText("STARS");

        // 获取系统语言设置
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = getResources().getConfiguration().getLocales().get(0);
            localeTag = locale.getLanguage() + "_" + locale.getCountry();
        } else {
            locale = getResources().getConfiguration().locale;
            localeTag = locale.getLanguage() + "_" + locale.getCountry();
        }
        // Reduces the system locale to a tag used in second-page file names: listed tags stay as
        // they are, Telugu and Tamil India become e.g. "te-rIN", and anything else, e.g. "fr_FR",
        // becomes "en".
        switch (localeTag) {
            case "zh_CN":
            case "zh_HK":
            case "zh_TW":
            case "ja_JP":
            case "ko_KR":
            case "in_ID":
            case "vi_VN":
            case "th_TH":
            case "ms_MY":
            case "fil_PH":
            case "hi_IN":
                break;
            // Telugu and Tamil go by the codes getCountryCode gives them
            case "te_IN":
            case "ta_IN":
                localeTag = locale.getLanguage() + "-rIN";
                break;
            default:
                localeTag = "en";
                break;
        }
        topDirectUpView = (ImageView) findViewById(R.id.top_direct_up);
        topDirectUpView.setOnFocusChangeListener(this);
        loadingBar = findViewById(R.id.pb_loading);

        // 添加全局焦点监听
        viewTreeObserver = getWindow().getDecorView().getViewTreeObserver();
        // Every focus change in the window now reaches onGlobalFocusChanged, which restyles title
        // text as focus enters or leaves it.
        viewTreeObserver.addOnGlobalFocusChangeListener(this);
        titleGrid = (TabHorizontalGridView) findViewById(R.id.hg_title);
        contentPager = (ViewPager) findViewById(R.id.vp_content);
        // The pager cannot take focus, so D-pad moves stay on the title row and the fragments' own
        // views.
        contentPager.setFocusable(false);
        contentPager.setFocusableInTouchMode(false);
        mGroup = (Group) findViewById(R.id.id_group);
        // 设置ViewPager的页面缓存数量为2，这意味着除了当前页面外，还会在内存中保留左右各2页
        // 这样在用户快速滑动页面时可以减少加载时间，提高流畅度
        contentPager.setOffscreenPageLimit(2);
        titleGrid.setHorizontalSpacing(DimensionUtils.dpToPx(this, 15.0F));
        // The activity is handed to the presenter three times, once for each callback role it
        // implements.
        presenterAdapter = new ArrayObjectAdapter(new TitlePresenter2(this, this, this));
        ItemBridgeAdapter itemBridgeAdapter = new ItemBridgeAdapter(presenterAdapter);
        titleGrid.setAdapter(itemBridgeAdapter);
        // Adds the Leanback browse-item zoom highlight to focused title items.
        FocusHighlightHelper.setupBrowseItemFocusHighlight(itemBridgeAdapter, 2, false);
        titleGrid.setFocusable(true);
        titleGrid.requestFocus();
    }

    /**
     * Replaces any running timer, because a cancelled Timer cannot schedule again; HomeRefreshTask
     * then runs once, 2000 ms after the latest back press.
     */
    public final void scheduleBackReset() {
        if(exitTimer != null) {
            exitTimer.cancel();
            exitTimer = null;
        }
        HomeRefreshTask task = new HomeRefreshTask(this);
        exitTimer = new Timer();
        exitTimer.schedule(task, 2000);
    }

    /**
     * 展示退出应用程序的弹窗
     */
    public void showExitDialog() {
        // Inflates the exit popup: cancel only closes it, while exit closes it, finishes the
        // activity and kills the process.
        View inflate = View.inflate(this,R.layout.exit_pop, null);
        PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView tv_cancel = inflate.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(v -> {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
            }
        });
        TextView tv_exit = inflate.findViewById(R.id.tv_exit);
        tv_exit.setOnClickListener( v -> {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
                finish();
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        });

        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(inflate, Gravity.CENTER, 0, 0);
        popupWindow.showAsDropDown(inflate, 100, 100);
    }

    /**
     * Fetches the encrypted domain list from AppConfig.vod_config and hands the response to
     * DomainServerCallback with the original host; non-HTTP URLs end the method with no request.
     */
    public void fetchServerDomain() {
        String vodUrl = AppConfig.vod_config;
        AppConfig.logStep("step_8: GetServer Domain Start url=" + vodUrl);
        if (!AppConfig.isHttpUrl(vodUrl)) {
            return;
        }
        Uri parsedUrl = Uri.parse(vodUrl);
        String host = parsedUrl.getHost();
        // 已解析到IP时改用IP访问，并通过host请求头保留原域名
        if (!TextUtils.isEmpty(AppConfig.resolvedHosts.get(host))) {
            vodUrl = vodUrl.replace(host, AppConfig.resolvedHosts.get(host));
            vodUrl = vodUrl.replace("https://", "http://");
        }
        BaseRequest httpRequest = OkGo.get(vodUrl);
        httpRequest.headers("host", host);
        httpRequest.execute(new DomainServerCallback(this, host));
    }

    /**
     * 创建标题列表
     **/
    public final void buildTitleList() {
        // Parses the guide JSON, adds built-in entries at the front, and posts the finished list
        // as message 100 so the adapter and pager are filled on the handler's thread.
        List<FirstTitleBean.DataBean> titleList;
        try {
            Gson gson = new Gson();
            Type type = new FirstTitleTypeToken2(this).getType();
            FirstTitleBean titleData = gson.fromJson(guideListJson, type);
            titleList = titleData.getData();
            // With that feature flag off, only the first entry with id 17 is removed; the break
            // stops the loop after that single removal.
            if (!MyApplication.isSportscateEnabled()) {
                //未启用时移除id为17的类别入口
                for (int i = 0; i < titleList.size(); i++) {
                    if (titleList.get(i).getId() == 17) {
                        titleList.remove(i);
                        break;
                    }
                }
            }
            // Each of the three entries below is inserted at index 0, so the one added last comes
            // first. For a server list [A, B] the result is [playback 1111, live 2222, recommend
            // 8888, A, B]. onTitleSelected relies on this: tab 0 opens playback and tab 1 opens
            // live.
            FirstTitleBean.DataBean allContentData = new FirstTitleBean.DataBean();
            allContentData.setName(getResources().getString(R.string.home_lable_recommend));
            allContentData.setId(8888);
            allContentData.setSecondPage(0);
            titleList.add(0,allContentData);
            //新增直播
            FirstTitleBean.DataBean liveTypeData = new FirstTitleBean.DataBean();
            liveTypeData.setName(getResources().getString(R.string.home_lable_live));
            liveTypeData.setId(2222);
            liveTypeData.setSecondPage(1);
            titleList.add(0,liveTypeData);

            //新增直播回看
            FirstTitleBean.DataBean playBackTypeData = new FirstTitleBean.DataBean();
            playBackTypeData.setName(getResources().getString(R.string.home_lable_playback));
            playBackTypeData.setId(1111);
            playBackTypeData.setSecondPage(1);
            titleList.add(0,playBackTypeData);
            // The competition entry goes at index 3, right after the recommend entry, giving
            // [playback, live, recommend, World cup, A, B].
            if (MyApplication.isCompetitionEnabled()) {
                FirstTitleBean.DataBean competitionTypeData = new FirstTitleBean.DataBean();
                competitionTypeData.setName("World cup");
                competitionTypeData.setId(3333);
                competitionTypeData.setSecondPage(0);
                titleList.add(3, competitionTypeData);
            }
            Message message = Message.obtain();
            message.what = 100;
            message.obj = titleList;

            mHandler.sendMessage(message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the file name pagePrefix_contentId_localeTag.txt, e.g. prefix P, id 5 and tag "en"
     * give "P_5_en.txt". The base is the AWS URL when isAws is set and second_page otherwise. The
     * request is tagged with the file name, and the response goes to SecondDataCallback with the
     * same id and flag.
     */
    public final void loadSecondPageData(int contentId, boolean isAws) {
        StringBuffer urlBuffer = new StringBuffer();
        urlBuffer.append(AppConfig.pagePrefix);
        urlBuffer.append("_");
        urlBuffer.append(contentId);
        urlBuffer.append("_");
        urlBuffer.append(localeTag);
        urlBuffer.append(".txt");
        String fileName = urlBuffer.toString();
        String url = AppConfig.second_page + fileName;
        if (isAws) {//标记为这个条目从aws服务器获取数据
            url = AppConfig.second_page_aws + fileName;
        }
        AppConfig.logStep("step_click: Get Second Data Url " + url);
        if (!AppConfig.isHttpUrl(url))
            return;
        BaseRequest httpRequest = OkGo.get(url);
        httpRequest.tag(fileName);
        httpRequest.execute(new SecondDataCallback(this, contentId, isAws));
    }

    public ArrayObjectAdapter getPresenterAdapter() {
        return presenterAdapter;
    }

    /**
     * The file name is fixed here and does not depend on localeTag; the response is handled by
     * RecommendDataCallback.
     */
    public final void loadRecommendData() {
        // 构建推荐数据的URL
        String url = AppConfig.home_content + "main_8888_zh_CN.json";
        AppConfig.logStep("step_7: Start Get Recommend Data, url=" + url);

        // 验证URL格式
        if (!AppConfig.isHttpUrl(url)) {
            return;
        }

        // 发起异步请求获取推荐数据
        OkGo.get(url).execute(new RecommendDataCallback(this));
    }

    /**
     * Holds the activity through a WeakReference, so a message still in the queue after the
     * activity is collected finds null and is dropped.
     */
    private class MessageHandler extends Handler {
        public final WeakReference<NewHomeV12Activity> activityRef;

        public MessageHandler(NewHomeV12Activity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            NewHomeV12Activity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                // Opens the second-level screen for class id arg1 with the name in obj, then hides
                // the loading bar that onTitleSelected showed.
                case 15:
                    // 打开二级页面
                    try {
                        startSecondActivity(activity.getBaseContext(), msg.arg1, (String) msg.obj);
                        activity.loadingBar.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case MSG_HIDE_LOADING:
                    // 二级页面数据获取失败
                    activity.loadingBar.setVisibility(View.GONE);
                    break;
                // Triggers parsing of the guide JSON; the parse posts message 100 back to this
                // same handler when it finishes.
                case 200:
                    activity.buildTitleList();
                    break;
                // Fills the title adapter and a new pager adapter from the same list, so title
                // position n and page n are the same category.
                case 100:
                    // 主页面
                    activity.titleList = (List<FirstTitleBean.DataBean>) msg.obj;
                    ArrayObjectAdapter presenterAdapter = activity.getPresenterAdapter();
                    if (presenterAdapter != null) {
                        presenterAdapter.addAll(0, activity.titleList);
                        activity.setupContentPager(activity.titleList);

                        // 自动选中默认选项卡
                        HorizontalGridView titleGridView = activity.getTitleGridView();
                        // 直接选中位置1
                        if (activity.titleList.size() > 1) {
                            if (titleGridView != null) {
                                titleGridView.setSelectedPositionSmooth(1);
                                // 确保选中状态正确显示
                                View selectedView = titleGridView.getChildAt(1);
                                if (selectedView != null) {
                                    activity.selectedTitleView = selectedView.findViewById(R.id.tv_main_title);
                                }
                            }
                        } else if (activity.titleList.size() > 0) {
                            if (activity.getTitleGridView() != null) {
                                titleGridView.setSelectedPositionSmooth(0);
                                View selectedView = titleGridView.getChildAt(0);
                                if (selectedView != null) {
                                    activity.selectedTitleView = selectedView.findViewById(R.id.tv_main_title);
                                }
                            }
                        }
                    }
                    // 直接获取焦点并确保选中到位置1
                    activity.titleGrid.requestFocus();
                    activity.titleGrid.setSelectedPosition(1);

                    // 滚动到位置1
                    activity.titleGrid.smoothScrollToPosition(1);
                    break;
                // arg1 is the selected position and obj the selected view holder. Every attached
                // title loses the activated state and gets the plain logo icon; then only the
                // chosen one is activated, and its logo switches to the selected icon unless the
                // title text has focus.
                case MSG_REFOCUS_TITLE:
                    //刷新完成后，重新focus
                    try {
                        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) msg.obj;
                        int position = msg.arg1;
                        if (activity.titleGrid != null) {
                            for (int i = 0; i < activity.titleGrid.getChildCount(); i++) {
                                View child = activity.titleGrid.getChildAt(i);
                                if (child != null) {
                                    View titleView = child.findViewById(R.id.tv_main_title);
                                    if (titleView != null) {
                                        titleView.setActivated(false);
                                    }
                                    child.setActivated(false);
                                    View shoucang_message;
                                    shoucang_message = child.findViewById(R.id.iv_worldcup_logo);
                                    if (shoucang_message != null && shoucang_message.getVisibility() == View.VISIBLE) {
                                        ((ImageView) shoucang_message).setImageResource(R.drawable.selnelix_title_icon);
                                    }
                                }
                            }
                        }

                        if (holder != null) {
                            TextView temp_view = (TextView) holder.itemView.findViewById(R.id.tv_main_title);
                            if (temp_view != null) {
                                temp_view.setActivated(true);
                                holder.itemView.setActivated(true);
                                View shoucang_message;
                                shoucang_message = holder.itemView.findViewById(R.id.iv_worldcup_logo);
                                if (shoucang_message != null && shoucang_message.getVisibility() == View.VISIBLE && !temp_view.isFocused()) {
                                    ((ImageView)shoucang_message).setImageResource(R.drawable.selnelix_title_selected_icon);
                                }
                                // When the bold flag is set, the previously selected title loses
                                // its fake bold and the new one gains it; the new view is
                                // remembered either way.
                                if (activity.titleBoldEnabled) {
                                    if (activity.selectedTitleView != null) {
                                        activity.selectedTitleView.setTextColor(activity.getResources().getColor(R.color.white));
                                        android.text.TextPaint paint = activity.selectedTitleView.getPaint();
                                        if (paint != null) {
                                            paint.setFakeBoldText(false);
                                            activity.selectedTitleView.invalidate();
                                        }
                                    }
                                    android.text.TextPaint paint = temp_view.getPaint();
                                    if (paint != null) {
                                        paint.setFakeBoldText(true);
                                        temp_view.invalidate();
                                    }
                                }
                                activity.selectedTitleView = temp_view;
                            }
                        }
                        activity.titleBoldEnabled = false;
                        // The pager moves only after the styling above, and setCurrentTab ignores
                        // a position equal to the current tab.
                        activity.setCurrentTab(position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * Built during field setup on the thread creating the activity, so messages are handled on
     * that thread's looper.
     */
    public Handler mHandler = new MessageHandler(this);

    @Override
    public void onBackPressed() {
        // Off tab 1, back only scrolls the title row to position 1 and consumes the press. On tab
        // 1, the exit dialog is shown and the press counted: a count above 1 ends the process,
        // otherwise a toast appears and the reset timer starts.
        if (1 != currentTab) {
            titleGrid.smoothScrollToPosition(1);
            return;
        }
        showExitDialog();
        backPressCount++;
        if (backPressCount > 1) {
            finish();
            System.exit(0);
            android.os.Process.killProcess(android.os.Process.myPid());
        } else {

            Toast.makeText(this, "" + getResources().getString(R.string.press_again_to_exit), Toast.LENGTH_SHORT).show();
            // 通过Timer在2秒后重置计数，实现双击退出逻辑
            // 用户需要在2秒内连续按返回键才能退出应用
            scheduleBackReset();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initView must run before loadInitialData, because request callbacks use the views and
        // localeTag set there.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main12);
        initView();
        loadInitialData();
        initListener();
        MyApplication.isPlaying = true;

        // A stored channel name launches the search screen with it as "keyword" right away, on top
        // of the home screen.
        if (!TextUtils.isEmpty(MyApplication.currentChannelName)) {
            Intent intent = new Intent(this, Search_OnlineSpeechActivity.class);
            intent.putExtra("keyword", MyApplication.currentChannelName);
            startActivity(intent);
        }

        // await() is called on this thread, so onCreate returns only after the initializer's await
        // returns; any exception is swallowed.
        try {
            TvBusInitializer tvBusInitializer = TvBusInitializer.getInstance();
            tvBusInitializer.setContext(this);
            tvBusInitializer.setDebugMode(true);
            tvBusInitializer.setWaitTime(1000L);
            tvBusInitializer.addTask(new AppLifecycleCallback(MyApplication.getInstance()));
            tvBusInitializer.start();
            tvBusInitializer.await();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public void onFragmentInteraction(Uri uri) {
        switch (uri.toString()) {
            case "uriHideTitle":
                setGroupVisible(false);
                break;
            case "uriShowTitle":
                setGroupVisible(true);
                // Focus goes back to the title row only while AppConfig.dnsRetrying is set.
                if (AppConfig.dnsRetrying) {
                    titleGrid.setFocusable(true);
                    titleGrid.requestFocus();
                }

                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // 检查context是否有效
        if (!hasFocus || isFinishing() || isDestroyed()) {
            return;
        }

        // 检查生命周期状态，避免在Activity未完全初始化时启动TopMenuActivity
        if (getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
            Log.d("NewHomeV10Activity", "Preventing TopMenuActivity launch: Activity not in RESUMED state");
            return;
        }

        pendingFocusRestore = true;
        Intent intent = new Intent(this, TopMenuActivity.class);
        startActivity(intent);
        this.overridePendingTransition(R.anim.window_top_in, 0);
    }

    @Override
    public void onGlobalFocusChanged(View originalFocus, View newFocus) {
        if (newFocus == null || originalFocus == null) {
            return;
        }

        if (newFocus.getId() == R.id.tv_main_title && originalFocus.getId() == R.id.tv_main_title) {
            TextView nf = (TextView) newFocus;
            nf.setTextColor(this.getResources().getColor(R.color.white));
            nf.getPaint().setFakeBoldText(true);

            TextView of = (TextView) originalFocus;
            of.setTextColor(this.getResources().getColor(R.color.white));
            of.getPaint().setFakeBoldText(false);

        } else if (newFocus.getId() == R.id.tv_main_title && originalFocus.getId() != R.id.tv_main_title) {
            TextView nf = (TextView) newFocus;
            nf.setTextColor(this.getResources().getColor(R.color.white));
            nf.getPaint().setFakeBoldText(true);

        } else if (newFocus.getId() != R.id.tv_main_title && originalFocus.getId() == R.id.tv_main_title) {
            View shoucang_message;
            TextView of = (TextView) originalFocus;
            of.setTextColor(this.getResources().getColor(R.color.color_FF0007));
            of.getPaint().setFakeBoldText(true);

            View of_parent = (View) originalFocus.getParent();
            if (of_parent != null) {
                shoucang_message = of_parent.findViewById(R.id.iv_worldcup_logo);
                if (shoucang_message != null && shoucang_message.getVisibility() == View.VISIBLE) {
                    if (originalFocus.isActivated())
                        ((ImageView) shoucang_message).setImageResource(R.drawable.selnelix_title_selected_icon);
                    else
                        ((ImageView) shoucang_message).setImageResource(R.drawable.selnelix_title_icon);
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With a browser URL set, MENU opens it first in one specific browser component and, if
        // that launch throws, in any app that handles VIEW. The key is consumed either way;
        // otherwise it goes to the default handling.
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            if (!TextUtils.isEmpty(AppConfig.browser_url)) {
                Uri uri = Uri.parse(AppConfig.browser_url);
                try {
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    intent.setClassName("com.android.chrome", "com.google.android.apps.chrome.Main");
                    startActivity(intent);
                } catch (Exception e) {
                    Intent intent = new Intent("android.intent.action.VIEW", uri);
                    try {
                        startActivity(intent);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refocusing only after a TopMenuActivity launch leaves focus alone when the activity
        // resumes for other reasons.
        if (pendingFocusRestore) {
            pendingFocusRestore = false;
            titleGrid.requestFocus();
        }
    }

    @Override
    public void onDestroy() {
        // Cancels a pending back-count reset, so the timer task cannot run after the activity is
        // destroyed.
        if (exitTimer != null) {
            exitTimer.cancel();
            exitTimer = null;
        }
        super.onDestroy();
    }

    /**
     * A new pager adapter is made from the titles, so pages follow the same order as the title
     * row, and HomePageChangeListener is told of page changes.
     */
    public final void setupContentPager(List<FirstTitleBean.DataBean> titles) {
        TitlePagerAdapter pagerAdapter = new TitlePagerAdapter(getSupportFragmentManager());
        pagerAdapter.setData(titles);
        contentPager.setAdapter(pagerAdapter);

        // 添加页面切换监听
        contentPager.addOnPageChangeListener(new HomePageChangeListener(this));
    }

    // 获取标题HorizontalGridView，供外部访问
    public HorizontalGridView getTitleGridView() {
        return titleGrid;
    }

    /**
     * Starts DNS resolution for the host of the first widget's logo URL with no listener. A
     * missing widget list, an empty one or a null URL throws, and the catch only prints it.
     */
    public final void resolveLogoHostFor(Vod1Content.DataBean bean) {
        try {
            String logoUrl = bean.getWidgets().get(0).getLogo();
            String logoHost = Uri.parse(logoUrl).getHost();
            AppConfig.logStep("step_7_DoDNS:" + logoUrl + ",host=" + logoHost);
            //开启dns解析
            DnsResolver.resolveHost(logoHost, (DnsResolver.ResolveListener) null);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    // 设置当前选中的页面
    public final void setCurrentTab(int position) {
        // Returns early when the pager is not built yet or the position already matches, so
        // currentTab and the pager stay in step; e.g. with currentTab 1, setCurrentTab(1) does
        // nothing.
        if (contentPager == null) {
            return;
        }

        // 检查新位置是否与当前位置相同
        if (position == currentTab) {
            return;
        }
        currentTab = position;

        // 设置ViewPager的当前页，不使用平滑动画
        contentPager.setCurrentItem(position, false);
    }

    @Override
    public void onTitleSelected(FirstTitleBean.DataBean titleData) {
        currentTitle = titleData.getName();
        // Scans the whole list without stopping, so with duplicate ids the last match sets the
        // tab. If no id matches, currentTab keeps its earlier value and the branch below acts on
        // it.
        int currentSelectedId = titleData.getId();
        int i1 = 0;
        while (i1 < titleList.size()) {
            if (currentSelectedId == titleList.get(i1).getId()) {
                titleGrid.requestFocus();
                titleGrid.setSelectedPosition(i1);
                setCurrentTab(i1);
            }
            i1++;
        }
        // Position 0 opens the playback screen and position 1 the live player. For other tabs,
        // only entries with secondPage == 1 open a second-level screen, straight away when
        // Main_model.Second_Info already holds the id, or after a download that shows the loading
        // bar.
        if (currentTab == 0) {    //直播回看界面
            ActivityNavigator.start(this, PlayBackActivity.class);
        } else if (currentTab == 1) {    //直播界面
            // Resumes the last stored category and channel index; if either is missing or empty,
            // category 1 channel 0 is used. A stored value that is not an integer makes parseInt
            // throw.
            String classifyString = new LocalPrefs(this).getString("channel_classifyid");
            String channel_index = new LocalPrefs(this).getString("channel_index");
            if (classifyString != null && !classifyString.equals("") && channel_index != null && !channel_index.equals("")) {
                openPlayerActivity(Integer.parseInt(classifyString), Integer.parseInt(channel_index));
            } else {
                openPlayerActivity(1, 0);

            }
        }
        else {
            boolean isSecondPage = titleData.getSecondPage() == 1;
            if (isSecondPage) {
                if (Main_model.Second_Info.get(titleData.getId()) == null) {
                    loadingBar.setVisibility(View.VISIBLE);
                    loadSecondPageData(titleData.getId(), false);
                } else {
                    startSecondActivity(getBaseContext(), titleData.getId(), titleData.getName());
                    loadingBar.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onTitleSelected(FirstTitleBean.DataBean data, boolean b) {
    }

    public final void openPlayerActivity(int classifyString, int channel_index) {
        // Before the network flag is set, the background task is started once and the method
        // returns; the player is not opened later on its own, so the user has to select again.
        if (!MyApplication.isNetworkReady) {
            Log.d("TVBusServer", MyApplication.isFirstLaunch + "," + MyApplication.isLoginChecked + "," + MyApplication.isTaskStarted + "," + MyApplication.isNetworkReady);

            if (!MyApplication.isTaskStarted) {
                MyApplication.getInstance().startBackgroundTask();
            }
            return;
        }

        // The player opens only when all three application flags hold, carrying the history
        // keyword list plus category and channel index extras.
        if (MyApplication.isFirstLaunch && MyApplication.isLoginChecked && MyApplication.isNetworkReady) {
            ComponentName cn = new ComponentName(this, MyPlayerActivity.class);
            try {
                Intent intent = new Intent();
                intent.putStringArrayListExtra("ids", MyApplication.getInstance().historyKeywords);
                intent.putExtra("classify", classifyString);
                intent.putExtra("channelIndex", channel_index);
                intent.setComponent(cn);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is set because callers pass the base context, which is not an
     * activity; a failed launch is caught and ignored.
     */
    public static void startSecondActivity(Context context, int classId, String levName) {
        try {
            Intent intent = new Intent(context, NewSecondStarActivity.class);
            intent.putExtra("classId", classId);
            intent.putExtra("levName", levName);
            intent.putExtra("secondLevName", "");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Static accessors for this activity's fields and methods, each taking the activity as a
     * parameter.
     */
    public static Handler getMainHandler(NewHomeV12Activity activity) {
        return activity.mHandler;
    }

    public static String getCurrentTitle(NewHomeV12Activity activity) {
        return activity.currentTitle;
    }

    public static int getCurrentTab(NewHomeV12Activity activity) {
        return activity.currentTab;
    }

    public static HorizontalGridView getTitleGrid(NewHomeV12Activity activity) {
        return activity.titleGrid;
    }

    public static ImageView getTopDirectUpView(NewHomeV12Activity activity) {
        return activity.topDirectUpView;
    }

    public static boolean isSelectionAllowed(NewHomeV12Activity activity) {
        return activity.selectionAllowed;
    }

    public static void setSelectionAllowed(NewHomeV12Activity activity, boolean allowed) {
        activity.selectionAllowed = allowed;
    }

    public static void setTitleBoldEnabled(NewHomeV12Activity activity, boolean enabled) {
        activity.titleBoldEnabled = enabled;
    }

    public static void setBackPressCount(NewHomeV12Activity activity, int count) {
        activity.backPressCount = count;
    }

    /**
     * Forwards to loadSecondPageData, so the AWS or default base URL is chosen by isAws there.
     */
    public static void loadSecondPage(NewHomeV12Activity activity, int contentId, boolean isAws) {
        activity.loadSecondPageData(contentId, isAws);
    }

    public static void resolveHostFor(NewHomeV12Activity activity, String host) {
        activity.resolveHost(host);
    }

    public static void resolveLogoHostFor(NewHomeV12Activity activity, Vod1Content.DataBean bean) {
        activity.resolveLogoHostFor(bean);
    }
}
