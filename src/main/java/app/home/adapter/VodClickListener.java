/*
 * Opens the default player for a poster item when it is clicked. It copies the bean's id, icon URL
 * and name into a VodProgram and sets its from field to "0". It then starts BaseVideoViewActivity
 * with the same "intent_param1" and isAuto extras that ItemListAdapter.openPlayer uses, taking the
 * context from PosterListAdapter's static accessor.
 */
package app.home.adapter;

import android.content.Intent;
import android.view.View;

import com.ev.player.model.VodProgram;
import com.kk.taurus.playerbase.entity.VodBean;
import com.calvemex.android.player.BaseVideoViewActivity;

    public  class VodClickListener implements View.OnClickListener {
        private final VodBean.DataBean bean;
        private final PosterListAdapter adapter;

        public VodClickListener(PosterListAdapter adapter, VodBean.DataBean bean) {
            this.adapter = adapter;
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            VodProgram vodProgram = new VodProgram();
            vodProgram.setSid(String.valueOf(bean.getId()));
            vodProgram.setLogo(bean.getIconUrl());
            vodProgram.setName(bean.getName());
            vodProgram.setFrom("0");
            Intent intent = new Intent(PosterListAdapter.getContext(adapter), BaseVideoViewActivity.class);
            intent.putExtra("isAuto", "0");
            intent.putExtra("intent_param1", vodProgram);
            PosterListAdapter.getContext(adapter).startActivity(intent);
        }
    }
