/*
 * One animation listener shared by seven screens, where kind picks the activity type and index
 * picks a view within that screen. When an animation ends, the listener hides or resets the view
 * at index. For StarPlayer and Tournament it instead starts the next animation step. When an
 * animation starts, only SlotMania (kind 4) reacts, by playing the slot sound; repeats are
 * ignored.
 */
package com.drarirel.beloteonline.activity;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;

import app.state.SoundPlayer;
import com.drarirel.beloteonline.util.PrefrenceManager;

public final class MultiAnimationListener implements Animation.AnimationListener {
    public final Activity activity;
    public final int index;
    /**
     * kind must match activity's class: 0 GemsConverter, 1 HollywoodTable, 2 HowToPlayActivity, 3
     * SevanslotMachine, 4 SlotMania, 5 StarPlayer, any other value Tournament. A mismatch throws
     * ClassCastException when the callback fires.
     */
    public final int kind;

    public MultiAnimationListener(Activity activity, int index, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (kind) {
            case 0: // GemsConverter
                ((GemsConverter) activity).gemImages[index].setVisibility(View.INVISIBLE);
                break;
            case 1: // HollywoodTable
                ((HollywoodTable) activity).chipImages[index].setVisibility(View.INVISIBLE);
                break;
            case 2: // HowToPlayActivity
                ((HowToPlayActivity) activity).bottomCards[index].setVisibility(View.INVISIBLE);
                break;
            case 3: // SevanslotMachine
                SevanslotMachine machine = (SevanslotMachine) activity;
                // GONE rather than the INVISIBLE used for kinds 0 to 2, so ended slot images also
                // give up their layout space.
                machine.slot_img[index].setVisibility(View.GONE);
                // When image 0 ends, the win is shown alongside the current formatted gold. When
                // the last image ends, every image has its animation cleared and is hidden. With a
                // single image only the win is shown, because index 0 takes the first branch.
                if (index == 0)
                    machine.showWinningAmmount(machine.win, PrefrenceManager.formatAmount(PrefrenceManager.getGold()));
                else if (index == machine.slot_img.length - 1)
                    for (int i = 0; i < machine.slot_img.length; i++) {
                        if (machine.slot_img[i].getAnimation() != null)
                            machine.slot_img[i].clearAnimation();
                        machine.slot_img[i].setVisibility(View.GONE);
                    }
                break;
            case 4: // SlotMania
                ((SlotMania) activity).highlightIcons[index].setBackgroundResource(0);
                break;
            case 5: // StarPlayer
                StarPlayer sp = (StarPlayer) activity;
                // Swords are animated only when candy is ready and the candy dialog is still
                // visible, so nothing is started once that dialog has been hidden.
                if (sp.candyReady && sp.dialogCandyOpen.getVisibility() == View.VISIBLE)
                    StarPlayer.animateSwords(sp, index);
                break;
            default: // Tournament
                Tournament t = (Tournament) activity;
                // Tournament's timer advances to the next step, index + 1.
                t.animateTimer(index + 1);
                break;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        if (kind == 4) {
            SoundPlayer sp = ((SlotMania) activity).soundPlayer;
            try {
                // The sound plays only when sound is enabled and the app is in the foreground.
                // SoundPool.play is given equal left and right volume, priority 1, no loop and
                // normal rate. Any exception is printed and swallowed, so a sound failure does not
                // interrupt the animation.
                if (PrefrenceManager.isSoundEnabled() && SoundPlayer.isAppInForeground(sp.context))
                    SoundPlayer.soundPool.play(SoundPlayer.slotSound, SoundPlayer.volume, SoundPlayer.volume, 1, 0, 1f);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
