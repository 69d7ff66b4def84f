/*
 * Shows voice-search results for a spoken keyword. The keyword comes from the launching intent or
 * from an "etv.ai.msg" broadcast; it is shown highlighted in speech_txt, and message 1000 is
 * posted to mHandler. requestHttpData posts the keyword, page and size as JSON. parseSearchResult
 * sorts the returned programs into per-type lists keyed by the numeric type in each program's
 * image field, then fills a category ListView and a 5-column GridView with the first non-empty
 * category. UI state changes go through sendStateMessage as handler messages, and an
 * "etv.ai.pressnum" broadcast maps a row and column to a grid item and starts playback.
 */
package com.calvemex.android.activity;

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
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ev.player.model.VodProgram;
import com.calvemex.android.model.SearchResModel_Speech;
import com.calvemex.android.model.Second_list_Model;
import com.calvemex.android.player.BaseVideoViewActivity;
import com.yby.v12.venus.tv.R;

import app.tools.StrUtil;
import app.dns.AppConfig;
import app.dns.RequestParams;
import app.dns.Requests;
import app.history.ui.listeners.SpeechItemClickListener;
import app.history.ui.listeners.SpeechItemSelectedListener;
import app.history.ui.listeners.SpeechListFocusListener;
import app.history.ui.listeners.SpeechResultTypeToken;
import app.history.ui.listeners.SpeechSearchHandler;
import app.history.ui.listeners.SpeechSearchResponseListener;
import app.search.adapter.SelectableCategoryAdapter;
import app.search.adapter.SpeechSearchAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class Search_OnlineSpeechActivity extends Activity {
	public Context mContext;
	/*监听到的关键字*/
	public String keyword = null;
	public TextView tv_page;
	/*所有节目分组标题和类型*/
	public Map<Integer, String> group_types = new LinkedHashMap<Integer, String>();
	/*所有分组数据 key:类型*/
	public Map<Integer, List<SearchResModel_Speech.ResProgram>> ai_SearchList_all = new LinkedHashMap<Integer, List<SearchResModel_Speech.ResProgram>>();
	public TextView speech_txt;
	public ListView category_list;
	public List<Second_list_Model> models = new ArrayList<Second_list_Model>();
	public SpeechSearchAdapter menu_grid_adapter;
	public SelectableCategoryAdapter menu_list_adapter;
	/**
	 * Backing list of the grid. After a search it is replaced by the map's list for the first
	 * non-empty category, and the pressnum receiver indexes into it.
	 */
	public List<SearchResModel_Speech.ResProgram> menu_grid_list = new ArrayList<SearchResModel_Speech.ResProgram>();
	// 网格控件
	public GridView menu_grid;
	/**
	 * Set from the grid adapter's item count after each successful parse, and shown as the second
	 * number of the page label.
	 */
	public int total_page = 0;
	public int current_page;

	/* 网络搜索结果无节目布局 */
	public LinearLayout search_nullres;
	public LinearLayout res_layout;
	/*网络请求loading布局*/
	public LinearLayout search_loading_online;
	/*请求发起时间*/
	public String time_by_req;
	/*loading图*/
	public ImageView loading_iv;
	/*后台人工智能广播*/
	public SearchResultReceiver searchResultReceiver;

	/**
	 * Column count of the grid, also used by the pressnum receiver to turn a row number into a
	 * position, so both stay in step by sharing this field.
	 */
	public int menu_gird_column = 5;

	/**
	 * The handler is given this activity, and the numeric messages sent below (1, 2, 3, 4, 10,
	 * 1000) are interpreted there.
	 */
	@SuppressLint("HandlerLeak")
	public Handler mHandler = new SpeechSearchHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_online_speech);
		mContext = this;
		// initViews must run before initData, which attaches adapters to category_list and
		// menu_grid, the views found in initViews.
		initViews();
		initData();
		registeReceiver();
		/*监听到的关键字*/
		keyword = getIntent().getStringExtra("keyword");
		if (!StrUtil.isEmpty(keyword)) {
			SpannableString msp = new SpannableString("'" + keyword + "'" + "  " + getResources().getString(R.string.speech_txt));
			// The styled range 0..keyword.length()+2 covers the keyword and its two quote marks.
			// For "abc" the text starts "'abc'", and characters 0 to 5 are coloured, sized 25dp
			// and bolded.
			msp.setSpan(new ForegroundColorSpan(Color.parseColor("#84C009")), 0, keyword.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			msp.setSpan(new AbsoluteSizeSpan(25, true), 0, keyword.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			msp.setSpan(new StyleSpan(Typeface.BOLD), 0, keyword.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			speech_txt.setText(msp);
			// Sent only when a keyword is present; an absent or empty extra posts nothing.
			mHandler.sendEmptyMessage(1000);
		}
	}

	/**
	 * 按状态发送界面消息：1 显示结果，2 显示加载，3 无节目，4 无节目并超时，5 无节目并出错
	 */
	public final void sendStateMessage(int state) {
		// States 4 and 5 first send 3 so the no-program message goes out, then add 4 or 10; any
		// other state sends nothing.
		switch (state) {
			case 1:
				mHandler.sendEmptyMessage(1);
				break;
			case 2:
				mHandler.sendEmptyMessage(2);
				break;
			case 3:
				mHandler.sendEmptyMessage(3);
				break;
			case 4:
				mHandler.sendEmptyMessage(3);
				mHandler.sendEmptyMessage(4);
				break;
			case 5:
				mHandler.sendEmptyMessage(3);
				mHandler.sendEmptyMessage(10);
				break;
			default:
				break;
		}
	}

	/**
	 * 网络请求搜索结果
	 *
	 * @param keyword
	 */
	public final void requestHttpData(String keyword, int pageno, int pagesize) {
		// State 2 is posted before the request is built. time_by_req records the start as epoch
		// milliseconds in decimal text.
		sendStateMessage(2);
		time_by_req = System.currentTimeMillis() + "";
		AppConfig.logStep("step:ai search start ");
		// The base body is parsed into a JSON object, and the keyword, page number and page size
		// are added as data, page and size before it is serialised again and posted.
		String json = RequestParams.buildBaseBody();
		Gson parser = new Gson();
		JsonObject base = parser.fromJson(json, JsonObject.class);
		base.addProperty("data", keyword);
		base.addProperty("page", Integer.valueOf(pageno));
		base.addProperty("size", Integer.valueOf(pagesize));
		String param = parser.toJson(base);

		AppConfig.logStep("step:ai param=" + param);
		Requests.postRequest(false, param, "J", new SpeechSearchResponseListener(this));
	}

	/**
	 * 解析搜索结果并刷新列表
	 */
	public final void parseSearchResult(String response) {
		try {
			// Any parse failure, including a non-numeric image field below, lands in the catch and
			// sends state 5.
			SearchResModel_Speech search_result = new Gson().fromJson(response, new SpeechResultTypeToken(this).getType());
			// A null result, a non-zero code or an empty data list each end in state 3.
			if (search_result != null && search_result.getCode() == 0) {//call success
				if (search_result.getData() != null && search_result.getData().size() > 0) {//has program
					List<SearchResModel_Speech.ResProgram> res_list = search_result.getData();
					//将返回数据分组
					clearCategoryMap();

					for (SearchResModel_Speech.ResProgram ret : res_list) {
						// The image field holds the numeric type. Programs whose type is not a key
						// of group_types get null here and are dropped: an item with image "14"
						// joins group 14, while one with "99" is skipped.
						if (ai_SearchList_all.get(Integer.parseInt(ret.getImage())) != null) {
							ai_SearchList_all.get(Integer.parseInt(ret.getImage())).add(ret);
						}
					}

					models = new ArrayList<Second_list_Model>();
					Iterator<Entry<Integer, List<SearchResModel_Speech.ResProgram>>> iterator = ai_SearchList_all.entrySet().iterator();
					while (iterator.hasNext()) {
						Entry<Integer, List<SearchResModel_Speech.ResProgram>> entry_data = iterator.next();
						// Only groups that received at least one program get a category entry,
						// kept in group_types order.
						if (entry_data.getValue() != null && entry_data.getValue().size() > 0) {
							int model_group = entry_data.getKey();
							models.add(new Second_list_Model(model_group, group_types.get(model_group)));
						}
					}
					if (models.isEmpty()) {//no program of known type
						sendStateMessage(3);
						return;
					}
					//adapter更新数据
					menu_list_adapter.setItems(models);
					menu_list_adapter.notifyDataSetChanged();

					menu_grid_list.clear();
					// The grid shows the first non-empty category; models is non-empty at this
					// point, so index 0 exists.
					menu_grid_list = ai_SearchList_all.get(models.get(0).getCid());
					menu_grid_adapter.updateData(menu_grid_list);
					menu_grid_adapter.notifyDataSetChanged();

					sendStateMessage(1);

					// Focus moves to the category list at row 0 after the result state has been
					// posted.
					category_list.requestFocus();
					category_list.setSelection(0);
					menu_list_adapter.setSelected(true);
					/*总节目数*/
					total_page = menu_grid_adapter.getCount();
					/*当前显示页*/
					current_page = 0;
					// Reset to the first position for each new result set.
					updatePage_txt(current_page, total_page);
				} else {//null program
					sendStateMessage(3);
				}
			} else {//request error
				sendStateMessage(3);
			}
		} catch (Exception e) {
			sendStateMessage(5);
			e.printStackTrace();
		}
	}

	/**
	 * Replaces each group's list rather than clearing it, so a list obtained earlier keeps its
	 * contents; keys come only from group_types.
	 */
	public final void clearCategoryMap() {
		Iterator<Entry<Integer, String>> category_group = group_types.entrySet().iterator();
		while (category_group.hasNext()) {
			Entry<Integer, String> entry = category_group.next();
			ai_SearchList_all.put(entry.getKey(), new ArrayList<SearchResModel_Speech.ResProgram>());
		}
	}

	public final void updatePage_txt(int currentPage, int total_page) {
		// The label is one-based: currentPage 0 with total 12 shows "1/12".
		tv_page.setText((currentPage + 1) + "/" + total_page);
	}

	public final void initData() {
		// Keys are type codes matched against the numeric image field of results, and insertion
		// order here fixes the category order.
		group_types.put(13, getResources().getString(R.string.search_online_dsj));
		group_types.put(14, getResources().getString(R.string.search_online_dy));
		group_types.put(15, getResources().getString(R.string.search_online_zy));
		group_types.put(16, getResources().getString(R.string.search_online_se));
		group_types.put(17, getResources().getString(R.string.search_online_ty));
		group_types.put(25, getResources().getString(R.string.search_online_dm));

		// Seeds an empty list per type, so the map holds every key before any search runs.
		clearCategoryMap();

		Iterator<Entry<Integer, String>> types = group_types.entrySet().iterator();
		while (types.hasNext()) {
			Entry<Integer, String> entry = types.next();
			models.add(new Second_list_Model(entry.getKey(), entry.getValue()));
		}
		// Before any search the category list shows all six types, while the grid starts empty.
		menu_list_adapter = new SelectableCategoryAdapter(mContext, models);
		category_list.setAdapter(menu_list_adapter);

		menu_grid_adapter = new SpeechSearchAdapter(mContext, menu_grid_list);
		menu_grid.setAdapter(menu_grid_adapter);
	}

	public final void initViews() {
		tv_page = (TextView) findViewById(R.id.speech_page);
		speech_txt = (TextView) findViewById(R.id.speech_txt);
		category_list = (ListView) findViewById(R.id.speech_list);
		// The list and the grid share the same click listener and selection listener instances.
		category_list.setOnItemClickListener(clickListener);
		category_list.setOnItemSelectedListener(selectListener);
		category_list.setOnFocusChangeListener(focusListener);

		menu_grid = (GridView) findViewById(R.id.speech_grid);
		menu_grid.setNumColumns(menu_gird_column);
		menu_grid.setOnItemClickListener(clickListener);
		menu_grid.setOnItemSelectedListener(selectListener);

		search_nullres = (LinearLayout) findViewById(R.id.speech_nullres);
		res_layout = (LinearLayout) findViewById(R.id.speech_layres);
		search_loading_online = (LinearLayout) findViewById(R.id.speech_loading_online);
		loading_iv = (ImageView) findViewById(R.id.speech_anmi_loading);
		loading_iv.setImageResource(R.drawable.load_animation);
		// The cast requires load_animation to be an AnimationDrawable, otherwise a
		// ClassCastException is thrown during onCreate.
		AnimationDrawable drawable = (AnimationDrawable) loading_iv.getDrawable();
		drawable.start();

		// A failure while setting the list selector is logged, and the screen carries on without
		// it.
		try {
			getPackageName();
			category_list.setSelector(R.drawable.listview_left_focus);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public View.OnFocusChangeListener focusListener = new SpeechListFocusListener(this);
	public AdapterView.OnItemSelectedListener selectListener = new SpeechItemSelectedListener(this);
	public AdapterView.OnItemClickListener clickListener = new SpeechItemClickListener(this);

	/**
	 * Registered through registerReceiver without a handler, so onReceive runs on the main thread
	 * and may touch views directly.
	 */
	class SearchResultReceiver extends BroadcastReceiver {

		public SearchResultReceiver() {
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// Repeats the highlighting and message 1000 from onCreate, so a new spoken keyword
			// takes the same path while the screen is open.
			if (intent.getAction().equals("etv.ai.msg")) {
				keyword = intent.getStringExtra("keyword");
				if (!StrUtil.isEmpty(keyword)) {
					SpannableString msp = new SpannableString("'" + keyword + "'" + "  " + getResources().getString(R.string.speech_txt));
					msp.setSpan(new ForegroundColorSpan(Color.parseColor("#84C009")), 0, keyword.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					msp.setSpan(new AbsoluteSizeSpan(25, true), 0, keyword.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					msp.setSpan(new StyleSpan(Typeface.BOLD), 0, keyword.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					speech_txt.setText(msp);
					mHandler.sendEmptyMessage(1000);
				}
			} else if (intent.getAction().equals("etv.ai.pressnum")) {
				if (menu_grid_list != null && menu_grid_list.size() > 0) {
					/*点击按键映射到网格中的位置*/
					try {
						// num is a row and col a one-based column, both defaulting to 1. Row 0
						// selects the last item, row 1 uses col as is, and row r adds (r-1)*5: row
						// 3, col 2 gives 2+10 = 12, which is grid index 11.
						int row_num = intent.getIntExtra("num", 1);
						int position = intent.getIntExtra("col", 1);
						if (row_num == 0) {
							position = menu_grid_list.size();
						} else if (row_num != 1) {
							position = position + (row_num - 1) * menu_gird_column;
						}
						// Positions outside 1..size are ignored. The grid is focused and the item
						// selected before the player activity starts.
						if (position > 0 && position <= menu_grid_list.size()) {
							menu_grid.requestFocus();
							menu_grid.setSelection(position - 1);
							Intent intent2 = new Intent();
							intent2.putExtra("isAuto", "0");

							intent2.setClass(mContext, BaseVideoViewActivity.class);
							SearchResModel_Speech.ResProgram program2 = menu_grid_list.get(position - 1);
							// The VodProgram is built from the program's s, name, l, image and
							// title values, with s and image turned into strings.
							intent2.putExtra("intent_param1", new VodProgram("" + program2.getS(), program2.getName(), program2.getL(), "" + program2.getImage(), program2.getTitle()));
							mContext.startActivity(intent2);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * Both actions share one receiver, which is stored so onDestroy can unregister it.
	 */
	public final void registeReceiver() {
		IntentFilter searchfilter = new IntentFilter();
		searchfilter.addAction("etv.ai.msg");
		searchfilter.addAction("etv.ai.pressnum");
		searchResultReceiver = new SearchResultReceiver();
		registerReceiver(searchResultReceiver, searchfilter);
	}

	@Override
	public void onDestroy() {
		// Unregistering before super.onDestroy pairs with the registration in onCreate; the call
		// is skipped when no receiver was created.
		if (searchResultReceiver != null) {
			//注销广播
			unregisterReceiver(searchResultReceiver);
		}
		super.onDestroy();
	}
}
