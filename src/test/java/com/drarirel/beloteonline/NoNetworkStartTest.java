/*
 * Starts the app with no active network and checks that the splash screen shows its no-internet
 * popup. The test uses no StandIn rule: @Before calls AppWalk.prepare(null) and @After calls
 * AppWalk.finish around it. Connectivity is cut through Robolectric's ConnectivityManager shadow
 * before the walk begins, so the splash sees no network from its first check. The popup's title
 * and button texts are compared with the app's string resources.
 */
package com.drarirel.beloteonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.activity.SplashScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Without a network the splash shows the no-internet popup with its retry button, and fetches
 * nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class NoNetworkStartTest {

    /**
     * Runs before each test, in place of the StandIn rule the other tests use.
     */
    @Before
    public void start() {
        AppWalk.prepare(null);
    }

    /**
     * Paired with prepare, run after each test even when it fails.
     */
    @After
    public void stop() {
        AppWalk.finish();
    }

    @Test
    public void offlineShowsTheRetryPopup() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active NetworkInfo the device reads as offline; this is done before new AppWalk
        // so the splash starts offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        AppWalk walk = new AppWalk();
        // SplashScreen.popupDialog is static and null until shown, hence the null test before
        // isShowing.
        assertTrue("no popup", walk.runUntil(() -> SplashScreen.popupDialog != null && SplashScreen.popupDialog.isShowing(), 10000));

        SplashScreen splash = (SplashScreen) walk.current();
        assertEquals(splash.getString(R.string.no_internat), ((TextView) SplashScreen.popupDialog.findViewById(R.id.title)).getText().toString());
        assertEquals(splash.getString(R.string.retry), ((TextView) SplashScreen.popupDialog.findViewById(R.id.yes)).getText().toString());
        // The appSettings loader is not showing, so nothing is being fetched while the popup waits
        // for a retry.
        assertEquals(false, splash.appSettings.isShowing);
    }
}
