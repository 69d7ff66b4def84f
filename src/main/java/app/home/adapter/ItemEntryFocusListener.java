/*
 * Focus handler for one entry view. Gaining focus applies the background the adapter supplies
 * through getFocusBackground. Losing focus restores the boader_no3 background and animates scale
 * and translationZ back to 1.0.
 */
package app.home.adapter;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import com.yby.v12.venus.tv.R;

// 条目焦点监听器
public class ItemEntryFocusListener implements View.OnFocusChangeListener {
    public final ItemEntryAdapter adapter;
    public final int position;

    public ItemEntryFocusListener(ItemEntryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        Log.e("AAAA", position + "===" + hasFocus);

        // The gain branch changes only the background; scale is reset only when focus leaves.
        if (hasFocus) {
            v.setBackgroundResource(adapter.getFocusBackground());
        } else {
            v.setBackgroundResource(R.drawable.boader_no3);
            TextView tv = v.findViewById(R.id.tv_mv_title);
            ViewPropertyAnimatorCompat l = ViewCompat.animate(v);
            l.scaleX(1.0f);
            l.scaleY(1.0f);
            l.translationZ(1.0f);
            l.start();
        }
    }
}
