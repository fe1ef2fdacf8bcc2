/*
 * Shows one Dashboard tutorial step as a Lighter highlight over one of dashboard.tutorialFrames,
 * with a tip view holding a character image and a message. Mode 0 is the laboratory intro, 1 the
 * house of luck and 2 the central museum; for 1 and 2, unlocked chooses an unlock message built
 * from the user name and player level instead of the intro text. Dismissal goes to a
 * DashboardDismissListener with group 0 and this mode as the step, so closing the highlight starts
 * that building's follow-up.
 */
package com.drarirel.beloteonline.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;

import app.state.GameUtils;
import app.state.UiHelper;

import me.samlss.lighter.Lighter;
import me.samlss.lighter.parameter.LighterParameter;
import me.samlss.lighter.parameter.MarginOffset;
import me.samlss.lighter.shape.RectShape;

public final class TutorialHighlighter implements Runnable {
    public final Dashboard dashboard;
    public final int mode;
    public final boolean unlocked;
    public final View rootView;

    public TutorialHighlighter(Dashboard dashboard, int mode, boolean unlocked, View rootView) {
        this.dashboard = dashboard;
        this.mode = mode;
        this.unlocked = unlocked;
        this.rootView = rootView;
    }

    @Override
    public void run() {
        Dashboard dashboard = this.dashboard;
        FrameLayout[] frames = dashboard.tutorialFrames;
        int mode = this.mode;
        int xOffset = 0;
        int yOffset = 0;
        // Tip direction 1 applies only to mode 0; modes 1 and 2 switch it to 0.
        int tipPosition = 1;
        String message;
        FrameLayout anchor;
        if (mode == 0) {
            message = dashboard.getString(R.string.lab_intro);
            anchor = frames[0];
        } else if (mode == 1) {
            message = unlocked
                    ? dashboard.getString(R.string.house_of_unlock, PrefrenceManager.getUserName(), String.valueOf(Dashboard.playerLevel))
                    : dashboard.getString(R.string.hol_intro);
            anchor = frames[1];
            tipPosition = 0;
            // Only mode 1 shifts the tip. x is the design value −170 scaled by dashboard.scaler. y
            // is −150 scaled by GameUtils.refHeight over a 720 reference, so a refHeight of 1080
            // gives −225. Multiplying before dividing keeps the integer result exact.
            xOffset = dashboard.scaler.scaleDesignWidth(-170);
            yOffset = GameUtils.refHeight * -150 / 720;
        } else if (mode == 2) {
            message = unlocked
                    ? dashboard.getString(R.string.central_museum_unlock, PrefrenceManager.getUserName(), String.valueOf(Dashboard.playerLevel))
                    : dashboard.getString(R.string.central_museum_intro);
            anchor = frames[2];
            tipPosition = 0;
        } else {
            // Any other mode continues with a null anchor and an empty message.
            anchor = null;
            message = "";
        }
        ViewGroup root = (ViewGroup) rootView;
        // Fails early with a specific message rather than inside Lighter.
        if (root == null) {
            throw new NullPointerException("You can not show a highlight view on a null root view.");
        }
        // The right-facing character image is used only for mode 1 and the left-facing one
        // otherwise; the listener is attached before show().
        Lighter.with(root)
                // dim the screen behind the highlighted view
                .setBackgroundColor(-1291845632)
                .setOnLighterListener(new DashboardDismissListener(dashboard, mode, 0))
                .addHighlight(new LighterParameter.Builder()
                        .setHighlightedView(anchor)
                        .setTipView(UiHelper.createTipView(dashboard,
                                mode == 1 ? R.drawable.buk_buk_girl_right : R.drawable.buk_buk_girl_left, message))
                        .setLighterShape(new RectShape())
                        .setTipViewRelativeDirection(tipPosition)
                        .setTipViewDisplayAnimation(UiHelper.createTipAnimation())
                        .setTipViewRelativeOffset(new MarginOffset(0, xOffset, yOffset, 0))
                        .build())
                .show();
    }
}
