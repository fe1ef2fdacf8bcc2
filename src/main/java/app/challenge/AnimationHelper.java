/*
 * Builds the double-XP dialog on the given activity and stores it in the shared
 * ActiveBoosterDialog.dialog, where ButtonClickListener 3 finds it to dismiss it. It is shown
 * through PrefrenceManager.showDialog. An IllegalStateException from that call is printed, and the
 * dialog stays unshown.
 */
package app.challenge;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.TextView;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.FontLoader;
import com.drarirel.beloteonline.util.PrefrenceManager;

import app.adapter.ButtonClickListener;

/**
 * Builds and shows the double-XP dialog in ActiveBoosterDialog.dialog. Run it on the UI thread.
 * Its close button is ButtonClickListener 3, which dismisses the dialog and tells the lobby.
 */
public final class AnimationHelper implements Runnable {
    public final Activity activity;
    /**
     * Kept from the constructor but not read by run.
     */
    public final int kind;

    public AnimationHelper(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        Activity activity = this.activity;
        ActiveBoosterDialog.dialog = new Dialog(activity, R.style.DailogTheme);
        ActiveBoosterDialog.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ActiveBoosterDialog.dialog.setContentView(R.layout.double_xp_dialog);
        // Not cancelable, so only the close button wired below dismisses it.
        ActiveBoosterDialog.dialog.setCancelable(false);
        // Set before the dialog is shown so that its enter and exit use PauseDialogAnimation.
        ActiveBoosterDialog.dialog.getWindow().getAttributes().windowAnimations = R.style.PauseDialogAnimation;
        TextView title = ActiveBoosterDialog.dialog.findViewById(R.id.title);
        title.setTypeface(FontLoader.gameFont);
        TextView desc = ActiveBoosterDialog.dialog.findViewById(R.id.desc_txt);
        desc.setTypeface(FontLoader.gameFont);
        ActiveBoosterDialog.dialog.findViewById(R.id.close).setOnClickListener(new ButtonClickListener(3));
        try {
            PrefrenceManager.showDialog(ActiveBoosterDialog.dialog);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }
}
