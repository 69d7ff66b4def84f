/*
 * Runs a TV search screen where the user types a query with an on-screen key grid (Latin or Zhuyin
 * keys) or by voice, sends it as a paged request, and shows the results grouped by category. The
 * query is read from inputEdit. performSearch trims it and startSearch resets paging and calls
 * requestSearch. handleSearchResult parses each page, regroups every result loaded so far by its
 * category code, and refreshes the category list and results grid. A Handler, a voice broadcast
 * receiver and several listener objects are built with this activity and reach its state through
 * the static accessors and setters. onCreate must run initViews before initSpeechData, because the
 * latter uses views the former looks up.
 */
package com.calvemex.android.newhome;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.calvemex.android.model.SearchResModel_Speech;
import com.calvemex.android.model.Second_list_Model;
import com.calvemex.android.newhome.widget.TvGridView;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.yby.v12.venus.tv.R;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import app.ui.ToastUtil;
import app.dns.AppConfig;
import app.dns.RequestParams;
import app.dns.Requests;
import app.home.adapter.SearchCategoryAdapter;
import app.home.callbacks.SearchGridFocusListener;
import app.home.callbacks.SearchInputFocusListener;
import app.home.callbacks.SearchItemClickListener;
import app.home.callbacks.SearchItemSelectedListener;
import app.home.callbacks.SearchListFocusListener;
import app.home.callbacks.SearchRequestCallback;
import app.home.callbacks.SearchActivityHandler;
import app.home.callbacks.SearchResultClickListener;
import app.home.callbacks.SearchTextWatcher;
import app.home.callbacks.SpeechGridSelectListener;
import app.home.callbacks.SpeechSearchTypeToken;
import app.home.callbacks.VoiceSearchReceiver;
import app.search.adapter.ProgramSearchAdapter;
import app.search.adapter.SelectableLetterAdapter;
import app.util.common.DeviceInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the focus and click listener for the input box, tabs, delete and clear buttons and voice
 * rows, and as the SearchListener of the category adapter, which calls onKeyNavigate and
 * onItemFocusChanged.
 */
public class NewSearchActivity extends Activity implements View.OnFocusChangeListener, View.OnClickListener, SearchCategoryAdapter.SearchListener {

    //Handler
    public final int requestCode = 2002;
    /**
     * Built with this activity as a field initializer, so it exists before onCreate;
     * sendStateMessage posts empty messages to it, and their meaning lies in
     * SearchActivityHandler.
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new SearchActivityHandler(this);

    //上下文
    public Context mContext;

    //输入区域
    public EditText inputEdit;
    /**
     * Shows whichever keys are currently in displayKeys, six per row (set in initViews).
     */
    public GridView keywordGrid;
    public LinearLayout deleteButton;
    public LinearLayout clearButton;

    //筛选标签
    public TextView fullKeywordTab;
    /**
     * The three tabs track focusMode: full keyboard is 1, Zhuyin is 2 and voice is 3.
     */
    public TextView zhuyinTab;
    public TextView voiceTab;

    //语音选择
    public LinearLayout voiceItemLayout;
    /**
     * One check mark per voice language; setLanguage makes only the current language's mark
     * visible and sets the rest INVISIBLE, so the row layout keeps its size.
     */
    public ImageView hkCheck;
    public ImageView zhCheck;
    public ImageView enCheck;
    public ImageView myCheck;
    public ImageView idCheck;
    public ImageView jpCheck;
    public ImageView koCheck;

    //结果区
    public TvRecyclerView categoryRecycler;
    /**
     * Results grid for the selected category, laid out in spanCount columns.
     */
    public TvGridView speechGrid;
    /**
     * Shown or hidden by the Handler and callbacks through the static getters;
     * search_loading_online is also made visible directly for pages after the first.
     */
    public LinearLayout search_nullres;
    public LinearLayout resultLayout;
    public LinearLayout search_loading_online;

    //适配器
    public SelectableLetterAdapter keywordAdapter;
    /**
     * Category list adapter, created over categoryCounts and then given the categories list after
     * each result page.
     */
    public SearchCategoryAdapter mAdapter;
    public ProgramSearchAdapter speechAdapter;
    public InputMethodManager inputMethodManager;

    //数据
    public String searchText = null;
    /**
     * Maps category code to display label; insertion order (13, 14, 15, 16, 17, 25, 39) sets the
     * order of categories on screen. Code 100 is appended by handleSearchResult and then stays for
     * later searches.
     */
    public Map<Integer, String> categoryNames = new LinkedHashMap<>();
    /**
     * Per-category counts keyed by the code as a String, unlike the Integer keys elsewhere; they
     * are zeroed by startSearch and only grow by each new page's items.
     */
    public Map<String, Integer> categoryCounts = new LinkedHashMap<>();
    /**
     * Rebuilt from allResults on every page, so each list holds all loaded items of that code, not
     * just the latest page.
     */
    public Map<Integer, List<SearchResModel_Speech.ResProgram>> resultsByCategory = new LinkedHashMap<>();
    /**
     * Set to the current time in milliseconds each time a request goes out.
     */
    public String requestId;
    /**
     * Holds only the categories that have at least one result after the last page; the category
     * adapter and selectedCategory index into it.
     */
    public List<Second_list_Model> categories = new ArrayList<>();
    /**
     * The list the results grid is showing; it is replaced by a list from resultsByCategory when
     * the category changes or a page arrives.
     */
    public List<SearchResModel_Speech.ResProgram> currentResults = new ArrayList<>();
    public int currentPosition;
    /**
     * Size of the results grid's adapter, shown as the denominator of the page text.
     */
    public int itemCount = 0;
    /**
     * Column count of the results grid.
     */
    public int spanCount = 4;
    /**
     * True from requestSearch until a page with data or an exception is handled.
     */
    public boolean isSearching;
    public int focusMode = 1; //1.全键盘 2.注音 3.语音
    /**
     * Shared with keywordAdapter; tab switches clear and refill this same list and then notify the
     * adapter.
     */
    public ArrayList<String> displayKeys = new ArrayList<>();
    /**
     * latinKeys is a copy of alphabetKeys; zhuyinKeys and phoneticLetters are parallel lists of
     * the same length, filled by initPhoneticLists.
     */
    public ArrayList<String> latinKeys = new ArrayList<>();
    public ArrayList<String> zhuyinKeys = new ArrayList<>();
    public ArrayList<String> phoneticLetters = new ArrayList<>();
    /**
     * 26 letters plus 10 digits, 36 keys, which fill six rows of the six-column grid.
     */
    public String[] alphabetKeys = new String[]{"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "0", "1", "2", "3", "4", "5", "6", "7", "8", "9"};
    /**
     * Index into categories of the category the user last moved to; later pages keep showing this
     * category.
     */
    public int selectedCategory = 0;
    /**
     * True when the last page came back full, meaning another page may exist.
     */
    public boolean hasMore = true;
    /**
     * Sent as the request size and also used to decide hasMore.
     */
    public int pageSize = 100;
    /**
     * Page number of the next request; startSearch sets it to 1 and every page with data adds one.
     */
    public int mIndex = 1;
    public int currentPage = 0;

    //语音相关
    public BroadcastReceiver speechReceiver;
    public TextView speech_txt;
    public TextView tv_page;


    //语音选择
    public int langHk = 0;
    public int langZh = 1;
    public int langEn = 2;
    public int langMy = 3;
    public int langId = 4;
    public int langJp = 5;
    public int langKo = 6;
    /**
     * Every item of every page of the current search; startSearch clears it.
     */
    public List<SearchResModel_Speech.ResProgram> allResults = new ArrayList<>();
    /**
     * Equals the length of languageCodes.
     */
    public int langCount = 7;
    public String[] languageCodes = new String[]{"zh-HK", "zh-CN", "en-US", "ms-MY", "id-ID", "ja-JP", "ko-KR"};
    /**
     * Starts at 0, which is langHk; initSpeechData changes it only for the device languages it
     * recognises.
     */
    public int currentLang = 0;
    /**
     * Read and written only through isResultsEnabled and setResultsEnabled.
     */
    public boolean resultsEnabled = true;
    /**
     * Static, so one view is shared across instances; onDestroy clears it only when it belongs to
     * the instance being destroyed.
     */
    public static ImageView loadingAnimView;

    /**
     * The receiver needs only the activity reference here; it is not registered until onCreate.
     */
    public NewSearchActivity() {
        speechReceiver = new VoiceSearchReceiver(this);
    }

    /**
     * Static accessors pass fields to helper objects that hold this activity; each returns the
     * live field, not a copy.
     */
    public static Handler getHandler(NewSearchActivity activity) {
        return activity.mHandler;
    }

    public static boolean isLoading(NewSearchActivity activity) {
        return activity.isSearching;
    }

    public static int getFocusMode(NewSearchActivity activity) {
        return activity.focusMode;
    }

    public static ArrayList getPhoneticLetters(NewSearchActivity activity) {
        return activity.phoneticLetters;
    }

    public static ArrayList getDisplayKeys(NewSearchActivity activity) {
        return activity.displayKeys;
    }

    public static SelectableLetterAdapter getKeywordAdapter(NewSearchActivity activity) {
        return activity.keywordAdapter;
    }

    public static GridView getKeywordGrid(NewSearchActivity activity) {
        return activity.keywordGrid;
    }

    public static boolean isResultsEnabled(NewSearchActivity activity) {
        return activity.resultsEnabled;
    }

    public static TvGridView getSpeechGrid(NewSearchActivity activity) {
        return activity.speechGrid;
    }

    public static ProgramSearchAdapter getSpeechAdapter(NewSearchActivity activity) {
        return activity.speechAdapter;
    }

    public static int getItemCount(NewSearchActivity activity) {
        return activity.itemCount;
    }

    public static int getPageNumber(NewSearchActivity activity) {
        return activity.mIndex;
    }

    public static boolean hasMoreResults(NewSearchActivity activity) {
        return activity.hasMore;
    }

    public static String getSearchText(NewSearchActivity activity) {
        return activity.searchText;
    }

    public static int getPageSize(NewSearchActivity activity) {
        return activity.pageSize;
    }

    public static List getCurrentResults(NewSearchActivity activity) {
        return activity.currentResults;
    }

    public static TextWatcher getInputWatcher(NewSearchActivity activity) {
        return activity.inputWatcher;
    }

    public static LinearLayout getLoadingLayout(NewSearchActivity activity) {
        return activity.search_loading_online;
    }

    public static LinearLayout getResultLayout(NewSearchActivity activity) {
        return activity.resultLayout;
    }

    public static LinearLayout getNullResultLayout(NewSearchActivity activity) {
        return activity.search_nullres;
    }

    /**
     * Reads inputEdit again, so it searches for whatever text is in the box at call time.
     */
    public static void triggerSearch(NewSearchActivity activity) {
        activity.performSearch();
    }

    public static EditText getInputEdit(NewSearchActivity activity) {
        return activity.inputEdit;
    }

    /**
     * Fills categoryNames and the initial categories list, attaches the results adapter, picks the
     * voice language from the device language and applies it without a toast. It needs speechGrid,
     * so it runs after initViews.
     */
    public final void initSpeechData() {
        categoryNames.put(13, getResources().getString(R.string.search_online_dsj));
        categoryNames.put(14, getResources().getString(R.string.search_online_dy));
        categoryNames.put(15, getResources().getString(R.string.search_online_zy));
        categoryNames.put(16, getResources().getString(R.string.search_online_se));
        categoryNames.put(17, getResources().getString(R.string.search_online_ty));
        categoryNames.put(25, getResources().getString(R.string.search_online_dm));
        categoryNames.put(39, getResources().getString(R.string.search_online_short));

        // The counts are zeroed before any search so the category adapter, created in initViews
        // over this same map, has an entry for every code.
        resetCategoryCounts();
        for (Map.Entry<Integer, String> entry : categoryNames.entrySet()) {
            categories.add(new Second_list_Model(entry.getKey(), entry.getValue()));
        }

        // The adapter starts with the empty currentResults list.
        speechAdapter = new ProgramSearchAdapter(mContext, currentResults);

        speechGrid.setAdapter(speechAdapter);

        String language = DeviceInfo.getLanguage(this);
        // 65535 matches no case of the second switch, so an unlisted device language leaves
        // currentLang at its default of 0 (langHk).
        char c = 65535;
        switch (language) {
            case "in_ID":
                c = 4;
                break;
            case "ja_JP":
                c = 2;
                break;
            case "ko_KR":
                c = 3;
                break;
            case "ms_MY":
                c = 5;
                break;
            case "zh_CN":
                c = 0;
                break;
            case "zh_HK":
                c = 1;
                break;
            default:
        }
        // The first switch maps a device language to a case number and this one maps it to a lang
        // index; e.g. "ko_KR" gives 3, which selects langKo (6).
        switch (c) {
            case '\0':
                this.currentLang = this.langZh;
                break;
            case '\001':
                this.currentLang = this.langHk;
                break;
            case '\002':
                this.currentLang = this.langJp;
                break;
            case '\003':
                this.currentLang = this.langKo;
                break;
            case '\004':
                this.currentLang = this.langId;
                break;
            case '\005':
                this.currentLang = this.langMy;
                break;
        }
        // currentLang already equals the argument here, so setLanguage updates the check marks but
        // sends no broadcast; onResume sends the code afterwards.
        setLanguage(this.currentLang, false);
    }


    /**
     * From the input box and the delete and clear buttons, up goes to the tab of the current
     * focusMode and down always goes to the key grid.
     */
    public final void setNextFocus(View view) {
        if (this.focusMode == 1) {
            view.setNextFocusUpId(R.id.tv_full_keyword);
        } else if (this.focusMode == 2) {
            view.setNextFocusUpId(R.id.tv_zhuyin);
        } else {
            view.setNextFocusUpId(R.id.tv_voice);
        }
        view.setNextFocusDownId(R.id.gr_keyword);
    }

    /**
     * Turns a state code into Handler messages: 1 and 2 are passed through, 3 and 4 both send 3, 5
     * sends 3 then 6, and other values send nothing.
     */
    public final void sendStateMessage(int i) {
        if (i == 1) {
            this.mHandler.sendEmptyMessage(1);
        } else if (i == 2) {
            this.mHandler.sendEmptyMessage(2);
        } else if (i == 3) {
            this.mHandler.sendEmptyMessage(3);
        } else if (i == 4) {
            this.mHandler.sendEmptyMessage(3);
        } else if (i == 5) {
            this.mHandler.sendEmptyMessage(3);
            this.mHandler.sendEmptyMessage(6);
        }
    }


    /**
     * Stores the mode and resets all three tabs to unselected at 16sp; each caller then enlarges
     * the chosen tab to 20sp.
     */
    public final void selectFocusTab(int i) {
        this.focusMode = i;
        this.fullKeywordTab.setSelected(false);
        this.fullKeywordTab.setTextSize(2, 16.0F);
        this.zhuyinTab.setSelected(false);
        this.zhuyinTab.setTextSize(2, 16.0F);
        this.voiceTab.setSelected(false);
        this.voiceTab.setTextSize(2, 16.0F);
    }

    /**
     * Gives the tab matching i the selected background and the others the normal one, and hides
     * the key grid (8 is GONE) only when i is 2; callers set the grid's visibility again
     * afterwards, so their later call decides the final state.
     */
    public final void updateTabBackgrounds(int i) {
        int visibility = i == 2 ? 8 : 0;
        this.keywordGrid.setVisibility(visibility);
        this.fullKeywordTab.setBackgroundResource(
                i == 1 ? R.drawable.search_switch_sel : R.drawable.search_switch_nor);
        this.zhuyinTab.setBackgroundResource(
                i == 2 ? R.drawable.search_switch_sel : R.drawable.search_switch_nor);
        this.voiceTab.setBackgroundResource(
                i == 3 ? R.drawable.search_switch_sel : R.drawable.search_switch_nor);
    }

    /**
     * Puts a new empty list for every code in categoryNames. In the LinkedHashMap, replacing an
     * existing key keeps its place, so the category order stays stable.
     */
    public final void resetResultLists() {
        for (Map.Entry<Integer, String> entry : categoryNames.entrySet()) {
            this.resultsByCategory.put(entry.getKey(), new ArrayList<>());
        }
    }

    /**
     * Looks up every view, wires listeners and adapters, fills the key lists and starts the
     * loading animation. mContext must already be set because it is used for the input method
     * service.
     */
    public final void initViews() {
        inputMethodManager = (InputMethodManager) mContext.getSystemService("input_method");
        inputEdit = (EditText) findViewById(R.id.et_input);
        inputEdit.setOnFocusChangeListener(this);
        // inputWatcher is a field initializer, so it is already built when this runs.
        inputEdit.addTextChangedListener(inputWatcher);

        fullKeywordTab = (TextView) findViewById(R.id.tv_full_keyword);
        fullKeywordTab.setOnFocusChangeListener(this);
        fullKeywordTab.setOnClickListener(this);

        voiceTab = (TextView) findViewById(R.id.tv_voice);
        voiceTab.setOnFocusChangeListener(this);
        voiceTab.setOnClickListener(this);

        zhuyinTab = (TextView) findViewById(R.id.tv_zhuyin);
        zhuyinTab.setOnFocusChangeListener(this);
        zhuyinTab.setOnClickListener(this);

        deleteButton = (LinearLayout) findViewById(R.id.iv_del);
        deleteButton.setOnClickListener(this);
        deleteButton.setOnFocusChangeListener(this);

        clearButton = (LinearLayout) findViewById(R.id.iv_clear);
        clearButton.setOnClickListener(this);
        clearButton.setOnFocusChangeListener(this);



        // All seven voice rows route to onClick, which calls setLanguage with a toast.
        findViewById(R.id.ll_voice_hk).setOnClickListener(this);
        findViewById(R.id.ll_voice_zh).setOnClickListener(this);
        findViewById(R.id.ll_voice_en).setOnClickListener(this);
        findViewById(R.id.ll_voice_my).setOnClickListener(this);
        findViewById(R.id.ll_voice_in).setOnClickListener(this);
        findViewById(R.id.ll_voice_jp).setOnClickListener(this);
        findViewById(R.id.ll_voice_ko).setOnClickListener(this);

        voiceItemLayout = (LinearLayout) findViewById(R.id.ll_voice_item_lay);
        hkCheck = (ImageView) findViewById(R.id.iv_hk_check);
        zhCheck = (ImageView) findViewById(R.id.iv_zh_check);
        enCheck = (ImageView) findViewById(R.id.iv_en_check);
        myCheck = (ImageView) findViewById(R.id.iv_my_check);
        idCheck = (ImageView) findViewById(R.id.iv_in_check);
        jpCheck = (ImageView) findViewById(R.id.iv_jp_check);
        koCheck = (ImageView) findViewById(R.id.iv_ko_check);

        keywordGrid = (GridView) findViewById(R.id.gr_keyword);

        keywordGrid.setNumColumns(6);
        keywordGrid.setOnItemClickListener(new SearchItemClickListener(this));
        keywordGrid.setOnItemSelectedListener(new SearchItemSelectedListener(this));
        keywordGrid.setOnFocusChangeListener(new SearchGridFocusListener(this));

        // Copies the 36 keys in order, so grid position n shows alphabetKeys[n].
        int ps = 0;
        while (ps < alphabetKeys.length) {
            latinKeys.add(alphabetKeys[ps]);
            ps++;
        }

        // The Zhuyin lists are filled here, before displayKeys gets the Latin keys as the starting
        // layout.
        this.initPhoneticLists();
        displayKeys.addAll(latinKeys);
        // The adapter keeps displayKeys by reference; onClick and onFocusChange swap its contents
        // in place.
        keywordAdapter = new SelectableLetterAdapter(this, displayKeys);
        keywordGrid.setAdapter(keywordAdapter);

        tv_page = findViewById(R.id.speech_page);
        speech_txt = findViewById(R.id.speech_txt);
        // This activity is passed as the listener, so focus moves in the category list arrive in
        // onItemFocusChanged and onKeyNavigate.
        mAdapter = new SearchCategoryAdapter<>(this, this, this.categoryCounts);
        categoryRecycler = (TvRecyclerView) findViewById(R.id.type_recycler);
        categoryRecycler.setSpacingWithMargins(30, 28);
        categoryRecycler.setAdapter(mAdapter);
        categoryRecycler.setOnFocusChangeListener(new SearchInputFocusListener(this));

        speechGrid = findViewById(R.id.speech_grid);
        speechGrid.setNumColumns(spanCount);
        speechGrid.setHorizontalSpacing(40);
        speechGrid.setVerticalSpacing(40);
        // These two listeners are field initializers declared further down; they are already built
        // by the time onCreate runs.
        speechGrid.setOnItemClickListener(speechItemClickListener);
        speechGrid.setOnItemSelectedListener(speechSelectedListener);
        speechGrid.setOnFocusChangeListener(new SearchListFocusListener(this));

        search_nullres = findViewById(R.id.speech_nullres);
        resultLayout = findViewById(R.id.speech_layres);
        search_loading_online = findViewById(R.id.speech_loading_online);

        // The animation is started once here and keeps running; showing or hiding the loading
        // layout only controls whether it can be seen.
        loadingAnimView = findViewById(R.id.speech_anmi_loading);

        loadingAnimView.setImageResource(R.drawable.load_animation);
        AnimationDrawable animationDrawable = (AnimationDrawable) loadingAnimView.getDrawable();
        animationDrawable.start();

        // Runs last because it uses the tabs and the key grid looked up above.
        initFocus();
    }

    /**
     * Hides the soft keyboard from the focused view's window, and does nothing when no view has
     * focus or the view has no window token.
     */
    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService("input_method");
        if (inputMethodManager.isActive()) {
            if (getCurrentFocus() == null || getCurrentFocus().getWindowToken() == null)
                return;
            // Flag 2 is HIDE_NOT_ALWAYS.
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 2);
        }
    }

    /**
     * Sets every known code, plus "100", to zero; a put on an existing key keeps the map's order.
     */
    public final void resetCategoryCounts() {
        this.categoryCounts.put("13", 0);
        this.categoryCounts.put("14", 0);
        this.categoryCounts.put("15", 0);
        this.categoryCounts.put("16", 0);
        this.categoryCounts.put("17", 0);
        this.categoryCounts.put("25", 0);
        this.categoryCounts.put("39", 0);
        this.categoryCounts.put("100", 0);
    }

    /**
     * Fills 37 Zhuyin symbols and 10 digits (47 keys, eight rows of the six-column grid, the last
     * with five) and a Latin letter for each at the same index.
     */
    public final void initPhoneticLists() {

        this.zhuyinKeys.add("ㄅ");
        this.zhuyinKeys.add("ㄆ");
        this.zhuyinKeys.add("ㄇ");
        this.zhuyinKeys.add("ㄈ");
        this.zhuyinKeys.add("ㄉ");
        this.zhuyinKeys.add("ㄊ");
        this.zhuyinKeys.add("ㄋ");
        this.zhuyinKeys.add("ㄌ");
        this.zhuyinKeys.add("ㄍ");
        this.zhuyinKeys.add("ㄎ");
        this.zhuyinKeys.add("ㄏ");
        this.zhuyinKeys.add("ㄐ");
        this.zhuyinKeys.add("ㄑ");
        this.zhuyinKeys.add("ㄒ");
        this.zhuyinKeys.add("ㄓ");
        this.zhuyinKeys.add("ㄔ");
        this.zhuyinKeys.add("ㄕ");
        this.zhuyinKeys.add("ㄖ");
        this.zhuyinKeys.add("ㄗ");
        this.zhuyinKeys.add("ㄘ");
        this.zhuyinKeys.add("ㄙ");
        this.zhuyinKeys.add("ㄧ");
        this.zhuyinKeys.add("ㄨ");
        this.zhuyinKeys.add("ㄩ");
        this.zhuyinKeys.add("ㄚ");
        this.zhuyinKeys.add("ㄛ");
        this.zhuyinKeys.add("ㄜ");
        this.zhuyinKeys.add("ㄝ");
        this.zhuyinKeys.add("ㄞ");
        this.zhuyinKeys.add("ㄟ");
        this.zhuyinKeys.add("ㄠ");
        this.zhuyinKeys.add("ㄡ");
        this.zhuyinKeys.add("ㄢ");
        this.zhuyinKeys.add("ㄣ");
        this.zhuyinKeys.add("ㄤ");
        this.zhuyinKeys.add("ㄥ");
        this.zhuyinKeys.add("ㄦ");
        this.zhuyinKeys.add("0");
        this.zhuyinKeys.add("1");
        this.zhuyinKeys.add("2");
        this.zhuyinKeys.add("3");
        this.zhuyinKeys.add("4");
        this.zhuyinKeys.add("5");
        this.zhuyinKeys.add("6");
        this.zhuyinKeys.add("7");
        this.zhuyinKeys.add("8");
        this.zhuyinKeys.add("9");

        //与注音键一一对应的拉丁字母
        this.phoneticLetters.add("B");
        this.phoneticLetters.add("P");
        this.phoneticLetters.add("M");
        this.phoneticLetters.add("F");
        this.phoneticLetters.add("D");
        this.phoneticLetters.add("T");
        this.phoneticLetters.add("N");
        this.phoneticLetters.add("L");
        this.phoneticLetters.add("G");
        this.phoneticLetters.add("K");
        this.phoneticLetters.add("H");
        this.phoneticLetters.add("J");
        this.phoneticLetters.add("Q");
        this.phoneticLetters.add("X");
        this.phoneticLetters.add("Z");
        this.phoneticLetters.add("C");
        this.phoneticLetters.add("S");
        this.phoneticLetters.add("R");
        this.phoneticLetters.add("Z");
        this.phoneticLetters.add("C");
        this.phoneticLetters.add("S");
        this.phoneticLetters.add("Y");
        this.phoneticLetters.add("W");
        this.phoneticLetters.add("Y");
        this.phoneticLetters.add("A");
        this.phoneticLetters.add("O");
        this.phoneticLetters.add("E");
        this.phoneticLetters.add("E");
        this.phoneticLetters.add("A");
        this.phoneticLetters.add("E");
        this.phoneticLetters.add("A");
        this.phoneticLetters.add("O");
        this.phoneticLetters.add("A");
        this.phoneticLetters.add("E");
        this.phoneticLetters.add("A");
        this.phoneticLetters.add("E");
        this.phoneticLetters.add("E");
        // The digit keys map to themselves.
        this.phoneticLetters.add("0");
        this.phoneticLetters.add("1");
        this.phoneticLetters.add("2");
        this.phoneticLetters.add("3");
        this.phoneticLetters.add("4");
        this.phoneticLetters.add("5");
        this.phoneticLetters.add("6");
        this.phoneticLetters.add("7");
        this.phoneticLetters.add("8");
        this.phoneticLetters.add("9");

    }

    /**
     * Listens for voice results on one broadcast action; the receiver was created in the
     * constructor.
     */
    public final void registerSpeechReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.action.aispeech.send");
        registerReceiver(this.speechReceiver, intentFilter);
    }

    /**
     * Shows the quoted query above the results, resets all paging and per-search state, and asks
     * for page 1. searchText must be non-null, which performSearch ensures.
     */
    public final void startSearch() {
        SpannableString spannableString = new SpannableString("'" + searchText + "'  " + getResources().getString(R.string.speech_txt));
        // Each span covers the query plus its two quote marks, e.g. for "abc" the text starts
        // "'abc'" and the spans cover indices 0 to 5, leaving the label that follows unstyled.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F39C12")), 0, searchText.length() + 2, 33);
        spannableString.setSpan(new AbsoluteSizeSpan(25, true), 0, searchText.length() + 2, 33);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, searchText.length() + 2, 33);
        speech_txt.setText(spannableString);

        // mIndex back at 1 makes handleSearchResult rebuild the category list and show the first
        // category; counts and allResults are emptied so the new search does not add to the last
        // one.
        selectedCategory = 0;
        currentPage = 0;
        mIndex = 1;
        hasMore = true;
        isSearching = false;
        allResults.clear();
        resetCategoryCounts();
        int i = this.mIndex;
        requestSearch(searchText, i, this.pageSize);
    }

    /**
     * Marks the full-keyboard tab as the active mode and puts focus on the key grid; it does not
     * change focusMode, which starts at 1.
     */
    public final void initFocus() {
        fullKeywordTab.setBackgroundResource(R.drawable.search_switch_check);
        zhuyinTab.setBackgroundResource(R.drawable.search_switch_nor);
        voiceTab.setBackgroundResource(R.drawable.search_switch_nor);
        keywordGrid.requestFocus();
    }


    /**
     * Does nothing on an empty box; otherwise it strips one trailing ideographic full stop and
     * starts a new search, e.g. "电影。" becomes "电影".
     */
    public final void performSearch() {
        searchText = inputEdit.getText().toString();
        if (TextUtils.isEmpty(searchText)) {
            return;
        }
        if (searchText.endsWith("。")) {
            String ps = searchText;
            searchText = ps.substring(0, ps.length() - 1);
        }
        startSearch();
    }

    /**
     * Parses one page of results. On data it merges the page into allResults, regroups everything
     * loaded by category code, refreshes both adapters and moves mIndex forward. With no data it
     * reports the empty state (first page) or shows a toast (later pages). Any exception sends
     * state 5.
     */
    public final void handleSearchResult(String json) {
        AppConfig.logStep("step:search result "+json);
        try {
            // The type comes from SpeechSearchTypeToken, so Gson builds a SearchResModel_Speech.
            SearchResModel_Speech searchResModel = new Gson().fromJson(json, new SpeechSearchTypeToken(this).getType());
            // Only code 0 with a non-empty data list counts as a result page; anything else falls
            // through to the no-data branch below.
            if (searchResModel != null && searchResModel.getCode() == 0 && searchResModel.getData() != null && searchResModel.getData().size() > 0) {
                isSearching = false;
                // A full page means more may follow, e.g. with pageSize 100, 100 items gives true
                // and 37 gives false.
                if (searchResModel.getData().size() >= pageSize) {
                    hasMore = true;
                } else {
                    hasMore = false;
                }

                List<SearchResModel_Speech.ResProgram> newData = searchResModel.getData();
                allResults.addAll(newData);


                // Scans all loaded items for the first whose title is "1", files it under code 100
                // and adds the code-100 label; only that one item is moved.
                for (SearchResModel_Speech.ResProgram item : allResults) {
                    if (item.getTitle().equals("1")) {
                        item.setImage("100");
                        categoryNames.put(100, getResources().getString(R.string.home_item_more));
                        break;
                    }
                }


                // Counts only this page's items, since earlier pages are already in the totals; a
                // code not listed here is not counted.
                for (SearchResModel_Speech.ResProgram item : newData) {
                    switch (item.getImage()) {
                        case "13":
                            categoryCounts.put("13", categoryCounts.get("13") + 1);
                            break;
                        case "14":
                            categoryCounts.put("14", categoryCounts.get("14") + 1);
                            break;
                        case "15":
                            categoryCounts.put("15", categoryCounts.get("15") + 1);
                            break;
                        case "16":
                            categoryCounts.put("16", categoryCounts.get("16") + 1);
                            break;
                        case "17":
                            categoryCounts.put("17", categoryCounts.get("17") + 1);
                            break;
                        case "25":
                            categoryCounts.put("25", categoryCounts.get("25") + 1);
                            break;
                        case "39":
                            categoryCounts.put("39", categoryCounts.get("39") + 1);
                            break;
                        case "100":
                            categoryCounts.put("100", categoryCounts.get("100") + 1);
                            break;
                    }
                }

                // Fresh lists are needed because the loop below refills them from all of
                // allResults; without this each page would add its items again.
                resetResultLists();

                for (SearchResModel_Speech.ResProgram item : allResults) {
                    // Items whose image code is not in categoryNames get no list and are left out
                    // of every category; a non-numeric code throws and ends in the catch.
                    if (resultsByCategory.get(Integer.parseInt(item.getImage())) != null) {
                        resultsByCategory.get(Integer.parseInt(item.getImage())).add(item);
                    }
                }

                // Only categories with at least one item are listed, in the map's order, with
                // their item count.
                categories.clear();
                for (Map.Entry<Integer, List<SearchResModel_Speech.ResProgram>> entry : resultsByCategory.entrySet()) {
                    if (entry.getValue() != null && entry.getValue().size() > 0) {
                        categories.add(new Second_list_Model(entry.getKey(), categoryNames.get(entry.getKey()), entry.getValue().size()));
                    }
                }

                // This empties the list object currentResults still points to before the field is
                // pointed at a rebuilt category list below.
                currentResults.clear();

                sendStateMessage(1);

                // On the first page the grid shows the first non-empty category. On later pages
                // selectedCategory is kept, so the user stays on the category they moved to.
                if (mIndex == 1) {
                    currentResults = resultsByCategory.get(categories.get(0).getCid());
                    speechAdapter.setItems(currentResults);
                    speechAdapter.notifyDataSetChanged();
                    mAdapter.setDatas(categories);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // Only later pages pass the updated counts to the category adapter; the first
                    // page uses the map it was built with.
                    mAdapter.setCategoryCounts(categoryCounts);
                    mAdapter.setDatas(categories);
                    mAdapter.notifyDataSetChanged();

                    AppConfig.logStep("more:" + selectedCategory);
                    currentResults = resultsByCategory.get(categories.get(selectedCategory).getCid());
                    speechAdapter.setItems(currentResults);
                    speechAdapter.notifyDataSetChanged();
                }

                // Only pages with data advance mIndex, so a failed or empty request is retried
                // with the same page number.
                mIndex++;
                // The grid shows its first item, so the page text reads "1/count" unless
                // setCurrentPage changed currentPage.
                itemCount = speechAdapter.getCount();
                updatePageText(currentPage, itemCount);
                return;
            }

            // An empty first page means the search found nothing; an empty later page only tells
            // the user there is no more.
            if (mIndex == 1) {
                sendStateMessage(3);
            } else {
                Toast.makeText(this, "No More", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            // Sends message 3 then 6 through sendStateMessage, and clears isSearching so another
            // request can be made.
            sendStateMessage(5);
            e.printStackTrace();
            isSearching = false;
        }
    }


    /**
     * Handles the edit buttons, voice-language rows and the two keyboard tabs; a click on the
     * voice tab matches no case and does nothing here.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                inputEdit.setText("");
                break;
            case R.id.iv_del:
                // With an empty box there is nothing to delete, and substring would fail on a zero
                // length.
                if (TextUtils.isEmpty(inputEdit.getText())) {
                    return;
                }
                String ps = inputEdit.getText().toString();
                // Removes the last character, e.g. "ABC" becomes "AB"; the text watcher sees the
                // change like any other edit.
                inputEdit.setText(ps.substring(0, ps.length() - 1));
                break;
            case R.id.ll_voice_en:
                setLanguage(langEn, true);
                break;
            case R.id.ll_voice_hk:
                setLanguage(langHk, true);
                break;
            case R.id.ll_voice_in:
                setLanguage(langId, true);
                break;
            case R.id.ll_voice_jp:
                setLanguage(langJp, true);
                break;
            case R.id.ll_voice_ko:
                setLanguage(langKo, true);
                break;
            case R.id.ll_voice_my:
                setLanguage(langMy, true);
                break;
            case R.id.ll_voice_zh:
                setLanguage(langZh, true);
                break;
            // A click on a keyboard tab swaps the grid's keys in place, enlarges that tab and
            // hides the soft keyboard, but unlike a focus change it does not update tab
            // backgrounds or hide the voice rows.
            case R.id.tv_full_keyword:
                keywordGrid.setVisibility(0);
                selectFocusTab(1);
                displayKeys.clear();
                displayKeys.addAll(latinKeys);
                keywordAdapter.notifyDataSetChanged();
                this.fullKeywordTab.setTextSize(2, 20.0F);
                hideKeyboard();
                break;
            case R.id.tv_zhuyin:
                keywordGrid.setVisibility(0);
                selectFocusTab(2);
                displayKeys.clear();
                displayKeys.addAll(zhuyinKeys);
                keywordAdapter.notifyDataSetChanged();
                this.zhuyinTab.setTextSize(2, 20.0F);
                hideKeyboard();
                break;
        }
    }

    /**
     * Builds the screen, loads the category and language data and starts listening for voice
     * results. mContext is set first because initViews uses it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_new);
        mContext = this;
        initViews();
        initSpeechData();
        registerSpeechReceiver();
    }

    /**
     * Unregisters the receiver registered in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(speechReceiver);
        // Another instance may have replaced the static view, so this one stops and clears it only
        // if it belongs to this activity.
        if (loadingAnimView != null && loadingAnimView.getContext() == this) {
            ((AnimationDrawable) loadingAnimView.getDrawable()).stop();
            loadingAnimView = null;
        }
    }

    /**
     * Moving focus onto a tab switches the input mode straight away. When focus leaves the tab row
     * entirely, the tab of the active mode keeps a check background.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        int id = view.getId();
        if (hasFocus) {
            switch (view.getId()) {
                // Input box and edit buttons only set where up and down lead.
                case R.id.et_input:
                    setNextFocus(view);
                    inputEdit.setFocusable(true);
                    break;
                case R.id.iv_clear:
                case R.id.iv_del:
                    setNextFocus(view);
                    break;
                case R.id.tv_full_keyword:
                    // updateTabBackgrounds(1) leaves the grid shown; it is shown again below in
                    // any case, and the voice rows are hidden.
                    updateTabBackgrounds(1);
                    selectFocusTab(1);
                    displayKeys.clear();
                    displayKeys.addAll(latinKeys);
                    keywordAdapter.notifyDataSetChanged();
                    keywordGrid.setVisibility(0);
                    voiceItemLayout.setVisibility(8);
                    this.fullKeywordTab.setTextSize(2, 20.0F);
                    break;
                case R.id.tv_voice:

                    // The voice tab shows the language rows and hides the key grid; the grid is
                    // hidden after updateTabBackgrounds, which had just made it visible.
                    updateTabBackgrounds(3);
                    selectFocusTab(3);
                    voiceItemLayout.setVisibility(0);
                    keywordGrid.setVisibility(8);
                    this.voiceTab.setTextSize(2, 20.0F);
                    break;
                case R.id.tv_zhuyin:
                    // updateTabBackgrounds(2) hides the grid, so it is made visible again a few
                    // lines later for the Zhuyin keys.
                    updateTabBackgrounds(2);
                    selectFocusTab(2);
                    displayKeys.clear();
                    displayKeys.addAll(zhuyinKeys);
                    keywordAdapter.notifyDataSetChanged();
                    keywordGrid.setVisibility(0);
                    voiceItemLayout.setVisibility(8);
                    this.zhuyinTab.setTextSize(2, 20.0F);
                    break;
            }

        } else if (id == R.id.tv_full_keyword || id == R.id.tv_zhuyin || id == R.id.tv_voice) {
            // The check is needed because focus may be moving between two tabs, when one tab has
            // already taken focus and the backgrounds must not change.
            if (!fullKeywordTab.hasFocus() && !this.zhuyinTab.hasFocus() && !this.voiceTab.hasFocus()) {
                this.fullKeywordTab.setBackgroundResource(this.focusMode == 1 ? R.drawable.search_switch_check : R.drawable.search_switch_nor);
                this.zhuyinTab.setBackgroundResource(this.focusMode == 2 ? R.drawable.search_switch_check : R.drawable.search_switch_nor);
                this.voiceTab.setBackgroundResource(this.focusMode == 3 ? R.drawable.search_switch_check : R.drawable.search_switch_nor);
            }
        } else if (id == R.id.et_input) {
            AppConfig.logStep("========vinput");
        }
    }

    /**
     * Releasing up or down while the clear or delete button has focus clears the key grid's
     * highlighted position (-1), so no key looks selected; both branches do the same thing.
     */
    @Override
    public boolean onKeyUp(int i, KeyEvent keyEvent) {

        if (keyEvent.getAction() == KeyEvent.ACTION_UP && i == KeyEvent.KEYCODE_DPAD_UP && (clearButton.hasFocus() || deleteButton.hasFocus())) {
            this.keywordAdapter.setSelectedPosition(-1);
        } else if (keyEvent.getAction() == KeyEvent.ACTION_UP && i == KeyEvent.KEYCODE_DPAD_DOWN && (deleteButton.hasFocus() || clearButton.hasFocus())) {
            this.keywordAdapter.setSelectedPosition(-1);
        }
        return super.onKeyUp(i, keyEvent);
    }

    /**
     * Any navigation key from the category list moves focus into the results grid; the key code is
     * only logged.
     */
    @Override
    public void onKeyNavigate(View view, int i, KeyEvent keyEvent) {
        AppConfig.logStep("title: keyCode=" + i);
        this.speechGrid.requestFocus();
    }

    /**
     * Called as focus moves in the category list; position indexes categories.
     */
    @Override
    public void onItemFocusChanged(boolean hasFocus, int position) {
        AppConfig.logStep("===zxx position=" + position + "," + hasFocus);
        // Stored even on focus loss, so a later page shows the last category the user was on.
        this.selectedCategory = position;
        if (hasFocus) {
            categoryRecycler.setSelectedPosition(position);
            // Shows that category's full loaded list with no item highlighted and resets the page
            // text to the first item, e.g. 12 items reads "1/12".
            currentResults = resultsByCategory.get(categories.get(position).getCid());
            speechAdapter.setItems(currentResults);
            speechAdapter.setSelectedPosition(-1);
            itemCount = speechAdapter.getCount();

            currentPosition = 0;

            updatePageText(currentPosition, itemCount);
        }
    }


    /**
     * Click and selection handling for the results grid lives in these helper objects, built at
     * construction so initViews can attach them.
     */
    public AdapterView.OnItemClickListener speechItemClickListener = new SearchResultClickListener(this);

    public AdapterView.OnItemSelectedListener speechSelectedListener = new SpeechGridSelectListener(this);

    /**
     * Attached to inputEdit in initViews; it receives every change to the box, including edits
     * from the delete and clear buttons.
     */
    public TextWatcher inputWatcher = new SearchTextWatcher(this);






    /**
     * While paused the activity broadcasts an empty language code instead of the current one.
     */
    @Override
    public void onPause() {
        super.onPause();
        sendLanguageBroadcast("");
    }

    /**
     * Sends the current language code each time the screen comes back, including the first time
     * after onCreate.
     */
    @Override
    public void onResume() {
        super.onResume();
        sendLanguageBroadcast(languageCodes[currentLang]);
    }


    /**
     * Sends the language code on its own broadcast action with the extra "language".
     */
    public final void sendLanguageBroadcast(String language) {
        Intent intent = new Intent("com.action.aispeech.language");
        intent.putExtra("language", language);
        AppConfig.logStep("step:voice app send>> " + language);
        sendBroadcast(intent);
    }

    /**
     * Shows a one-based position over the total, e.g. curPage 0 and count 25 gives "1/25".
     */
    public final void updatePageText(int curPage, int count) {
        tv_page.setText((curPage + 1) + "/" + count);
    }

    /**
     * Static setters return the value they store.
     */
    public static boolean setLoading(NewSearchActivity activity, boolean bool) {
        return activity.isSearching = bool;
    }

    public static boolean setResultsEnabled(NewSearchActivity activity, boolean bool) {
        return activity.resultsEnabled = bool;
    }

    /**
     * Starts the screen with a plain explicit intent; the caller's context must be able to start
     * activities.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, NewSearchActivity.class));
    }

    /**
     * Shows the loading state and posts one search page. Page 1 goes through the Handler as state
     * 2; later pages show the inline loading layout so the current results stay on screen.
     */
    public final void requestSearch(String keyword, int page, int size) {
        if (page == 1) {
            sendStateMessage(2);
        } else {
            search_loading_online.setVisibility(View.VISIBLE);
        }

        // A new id for each request, taken from the current time in milliseconds.
        requestId = String.valueOf(System.currentTimeMillis());
        AppConfig.logStep("step_search: Search Start ");
        String baseParams = RequestParams.buildBaseBody();
        Gson jsonParser = new Gson();
        // The base request body is parsed into a JsonObject so the search fields can be added to
        // the same JSON object.
        JsonObject jsonParams = jsonParser.fromJson(baseParams, JsonObject.class);
        jsonParams.addProperty("data", keyword);
        jsonParams.addProperty("page", Integer.valueOf(page));
        jsonParams.addProperty("size", Integer.valueOf(size));
        jsonParams.addProperty("pkgid", Integer.valueOf(AppConfig.retryCount));
        String jsonBody = jsonParser.toJson(jsonParams);
        // The response arrives at SearchRequestCallback, built with this activity, which can pass
        // it on through deliverSearchResult.
        Requests.postRequest(false, jsonBody, "H", new SearchRequestCallback(this));
        // isSearching is set only after postRequest has been called.
        isSearching = true;
    }

    /**
     * Shows the check mark for the chosen index, broadcasts its code when it differs from the
     * current one, then stores it. language must lie from 0 to langCount - 1 because it indexes
     * languageCodes.
     */
    public final void setLanguage(int language, boolean showToast) {
        hkCheck.setVisibility(language == langHk ? View.VISIBLE : View.INVISIBLE);
        zhCheck.setVisibility(language == langZh ? View.VISIBLE : View.INVISIBLE);
        enCheck.setVisibility(language == langEn ? View.VISIBLE : View.INVISIBLE);
        myCheck.setVisibility(language == langMy ? View.VISIBLE : View.INVISIBLE);
        idCheck.setVisibility(language == langId ? View.VISIBLE : View.INVISIBLE);
        jpCheck.setVisibility(language == langJp ? View.VISIBLE : View.INVISIBLE);
        koCheck.setVisibility(language == langKo ? View.VISIBLE : View.INVISIBLE);

        // The broadcast goes out only on a real change. Picking the language that is already
        // current sends nothing; onResume re-sends it after onPause has broadcast an empty code.
        if (language != currentLang) {
            sendLanguageBroadcast(languageCodes[language]);
        }

        // Stored after the comparison above, so the comparison uses the old language.
        currentLang = language;

        // The toast appears only for a user's choice, not for the automatic choice made in
        // initSpeechData.
        if (showToast) {
        	ToastUtil.show("已切换");
        }
    }

    /**
     * Changes only the stored page index; the page text is refreshed separately through
     * refreshPageText.
     */
    public static int setCurrentPage(NewSearchActivity activity, int b) {
        return activity.currentPage = b;
    }

    public static void postStateMessage(NewSearchActivity activity, int c) {
        activity.sendStateMessage(c);
    }

    public static void refreshPageText(NewSearchActivity activity, int b, int c) {
        activity.updatePageText(b, c);
    }

    /**
     * Requests any page directly, without the resets that startSearch performs.
     */
    public static void searchPage(NewSearchActivity activity, String b, int c, int a) {
        activity.requestSearch(b, c, a);
    }

    /**
     * Hands a raw JSON response to handleSearchResult, which parses it and updates the screen.
     */
    public static void deliverSearchResult(NewSearchActivity activity, String json) {
        activity.handleSearchResult(json);
    }
}
