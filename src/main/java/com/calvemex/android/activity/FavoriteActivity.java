/*
 * Shows the stored favourite programs in a grid, starts playback of a tapped one and can raise a
 * full-screen delete confirmation. onCreate reads the favourites and builds the adapter. onResume
 * reads the store again and builds a new adapter each time the screen returns, so changes made
 * elsewhere appear. The favourites list, adapter, selected name and popup are shared fields.
 * Static accessors let code holding an activity reference read or set them, open the dialog and
 * reload the grid.
 */
package com.calvemex.android.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ev.player.model.VodProgram;
import com.calvemex.android.player.BaseVideoViewActivity;
import com.yby.v12.venus.tv.R;

import app.db.manager.ManagerProvider;
import app.history.listeners.FavoriteDialogClickListener;
import app.history.listeners.FavoriteLongClickListener;
import app.search.adapter.FavoriteProgramAdapter;

import java.util.List;

public class FavoriteActivity extends Activity {

    /**
     * Set to this in onCreate before the list or adapter is built; the dialog and item clicks both
     * rely on it.
     */
    public Context mContext;
    public Button submitButton;
    public Button cancelButton;
    public PopupWindow popupWindow;
    public List<VodProgram> favorites;
    public GridView gridView;
    public FavoriteProgramAdapter adapter;
    /**
     * Starts as an empty string, not null, and holds whatever name was last stored through
     * setSelectedName.
     */
    public String selectedName = "";
    // 长按删除事件
    public final AdapterView.OnItemLongClickListener longClickListener = new FavoriteLongClickListener(this);

    public static String getSelectedName(FavoriteActivity activity) {
        return activity.selectedName;
    }

    public static void openDeleteDialog(FavoriteActivity activity) {
        activity.showDeleteDialog();
    }

    public static Context getContext(FavoriteActivity activity) {
        return activity.mContext;
    }

    public static PopupWindow getPopupWindow(FavoriteActivity activity) {
        return activity.popupWindow;
    }

    public static Button getSubmitButton(FavoriteActivity activity) {
        return activity.submitButton;
    }

    public static void reloadFavorites(FavoriteActivity activity) {
        activity.refreshFavorites();
    }

    /**
     * Stores the name on the activity and returns the same value, so a caller can assign and use
     * it in one expression.
     */
    public static String setSelectedName(FavoriteActivity activity, String selectedName) {
        activity.selectedName = selectedName;
        return selectedName;
    }

    /**
     * Stores the window and returns it, following the same pattern as setSelectedName.
     */
    public static PopupWindow setPopupWindow(FavoriteActivity activity, PopupWindow window) {
        activity.popupWindow = window;
        return window;
    }

    @SuppressLint("NewApi")
    public final void showDeleteDialog() {
        try {
            // 一个自定义的布局，作为显示的内容
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.delete_dialog, null);
            submitButton = (Button) contentView.findViewById(R.id.dialog_submit);
            cancelButton = (Button) contentView.findViewById(R.id.dialog_cancel);
            // Both buttons share one listener. It is a field set at construction, so it is already
            // non-null when the dialog opens, even though it is declared below this method.
            submitButton.setOnClickListener(dialogClickListener);
            cancelButton.setOnClickListener(dialogClickListener);

            TextView txtContent = (TextView) contentView.findViewById(R.id.text_content);
            String content = getResources().getString(R.string.txt_favo_delete_title);
            txtContent.setText(content);

            Display display = getWindowManager().getDefaultDisplay();
            Point point = new Point();
            display.getSize(point);
            // Sized to the default display's full width and height in pixels, so the popup covers
            // the whole screen. The last argument makes it focusable, so remote keys reach its
            // buttons.
            popupWindow = new PopupWindow(contentView, point.x, point.y, true);
            popupWindow.setFocusable(true);
            // Anchored to the decor view at offset 0,0 with no gravity, which is the top-left
            // corner of the window.
            popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, 0);

            popupWindow.setOutsideTouchable(false);
        } catch (Exception e) {
            // A failure such as a missing view is printed and no dialog appears. If it happens
            // before the new window is built, popupWindow keeps its previous value.
            e.printStackTrace();
        }
    }

    // 弹出框的按钮监听
    public final View.OnClickListener dialogClickListener = new FavoriteDialogClickListener(this);

    private class GridItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int postion, long rowid) {
            // The position indexes favorites directly. This holds because the adapter was built
            // from this same list reference.
            VodProgram entry = favorites.get(postion);
            Intent intent = new Intent(mContext, BaseVideoViewActivity.class);
            // The whole program object travels to the player screen under the "intent_param1" key.
            intent.putExtra("intent_param1", entry);
            mContext.startActivity(intent);
        }
    }

    /**
     * Only fills favorites; initGridView must run afterwards to show it.
     */
    public final void loadFavorites() {
        favorites = ManagerProvider.getVodProgramManager(this.getBaseContext()).findAll(VodProgram.class);
    }

    /**
     * Needs gridView, so it may only run after initGridView. onResume meets this because it always
     * follows onCreate.
     */
    public final void refreshFavorites() {
        favorites = ManagerProvider.getVodProgramManager(this.getBaseContext()).findAll(VodProgram.class);
        // A new adapter replaces the old one instead of notifying it, because favorites now points
        // to a freshly read list.
        adapter = new FavoriteProgramAdapter(mContext, favorites);
        gridView.setAdapter(adapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);
        mContext = this;
        // On first launch the store is read here and again in onResume right after, so the grid
        // adapter is built twice.
        loadFavorites();
        initGridView();
    }

    @Override
    public void onResume() {
        // 重新加载数据
        refreshFavorites();
        super.onResume();
    }

    public final void initGridView() {
        gridView = (GridView) findViewById(R.id.favorite_list);
        adapter = new FavoriteProgramAdapter(mContext, favorites);
        gridView.setAdapter(adapter);
        // Taps start playback through GridItemClickListener, and long presses go to the listener
        // held in longClickListener.
        gridView.setOnItemClickListener(new GridItemClickListener());
        gridView.setOnItemLongClickListener(longClickListener);
    }

}
