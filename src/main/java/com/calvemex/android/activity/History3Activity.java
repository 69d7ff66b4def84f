/*
 * Shows up to 60 watch-history records in a grid, with item click and long-click listeners built
 * on this activity, and showDeleteDialog asks for confirmation before a delete. loadHistory in
 * onCreate builds the adapter over the shared list and fills it from the history store. onResume
 * also runs right after onCreate; it clears and rebuilds that list from a fresh read and passes it
 * to the adapter again. historyRecords and list stay at matching positions, so grid index i refers
 * to historyRecords.get(i). playProgram starts one of two player screens.
 */
package com.calvemex.android.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ev.player.model.Model_history;
import com.ev.player.model.VodProgram;
import com.calvemex.android.newhome.model.ItemEntryBean;
import com.calvemex.android.player.BaseVideoViewActivity;
import com.calvemex.android.player.BaseVideoViewActivity14;
import com.yby.v12.venus.tv.R;

import app.db.manager.ManagerProvider;
import app.history.listeners.History3ItemClickListener;
import app.history.listeners.History3ItemLongClickListener;
import app.history.listeners.History3TypeToken;
import app.history.listeners.HistoryDeleteClickListener;
import app.history.listeners.HistoryVodAdapter;
import app.history.listeners.PopupDismissClickListener;
import app.home.adapter.CollectItemAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class History3Activity extends Activity {

    public GridView gridView;
    public List<Model_history> historyRecords = new ArrayList<>();
    /**
     * The single list given to the adapter. Both loads write into it in place instead of replacing
     * it.
     */
    public List<ItemEntryBean> list = new ArrayList<>();
    public CollectItemAdapter adapter;
    public LinearLayout ll_vEmptyLay;
    public ImageView iv_his_null;
    public TextView tv_his_null;
    public Context mContext;

    /**
     * Returns the raw list object, the same one the adapter shows.
     */
    public static List getList(History3Activity activity) {
        return activity.list;
    }

    public static Context getContext(History3Activity activity) {
        return activity.mContext;
    }

    public static CollectItemAdapter getAdapter(History3Activity activity) {
        return activity.adapter;
    }

    /**
     * Forwards the grid position and the list to delete from to showDeleteDialog.
     */
    public static void openDeleteDialog(History3Activity activity, int selectPostion, List list) {
        activity.showDeleteDialog(selectPostion, list);
    }

    @Override
    @SuppressLint("StringFormatInvalid")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.histroy3_activity);
        mContext = this;
        gridView = (GridView) findViewById(R.id.recycler_his);
        ll_vEmptyLay = (LinearLayout) findViewById(R.id.ll_vEmptyLay);
        iv_his_null = (ImageView) findViewById(R.id.iv_his_null);
        tv_his_null = (TextView) findViewById(R.id.tv_his_null);
        // The click listener is set before loadHistory and the long-click listener after it; both
        // are built with this activity.
        gridView.setOnItemClickListener(new History3ItemClickListener(this));
        loadHistory();
        gridView.setOnItemLongClickListener(new History3ItemLongClickListener(this));

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // adapter is null only if loadHistory failed before creating it, and then nothing is
            // reloaded.
            if (adapter !=null) {

                // The store is read again on every resume, including when the previous read was
                // empty.
                if (this.historyRecords != null) {
                    this.historyRecords.clear();
                    this.historyRecords = ManagerProvider.getHistoryManager(this.getBaseContext()).getAll();
                    // list is cleared on every read, so an empty new read leaves no old entries.
                    list.clear();
                    // i counts only records that parsed, because each failure undoes its step. At
                    // most 60 tiles appear even when some records are dropped.
                    for (int i = 0; i < this.historyRecords.size() && i < 60; i++) {
                        try {
                        ItemEntryBean itemEntryBean = new ItemEntryBean();
                        String json = this.historyRecords.get(i).getJson();
                        Gson jsonParser = new Gson();
                        VodProgram p = jsonParser.fromJson(json,
                                new HistoryVodAdapter(this).getType());
                        itemEntryBean.setTitleType(1);
                        itemEntryBean.setTitle(p.getName());
                        itemEntryBean.setLogo(p.getLogo());
                        itemEntryBean.setSid(Integer.valueOf(p.getSid()));
                        itemEntryBean.setName(p.getName());
                        itemEntryBean.setLanguage(p.getLanguage());
                        itemEntryBean.setType(0);
                        itemEntryBean.setPlayIndex(historyRecords.get(i).getPlayIndex());
                        itemEntryBean.setPlayPos(historyRecords.get(i).getPlayPos());
                        itemEntryBean.setTotal(1111111);
                        list.add(itemEntryBean);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Example: records A, B, C where B fails at i = 1. B is removed and i
                            // drops to 0, then the loop's increment brings it back to 1, which now
                            // reads C. list ends as A, C, matching historyRecords.
                            this.historyRecords.remove(i--);
                        }
                    }
                }
                // setItems receives the same list object that was just cleared and refilled.
                adapter.setItems(this.list);
                // Only visibility changes here; the empty-state image and text stay as the layout
                // defines them.
                ll_vEmptyLay.setVisibility(this.list.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }catch (Exception e){
            // The stack trace is printed for failures here.
            e.printStackTrace();
        }
    }
    /**
     * Builds a new popup on each call, held only in a local variable that the two button listeners
     * receive. It is full width and as tall as its content.
     */
    public final void showDeleteDialog(final int selectPostion, final List<ItemEntryBean> list) {
        try {
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.delete_dialog, null);
            final PopupWindow popupWindow = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            Button submitButton = (Button) contentView.findViewById(R.id.dialog_submit);
            Button cancelButton = (Button) contentView.findViewById(R.id.dialog_cancel);
            // The submit listener gets the list, the position and the popup; the cancel listener
            // gets only the popup.
            submitButton.setOnClickListener(new HistoryDeleteClickListener(this, list, selectPostion, popupWindow));
            cancelButton.setOnClickListener(new PopupDismissClickListener(this, popupWindow));
            TextView txtContent = (TextView) contentView.findViewById(R.id.text_content);
            String content = mContext.getResources().getString(R.string.txt_favo_delete_title);
            txtContent.setText(content);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(false);
            // Gravity.BOTTOM with zero offsets places the popup along the bottom edge of the
            // window that holds gridView.
            popupWindow.showAtLocation(gridView, Gravity.BOTTOM, 0, 0);
        } catch (Exception e) {
            // If inflation or a view lookup fails, the trace is printed and no dialog appears.
            e.printStackTrace();
        }
    }
    public final void loadHistory(){
        try {
            // The adapter wraps the list field. Entries are appended below, and a single
            // notifyDataSetChanged shows them.
            adapter = new CollectItemAdapter(this, list);
            gridView.setAdapter(adapter);

            // Replaces the initial empty ArrayList with the store's list, which the failure
            // handling below removes entries from.
            historyRecords = ManagerProvider.getHistoryManager(this.getBaseContext()).getAll();
            if (historyRecords.size() > 0) {
                ll_vEmptyLay.setVisibility(View.GONE);
                // At most the first 60 records are shown. A record that fails to parse is skipped
                // and dropped from historyRecords, so positions in both lists stay aligned.
                for (int i = 0; i < this.historyRecords.size() && i < 60; i++) {
                    try {
                    ItemEntryBean itemEntryBean = new ItemEntryBean();
                    String json = this.historyRecords.get(i).getJson();
                    Gson jsonParser = new Gson();
                    VodProgram p = jsonParser.fromJson(json, new History3TypeToken(this).getType());
                    itemEntryBean.setTitleType(1);
                    itemEntryBean.setTitle(p.getName());
                    itemEntryBean.setLogo(p.getLogo());
                    itemEntryBean.setSid(Integer.valueOf(p.getSid()));
                    itemEntryBean.setName(p.getName());
                    itemEntryBean.setLanguage(p.getLanguage());
                    itemEntryBean.setType(0);
                    itemEntryBean.setPlayIndex(historyRecords.get(i).getPlayIndex());
                    itemEntryBean.setPlayPos(historyRecords.get(i).getPlayPos());
                    itemEntryBean.setTotal(1111111);
                    list.add(itemEntryBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                        this.historyRecords.remove(i--);
                    }
                }
                adapter.notifyDataSetChanged();
            } else {
                // Empty store: only visibility changes and no entries are added.
                ll_vEmptyLay.setVisibility(View.VISIBLE);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds a minimal VodProgram from the arguments, turning num into the sid string (42 becomes
     * "42"), and starts a player screen with it.
     */
    public void playProgram(String language, int num, String logo, String channelName, String pwd, String playerType){
        VodProgram vodProgramAdapter = new VodProgram();
        vodProgramAdapter.setLanguage(language);
        vodProgramAdapter.setSid(num + "");
        vodProgramAdapter.setLogo(logo);
        vodProgramAdapter.setName(channelName);
        vodProgramAdapter.setIsdspwd(pwd);
        // "1" selects BaseVideoViewActivity14. Any other value, including null, selects
        // BaseVideoViewActivity; calling equals on the literal means a null playerType causes no
        // exception.
        if("1".equals(playerType)) {
            Intent intent = new Intent(mContext, BaseVideoViewActivity14.class);
            intent.putExtra("intent_param1", vodProgramAdapter);
            // Both branches send the same extras: the program under "intent_param1" and "isAuto"
            // set to "0".
            intent.putExtra("isAuto", "0");
            mContext.startActivity(intent);
        }else {
            Intent intent = new Intent(mContext, BaseVideoViewActivity.class);
            intent.putExtra("intent_param1", vodProgramAdapter);
            intent.putExtra("isAuto", "0");
            mContext.startActivity(intent);
        }
    }
}
