/*
 * Drives the help menu under Robolectric: a click on a topic view in HelpActivity must start
 * HelpDetailActivity, and open then builds that detail from the very intent the menu started, so
 * it sees the extras the menu put in. Each detail's left_list is checked for its row count.
 * Selecting a row is followed by draining the main looper, so the tv_title_name and tv_detail
 * views show that row before they are read.
 */
package com.calvemex.android.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.yby.v12.venus.tv.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/** Help: each topic of the menu opens the detail, which lists that topic and shows the row chosen. */
@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        // Runs once before any test in the class, so each activity built here starts with the
        // server up.
        StandInServer.ensureRunning();
    }

    private static HelpDetailActivity open(HelpActivity help, int topicView) {
        help.findViewById(topicView).performClick();
        // getNextStartedActivity takes the oldest recorded start. If the click started nothing,
        // intent is null and the test fails on getComponent.
        Intent intent = shadowOf(help).getNextStartedActivity();
        assertEquals(HelpDetailActivity.class.getName(), intent.getComponent().getClassName());
        // setup and visible take the detail through create, start and resume with its window
        // shown, as the menu's startActivity would.
        return Robolectric.buildActivity(HelpDetailActivity.class, intent).setup().visible().get();
    }

    private static void select(HelpDetailActivity detail, int position) {
        ListView list = detail.findViewById(R.id.left_list);
        list.setSelection(position);
        // Runs the tasks posted on the main looper, so the selection's effects on the title and
        // detail views land before the caller reads them.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void helpDetailShowsTheChosenTopic() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();

        HelpDetailActivity network = open(help, R.id.tv_network);
        ListView list = network.findViewById(R.id.left_list);
        // The network topic fills the list with three rows, so positions 0 to 2 are valid for
        // select.
        assertEquals(3, list.getAdapter().getCount());
        select(network, 1);
        assertEquals(network.getString(R.string.help_item2_net_title_str), ((TextView) network.findViewById(R.id.tv_title_name)).getText().toString());
        assertEquals(network.getString(R.string.help_item2_net_content_str), ((TextView) network.findViewById(R.id.tv_detail)).getText().toString());

        HelpDetailActivity apps = open(help, R.id.tv_soft_app);
        select(apps, 0);
        assertEquals(apps.getString(R.string.help_item2_soft_app_content_str), ((TextView) apps.findViewById(R.id.tv_detail)).getText().toString());

        // online help is topic 6, which the detail lists nothing for
        HelpDetailActivity online = open(help, R.id.tv_online);
        // helpType is read straight from the field, which this same-package test can see.
        assertEquals(6, online.helpType);
        // For topic 6 the adapter holds no rows, so nothing here calls select on that detail.
        assertEquals(0, ((ListView) online.findViewById(R.id.left_list)).getAdapter().getCount());
    }
}
