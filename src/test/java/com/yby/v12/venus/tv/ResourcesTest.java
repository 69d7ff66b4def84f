package com.yby.v12.venus.tv;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The build's resource pipeline: aapt's R and .ap_ as Robolectric loads them. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void stringResourceResolvesThroughR() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Checking for updates…", context.getString(R.string.loading_check_up_tip));
    }
}
