/*
 * Checks the login screen's routes into the lobby and what it leaves behind. Each test begins with
 * toLogin, which starts the app and waits for the LogIn screen. Facebook uses buyButtons[0] and
 * Google buyButtons[2], where the sign-in intent is caught with Robolectric's shadow and answered
 * with RESULT_OK; both then assert the login type and e-mail the server recorded and the name the
 * lobby shows. Other tests cover the French choice carried into the lobby, a refused login and a
 * refused play now that leave their screens usable, and the volume key handled through
 * dispatchKeyEvent.
 */
package com.drarirel.beloteonline;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.view.KeyEvent;
import android.view.View;

import com.drarirel.beloteonline.activity.Dashboard;
import com.drarirel.beloteonline.activity.HowToPlayActivity;
import com.drarirel.beloteonline.activity.LogIn;
import com.drarirel.beloteonline.util.PrefrenceManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.challenge.ActiveBoosterDialog;
import app.state.SoundPlayer;

import java.time.Duration;

/**
 * The login screen's other two ways in: Facebook (its login button's callback, then the "me"
 * request's profile) and Google (the sign-in screen's result); each sends SP with its login type,
 * name and e-mail, and the answer opens the lobby with that name. The language picked there is
 * the lobby's.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class LoginStartTest {
    /**
     * The tests read and change the player through standIn.server, which this rule provides for
     * each test.
     */
    @Rule public final StandIn standIn = new StandIn();

    @Test
    public void facebookLoginReachesTheLobby() throws Exception {
        AppWalk walk = toLogin();
        ((LogIn) walk.current()).buyButtons[0].performClick();
        // runUntilScreen waits for a Dashboard to be the current screen; the message lists the
        // screens reached so a failure shows where the walk stopped.
        assertTrue("no lobby; screens " + walk.screens, walk.runUntilScreen(Dashboard.class, 20000));

        // The server recorded the login type "FB" and the profile's e-mail from the Facebook path.
        assertEquals("FB", standIn.server.player().loginType);
        assertEquals("test.player@example.com", standIn.server.player().email);
        assertEquals("Test Player", ((Dashboard) walk.current()).userNameText.getText().toString());
    }

    @Test
    public void googleSignInReachesTheLobby() throws Exception {
        AppWalk walk = toLogin();
        LogIn login = (LogIn) walk.current();
        login.buyButtons[2].performClick();
        // peekNextStartedActivityForResult does not consume the started intent, so the wait can
        // poll it until the sign-in screen is asked for.
        assertTrue("no sign-in asked", walk.runUntil(() -> shadowOf(login).peekNextStartedActivityForResult() != null, 5000));
        // getNextStartedActivityForResult consumes it; its intent is needed so the result is
        // routed back to the right request.
        Intent signIn = shadowOf(login).getNextStartedActivityForResult().intent;
        // Delivers RESULT_OK with an empty Intent to the login screen, as if sign-in had finished.
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, new Intent());
        assertTrue("no lobby; screens " + walk.screens, walk.runUntilScreen(Dashboard.class, 20000));

        // The Google path records the login type "google".
        assertEquals("google", standIn.server.player().loginType);
        assertEquals("test.player@example.com", standIn.server.player().email);
        assertEquals("Test Player", ((Dashboard) walk.current()).userNameText.getText().toString());
    }

    @Test
    public void languagePickedAtLoginIsTheLobbys() throws Exception {
        AppWalk walk = toLogin();
        LogIn login = (LogIn) walk.current();
        login.findViewById(R.id.frm_french).performClick();
        assertEquals("fr", PrefrenceManager.getLanguage());
        // The check mark moves to the second flag and leaves the first, with no wait.
        assertEquals(View.VISIBLE, login.flagChecks[1].getVisibility());
        assertEquals(View.GONE, login.flagChecks[0].getVisibility());
        // Lets 1200 ms pass so the login click is not dropped as a repeat tap.
        walk.runUntil(() -> false, 1200);
        login.buyButtons[1].performClick();
        assertTrue("no lobby; screens " + walk.screens, walk.runUntilScreen(Dashboard.class, 20000));
        // The lobby's first configured locale is French, taken from the choice made on the login
        // screen.
        assertEquals("fr", walk.current().getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    /**
     * A refused login (the player banned) and a refused play now on the help screen (too little
     * gold): each screen's loader goes (1067), and the login buttons work again.
     */
    @Test
    public void refusedLoginAndPlayNowLeaveTheirScreensUsable() throws Exception {
        // Set before the walk starts, so the first login attempt is refused.
        standIn.server.player().banned = true;
        AppWalk walk = toLogin();
        LogIn login = (LogIn) walk.current();
        // Advances the main looper's clock one second and runs what falls due, so the click counts
        // as a fresh tap.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        login.buyButtons[1].performClick();
        // The error dialog must be up and the login loader hidden at the same time; a loader left
        // showing would fail the wait.
        assertTrue("login loader stays", walk.runUntil(() -> ActiveBoosterDialog.errorDialog != null
                && ActiveBoosterDialog.errorDialog.isShowing() && !login.loadingHelper.isShowing, 10000));
        // The login button is enabled again after the refusal.
        assertTrue(login.buyButtons[1].isEnabled());
        ActiveBoosterDialog.errorDialog.findViewById(R.id.yes).performClick();
        // Unbanned, the same button then leads into the lobby.
        standIn.server.player().banned = false;
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        login.buyButtons[1].performClick();
        assertTrue("no lobby; screens " + walk.screens, walk.runUntilScreen(Dashboard.class, 20000));
        walk.runUntil(() -> false, 1500);

        // Gold is set to 150 on the server before the help screen is opened.
        standIn.server.player().gold = 150;
        // privateDialog is static; clearing it means only a dialog shown by this play now can
        // satisfy the wait.
        ActiveBoosterDialog.privateDialog = null;
        HowToPlayActivity help = walk.open(R.id.help, HowToPlayActivity.class);
        help.findViewById(R.id.playnow).performClick();
        assertTrue("help loader stays", walk.runUntil(() -> ActiveBoosterDialog.privateDialog != null
                && ActiveBoosterDialog.privateDialog.isShowing() && !help.loader.isShowing, 5000));
    }

    /** One press of volume up (key down, then key up) raises the music stream one step. */
    @Test
    public void volumeKeyPressRaisesOneStep() throws Exception {
        LogIn login = (LogIn) toLogin().current();
        // SoundPlayer.audioManager is the AudioManager the app holds; the volume is read and set
        // through it.
        AudioManager audio = SoundPlayer.audioManager;
        // Starts the music stream at 5 with no flags, so the expected result after one press is 6.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        // Key down and key up are both dispatched; ending at 6 rather than 7 shows the pair counts
        // as one step.
        login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        login.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(6, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    private static AppWalk toLogin() throws Exception {
        // Creating the AppWalk starts the app; the login screen must become current within 20000
        // ms.
        AppWalk walk = new AppWalk();
        assertTrue("no login screen; screens " + walk.screens, walk.runUntilScreen(LogIn.class, 20000));
        // Lets 1500 ms pass before the caller's first action on the login screen.
        walk.runUntil(() -> false, 1500);
        return walk;
    }
}
