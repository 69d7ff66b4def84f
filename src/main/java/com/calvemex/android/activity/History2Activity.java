/*
 * Shows up to 60 history records as a six-column grid of tiles, each built from JSON stored with
 * its record. The records are read once in onCreate. The activity is also the adapter's key
 * listener: onEntryKey shows an empty-state message or moves focus to a neighbouring tile,
 * depending on the type and position it receives.
 */
package com.calvemex.android.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ev.player.model.Model_history;
import com.ev.player.model.VodProgram;
import com.calvemex.android.newhome.model.ItemEntryBean;
import com.yby.v12.venus.tv.R;

import app.db.manager.ManagerProvider;
import app.history.listeners.History2TypeToken;
import app.home.adapter.ItemEntryAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class History2Activity extends AppCompatActivity implements ItemEntryAdapter.OnEntryKeyListener {

    public RecyclerView recyclerView;
    public ItemEntryAdapter adapter;
    /**
     * Background drawable handed to the adapter constructor.
     */
    public int itemBackgroundRes = R.drawable.item_white_boader_line;
    /**
     * Empty-state container. onEntryKey fills its image and text, while loadHistory only toggles
     * its visibility.
     */
    public LinearLayout ll_vEmptyLay;
    public ImageView iv_his_null;
    public TextView tv_his_null;

    @Override
    @SuppressLint("StringFormatInvalid")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.histroy2_activity);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_his);
        ll_vEmptyLay = (LinearLayout) findViewById(R.id.ll_vEmptyLay);
        iv_his_null = (ImageView) findViewById(R.id.iv_his_null);
        tv_his_null = (TextView) findViewById(R.id.tv_his_null);

        // Six tiles per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);

        recyclerView.setLayoutManager(gridLayoutManager);
        // With no item animator, adapter changes redraw without change animations.
        recyclerView.setItemAnimator(null);
        loadHistory();
    }

    @Override
    public void onEntryKey(int pos, int onType) {
        // onType 1 shows the recent-play empty state and onType 2 the favourites empty state.
        // Otherwise focus goes to position 1 when pos is 0 and there are two or more entries, and to
        // pos-1 in every other case. For example, pos 3 focuses position 2.
        switch (onType) {
            // No other onType value has a case, so such calls do nothing.
            case 1:

                try {
                    if (adapter.getEntries().size() == 0) {
                        ll_vEmptyLay.setVisibility(View.VISIBLE);
                        iv_his_null.setImageResource(R.drawable.recent_play);
                        tv_his_null.setText(this.getResources().getString(R.string.home_recent_play_empty));
                    } else if(adapter.getEntries().size() > 1 && pos == 0){
                        // findViewByPosition returns null for a position not currently laid out.
                        // The resulting exception is caught below and focus stays where it was.
                        recyclerView.getLayoutManager().findViewByPosition(pos + 1).requestFocus();
                    }else{
                        // When pos is 0 with one entry, findViewByPosition(-1) returns null. The exception
                        // is caught and focus does not move.
                        recyclerView.getLayoutManager().findViewByPosition(pos - 1).requestFocus();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Follows the same rules as case 1, but uses the favourites empty image and text.
            case 2:
                try {
                    if (adapter.getEntries().size() == 0) {
                        ll_vEmptyLay.setVisibility(View.VISIBLE);
                        iv_his_null.setImageResource(R.drawable.collect_empty);
                        tv_his_null.setText(this.getResources().getString(R.string.home_collect_empty));
                    } else if(adapter.getEntries().size() > 1 && pos == 0){
                        recyclerView.getLayoutManager().findViewByPosition(pos + 1).requestFocus();
                    }else{
                        recyclerView.getLayoutManager().findViewByPosition(pos - 1).requestFocus();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    public final void loadHistory(){
        try {
            List<ItemEntryBean> list = new ArrayList<>();
            // The adapter receives the list while it is still empty. Entries are added to that
            // same list below, and notifyDataSetChanged runs once at the end.
            adapter = new ItemEntryAdapter(list, this, this, itemBackgroundRes);
            recyclerView.setAdapter(adapter);
            adapter.setInitialFocus(true);

            Model_history m = null;
            VodProgram p;
            List<Model_history> history = ManagerProvider.getHistoryManager(this.getBaseContext()).getAll();
            if (history.size() > 0) {
                ll_vEmptyLay.setVisibility(View.GONE);
            } else {
                // With no records, the empty container is shown and the adapter keeps the empty
                // list.
                ll_vEmptyLay.setVisibility(View.VISIBLE);
                return;
            }
            // At most the first 60 records become tiles, in the order getAll returns them.
            for (int i = 0; i < history.size() && i < 60; i++) {
                ItemEntryBean itemEntryBean = new ItemEntryBean();
                m = history.get(i);
                String json = m.getJson();
                Gson jsonParser = new Gson();
                // Each record's JSON is decoded into a VodProgram, using the type supplied by
                // History2TypeToken.
                p = jsonParser.fromJson(json,
                        new History2TypeToken(this).getType());
                itemEntryBean.setTitleType(1);
                itemEntryBean.setTitle(p.getName());
                itemEntryBean.setLogo(p.getLogo());
                // Integer.valueOf throws NumberFormatException for a non-numeric sid. Any
                // exception in this loop jumps to the outer catch, so later records are skipped
                // and notifyDataSetChanged is not reached.
                itemEntryBean.setSid(Integer.valueOf(p.getSid()));
                itemEntryBean.setName(p.getName());
                itemEntryBean.setLanguage(p.getLanguage());
                // Tiles built here get type 2 and title type 1.
                itemEntryBean.setType(2);
                list.add(itemEntryBean);
            }
            adapter.notifyDataSetChanged();
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
