/*
 * Handles two different view animations, chosen by which constructor built the listener: mode 0
 * serves HollywoodTable and mode 1 serves SlotMania. For the table, the long field carries an
 * amount that is formatted into the user's chips text, and the payload is a card string. Its start
 * plays a sound, and its end shows the amount, moves the card to the index and hides the chip-add
 * label. For the slot screen, duration is fixed at 550. Its start schedules an AdMessage, and its
 * end reveals one extra object and starts the given ScaleAnimation on extra_rel.
 */
package com.drarirel.beloteonline.activity;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

import app.ads.AdMessage;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;

public final class ActivityAnimationListener implements Animation.AnimationListener {
    public final Activity activity;
    public final long duration;
    public final Object payload;
    public final int index;
    public final int mode;


    @Override
    public void onAnimationEnd(Animation animation) {
        Activity activity = this.activity;
        int mode = this.mode;
        int index = this.index;
        Object payload = this.payload;
        switch (mode) {
            case 0:
                HollywoodTable meActivity = (HollywoodTable) activity;
                meActivity.userChipsText.setText(PrefrenceManager.formatAmount(duration));
                meActivity.animateCardTo(index, (String) payload);
                meActivity.chipsAddText.setVisibility(View.INVISIBLE);
                return;
            default:
                SlotMania slotMania = (SlotMania) activity;
                slotMania.extraObjects[this.index].setVisibility(View.VISIBLE);
                slotMania.findViewById(R.id.extra_rel).startAnimation((ScaleAnimation) payload);

        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    public ActivityAnimationListener(HollywoodTable meActivity, long duration, String str, int index) {
        this.mode = 0;
        this.activity = meActivity;
        this.duration = duration;
        this.payload = str;
        this.index = index;
    }

    public ActivityAnimationListener(SlotMania slotMania, int index, ScaleAnimation scaleAnimation) {
        this.mode = 1;
        this.activity = slotMania;
        this.index = index;
        this.duration = 550;
        this.payload = scaleAnimation;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        switch (mode) {
            case 0:
                ((HollywoodTable) activity).soundPlayer.playSoundS();
                return;
            default:
                // 550 / 2 gives a 275 ms delay, so the message is handled while the animation is
                // about halfway through.
                SlotMania.handler.postDelayed(new AdMessage(index, 4, this), duration / 2);

        }


    }
}
