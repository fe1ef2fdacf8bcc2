/*
 * Tests the profile screen against the StandIn server: renaming, buying an avatar with gold,
 * uploading a gallery or camera photo, reopening after the settings screen, and viewing a friend's
 * statistics by game tab. Each test opens the profile from the lobby. editNameDialog and
 * pictureDialog wait and then tap to open the name and picture dialogs. Activity results are
 * handed back through Robolectric's ShadowActivity: the gallery pick, the crop, the camera capture
 * and the return from settings. Results are checked on the screen, in the server player's fields
 * and in the values stored through PrefrenceManager.
 */
package com.drarirel.beloteonline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drarirel.beloteonline.activity.BuddiesScreen;
import com.drarirel.beloteonline.activity.ProfileScreen;
import com.drarirel.beloteonline.util.PrefrenceManager;
import com.yalantis.ucrop.UCropActivity;

import app.challenge.ActiveBoosterDialog;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The player's own profile, opened from the lobby's tile with the MP answer: a new name (UUP),
 * an avatar from the server's list (AL, PA) and a photo from the gallery uploaded over HTTP
 * (profileUpload, then UUP with its path); and a friend's profile (OUP) with the statistics the
 * server sends, by game tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class SocialProfileTest {
    @Rule public final StandIn standIn = new StandIn();

    @Test
    public void newNameShowsOnProfileAndLobby() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        ProfileScreen profile = walk.open(R.id.profile, ProfileScreen.class);
        // A new player starts with the name Guest.
        assertEquals("Guest", profile.nameText.getText().toString());

        EditText name = editNameDialog(walk, profile);
        name.setText("Marcel");
        profile.pendingDialog.findViewById(R.id.yes).performClick();
        assertTrue("name not shown", walk.runUntil(() -> profile.nameText.getText().toString().equals("Marcel"), 5000));
        assertEquals("Marcel", standIn.server.player().name);
        // The dialog closes only after a valid name is accepted.
        assertFalse(profile.pendingDialog.isShowing());

        walk.back();
        TextView lobbyName = walk.current().findViewById(R.id.txtUserName);
        // The lobby's name label shows the new name after going back, so the change reaches beyond
        // the profile screen.
        assertEquals("Marcel", lobbyName.getText().toString());
    }

    @Test
    public void emptyOrSpecialNameIsRefused() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        ProfileScreen profile = walk.open(R.id.profile, ProfileScreen.class);
        EditText name = editNameDialog(walk, profile);
        // Both a whitespace-only name and one with angle brackets are refused. Each gets the same
        // toast, and the dialog stays open for another try.
        for (String refused : new String[] {"  ", "Mar<cel>"}) {
            name.setText(refused);
            profile.pendingDialog.findViewById(R.id.yes).performClick();
            walk.runUntil(() -> false, 500);
            assertEquals("Please Enter Valid Name without Special Character!", ShadowToast.getTextOfLatestToast());
            assertTrue(profile.pendingDialog.isShowing());
        }
        // A refused name is never sent, so the server and the screen both keep Guest.
        assertEquals("Guest", standIn.server.player().name);
        assertEquals("Guest", profile.nameText.getText().toString());
    }

    @Test
    public void nameWithAZeroIsTakenFromTheKeyboard() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        ProfileScreen profile = walk.open(R.id.profile, ProfileScreen.class);
        EditText name = editNameDialog(walk, profile);
        name.setText("Marcel07");
        // The keyboard's done action submits the name just as the yes button does, and digits are
        // accepted.
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue("name not shown", walk.runUntil(() -> profile.nameText.getText().toString().equals("Marcel07"), 5000));
        assertEquals("Marcel07", standIn.server.player().name);
    }

    @Test
    public void chosenAvatarBecomesThePicture() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        ProfileScreen profile = walk.open(R.id.profile, ProfileScreen.class);
        pictureDialog(walk, profile);
        // frm3 is the avatar choice in the picture dialog; frm1 is the gallery and frm2 the
        // camera.
        profile.picDialog.findViewById(R.id.frm3).performClick();
        assertTrue("no avatars", walk.runUntil(() -> profile.avatarDialog != null && profile.avatarDialog.isShowing()
                && profile.avatarRecycler.getChildCount() == 3, 5000));
        // The dearest avatar, 2000 of the 5000 gold: the profile shows what is left.
        ((RecyclerView) profile.avatarRecycler).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.profile_pic).performClick();
        assertTrue("avatar not set", walk.runUntil(() -> "avatar/a3.png".equals(PrefrenceManager.getProfilePic()), 5000));
        assertEquals("avatar/a3.png", standIn.server.player().avatar);
        assertFalse(profile.avatarDialog.isShowing());
        // 5000 minus the 2000 price leaves 3000, and the server, the profile label and the stored
        // gold must all show it.
        assertEquals(3000, standIn.server.player().gold);
        assertEquals(PrefrenceManager.formatAmount(3000), profile.goldText.getText().toString());
        assertEquals(3000, PrefrenceManager.getGold());
    }

    @Test
    public void avatarDearerThanTheGoldIsRefused() throws Exception {
        standIn.server.player().gold = 1000;
        // privateDialog is static; clearing it makes sure the dialog waited for below is one this
        // test opened.
        ActiveBoosterDialog.privateDialog = null;
        AppWalk walk = AppWalk.toLobby();
        ProfileScreen profile = walk.open(R.id.profile, ProfileScreen.class);
        pictureDialog(walk, profile);
        profile.picDialog.findViewById(R.id.frm3).performClick();
        assertTrue("no avatars", walk.runUntil(() -> profile.avatarRecycler != null && profile.avatarRecycler.getChildCount() == 3, 5000));
        ((RecyclerView) profile.avatarRecycler).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.profile_pic).performClick();
        assertTrue("no not-enough-gold popup", walk.runUntil(() -> ActiveBoosterDialog.privateDialog != null && ActiveBoosterDialog.privateDialog.isShowing(), 5000));
        // The refused purchase changes nothing: the picture stays the guest avatar, and 1000 is
        // less than the 2000 price, so the gold stays 1000.
        assertEquals("avatar/guest.png", standIn.server.player().avatar);
        assertEquals(1000, standIn.server.player().gold);
        assertEquals("avatar/guest.png", PrefrenceManager.getProfilePic());
    }

    // ImageDecoder, which reads the picture, works with the native graphics only.
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void galleryPhotoIsUploaded() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        ProfileScreen profile = walk.open(R.id.profile, ProfileScreen.class);
        pictureDialog(walk, profile);
        profile.picDialog.findViewById(R.id.frm1).performClick();

        // The gallery hands back a picture; the crop screen returns it.
        ShadowActivity shadow = shadowOf(profile);
        // The gallery pick is the first activity the app starts for a result.
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        File photo = new File(profile.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The gallery's answer carries the photo's file Uri as its data.
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        // The app then starts UCropActivity; building it for real gives the result code and intent
        // it sets, which are passed back to the profile.
        ActivityController<UCropActivity> cropScreen = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup();
        ShadowActivity cropShadow = shadowOf(cropScreen.get());
        shadow.receiveResult(crop.intent, cropShadow.getResultCode(), cropShadow.getResultIntent());

        // An uploaded photo's path, as the server stores it, starts with upload/.
        assertTrue("photo not uploaded", walk.runUntil(() -> standIn.server.player().avatar.startsWith("upload/"), 10000));
        assertEquals(standIn.server.player().avatar, PrefrenceManager.getProfilePic());
    }

    @Test
    public void playersStatsShowByTab() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        // The friends list is opened first so that its first picture leads to Alice's profile.
        walk.open(R.id.buddies, BuddiesScreen.class);
        walk.runUntil(() -> false, 1500);
        ProfileScreen profile = walk.open(R.id.user_img, ProfileScreen.class);
        assertEquals("Alice", profile.nameText.getText().toString());
        // Another player's profile hides the player id row.
        assertEquals(View.GONE, profile.playerIdLayout.getVisibility());
        assertEquals("40", profile.gamePlayedText.getText().toString());
        assertEquals("22", profile.gameWonText.getText().toString());
        // 22 won out of 40 played gives the 55% ratio.
        assertEquals("55%", profile.gameRatioText.getText().toString());
        assertEquals("W", profile.gameResultTexts[0].getText().toString());
        assertEquals("L", profile.gameResultTexts[1].getText().toString());
        // The result slots show W or L, and the fourth is hidden.
        assertEquals(View.GONE, profile.gameResultTexts[3].getVisibility());

        profile.coincheTab.performClick();
        assertEquals("15", profile.gamePlayedText.getText().toString());
        assertEquals("40%", profile.gameRatioText.getText().toString());
        assertEquals("L", profile.gameResultTexts[0].getText().toString());

        // On the tournament tab the first score label changes, the contracts won show a dash and
        // the third score row is hidden.
        profile.tournamentTab.performClick();
        assertEquals(profile.getString(R.string.tour_played), profile.scoreTexts[0].getText().toString());
        assertEquals("4", profile.gamePlayedText.getText().toString());
        assertEquals("25%", profile.gameRatioText.getText().toString());
        assertEquals("-", profile.contractWonText.getText().toString());
        assertEquals(View.GONE, profile.scoreLayouts[2].getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void cameraPhotoIsUploaded() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        ProfileScreen profile = walk.open(R.id.profile, ProfileScreen.class);
        pictureDialog(walk, profile);
        profile.picDialog.findViewById(R.id.frm2).performClick();

        // The camera writes its photo where the app asked (EXTRA_OUTPUT) and returns no data.
        ShadowActivity shadow = shadowOf(profile);
        Intent capture = shadow.getNextStartedActivityForResult().intent;
        assertEquals("android.media.action.IMAGE_CAPTURE", capture.getAction());
        // The app reads the capture from the file getImageFile names, so the photo must be written
        // there.
        try (FileOutputStream out = new FileOutputStream(ProfileScreen.getImageFile(profile))) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The camera returns no data; the app must take the photo from the file.
        shadow.receiveResult(capture, Activity.RESULT_OK, null);

        assertTrue("photo not uploaded", walk.runUntil(() -> standIn.server.player().avatar.startsWith("upload/"), 10000));
        assertEquals(standIn.server.player().avatar, PrefrenceManager.getProfilePic());
    }

    /**
     * Back from the app's settings with the photos allowed (the storage permission of old
     * devices stays refused), the avatars open.
     */
    @Test
    public void photosAllowedInSettingsOpenTheAvatars() throws Exception {
        AppWalk walk = AppWalk.toLobby();
        ProfileScreen profile = walk.open(R.id.profile, ProfileScreen.class);
        // The storage permission is refused, so only the photo access granted in settings is left.
        shadowOf(profile.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ProfileScreen.showPermissionDialog(profile);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        walk.runUntil(() -> false, 500);
        ShadowActivity shadow = shadowOf(profile);
        // The settings screen answers with RESULT_CANCELED; the avatars must open anyway.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertTrue("no avatars", walk.runUntil(() -> profile.avatarDialog != null && profile.avatarDialog.isShowing(), 5000));
    }

    /** Opens the name dialog from the pencil beside the name. */
    private static EditText editNameDialog(AppWalk walk, ProfileScreen profile) throws Exception {
        walk.runUntil(() -> false, 1200);
        // iconViews[0] is the pencil. The dialog is checked without waiting, so the click must
        // show it at once, prefilled with the current name.
        profile.iconViews[0].performClick();
        assertTrue("no name dialog", profile.pendingDialog != null && profile.pendingDialog.isShowing());
        EditText name = profile.pendingDialog.findViewById(R.id.editname);
        assertEquals("Guest", name.getText().toString());
        return name;
    }

    /** Opens the picture choice (gallery, camera, avatar) from the edit button under the picture. */
    private static void pictureDialog(AppWalk walk, ProfileScreen profile) throws Exception {
        walk.runUntil(() -> false, 1200);
        profile.editAvatarText.performClick();
        assertTrue("no picture choice", walk.runUntil(() -> profile.picDialog != null && profile.picDialog.isShowing(), 5000));
        // A second wait comes after the dialog shows, so the option tapped next is ready.
        walk.runUntil(() -> false, 1200);
    }
}
