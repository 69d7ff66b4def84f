/*
 * Runs a TV-style browsing screen for one top-level category. A left ListView of second-level
 * categories and up to five filter rows are built from a JSON string stored in
 * Main_model.Second_Info under the intent's classId, and a poster grid sits on the right. Choosing
 * a left item goes through selectLeftItem. That method fills the grid from a DbUtil cache keyed
 * "classId_position" when it can; otherwise it posts a delayed message to mHandler, whose handling
 * lives in SecondStarHandler. Toggling a filter option updates values, rightId and the tag bar,
 * then posts a filter request through loadFilteredList. The static accessors let the handler,
 * request callbacks and adapters in other packages read and change the activity's public fields,
 * so those fields act as shared state between this class and those callbacks.
 */
package com.calvemex.android.newhome;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.dolit.utils.common.DbUtil;
import cn.dolit.utils.common.Debuger;

import com.kk.taurus.playerbase.entity.VodBean;
import com.calvemex.android.model.Main_model;
import com.calvemex.android.newhome.model.ItemLeftDataBean;
import com.calvemex.android.newhome.model.SecondModelBean;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.yby.v12.venus.tv.R;

import app.tools.StrUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import app.dns.AppConfig;
import app.dns.Requests;
import app.dns.RequestParams;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.BaseRequest;
import app.home.callbacks.SecondStarItemSelectListener;
import app.home.callbacks.SecondItemRemoveListener;
import app.home.callbacks.SecondDataTypeToken;
import app.home.callbacks.SecondFocusRunnable;
import app.home.callbacks.SecondFilterToggle0;
import app.home.callbacks.SecondFilterToggle1;
import app.home.callbacks.SecondFilterToggle2;
import app.home.callbacks.SecondFilterToggle4;
import app.home.callbacks.SecondFilterCallback;
import app.home.adapter.PosterListAdapter;
import app.main.home.ui.adapter.FilterListAdapter;
import app.home.adapter.LabelResultAdapter;
import app.home.adapter.LeftCategoryAdapter;
import app.home.callbacks.SecondStarRequestCallback;
import app.home.callbacks.VodListTypeToken2;
import app.home.callbacks.SecondStarHandler;
import app.main.home.util.NameUtil;
import app.util.common.DeviceInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * Listens for focus and clicks on the search button, the filter button and the left list, and gets
 * grid-edge and position events from PosterListAdapter. The handler and callback objects all take
 * this instance and work on its fields.
 */
@SuppressLint("HandlerLeak")
public class NewSecondStarActivity extends Activity implements View.OnFocusChangeListener, View.OnClickListener,
        PosterListAdapter.OnPageEdgeListener, PosterListAdapter.OnPositionFocusListener {
    /**
     * Read from the intent with default 0. It is used in the cache keys, the right-side file name,
     * the filter request body and the search intent.
     */
    public int classId;
    public String levName; // 一級分類名稱
    public String secondLevName; // 二級分類名稱
    /**
     * The same list object is handed to posterAdapter, so it is cleared and refilled in place and
     * then notified; swapping in a new list would leave the adapter showing the old one.
     */
    public ArrayList<VodBean.DataBean> vodList = new ArrayList<VodBean.DataBean>();
    /**
     * Shared by reference with leftAdapter. initData fills it once, after removing the left items
     * that filterLeftItems drops.
     */
    public ArrayList<ItemLeftDataBean> leftItems = new ArrayList();
    public TextView lev_name;
    public TvRecyclerView posterRecycler;
    public PosterListAdapter posterAdapter;//本頁右側電影列表面
    public LeftCategoryAdapter leftAdapter;//本頁左側二級分類列表面
    public ListView leftList;
    public TextView countText;
    public ImageView loadingAnim;//列表頁的加載動畫
    /**
     * Index of the current left item. The click listener sets it as soon as it posts the delayed
     * message, so a second click on the same row within the delay posts nothing.
     */
    public int mPosition = 0;

    // 篩選器view
    public LinearLayout filterLayout; // 篩選器的總layout
    public FilterListAdapter filterAdapter1; // 第一列篩選器
    public RecyclerView filterRecycler1;
    public TextView filterTitle1;
    public FilterListAdapter filterAdapter2;
    public RecyclerView filterRecycler2;
    public TextView filterTitle2;
    public FilterListAdapter filterAdapter3;
    public RecyclerView filterRecycler3;
    public TextView filterTitle3;
    public FilterListAdapter filterAdapter4;
    public RecyclerView filterRecycler4;
    public TextView filterTitle4;
    public FilterListAdapter filterAdapter5;
    public RecyclerView filterRecycler5;
    public TextView filterTitle5;
    public TextView emptyText; // 電影列表為空的提示
    public ImageView downArrow; // 向下的箭頭
    public SecondModelBean.DataBean secondData; // 二級分類的所有項目

    public List<SecondModelBean.DataBean.ListBean> selectedTags = new ArrayList<SecondModelBean.DataBean.ListBean>();
    public RecyclerView filterTagRecycler;
    public LabelResultAdapter labelAdapter;
    //  保存請求參數
    public int[] values = new int[5]; // 各列篩選器的選項值id
    /**
     * Each entry is a list of ids, each followed by an underscore, for example "12_15_". In the
     * shown code only the fourth column's toggle edits its entry.
     */
    public String[] rightId = {"", "", "", "", ""}; //各列已選選項的 id 字串
    /**
     * Set by setupFilterN through filterKey. Entries stay null for columns that were never set up,
     * and loadFilteredList skips null or empty keys.
     */
    public String[] typeNames = new String[5];//"regionid","typeid", "dateid","subtitleid", "languageid"
    public String cacheFileName; // 右側資料請求的快取檔名
    public DbUtil dbUtil;
    /**
     * onLoadMore branches on this value. Mode 2 is the only mode that requests another filtered
     * page.
     */
    public int filterMode = 1; // 1表示初始化狀態，2表示篩選狀態
    /**
     * Keyed by left position. initData puts one empty list under each index from 0 to
     * leftItems.size() - 1.
     */
    public TreeMap<Integer, List<VodBean.DataBean>> vodMultiplePage = new TreeMap<>();
    public int pageNum = 1; // 篩選請求的頁碼
    public int loadPage = 1; // 切換左側分類時重置為第一頁
    public boolean hasMore = true; // 當前分類是否還有更多資料
    public boolean getMore = false; // 篩選條件下，請求期間的控制
    public boolean getMore0 = false; // 拉取電影資料期間，onload被執行到時，丟棄
    public boolean firstGetList = true;
    public boolean firstGetData = true; // 左側列表首次獲得焦點時，定位到 secondLevName 對應項的開關
    public int defaultPosition = 0; // secondLevName 對應的左側位置

    //  ll_sousuo、ll_shaixuan
    public LinearLayout searchButton, filterButton;

    public final int msgCode100 = 100;
    public final int msgCode101 = 101;
    public final int msgCode102 = 102;
    public final int msgCode103 = 103;
    public final int msgCode104 = 104;
    public final int msgCode105 = 105;
    /**
     * A msgLoadList message carries a left item id in obj and its position in arg1. A
     * msgSelectLeft message carries the left position in arg1.
     */
    public final int msgLoadList = 108;
    public final int msgSelectLeft = 109;
    public Handler mHandler;
    /**
     * This file reads and writes the flag only through isSelectionPending and setSelectionPending.
     */
    public boolean enabled = true;

    /**
     * The handler is built in the constructor, before onCreate. That way every listener wired in
     * initViews already has a handler to post to.
     */
    public NewSecondStarActivity() {
        this.mHandler = new SecondStarHandler(this); // 调用外部类Handler
    }

    // 供外部回調類存取的靜態方法
    public static int getPosition(NewSecondStarActivity activity) {
        return activity.mPosition;
    }

    public static Handler getHandler(NewSecondStarActivity activity) {
        return activity.mHandler;
    }

    public static LinearLayout getFilterListView(NewSecondStarActivity activity) {
        return activity.filterButton;
    }

    public static FilterListAdapter getFirstFilterAdapter(NewSecondStarActivity activity) {
        return activity.filterAdapter1;
    }

    public static int[] getCurrentPositions(NewSecondStarActivity activity) {
        return activity.values;
    }

    public static FilterListAdapter getSecondFilterAdapter(NewSecondStarActivity activity) {
        return activity.filterAdapter2;
    }

    public static FilterListAdapter getThirdFilterAdapter(NewSecondStarActivity activity) {
        return activity.filterAdapter3;
    }

    public static FilterListAdapter getFifthFilterAdapter(NewSecondStarActivity activity) {
        return activity.filterAdapter5;
    }

    public static String getRequestTag(NewSecondStarActivity activity) {
        return activity.cacheFileName;
    }

    public static boolean isSelectionPending(NewSecondStarActivity activity) {
        return activity.enabled;
    }

    public static int getCacheKey(NewSecondStarActivity activity) {
        return activity.classId;
    }

    public static DbUtil getJsonCache(NewSecondStarActivity activity) {
        return activity.dbUtil;
    }

    public static ImageView getLoadingView(NewSecondStarActivity activity) {
        return activity.loadingAnim;
    }

    public static TextView getEmptyView(NewSecondStarActivity activity) {
        return activity.emptyText;
    }

    public static TvRecyclerView getContentView(NewSecondStarActivity activity) {
        return activity.posterRecycler;
    }

    public static ArrayList getDataList(NewSecondStarActivity activity) {
        return activity.vodList;
    }

    public static PosterListAdapter getAdapter(NewSecondStarActivity activity) {
        return activity.posterAdapter;
    }

    /**
     * Returns the raw TreeMap itself, so callers change the activity's page lists directly.
     */
    public static TreeMap getPageCache(NewSecondStarActivity activity) {
        return activity.vodMultiplePage;
    }

    public static LeftCategoryAdapter getTabAdapter(NewSecondStarActivity activity) {
        return activity.leftAdapter;
    }

    public static TextView getCountView(NewSecondStarActivity activity) {
        return activity.countText;
    }

    public static int getCurrentPage(NewSecondStarActivity activity) {
        return activity.pageNum;
    }

    /**
     * Post-increment, so it returns the old page. For example, with pageNum 1 it returns 1 and
     * leaves pageNum at 2.
     */
    public static int increasePage(NewSecondStarActivity activity) {
        return activity.pageNum++;
    }

    public static List getSelectedFilters(NewSecondStarActivity activity) {
        return activity.selectedTags;
    }

    public static String[] getFilterValues(NewSecondStarActivity activity) {
        return activity.rightId;
    }

    public static LinearLayout getContentListView(NewSecondStarActivity activity) {
        return activity.searchButton;
    }

    public static int setCurrentPosition(NewSecondStarActivity activity, int mPosition) {
        activity.mPosition = mPosition;
        return mPosition;
    }

    public static int setLoadState(NewSecondStarActivity activity, int filterMode) {
        activity.filterMode = filterMode;
        return filterMode;
    }

    public static boolean setSelectionPending(NewSecondStarActivity activity, boolean enabled) {
        activity.enabled = enabled;
        return enabled;
    }

    public static boolean setHasMore(NewSecondStarActivity activity, boolean hasMore) {
        activity.hasMore = hasMore;
        return hasMore;
    }

    /**
     * Despite the name, this starts a filter request. true keeps the current pageNum, and false
     * resets it to 1.
     */
    public static void setLoadingMore(NewSecondStarActivity activity, boolean isMore) {
        activity.loadFilteredList(isMore);
    }

    public static boolean setRequesting(NewSecondStarActivity activity, boolean getMore) {
        activity.getMore = getMore;
        return getMore;
    }

    public static boolean setGetMore0(NewSecondStarActivity activity, boolean getMore0) {
        activity.getMore0 = getMore0;
        return getMore0;
    }

    /**
     * Runs the full left-item switch: it resets paging flags, clears the grid and either loads
     * from the cache or schedules a network load.
     */
    public static void loadPage(NewSecondStarActivity activity, int i) {
        activity.selectLeftItem(i);
    }

    /**
     * The static form takes (pindex, classid) but passes them to the instance method as (classid,
     * pindex).
     */
    public static void loadRightData(NewSecondStarActivity activity, int pindex, int classid, boolean getMore) {
        activity.loadRightData(classid, pindex, getMore);
    }

    public static List convertData(NewSecondStarActivity activity, List list) {
        return activity.filterByQuality(list);
    }

    public static void updateSelectedFilter(NewSecondStarActivity activity, boolean isSelect,
                                            SecondModelBean.DataBean.ListBean listBean) {
        activity.updateTagSelection(isSelect, listBean);
    }

    /**
     * clickIndex is matched against option ids, not list positions.
     */
    public static void reloadFilter(NewSecondStarActivity activity, int clickIndex, int filterIndex) {
        activity.clearSelectionById(clickIndex, filterIndex);
    }

    /**
     * Passes an empty secondLevName rather than null. That means the secondLevName branches in
     * onFocusChange and onKeyDown take their non-null path.
     */
    public static void start(Context context, int classId, String levName) {
        System.out.println("---==staticActivity");
        Intent intent = new Intent(context, NewSecondStarActivity.class);
        intent.putExtra("classId", classId);
        intent.putExtra("levName", levName);
        intent.putExtra("secondLevName", "");
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initViews must run before initData, because initData writes into lev_name, downArrow,
        // leftAdapter and the filter rows that initViews creates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_second);
        initViews();
        initData();
    }


    public final void initViews() {
        lev_name = findViewById(R.id.lev_name);
        downArrow = findViewById(R.id.iv_down_direct);
        emptyText = findViewById(R.id.tv_empty);//电影列表页的提示文字
        loadingAnim = findViewById(R.id.loading_anim);//二级分类页的加载动画
        ((AnimationDrawable) loadingAnim.getBackground()).start();
        countText = findViewById(R.id.tv_count);

        searchButton = findViewById(R.id.ll_sousuo);//the layout of redirecting to search
        searchButton.setOnFocusChangeListener(this);
        searchButton.setOnClickListener(this);
        // Both header buttons start unfocusable. Focus can still reach the filter button by
        // requestFocus calls from the click handler and key handling.
        searchButton.setFocusable(false);
        filterButton = findViewById(R.id.ll_shaixuan);//篩選按鈕
        filterButton.setFocusable(false);
        filterButton.setOnFocusChangeListener(this);
        filterButton.setOnClickListener(this);

        leftList = findViewById(R.id.left_list);
        leftAdapter = new LeftCategoryAdapter(NewSecondStarActivity.this, leftItems);
        leftList.setAdapter(leftAdapter);
        leftList.setOnFocusChangeListener(this);
        leftList.setOnItemSelectedListener(new SecondStarItemSelectListener(this));

        // removeMessages followed by a fresh 500 ms message means fast clicks collapse into one.
        // For example, clicking row 2 and then row 4 within 500 ms removes the message for 2, and
        // only 4 is delivered.
        leftList.setOnItemClickListener((adapterView, view, i, l) -> {
            // 延遲 500 毫秒再通知 Handler 切換左側分類
            if (mPosition != i) {
                mHandler.removeMessages(msgSelectLeft);
                Message target = mHandler.obtainMessage();
                target.arg1 = i;
                target.what = msgSelectLeft;
                mHandler.sendMessageDelayed(target, 500);
                mPosition = i;
            }
        });
        //本頁右側電影列表面板
        posterRecycler = findViewById(R.id.recycler);
        // With no item animator, rows are not animated when the list is cleared and refilled on
        // every category switch.
        posterRecycler.setItemAnimator(null);
        posterRecycler.setHasFixedSize(false);
        // The activity is passed twice, once as the page-edge listener (onLoadMore,
        // onFirstRowFocused) and once as the position listener.
        posterAdapter = new PosterListAdapter(this, vodList, countText, this, this);
        posterRecycler.setAdapter(posterAdapter);
        posterRecycler.setFocusable(true);
        posterRecycler.setSpacingWithMargins(60, 56);

        filterLayout = findViewById(R.id.filter_layout); //篩選器區域
        filterTagRecycler = findViewById(R.id.filter_select_tag_recycler);//選取項目的結果欄
        filterTagRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // labelAdapter shares selectedTags by reference, so updateTagSelection edits that list and
        // notifies the adapter.
        labelAdapter = new LabelResultAdapter(this, selectedTags, new SecondItemRemoveListener(this));
        filterTagRecycler.setAdapter(labelAdapter);

        // Each of the five rows gets a horizontal layout manager now. Its adapter is only created
        // in setupFilterN, and only for rows the JSON describes.
        filterRecycler1 = findViewById(R.id.recycler_filter1);
        filterTitle1 = findViewById(R.id.tv_filter_tv1);
        filterRecycler1.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        filterRecycler2 = findViewById(R.id.recycler_filter2);
        filterTitle2 = findViewById(R.id.tv_filter_tv2);
        filterRecycler2.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        filterRecycler3 = findViewById(R.id.recycler_filter3);
        filterTitle3 = findViewById(R.id.tv_filter_tv3);
        filterRecycler3.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        filterRecycler4 = findViewById(R.id.recycler_filter4);
        filterTitle4 = findViewById(R.id.tv_filter_tv4);
        filterRecycler4.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        filterRecycler5 = findViewById(R.id.recycler_filter5);
        filterTitle5 = findViewById(R.id.tv_filter_tv5);
        filterRecycler5.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        leftList.setSelector(R.drawable.second_left_selector); // 左側列表的選中背景
    }

    public final void initData() {
        dbUtil = new DbUtil(this);
        // With no classId extra the value is 0. That 0 still goes into the Second_Info lookup, the
        // cache keys and the requests.
        classId = getIntent().getIntExtra("classId", 0);
        levName = getIntent().getStringExtra("levName");
        secondLevName = getIntent().getStringExtra("secondLevName");
        lev_name.setText(levName);

        String jsonResult = Main_model.Second_Info.get(classId);
        try {
            Gson jsonParser = new Gson();
            // Gson returns null for a null string. In that case secondData stays null, the
            // getScrList call below throws, and the catch absorbs it, leaving the filter rows
            // without adapters.
            secondData = jsonParser.fromJson(jsonResult, new SecondDataTypeToken(this).getType());
            if (secondData != null && secondData.getSpeList() != null) {
                leftItems.addAll(filterLeftItems(secondData.getSpeList()));
            }
            // The down arrow appears once there are nine or more left items.
            if (leftItems.size() >= 9) downArrow.setVisibility(View.VISIBLE);
            leftAdapter.notifyDataSetChanged();
            // 先生成 page 的空位
            for (int i = 0; i < leftItems.size(); i++) {
                vodMultiplePage.put(i, new ArrayList<>());
            }
            List<SecondModelBean.DataBean.ScrListBean> scrlist = secondData.getScrList(); // 篩選器的所有項目

            if (scrlist != null) {
                // Each size from 1 to 5 sets up that many rows, in order. An empty list, or one
                // with six or more entries, sets up no row.
                if (scrlist.size() == 1) {
                    setupFilter1(scrlist.get(0).getList(), scrlist.get(0).getName(), scrlist.get(0).getId());
                } else if (scrlist.size() == 2) {
                    setupFilter1(scrlist.get(0).getList(), scrlist.get(0).getName(), scrlist.get(0).getId());
                    setupFilter2(scrlist.get(1).getList(), scrlist.get(1).getName(), scrlist.get(1).getId());
                } else if (scrlist.size() == 3) {
                    setupFilter1(scrlist.get(0).getList(), scrlist.get(0).getName(), scrlist.get(0).getId());
                    setupFilter2(scrlist.get(1).getList(), scrlist.get(1).getName(), scrlist.get(1).getId());
                    setupFilter3(scrlist.get(2).getList(), scrlist.get(2).getName(), scrlist.get(2).getId());
                } else if (scrlist.size() == 4) {
                    setupFilter1(scrlist.get(0).getList(), scrlist.get(0).getName(), scrlist.get(0).getId());
                    setupFilter2(scrlist.get(1).getList(), scrlist.get(1).getName(), scrlist.get(1).getId());
                    setupFilter3(scrlist.get(2).getList(), scrlist.get(2).getName(), scrlist.get(2).getId());
                    setupFilter4(scrlist.get(3).getList(), scrlist.get(3).getName(), scrlist.get(3).getId());
                } else if (scrlist.size() == 5) {
                    setupFilter1(scrlist.get(0).getList(), scrlist.get(0).getName(), scrlist.get(0).getId());
                    setupFilter2(scrlist.get(1).getList(), scrlist.get(1).getName(), scrlist.get(1).getId());
                    setupFilter3(scrlist.get(2).getList(), scrlist.get(2).getName(), scrlist.get(2).getId());
                    setupFilter4(scrlist.get(3).getList(), scrlist.get(3).getName(), scrlist.get(3).getId());
                    setupFilter5(scrlist.get(4).getList(), scrlist.get(4).getName(), scrlist.get(4).getId());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs one second after startup, on the filter button's message queue rather than on
        // mHandler. The removeCallbacksAndMessages call in onDestroy therefore does not cancel it.
        filterButton.postDelayed(new SecondFocusRunnable(this), 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any pending msgSelectLeft or msgLoadList message, so a delayed category switch
        // cannot run after the activity is destroyed.
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) { //篩選layout獲得焦點時，
        try {
            if (v.getId() == R.id.ll_shaixuan) {// 篩選
                if (hasFocus) {
                    filterLayout.setVisibility(View.VISIBLE);
                    // In mode 1 every focus on the filter button clears every selected option and
                    // zeroes values. rightId and selectedTags are left unchanged.
                    if (filterMode == 1) {
                        clearFilterSelections();
                    }
                }
                if (hasFocus && leftItems.size() > mPosition) {
                    // ListView children exist only for visible rows, so the position is offset by
                    // the first visible one. For example, mPosition 12 with first visible 5 gives
                    // child 7; a row scrolled off screen gives null.
                    View child = leftList.getChildAt(mPosition - leftList.getFirstVisiblePosition());
                    if (child != null) {
                        child.setBackground(null);
                    }
                }
            } else if (v.getId() == R.id.left_list) {
                // Losing focus keeps the current row highlighted through the adapter. Gaining
                // focus clears that highlight, except on the first focus, where the row matching
                // secondLevName is located.
                if (!hasFocus) {
                    leftAdapter.setSelectedPosition(mPosition);
                } else {
                    if (secondLevName != null && firstGetData) {
                        firstGetData = false;
                        for (int i = 0; i < leftItems.size(); i++) {
                            // A row matches if its normalized name equals secondLevName or is
                            // contained in it. For example, secondLevName "AB" matches a row named
                            // "A", and the loop stops at the first match.
                            if (secondLevName.equals(NameUtil.normalize(leftItems.get(i).getName()))
                                    || secondLevName.contains(NameUtil.normalize(leftItems.get(i).getName()))) {
                                leftList.setSelection(i); //將左側分類定位到指定項
                                defaultPosition = i;
                                break;
                            }
                        }
                        // If no row matched, defaultPosition keeps its initial 0, so the first row
                        // is highlighted.
                        leftAdapter.setSelectedPosition(defaultPosition);
                        filterLayout.setVisibility(View.GONE);
                        return;
                    }
                    // -1 removes the adapter's own highlight while the list has focus.
                    leftAdapter.setSelectedPosition(-1);
                    filterLayout.setVisibility(View.GONE);
                }
            } else if (v.getId() == R.id.ll_sousuo) {
                if (hasFocus) filterLayout.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_sousuo) {// 打開搜索
            searchButton.requestFocus();
            openSearch();
        } else if (v.getId() == R.id.ll_shaixuan) {
            //点击筛选layout，打开筛选器
            filterButton.requestFocus();
            // This repeats what focusing the filter button does: show the filter rows, clear them
            // in mode 1 and remove the left row's background.
            filterLayout.setVisibility(View.VISIBLE);
            if (filterMode == 1) {
                clearFilterSelections();
            }
            if (leftItems.size() > mPosition) {
                View child = leftList.getChildAt(mPosition - leftList.getFirstVisiblePosition());
                if (child != null) {
                    child.setBackground(null);
                }
            }
        }

    }

    public final void openSearch() {
        Intent intent = new Intent();
        // The search screen receives this page's classId under the extra name "id".
        intent.putExtra("id", classId);
        intent.setClass(NewSecondStarActivity.this, NewSearchActivity.class);
        startActivity(intent);
    }

    // 設定第一列篩選器
    public final void setupFilter1(List<SecondModelBean.DataBean.ListBean> filterList, String title, int id) {
        findViewById(R.id.ll_filter_layout1).setVisibility(View.VISIBLE);
        typeNames[0] = filterKey(id);
        filterTitle1.setText(title);
        filterAdapter1 = new FilterListAdapter(this, filterList
                , new SecondFilterToggle0(this, filterList));
        filterRecycler1.setAdapter(filterAdapter1);
    }


    public final void setupFilter2(List<SecondModelBean.DataBean.ListBean> filterList, String title, int id) {
        findViewById(R.id.ll_filter_layout2).setVisibility(View.VISIBLE);
        filterTitle2.setText(title);
        typeNames[1] = filterKey(id);
        filterAdapter2 = new FilterListAdapter(this, filterList
                , new SecondFilterToggle1(this, filterList));
        filterRecycler2.setAdapter(filterAdapter2);
    }

    public final void setupFilter3(List<SecondModelBean.DataBean.ListBean> filterList, String title, int id) {
        findViewById(R.id.ll_filter_layout3).setVisibility(View.VISIBLE);
        filterTitle3.setText(title);
        typeNames[2] = filterKey(id);
        filterAdapter3 = new FilterListAdapter(this, filterList
                , new SecondFilterToggle2(this, filterList));
        filterRecycler3.setAdapter(filterAdapter3);
    }

    public final void setupFilter4(List<SecondModelBean.DataBean.ListBean> filterList, String title, int id) {
        findViewById(R.id.ll_filter_layout4).setVisibility(View.VISIBLE);
        filterTitle4.setText(title);
        typeNames[3] = filterKey(id);
        // Column index 3. Its toggle is written inline, while the other columns use the
        // SecondFilterToggle classes.
        filterAdapter4 = new FilterListAdapter(this, filterList, item -> {
            // isSelect is the state before the click, so each branch below reverses it.
            boolean isSelect = filterAdapter4.getData().get(item).isSelect();
            filterAdapter4.getData().get(item).setIndex(3);
            filterAdapter4.getData().get(item).setSelect(!isSelect);
            if (isSelect) {
                // The leading "_" lets the first id match the "_id_" pattern. For example,
                // "12_15_" with 12 deselected becomes "_12_15_", then "_15_", then "15_".
                rightId[3] = ("_" + rightId[3]).replace("_" + filterList.get(item).getId() + "_", "_").substring(1);
            } else {
                // Selecting appends the id and an underscore. For example, "15_" plus 12 gives
                // "15_12_".
                rightId[3] = rightId[3] + filterList.get(item).getId() + "_";
            }
            AppConfig.logStep("step:values[3]" + rightId[3]);
            // values[3] takes the id just selected, or 0 when an option is deselected. That
            // single id is what loadFilteredList sends for this column.
            values[3] = isSelect ? 0 : filterList.get(item).getId();
            // The tag bar gets the new state, so a newly selected option is added and a deselected
            // one is removed by name.
            updateTagSelection(!isSelect, filterAdapter4.getData().get(item));
            filterAdapter4.notifyItemChanged(item);
            // false resets pageNum to 1, so any toggle starts the filtered results from the first
            // page.
            loadFilteredList(false);
        });
        filterRecycler4.setAdapter(filterAdapter4);
    }

    public final void setupFilter5(List<SecondModelBean.DataBean.ListBean> filterList, String title, int id) {
        findViewById(R.id.ll_filter_layout5).setVisibility(View.VISIBLE);
        filterTitle5.setText(title);
        typeNames[4] = filterKey(id);
        filterAdapter5 = new FilterListAdapter(this, filterList
                , new SecondFilterToggle4(this, filterList));
        filterRecycler5.setAdapter(filterAdapter5);
    }


    /**
     * 加载右侧数据 - 请求二级分类数据
     *
     * @param classid 左側分類id
     * @param pindex  左側分類位置
     * @param getMore 為 true 時改用 aws 地址请求
     */
    public final void loadRightData(int classid, int pindex, boolean getMore) {
        // 先取消之前的请求
        if (!StrUtil.isEmpty(cacheFileName)) OkGo.getInstance().cancelTag(cacheFileName);
        loadingAnim.setVisibility(View.VISIBLE);
        // The name joins retryCount, the activity's classId and the left position with
        // underscores, e.g. retryCount 2, classId 7, pindex 3 gives "2_7_3.txt". The classid
        // argument never enters the name and only travels to the callback. The field is set before
        // the URL check below, so the next call passes this name to cancelTag even when this route is
        // rejected.
        cacheFileName = AppConfig.retryCount + "_" + this.classId + "_" + pindex + ".txt";
        String route = AppConfig.second_right + cacheFileName;
        if (getMore) {
            // When getMore is true, the same file name is requested from the aws base address.
            route = AppConfig.second_right_aws + cacheFileName;
        }
        AppConfig.logStep("step: second right " + route);
        // For a route that is not an http address, no request is sent.
        if (!AppConfig.isHttpUrl(route)) return;
        BaseRequest request = OkGo.get(route);
        // Tagging with the file name is what lets the next call's cancelTag find this request.
        request.tag(cacheFileName);
        // The callback gets the file name, the getMore flag, the left position and the left item
        // id, so it can tell which request and category the response belongs to.
        request.execute(new SecondStarRequestCallback(this, cacheFileName, getMore, pindex, classid));
    }

    @Override
    public void onFirstRowFocused() {
        filterLayout.setVisibility(View.GONE);
    }

    // 選中時加入標籤欄，取消選中時從標籤欄移除
    public final void updateTagSelection(boolean isSelect, SecondModelBean.DataBean.ListBean listBean) {
        if (isSelect) {
            boolean canAddCode = true;
            for (int i = 0; i < selectedTags.size(); i++) {
                if (selectedTags.get(i).getName().equals(listBean.getName())) {
                    canAddCode = false;
                    break;
                }
            }
            if (canAddCode) {
                selectedTags.add(listBean);
                labelAdapter.notifyDataSetChanged();
            }
        } else {
            for (int i = 0; i < selectedTags.size(); i++) {
                if (selectedTags.get(i).getName().equals(listBean.getName())) {
                    selectedTags.remove(i);
                    labelAdapter.notifyItemRemoved(i);
                    // Rebinds the tags after the removed one so their positions match the
                    // shortened list.
                    labelAdapter.notifyItemRangeChanged(i, selectedTags.size() - i);
                    break;
                }
            }
        }
    }

    /**
     * Used on cached lists in selectLeftItem and, through convertData, by outside callers.
     */
    public final List<VodBean.DataBean> filterByQuality(List<VodBean.DataBean> raw) {
        List<VodBean.DataBean> result = raw;
        // Items with quality 2 or 3 are dropped only below API 24 or off a TV box. Otherwise raw
        // itself is returned, not a copy.
        if (Build.VERSION.SDK_INT < 24 || DeviceInfo.isNotTvBox(getBaseContext())) {
            result = new ArrayList<>();
            for (VodBean.DataBean bean : raw) {
                if (bean.getQuality() != 3 && bean.getQuality() != 2) {
                    result.add(bean);
                }
            }
        }
        return result;
    }

    public final List<ItemLeftDataBean> filterLeftItems(List<ItemLeftDataBean> raw) {
        List<ItemLeftDataBean> result = raw;
        // This follows the same device rule as filterByQuality: below API 24 or off a TV box,
        // left items with ids 491, 492, 493 and 496 are dropped. Otherwise raw itself is returned.
        if (Build.VERSION.SDK_INT < 24 || DeviceInfo.isNotTvBox(getBaseContext())) {
            result = new ArrayList<>();
            for (ItemLeftDataBean bean : raw) {
                if (bean.getId() != 493 && bean.getId() != 492 && bean.getId() != 491 && bean.getId() != 496) {
                    result.add(bean);
                }
            }
        }
        return result;
    }

    // 延遲 500 毫秒通知 Handler 載入右側資料
    public final void scheduleLeftLoad(int classId, int pos) {
        // Only the latest pending load survives, so quick moves through the left list trigger a
        // single load 500 ms after the last one.
        mHandler.removeMessages(msgLoadList);
        Message target = mHandler.obtainMessage();
        target.what = msgLoadList;
        target.obj = classId;
        target.arg1 = pos;
        mHandler.sendMessageDelayed(target, 500);
    }

    /**
     * i must be a valid index into leftItems, because the non-cached path reads leftItems.get(i).
     */
    public final void selectLeftItem(int i) {
        filterLayout.setVisibility(View.GONE);
        mPosition = i;
        // Resets the paging flags and page counter so the new category starts from its first page.
        hasMore = false;
        getMore = false;
        getMore0 = false;
        loadPage = 1;
        // The cache key is the activity's classId and the left position. For example, classId 7
        // and position 3 give "7_3".
        String cacheId = this.classId + "_" + mPosition;
        String cacheList = dbUtil.GetJsonTxt(cacheId, cacheId);
        Debuger.printfError("----key=", cacheId);
        // The grid is emptied before the cache check, so the old category's posters are not shown
        // while the new ones load.
        vodList.clear();
        posterAdapter.notifyDataSetChanged();
        if (!TextUtils.isEmpty(cacheList)) { // vodList 由空到有，那么显示之前先隐藏emptytext 提示
            loadingAnim.setVisibility(View.GONE);
            emptyText.setVisibility(View.GONE);
            posterRecycler.setVisibility(View.VISIBLE);
            Gson jsonParser = new Gson();
            List<VodBean.DataBean> result = jsonParser.fromJson(cacheList, new VodListTypeToken2(this).getType());
            // A cache entry that parses to null or an empty list shows a short toast and leaves
            // the grid empty, without falling back to a network load.
            if (result != null && !result.isEmpty()) {
                vodList.clear();
                vodList.addAll(filterByQuality(result));
                posterAdapter.notifyDataSetChanged();
            } else {
                Toast.makeText(this, "202", Toast.LENGTH_SHORT).show();
            }
        } else {
            // With no left items, a long toast is shown and nothing is loaded.
            if (leftItems == null || leftItems.size() == 0) {
                Toast.makeText(NewSecondStarActivity.this
                        , "\u8acb\u8fd4\u56de\u91cd\u8a66"
                        , Toast.LENGTH_LONG).show();
                return;
            }
            scheduleLeftLoad(leftItems.get(mPosition).getId(), mPosition);
        }
    }

    /**
     * isMore true keeps pageNum, which callers advance through increasePage; false resets it to 1.
     */
    public final void loadFilteredList(boolean isMore) {
        if (!isMore) {
            pageNum = 1;
        }
        loadingAnim.setVisibility(View.VISIBLE);
        AppConfig.logStep("step:filter start ");
        String json = RequestParams.buildBaseBody();
        Gson jsonParser = new Gson();

        // The base body comes from RequestParams as a JSON string, and the page fields are added
        // on top of it. pagesize is fixed at 80, and pkgid reuses AppConfig.retryCount.
        JsonObject body = jsonParser.fromJson(json, JsonObject.class);
        body.addProperty("classid", classId);
        body.addProperty("pagenum", pageNum);
        body.addProperty("pagesize", 80);
        body.addProperty("pkgid", AppConfig.retryCount);

        // Every column with a key is sent, even when its value is 0. For example, rows keyed
        // regionid and typeid with values {3, 0, ...} send regionid 3 and typeid 0.
        for (int i = 0; i < typeNames.length; i++) {
            if (!TextUtils.isEmpty(typeNames[i])) {
                body.addProperty(typeNames[i], values[i]);
            }
        }
        // The response is handled in SecondFilterCallback, which works on this activity's fields.
        Requests.postRequest(false, jsonParser.toJson(body), "E", new SecondFilterCallback(this));
    }

    /**
     * Only adapters that exist are touched, and only rows that were selected are notified. rightId
     * and selectedTags are not changed here.
     */
    public final void clearFilterSelections() {
        if (filterAdapter1 != null) {
            for (int i = 0; i < filterAdapter1.getData().size(); i++) {
                if (filterAdapter1.getData().get(i).isSelect()) {
                    filterAdapter1.getData().get(i).setSelect(false);
                    filterAdapter1.notifyItemChanged(i);
                }
            }
        }
        if (filterAdapter2 != null) {
            for (int i = 0; i < filterAdapter2.getData().size(); i++) {
                if (filterAdapter2.getData().get(i).isSelect()) {
                    filterAdapter2.getData().get(i).setSelect(false);
                    filterAdapter2.notifyItemChanged(i);
                }
            }
        }
        if (filterAdapter3 != null) {
            for (int i = 0; i < filterAdapter3.getData().size(); i++) {
                if (filterAdapter3.getData().get(i).isSelect()) {
                    filterAdapter3.getData().get(i).setSelect(false);
                    filterAdapter3.notifyItemChanged(i);
                }
            }
        }
        if (filterAdapter4 != null) {
            for (int i = 0; i < filterAdapter4.getData().size(); i++) {
                if (filterAdapter4.getData().get(i).isSelect()) {
                    filterAdapter4.getData().get(i).setSelect(false);
                    filterAdapter4.notifyItemChanged(i);
                }
            }
        }
        if (filterAdapter5 != null) {
            for (int i = 0; i < filterAdapter5.getData().size(); i++) {
                if (filterAdapter5.getData().get(i).isSelect()) {
                    filterAdapter5.getData().get(i).setSelect(false);
                    filterAdapter5.notifyItemChanged(i);
                }
            }
        }
        // 選項值清零
        for (int i = 0; i < values.length; i++) {
            values[i] = 0;
        }
    }

    // 依 id 取消指定篩選列中的選中狀態
    public final void clearSelectionById(int clickIndex, int filterIndex) {
        // The adapter for filterIndex must exist, because none is null-checked. Only the selection
        // flag is cleared; values and rightId stay as they were.
        if (filterIndex == 0) {
            for (int i = 0; i < filterAdapter1.getData().size(); i++) {
                if (filterAdapter1.getData().get(i).getId() == clickIndex) {
                    filterAdapter1.getData().get(i).setSelect(false);
                    filterAdapter1.notifyItemChanged(i);
                    break;
                }
            }
        } else if (filterIndex == 1) {
            for (int i = 0; i < filterAdapter2.getData().size(); i++) {
                if (filterAdapter2.getData().get(i).getId() == clickIndex) {
                    filterAdapter2.getData().get(i).setSelect(false);
                    filterAdapter2.notifyItemChanged(i);
                    break;
                }
            }
        } else if (filterIndex == 2) {
            for (int i = 0; i < filterAdapter3.getData().size(); i++) {
                if (filterAdapter3.getData().get(i).getId() == clickIndex) {
                    filterAdapter3.getData().get(i).setSelect(false);
                    filterAdapter3.notifyItemChanged(i);
                    break;
                }
            }
        } else if (filterIndex == 3) {
            for (int i = 0; i < filterAdapter4.getData().size(); i++) {
                if (filterAdapter4.getData().get(i).getId() == clickIndex) {
                    filterAdapter4.getData().get(i).setSelect(false);
                    filterAdapter4.notifyItemChanged(i);
                    break;
                }
            }
        } else if (filterIndex == 4) {
            for (int i = 0; i < filterAdapter5.getData().size(); i++) {
                if (filterAdapter5.getData().get(i).getId() == clickIndex) {
                    filterAdapter5.getData().get(i).setSelect(false);
                    filterAdapter5.notifyItemChanged(i);
                    break;
                }
            }
        }
    }

    // 篩選列 id 對應的請求參數名
    public final String filterKey(int level) {
        switch (level) {
            case 1:
                return "regionid";
            case 2:
                return "typeid";
            case 3:
                return "dateid";
            case 4:
                return "subtitleid";
            case 5:
                return "languageid";
            default:
                return "";
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int code = event.getKeyCode();
        if (code == KeyEvent.KEYCODE_MENU) {
            // Menu shows the filter rows and focuses the first option of row 1 if it is laid out.
            // The event still goes on to super.
            filterLayout.setVisibility(View.VISIBLE);
            View firstChild = filterRecycler1.getChildAt(0);
            if (firstChild != null) {
                firstChild.requestFocus();
            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && filterLayout.getVisibility() == View.GONE
                && posterAdapter.getPosition() % 5 == 0) {
            leftList.requestFocus();
            return true;
            // 篩選列停在第一項時按左鍵，焦點回到篩選按鈕
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && filterLayout.getVisibility() == View.VISIBLE
                && filterAdapter1 != null && filterAdapter1.isFirst() && filterRecycler1.hasFocus()) {
            filterButton.requestFocus();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && filterLayout.getVisibility() == View.VISIBLE
                && filterAdapter2 != null && filterAdapter2.isFirst() && filterRecycler2.hasFocus()) {
            filterButton.requestFocus();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && filterLayout.getVisibility() == View.VISIBLE
                && filterAdapter3 != null && filterAdapter3.isFirst() && filterRecycler3.hasFocus()) {
            filterButton.requestFocus();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && filterLayout.getVisibility() == View.VISIBLE
                && filterAdapter4 != null && filterAdapter4.isFirst() && filterRecycler4.hasFocus()) {
            filterButton.requestFocus();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && filterLayout.getVisibility() == View.VISIBLE
                && labelAdapter != null && labelAdapter.isFirst() && filterTagRecycler.hasFocus()) {
            filterButton.requestFocus();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && filterLayout.getVisibility() == View.VISIBLE
                && filterAdapter5 != null && filterAdapter5.isFirst() && filterRecycler5.hasFocus()) {
            filterButton.requestFocus();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN && filterButton.hasFocus()) {
            if (secondLevName != null) {
                for (int i = 0; i < leftItems.size(); i++) {
                    if (secondLevName.equals(NameUtil.normalize(leftItems.get(i).getName()))
                            || secondLevName.contains(NameUtil.normalize(leftItems.get(i).getName()))) {//将左侧分类定位到指定项
                        selectLeftItem(i);
                        break;
                    }
                }
            } else {
                selectLeftItem(0);
            }
        }
        // Keys not consumed above, including Menu and the Down branch, go to the default Activity
        // handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLoadMore(int position) {
        // In mode 1 this only sets getMore0 and sends no request.
        if (filterMode == 1 && !getMore0 && hasMore) {
            getMore0 = true;
        } else if (filterMode == 2 && !getMore && hasMore) {
            Log.e("----filter=", "get loadmore");
            getMore = true;
            loadFilteredList(true); // 拉取filter数据
        }
    }

    @Override
    public void onPositionFocused(int position) {
    }

}
