/*
 * Checks the top menu under Robolectric. Clicking each button must start its own screen, and the
 * service overlay must take the first Back press before the menu itself reacts. The tests share
 * nothing, and each builds its own menu.
 */
package com.calvemex.android.newhome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;

import com.calvemex.android.activity.FavoriteActivity;
import com.calvemex.android.activity.HelpActivity;
import com.calvemex.android.activity.History3Activity;
import com.calvemex.android.activity.SettingActivity;
import com.yby.v12.venus.tv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The top menu: each button opens its screen; the service image is an overlay the keys close. */
@RunWith(RobolectricTestRunner.class)
public class TopMenuActivityTest {

    @Test
    public void buttonsOpenTheirScreens() {
        TopMenuActivity menu = Robolectric.buildActivity(TopMenuActivity.class).setup().get();
        // The two arrays are paired by index, so a new button needs its screen added at the same
        // position.
        int[] buttons = {R.id.dct_history, R.id.dct_favorite, R.id.dct_search, R.id.dct_setting, R.id.dct_help, R.id.dct_qrcode};
        Class<?>[] screens = {History3Activity.class, FavoriteActivity.class, NewSearchActivity.class, SettingActivity.class,
                HelpActivity.class, QrCodeActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            // getNextStartedActivity takes the intent off Robolectric's queue, so each click is
            // checked only against the intent it started.
            assertEquals(screens[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void serviceImageIsClosedByBackBeforeTheMenuIs() {
        TopMenuActivity menu = Robolectric.buildActivity(TopMenuActivity.class).setup().get();
        View image = menu.findViewById(R.id.iv_service_img);
        menu.findViewById(R.id.dct_service).performClick();
        assertEquals(View.VISIBLE, image.getVisibility());

        // Back returns true while the overlay is visible. It hides the image and leaves the
        // activity running.
        assertTrue(menu.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(View.GONE, image.getVisibility());
        assertFalse(menu.isFinishing());

        // With the overlay gone, a D-pad down key finishes the menu, as the isFinishing check
        // shows.
        menu.onKeyDown(KeyEvent.KEYCODE_DPAD_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        assertTrue(menu.isFinishing());
    }
}
