/*
 * Handles a long press on a channel row. In menu 0, which ProgramLoadHandler fills from the
 * favorites list, the channel is deleted from the database and from the in-memory list. In any
 * other menu it is written to the database with update. Both branches show a toast and redraw the
 * right adapter from the database. Every long press that finds a program list then posts message 0
 * to the UI handler.
 */
package player.overlay;

import android.view.View;
import android.widget.AdapterView;

import com.live.palyer.MyPlayerActivity;
import com.live.palyer.model.Model_LiveProgram;
import com.yby.v12.venus.tv.R;

import app.ui.ToastUtil;

public class ChannelLongClickListener implements AdapterView.OnItemLongClickListener {

    private final MyPlayerActivity playerActivity;

    public ChannelLongClickListener(MyPlayerActivity inActivity) {
        this.playerActivity = inActivity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int pos, long id) {
        if (MyPlayerActivity.getProgramList(playerActivity) != null) {
            Model_LiveProgram program = MyPlayerActivity.getProgramList(playerActivity).get(pos);
            if (MyPlayerActivity.getCurrentMenuPos(playerActivity) == 0) {//删除
                if (program != null ) {
                    MyPlayerActivity.getDbHelper(playerActivity).delete(program);
                    ToastUtil.show(playerActivity.getResources().getString(R.string.tips2));
                    MyPlayerActivity.getProgramList(playerActivity).remove(program);
                    // The adapter receives the current program's order and a fresh getAll read, so
                    // its marks reflect the delete that just happened.
                    MyPlayerActivity.getRightAdapter(playerActivity).updateSelection(MyPlayerActivity.getCurrentProgramStatic(playerActivity).getOrder(), MyPlayerActivity.getDbHelper(playerActivity).getAll());
                    // Once the last favorite is removed, focus goes back to the left menu list.
                    if (MyPlayerActivity.getProgramList(playerActivity) == null || MyPlayerActivity.getProgramList(playerActivity).size() == 0) {
                        MyPlayerActivity.getLeftMenuList(playerActivity).requestFocus();
                    }
                }
            } else {
                if (program != null) {
                    MyPlayerActivity.getDbHelper(playerActivity).update(program);
                    ToastUtil.show(playerActivity.getResources().getString(R.string.tips1));
                    MyPlayerActivity.getRightAdapter(playerActivity).updateSelection(MyPlayerActivity.getCurrentProgramStatic(playerActivity).getOrder(), MyPlayerActivity.getDbHelper(playerActivity).getAll());
                }
            }
            MyPlayerActivity.getUiHandler(playerActivity).sendEmptyMessage(0);
        }
        // Returning true consumes the long press, even when the program list is null and nothing
        // was done.
        return true;
    }

}
