/*
 * A Leanback presenter that draws top-level title tabs from FirstTitleBean.DataBean items.
 * onCreateViewHolder inflates item_main_title into a ViewHolder that caches its subviews.
 * onBindViewHolder sets either text or a logo for each item and attaches click and focus listeners
 * that report the item to the two callbacks given at construction. Focus changes also toggle a
 * tips label and, for the item with id 3333, restyle the logo through updateTitleState.
 */
package com.calvemex.android.newhome.model;

import androidx.leanback.widget.Presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yby.v12.venus.tv.R;

import app.titles.TitleCallback;
import app.titles.TitleSelectionCallback;

public class TitlePresenter2 extends Presenter {

    public static final String TAG = "TitlePresenter";

    public TitleCallback mFoucsListener;
    public Context mContext;
    public TitleSelectionCallback mListener;

    /**
     * Either listener may be null; the bound click and focus handlers check before calling.
     */
    public TitlePresenter2(TitleSelectionCallback mlistener, TitleCallback foucsListener, Context context) {
        mListener = mlistener;

        mFoucsListener = foucsListener;
        mContext = context;
    }

    public static TitleSelectionCallback getListener(TitlePresenter2 presenter) {
        return presenter.mListener;
    }

    public static TitleCallback getFocusListener(TitlePresenter2 presenter) {
        return presenter.mFoucsListener;
    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_main_title, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder holder, final Object item) {
        // Any item that is not a FirstTitleBean.DataBean leaves the holder as it was, including
        // any listeners from an earlier bind.
        if (item instanceof FirstTitleBean.DataBean) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            final FirstTitleBean.DataBean data = (FirstTitleBean.DataBean) item;
            // The item with id 3333 shows only the logo image: its text and text background are
            // cleared, and its look comes from updateTitleState.
            if (data.getId() == 3333) {
                ViewHolder.getMainTitleView(viewHolder).setText("");
                ViewHolder.getMainTitleView(viewHolder).setBackgroundResource(0);
                ViewHolder.getWorldcupLogo(viewHolder).setVisibility(View.VISIBLE);
                ViewHolder.getLine(viewHolder).setVisibility(View.GONE);

                // Applies the current focus and activated state straight away, so a recycled view
                // gets the right icon without waiting for a focus change.
                updateTitleState(viewHolder,
                        ViewHolder.getMainTitleView(viewHolder).isFocused(), ViewHolder.getMainTitleView(viewHolder).isActivated());

            } else {
                ViewHolder.getMainTitleView(viewHolder).setText(data.getName());
                ViewHolder.getWorldcupLogo(viewHolder).setVisibility(View.GONE);
                // Clears the layout background that updateTitleState may have set when this holder
                // last showed item 3333.
                ViewHolder.getTitleLayout(viewHolder).setBackgroundResource(0);
                ViewHolder.getMainTitleView(viewHolder).setBackgroundResource(R.drawable.home_title_selector);
                ViewHolder.getLine(viewHolder).setVisibility(View.GONE);
                // setTextSize with one argument uses sp units, so ids 1111 and 2222 get 36sp and
                // every other id gets 28sp.
                if (1111 == data.getId() || 2222 == data.getId()) {
                    ViewHolder.getMainTitleView(viewHolder).setTextSize(36);
                } else {
                    ViewHolder.getMainTitleView(viewHolder).setTextSize(28);
                }
            }
            // The listeners are replaced on every bind so that each one captures the current data
            // item.
            ViewHolder.getMainTitleView(viewHolder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null)
                        mListener.onTitleSelected(data);

                }
            });

            ViewHolder.getMainTitleView(viewHolder).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (data.getId() == 3333) {
                        // For item 3333, the view's activated state is passed as the selected
                        // flag.
                        dispatchTitleState(TitlePresenter2.this, viewHolder, hasFocus, v.isActivated());
                    } else {
                        ViewHolder.getLine(viewHolder).setVisibility(View.GONE);
                    }

                    // Tips show only when the title has focus and its isclass is 1; INVISIBLE
                    // rather than GONE keeps the label's space, so the row does not shift.
                    if (hasFocus) {
                        if (data.getIsclass() == 1) {
                            ViewHolder.getTipsView(viewHolder).setVisibility(View.VISIBLE);
                        } else {
                            ViewHolder.getTipsView(viewHolder).setVisibility(View.INVISIBLE);
                        }
                    } else {
                        ViewHolder.getTipsView(viewHolder).setVisibility(View.INVISIBLE);
                    }
                    // The focus callback hears about both gaining and losing focus, after the
                    // local view updates.
                    if (mFoucsListener != null) {
                        mFoucsListener.onTitleSelected(data, hasFocus);
                    }
                }
            });
        }
    }

    /**
     * A static entry point that forwards to updateTitleState on the given presenter.
     */
    public static void dispatchTitleState(TitlePresenter2 presenter, ViewHolder vh, boolean hasFocus, boolean selected) {
        presenter.updateTitleState(vh, hasFocus, selected);
    }

    /**
     * When focused, the title shows the normal icon with the focused background. When not focused,
     * it has no background and shows the selected icon if selected, otherwise the normal icon; for
     * example, hasFocus false and selected true gives selnelix_title_selected_icon.
     */
    public final void updateTitleState(ViewHolder viewHolder, boolean hasFocus, boolean selected) {
        ViewHolder.getLine(viewHolder).setVisibility(View.GONE);
        if (hasFocus) {
            ViewHolder.getWorldcupLogo(viewHolder).setImageDrawable(null);
            ViewHolder.getWorldcupLogo(viewHolder).setImageResource(R.drawable.selnelix_title_icon);
            ViewHolder.getTitleLayout(viewHolder).setBackgroundResource(R.drawable.shape_worldcup_title_focused);
        } else {
            if (selected) {
                ViewHolder.getTitleLayout(viewHolder).setBackgroundResource(0);
                ViewHolder.getWorldcupLogo(viewHolder).setImageResource(R.drawable.selnelix_title_selected_icon);
            } else {
                ViewHolder.getTitleLayout(viewHolder).setBackgroundResource(0);
                ViewHolder.getWorldcupLogo(viewHolder).setImageResource(R.drawable.selnelix_title_icon);
            }

        }
    }


    /**
     * Does nothing, so the listeners set in onBindViewHolder stay on the view until the next bind
     * replaces them.
     */
    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {

    }

    public static class ViewHolder extends Presenter.ViewHolder {

        public TextView mTvMainTitle;
        public TextView tv_main_title_tips;
        public View vLine;
        public ImageView iv_worldcup_logo;

        public View fl_main_title;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvMainTitle = itemView.findViewById(R.id.tv_main_title);
            tv_main_title_tips = itemView.findViewById(R.id.tv_main_title_tips);
            vLine = itemView.findViewById(R.id.v_line);
            iv_worldcup_logo = itemView.findViewById(R.id.iv_worldcup_logo);
            fl_main_title = itemView.findViewById(R.id.fl_main_title);
        }

        public static TextView getMainTitleView(ViewHolder holder) {
            return holder.mTvMainTitle;
        }

        public static ImageView getWorldcupLogo(ViewHolder holder) {
            return holder.iv_worldcup_logo;
        }

        public static View getLine(ViewHolder holder) {
            return holder.vLine;
        }

        public static View getTitleLayout(ViewHolder holder) {
            return holder.fl_main_title;
        }

        public static TextView getTipsView(ViewHolder holder) {
            return holder.tv_main_title_tips;
        }
    }
}
