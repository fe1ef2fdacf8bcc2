/*
 * Runnable whose mode picks one of two jobs on the EventKnockOut table. Mode 0 takes the 1-based
 * seat and shows the matching pinBackFrames entry on top. It starts a 500 ms rotation on that
 * entry and hands a second AnimationSet (swings, a slide and a hop) to that rotation's
 * AnimationStepListener. It then plays a sound and runs a 1500 ms 0-to-100 progress animator
 * reported to EventKnockOutProgressListener. Any other mode only calls cycleSearchingText with the
 * seat plus one.
 */
package com.drarirel.beloteonline.activity;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import app.state.GameUtils;

public final class CardDealStep implements Runnable {
    /**
     * Selects the branch in run: 0 for the frame animation, any other value for the searching-text
     * call.
     */
    public final int mode;
    public final EventKnockOut table;
    /**
     * In mode 0 a 1-based position: frame seat-1 is animated and frame seat is read for the
     * offset, so pinBackFrames must hold more than seat entries.
     */
    public final int seat;

    public CardDealStep(EventKnockOut table, int seat, int mode) {
        this.mode = mode;
        this.table = table;
        this.seat = seat;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Handler handler = EventKnockOut.uiHandler;
                EventKnockOut knockOut = this.table;
                // Converts to a 0-based frame index; e.g. seat 4 gives index 3, which lies in
                // 2..6, so stepAngle becomes 25 and pinAngle -25.
                int index = this.seat - 1;
                int stepAngle = -25;
                int pinAngle = 25;
                // frames 2..6 swing in the opposite direction
                if (index > 1 && index < 7) {
                    stepAngle = 25;
                    pinAngle = -25;
                }
                FrameLayout backView = knockOut.pinBackFrames[index];
                // The slide starts offset by this frame's absolute position minus the next
                // frame's, and ends at zero, the frame's laid-out position.
                int deltaX = knockOut.getAbsoluteLeft(backView) - knockOut.getAbsoluteLeft(knockOut.pinBackFrames[index + 1]);
                int deltaY = knockOut.getAbsoluteTop(backView) - knockOut.getAbsoluteTop(knockOut.pinBackFrames[index + 1]);
                // Pivot types 1 are RELATIVE_TO_SELF, so every rotation here turns around the
                // horizontal centre of the view's bottom edge (0.5, 1.0).
                RotateAnimation pinPinRotate = new RotateAnimation(0.0f, (float) pinAngle, 1, 0.5f, 1, 1.0f);
                pinPinRotate.setDuration(500);
                pinPinRotate.setInterpolator(new LinearInterpolator());
                int frameIndex = index;
                pinPinRotate.setFillAfter(false);
                TranslateAnimation pinTranslate = new TranslateAnimation((float) deltaX, 0.0f, (float) deltaY, 0.0f);
                pinTranslate.setDuration(500);
                pinTranslate.setInterpolator(new LinearInterpolator());
                pinTranslate.setFillAfter(false);
                RotateAnimation pinStepRotate = new RotateAnimation(0.0f, (float) stepAngle, 1, 0.5f, 1, 1.0f);
                pinStepRotate.setDuration(250);
                pinStepRotate.setInterpolator(new LinearInterpolator());
                pinStepRotate.setFillAfter(false);
                RotateAnimation pinFinalStepRotate = new RotateAnimation(0.0f, (float) stepAngle, 1, 0.5f, 1, 1.0f);
                pinFinalStepRotate.setDuration(250);
                pinFinalStepRotate.setStartOffset(250);
                pinFinalStepRotate.setInterpolator(new LinearInterpolator());
                pinFinalStepRotate.setFillAfter(false);
                RotateAnimation pinFinalPinRotate = new RotateAnimation(0.0f, (float) pinAngle, 1, 0.5f, 1, 1.0f);
                pinFinalPinRotate.setDuration(500);
                pinFinalPinRotate.setStartOffset(250 + 500);
                pinFinalPinRotate.setInterpolator(new LinearInterpolator());
                pinFinalPinRotate.setFillAfter(false);
                // Hop height scales with screen height against a 720 reference: refHeight 1080
                // gives -30*1080/720 = -45 px up, and moveDown then shifts by the same amount the
                // other way.
                TranslateAnimation moveUp = new TranslateAnimation(0.0f, 0.0f, 0.0f, (float) ((GameUtils.refHeight * -30) / 720));
                moveUp.setDuration(250);
                moveUp.setStartOffset(250);
                moveUp.setInterpolator(new LinearInterpolator());
                moveUp.setFillAfter(true);
                TranslateAnimation moveDown = new TranslateAnimation(0.0f, 0.0f, 0.0f, (float) ((GameUtils.refHeight * 30) / 720));
                moveDown.setDuration(250);
                moveDown.setStartOffset(250 + 250);
                moveDown.setInterpolator(new LinearInterpolator());
                moveDown.setFillAfter(false);
                // Offsets count from the set's start: first swing 0-250 ms, slide 0-500 ms, second
                // swing 250-500 ms, lift 250-500 ms, drop 500-750 ms, final swing 750-1250 ms.
                AnimationSet aSet = new AnimationSet(true);
                aSet.addAnimation(pinStepRotate);
                aSet.addAnimation(pinFinalStepRotate);
                aSet.addAnimation(pinFinalPinRotate);
                aSet.addAnimation(pinTranslate);
                aSet.addAnimation(moveUp);
                aSet.addAnimation(moveDown);
                aSet.setAnimationListener(new EventKnockOutAnimationListener(knockOut, frameIndex, 0));
                // Only pinPinRotate is started directly; aSet is passed to its listener rather
                // than started here, and frameIndex tells both listeners which frame they act on.
                pinPinRotate.setAnimationListener(new AnimationStepListener(knockOut, frameIndex, aSet, 4));
                // The frame is made visible and raised above its siblings before the animation
                // starts, so other children of the parent do not draw over it.
                knockOut.pinBackFrames[frameIndex].setVisibility(View.VISIBLE);
                knockOut.pinBackFrames[frameIndex].bringToFront();
                knockOut.pinBackFrames[frameIndex].startAnimation(pinPinRotate);
                // Runs alongside the view animations, reporting values 0 to 100 over 1500 ms to a
                // listener built with the frame index and code 1.
                ValueAnimator progressAnimator = ValueAnimator.ofInt(0, 100);
                progressAnimator.setDuration(1500);
                progressAnimator.addUpdateListener(new EventKnockOutProgressListener(knockOut, frameIndex, 1));
                knockOut.apiClient.playSoundS();
                progressAnimator.start();
                return;
            default:
                Handler defaultHandler = EventKnockOut.uiHandler;
                // Here seat acts as a counter and the next value is handed to the table.
                this.table.cycleSearchingText(this.seat + 1);
                return;
        }
    }
}
