/*
 * Two-pane help screen. The left list shows topic titles, and the right pane shows the title and
 * body of whichever item is selected. The topic set is chosen once from the "type" extra. Titles
 * go into the list given to the adapter, and bodies go into a fixed array at matching positions.
 * Selection events, not clicks, update the right pane, so moving focus with the remote is enough
 * to change it.
 */
package com.calvemex.android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.yby.v12.venus.tv.R;

import app.dns.AppConfig;
import app.ui.adapters.HelpLeftAdapter;

import java.util.ArrayList;

public class HelpDetailActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    public ListView listView;
    public TextView titleView;
    public TextView contentView;
    public HelpLeftAdapter mAdapter;
    /**
     * Passed to the adapter while still empty; titles are added afterwards and then
     * notifyDataSetChanged is called.
     */
    public ArrayList<String> titles = new ArrayList<>();
    /**
     * Overwritten from the intent in initViews; 1 is also the fallback when the extra is absent.
     */
    public int helpType = 1;    //默认为软件类型
    /**
     * Ten slots, matching the largest topic set. Slot i holds the body for titles.get(i), and
     * slots past a set's size stay null.
     */
    public String[] contents = new String[10];

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_detail);
        initViews();
    }

    public final void initViews() {
        listView = (ListView) findViewById(R.id.left_list);
        mAdapter = new HelpLeftAdapter(this, titles);
        listView.setAdapter(mAdapter);
        // A selection listener, so the detail pane follows focus movement without a key press.
        listView.setOnItemSelectedListener(this);

        titleView = (TextView) findViewById(R.id.tv_title_name);
        contentView = (TextView) findViewById(R.id.tv_detail);

        // Types 1 to 5 each have a branch. Any other value adds no titles, leaving the list and
        // the detail pane empty.
        helpType = getIntent().getIntExtra("type", 1);
        // Type 1 is the only set that fills all ten content slots.
        if (helpType == 1) {
            titles.add(getResources().getString(R.string.help_item1_soft_title_str));
            titles.add(getResources().getString(R.string.help_item2_soft_title_str));
            titles.add(getResources().getString(R.string.help_item3_soft_title_str));
            titles.add(getResources().getString(R.string.help_item4_soft_title_str));
            titles.add(getResources().getString(R.string.help_item5_soft_title_str));
            titles.add(getResources().getString(R.string.help_item6_soft_title_str));
            titles.add(getResources().getString(R.string.help_item7_soft_title_str));
            titles.add(getResources().getString(R.string.help_item8_soft_title_str));
            titles.add(getResources().getString(R.string.help_item9_soft_title_str));
            titles.add(getResources().getString(R.string.help_item10_soft_title_str));
            // Called after the titles are added so the list draws the new rows.
            mAdapter.notifyDataSetChanged();

            contents[0] = getResources().getString(R.string.help_item1_soft_content_str);
            contents[1] = getResources().getString(R.string.help_item2_soft_content_str);
            contents[2] = getResources().getString(R.string.help_item3_soft_content_str);
            contents[3] = getResources().getString(R.string.help_item4_soft_content_str);
            contents[4] = getResources().getString(R.string.help_item5_soft_content_str);
            contents[5] = getResources().getString(R.string.help_item6_soft_content_str);
            contents[6] = getResources().getString(R.string.help_item7_soft_content_str);
            contents[7] = getResources().getString(R.string.help_item8_soft_content_str);
            contents[8] = getResources().getString(R.string.help_item9_soft_content_str);
            contents[9] = getResources().getString(R.string.help_item10_soft_content_str);
        } else if (helpType == 2) {
            titles.add(getResources().getString(R.string.help_item1_net_title_str));
            titles.add(getResources().getString(R.string.help_item2_net_title_str));
            titles.add(getResources().getString(R.string.help_item3_net_title_str));
            mAdapter.notifyDataSetChanged();

            contents[0] = getResources().getString(R.string.help_item1_net_content_str);
            contents[1] = getResources().getString(R.string.help_item2_net_content_str);
            contents[2] = getResources().getString(R.string.help_item3_net_content_str);
        } else if (helpType == 3) {
            titles.add(getResources().getString(R.string.help_item1_play_title_str));
            titles.add(getResources().getString(R.string.help_item2_play_title_str));
            titles.add(getResources().getString(R.string.help_item3_play_title_str));
            titles.add(getResources().getString(R.string.help_item4_play_title_str));
            mAdapter.notifyDataSetChanged();

            contents[0] = getResources().getString(R.string.help_item1_play_content_str);
            contents[1] = getResources().getString(R.string.help_item2_play_content_str);
            contents[2] = getResources().getString(R.string.help_item3_play_content_str);
            contents[3] = getResources().getString(R.string.help_item4_play_content_str);
        } else if (helpType == 4) {
            titles.add(getResources().getString(R.string.help_item2_soft_app_title_str));
            titles.add(getResources().getString(R.string.help_item3_soft_app_title_str));
            titles.add(getResources().getString(R.string.help_item4_soft_app_title_str));
            titles.add(getResources().getString(R.string.help_item5_soft_app_title_str));
            titles.add(getResources().getString(R.string.help_item6_soft_app_title_str));
            titles.add(getResources().getString(R.string.help_item7_soft_app_title_str));
            titles.add(getResources().getString(R.string.help_item8_soft_app_title_str));
            mAdapter.notifyDataSetChanged();


            contents[0] = getResources().getString(R.string.help_item2_soft_app_content_str);
            contents[1] = getResources().getString(R.string.help_item3_soft_app_content_str);
            contents[2] = getResources().getString(R.string.help_item4_soft_app_content_str);
            contents[3] = getResources().getString(R.string.help_item5_soft_app_content_str);
            contents[4] = getResources().getString(R.string.help_item6_soft_app_content_str);
            contents[5] = getResources().getString(R.string.help_item7_soft_app_content_str);
            contents[6] = getResources().getString(R.string.help_item8_soft_app_content_str);
        } else if (helpType == 5) {
            titles.add(getResources().getString(R.string.help_item1_cadun_title_str));
            titles.add(getResources().getString(R.string.help_item2_cadun_title_str));
            titles.add(getResources().getString(R.string.help_item3_cadun_title_str));
            titles.add(getResources().getString(R.string.help_item4_cadun_title_str));
            mAdapter.notifyDataSetChanged();


            contents[0] = getResources().getString(R.string.help_item1_cadun_content_str);
            contents[1] = getResources().getString(R.string.help_item2_cadun_content_str);
            contents[2] = getResources().getString(R.string.help_item3_cadun_content_str);
            contents[3] = getResources().getString(R.string.help_item4_cadun_content_str);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The concatenation uses the constant 1, so every selection logs the same text,
        // "step:item1", whatever the position.
        AppConfig.logStep("step:item" + 1);
        try {
            // position indexes both titles and contents. An out-of-range position is caught and
            // printed, and the pane keeps its previous text.
            titleView.setText(titles.get(position));
            contentView.setText(contents[position]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When the selection is cleared, the right pane keeps the last title and body it showed.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
