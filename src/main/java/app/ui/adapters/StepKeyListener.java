/*
 * Key listener for menu rows: it swallows DPAD_LEFT on the first row and logs the row position for
 * every other key event.
 */
package app.ui.adapters;

import android.view.KeyEvent;
import android.view.View;

import app.dns.AppConfig;

public class StepKeyListener implements View.OnKeyListener {
   public final MenuItemAdapter adapter;
   public final int position;

   public StepKeyListener(MenuItemAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public boolean onKey(View view, int keyCode, KeyEvent event) {
      // The action is not tested, so both key-down and key-up are swallowed here.
      if (this.position == 0 && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
         return true;
      }

      AppConfig.logStep("step=" + this.position);
      // Returning false lets the default focus handling proceed.
      return false;
   }
}
