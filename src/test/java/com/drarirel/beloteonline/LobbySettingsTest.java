/*
 * Drives the lobby's settings menu through AppWalk, checking what each click stores in
 * PrefrenceManager, what the lobby's views read, and which toast ShadowToast recorded last. Every
 * test starts from AppWalk.toLobby, opens the menu with a click and waits for the settings dialog
 * with runUntil, which takes a condition and a limit in milliseconds and returns whether the
 * condition was met. The three feedback tests share openFeedback, which leaves the feedback dialog
 * open with a message typed, so each test only sets the e-mail and sends it. No state passes
 * between tests beyond what the StandIn rule sets up for each.
 */
package com.drarirel.beloteonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.drarirel.beloteonline.activity.Dashboard;
import com.drarirel.beloteonline.activity.QuestScreen;
import com.drarirel.beloteonline.util.PrefrenceManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The lobby's menu: sound and vibration switched off and stored; English, then French chosen, in
 * which the lobby reads at once and which the next screen opened shows; feedback sent (FB) and acknowledged, and refused without a valid e-mail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class LobbySettingsTest {
    @Rule public final StandIn standIn = new StandIn();

    @Test
    public void settingsAreStoredAndLanguageShowsOnTheNextScreen() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        Dashboard lobby = (Dashboard) walk.current();
        lobby.findViewById(R.id.menu).performClick();
        // settingsDialog stays null until the menu builds it, so the null test must come first or
        // isShowing would throw; the wait allows up to 5000 ms.
        assertTrue(walk.runUntil(() -> lobby.settingsDialog != null && lobby.settingsDialog.isShowing(), 5000));
        ((CheckBox) lobby.settingsDialog.findViewById(R.id.sound_check)).performClick();
        ((CheckBox) lobby.settingsDialog.findViewById(R.id.vibrate_check)).performClick();
        // One click on each checkbox has turned it off, and the stored preferences follow with no
        // wait, so both start on.
        assertFalse(PrefrenceManager.isSoundEnabled());
        assertFalse(PrefrenceManager.isVibrationOn());

        lobby.settingsDialog.findViewById(R.id.language_btn).performClick();
        // The language dialog is shown by the click itself, so no runUntil is needed before
        // reading it.
        assertTrue(lobby.languageDialog.isShowing());
        // The lobby reads French, the login's choice: English, then French again, show at once.
        lobby.languageDialog.findViewById(R.id.frm_english).performClick();
        // The English labels are read right after the click, so the lobby re-texts its views at
        // once rather than on a later frame.
        assertEquals("Play Belote", ((TextView) lobby.findViewById(R.id.play_belote)).getText().toString());
        assertEquals("Quests", ((TextView) lobby.findViewById(R.id.quests)).getText().toString());
        lobby.languageDialog.findViewById(R.id.frm_french).performClick();
        // The French choice is stored as the two-letter code "fr", which is also what the next
        // screen's locale is compared with.
        assertEquals("fr", PrefrenceManager.getLanguage());
        // The lobby's labels and its dialogs' read in French.
        assertEquals("Jouer à la Belote", ((TextView) lobby.findViewById(R.id.play_belote)).getText().toString());
        // The settings dialog, still open behind the language dialog, has also been re-texted: its
        // title reads in French.
        assertEquals("Paramètres", ((TextView) lobby.settingsDialog.findViewById(R.id.title)).getText().toString());
        lobby.languageDialog.findViewById(R.id.close).performClick();
        // A condition that is never true lets the full 1200 ms pass, so the tile click below comes
        // more than a second after the last tap.
        walk.runUntil(() -> false, 1200);
        // walk.open clicks the tile and returns the screen it opened, typed as the class passed
        // in.
        QuestScreen quests = walk.open(R.id.quests, QuestScreen.class);
        // The first locale in the new screen's configuration is French, so the stored language
        // reaches screens opened later.
        assertEquals("fr", quests.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // Goes back to the lobby.
        walk.back();
    }

    @Test
    public void feedbackIsSentWithAValidEmail() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        Dashboard lobby = openFeedback(walk);
        ((EditText) lobby.exitDialog2.findViewById(R.id.feedback_email)).setText("not an address");
        lobby.exitDialog2.findViewById(R.id.yes).performClick();
        // An address without an @ is refused locally with the validation toast; the same dialog is
        // then reused for the second try.
        assertEquals(lobby.getString(R.string.feedback_email_validation), ShadowToast.getTextOfLatestToast());

        ((EditText) lobby.exitDialog2.findViewById(R.id.feedback_email)).setText("guest@example.com");
        lobby.exitDialog2.findViewById(R.id.yes).performClick();
        // The dialog closes only once the send has been answered, so up to 20000 ms are allowed;
        // the message names the failure.
        assertTrue("no answer", walk.runUntil(() -> !lobby.exitDialog2.isShowing(), 20000));
        assertEquals(lobby.getString(R.string.feedback_sent), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackTakesAnAddressWithASubdomainAndShowsTheLoader() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        Dashboard lobby = openFeedback(walk);
        ((EditText) lobby.exitDialog2.findViewById(R.id.feedback_email)).setText("marcel@mail.example.fr");
        lobby.exitDialog2.findViewById(R.id.yes).performClick();
        // The loader is checked right after the click, before any answer, so it shows while the
        // request is in flight.
        assertTrue("no loader", lobby.loader.isShowing);
        assertTrue("no answer", walk.runUntil(() -> !lobby.exitDialog2.isShowing(), 20000));
        assertEquals(lobby.getString(R.string.feedback_sent), ShadowToast.getTextOfLatestToast());
    }

    /** Done on the keyboard sends it too, to an address whose domain has two dots. */
    @Test
    public void feedbackIsSentFromTheKeyboard() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        Dashboard lobby = openFeedback(walk);
        EditText email = lobby.exitDialog2.findViewById(R.id.feedback_email);
        email.setText("guest@mail.example.com");
        // IME_ACTION_DONE runs the field's editor-action handling, which sends the feedback as the
        // Yes button does.
        email.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue("no answer", walk.runUntil(() -> !lobby.exitDialog2.isShowing(), 20000));
        assertEquals(lobby.getString(R.string.feedback_sent), ShadowToast.getTextOfLatestToast());
    }

    /** Opens the feedback dialog from the lobby's settings and types a message. */
    private static Dashboard openFeedback(AppWalk walk) throws Exception {
        Dashboard lobby = (Dashboard) walk.current();
        lobby.findViewById(R.id.menu).performClick();
        // Same wait as in the first test; the feedback button is clicked once the settings dialog
        // is up.
        walk.runUntil(() -> lobby.settingsDialog != null && lobby.settingsDialog.isShowing(), 5000);
        lobby.settingsDialog.findViewById(R.id.feedback_btn).performClick();
        // The feedback dialog is held in exitDialog2 and shows at once on the click.
        assertTrue(lobby.exitDialog2.isShowing());
        ((EditText) lobby.exitDialog2.findViewById(R.id.feedback_msg)).setText("The lobby works.");
        // The message is already filled, so callers change only the e-mail field.
        return lobby;
    }
}
