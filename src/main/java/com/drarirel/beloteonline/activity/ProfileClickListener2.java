/*
 * Handles clicks on ProfileScreen dialogs by the stored kind: four kinds play the click sound and
 * dismiss one of the screen's dialogs, and the remaining kinds build and show the edit-name
 * dialog. The edit-name dialog is stored in profile.pendingDialog. Its close button gets a kind 1
 * instance of this class, which dismisses that same dialog and resets
 * GameUtils.isNotEnoughStoneShown. Its confirm button and the keyboard action both get handlers
 * built with the same EditText and mode 0, so input can be submitted either way.
 */
package com.drarirel.beloteonline.activity;

import android.app.Dialog;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;

import com.drarirel.beloteonline.util.FontLoader;
import app.state.GameUtils;

/**
 * ProfileClickListener — shared click listener for dialog open/close in ProfileScreen.
 *
 * <p>Configuration per instance:
 * <pre>
 *   kind 0     — Close picDialog
 *   kind 1     — Close the edit name dialog (pendingDialog) + reset flag
 *   kind 2     — Close avatarDialog
 *   kind 3     — Close chatDialog + clear chat messages
 *   other kind — Open editname dialog
 * </pre>
 */
public final class ProfileClickListener2 implements View.OnClickListener {
	/**
	 * Values 0 to 3 dismiss a dialog; every other value opens the edit-name dialog.
	 */
	public final int kind;
	public final ProfileScreen profile;

	public ProfileClickListener2(ProfileScreen profile, int kind) {
		this.kind = kind;
		this.profile = profile;
	}

	@Override
	public void onClick(View view) {
        final int action=kind;
        final ProfileScreen profile=this.profile;
        switch (action) {
            case 2:
                profile.soundController.playClickSound();
                PrefrenceManager.dismissDialog(profile. avatarDialog);
                break;
            // Also resets the shared isNotEnoughStoneShown flag on GameUtils before dismissing
            // pendingDialog.
            case 1:

                profile.soundController.playClickSound();
                GameUtils.isNotEnoughStoneShown = false;
                PrefrenceManager.dismissDialog(profile.pendingDialog);
                break;

            case 3:

                // Empties profile.chatMessages before dismissing chatDialog.
                profile.soundController.playClickSound();
                profile. chatMessages. clear();
                PrefrenceManager.dismissDialog(profile.chatDialog);
                break;
            case 0:

                profile. soundController.playClickSound();
                PrefrenceManager.dismissDialog(profile.picDialog);
                break;
            default:

                String TAG = profile.logPrefix;

                // The click sound plays before the debounce check, so a tap within 1000 ms of the
                // last one is heard but does nothing else.
                profile.soundController.playClickSound();

                if(SystemClock.elapsedRealtime() - profile.lastClickTime<1000){
                    return;
                }

                profile.lastClickTime = SystemClock.elapsedRealtime();

                // A dialog already on screen is kept; a new one is built only when pendingDialog
                // is null or hidden.
                if (profile.pendingDialog != null && profile.pendingDialog.isShowing()) {
                    return;
                }

                //set editname custompopup Dialog
                profile. pendingDialog = new Dialog(profile, R.style.DailogTheme);
                profile. pendingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

                profile. pendingDialog.setContentView(R.layout.editname_dialog);

                // To disable outside touch
                profile. pendingDialog.setCancelable(false);


                // Set before showDialog, so the window animation style is in place when the dialog
                // appears.
                profile. pendingDialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;

                //Background
                View background = profile. pendingDialog.findViewById(R.id.background);
                FrameLayout.LayoutParams backGroundParms = (FrameLayout.LayoutParams) background.getLayoutParams();
                backGroundParms.width = profile.gameUtils.scaleDesignWidth(764);
                // Heights and margins scale from a 720-unit design height using integer division;
                // with refHeight 1080 the background is 444 * 1080 / 720 = 666 px high.
                backGroundParms.height = profile.gameUtils.refHeight * 444 / 720;

                //Title TextView
                TextView title = profile. pendingDialog.findViewById(R.id.title);
                FrameLayout.LayoutParams tparms = (FrameLayout.LayoutParams) title.getLayoutParams();
                // A negative design margin lifts the title above the top edge: with refHeight 1080
                // it is -8 * 1080 / 720 = -12 px.
                tparms.topMargin = profile.gameUtils.refHeight * -8 / 720;
                tparms.width = profile.gameUtils.scaleDesignWidth(410);
                tparms.height = profile.gameUtils.refHeight * 86 / 720;
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, profile.gameUtils.scaleHeight(36));
                title.setTypeface(FontLoader.getTypeface(profile.getApplicationContext()));

                //Close ImageView
                ImageView cancel = profile. pendingDialog.findViewById(R.id.close);
                FrameLayout.LayoutParams cparms = (FrameLayout.LayoutParams) cancel.getLayoutParams();
                // The close button is square, 68 design units on each side, and inset 16 units
                // from the top and right.
                cparms.width = profile.gameUtils.refHeight * 68 / 720;
                cparms.height = profile.gameUtils.refHeight * 68 / 720;
                cparms.topMargin = profile.gameUtils.refHeight * 16 / 720;
                cparms.rightMargin = profile.gameUtils.refHeight * 16 / 720;

                //center linear layout
                FrameLayout.LayoutParams editParms = (FrameLayout.LayoutParams) profile. pendingDialog.findViewById(R.id.center_linear).getLayoutParams();
                editParms.topMargin = profile.gameUtils.scaleWidth(100);

                //EditText
                EditText editText = profile. pendingDialog.findViewById(R.id.editname);
                LinearLayout.LayoutParams eparms = (LinearLayout.LayoutParams) editText.getLayoutParams();
                eparms.width = profile.gameUtils.scaleDesignWidth(650);
                eparms.height = profile.gameUtils.refHeight * 80 / 720;
                editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, profile.gameUtils.scaleHeight(30));
                editText.setTypeface(FontLoader.getTypeface(profile.getApplicationContext()));
                // The watcher is attached before setText, so filling in the stored user name below
                // also passes through it.
                editText.addTextChangedListener(new DirtyFlagTextWatcher());
                // Pressing the keyboard action submits through ChatInputSubmitListener, with the
                // same EditText and mode 0 that the Yes button uses.
                editText.setOnEditorActionListener(new ChatInputSubmitListener(profile, editText, 0));
                editText.setText(PrefrenceManager.getUserName());
                // Left padding only, 20 design units scaled by refHeight.
                editText.setPadding(profile.gameUtils.refHeight * 20 / 720, 0, 0, 0);

                //Yes Button
                TextView yesBtn = profile. pendingDialog.findViewById(R.id.yes);
                LinearLayout.LayoutParams yesParames = (LinearLayout.LayoutParams) yesBtn.getLayoutParams();
                yesParames.width = profile.gameUtils.scaleDesignWidth(168);
                yesParames.height = profile.gameUtils.refHeight * 79 / 720;
                yesParames.topMargin = profile.gameUtils.refHeight * 50 / 720;
                yesBtn.setTextSize(TypedValue.COMPLEX_UNIT_PX, profile.gameUtils.scaleHeight(34));
                yesBtn.setPadding(0, 0, 0, profile.gameUtils.refHeight * 4 / 720);
                yesBtn.setTypeface(FontLoader.getTypeface(profile.getApplicationContext()));

                // Triggers
                cancel.setOnClickListener(new ProfileClickListener2(profile, 1));
                yesBtn.setOnClickListener(new ChatSendClickListener(profile, editText, 0));
                // Shown through PrefrenceManager, the same helper the dismiss cases use.
                PrefrenceManager.showDialog(profile.pendingDialog);
                break;
        }
	}

}
