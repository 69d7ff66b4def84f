/*
 * Closes the delete popup when its cancel button is pressed, leaving the list and stored records
 * unchanged. It dismisses only while the popup is still showing, so a repeated press does nothing.
 */
package app.home.adapter;

import android.view.View;
import android.widget.PopupWindow;

      public  class DismissClickListener implements View.OnClickListener {
          private final PopupWindow popupWindow;
          private final ItemListAdapter adapter;

          public DismissClickListener(ItemListAdapter adapter, PopupWindow popupWindow) {
              this.adapter = adapter;
              this.popupWindow = popupWindow;
          }

          @Override
          public void onClick(View v) {
              if (popupWindow != null && popupWindow.isShowing()) {
                  popupWindow.dismiss();
              }
          }
      }
