/*
 * Sends a popup button's click to the screen passed as owner: the kind picks which screen class
 * owner is cast to, and each case plays that screen's click sound, then closes its dialog, hides
 * its popup or starts a rewarded video.
 */
package com.drarirel.beloteonline.activity;

import android.view.View;

import app.state.GameUtils;

/**
 * A screen's popup button, chosen by kind: 0, 1, 9, 11, 13, 14 and 15 close the screen's
 * one-button alert (daily bonus, gold store, emoji store, gems converter, mini game, slot mania,
 * theme store), 4 closes the VIP levels' info, 10 closes the knock-out event's rejoin popup, 12
 * plays the rewarded video of the lotto scratch card.
 */
public final class AlertButtonListener implements View.OnClickListener {
    /**
     * Must be an instance of the screen class the kind expects; any other object makes the cast in
     * onClick throw ClassCastException.
     */
    public final Object owner;
    /**
     * Kinds with no case (2, 3, 5 to 8, or any other value) make a click do nothing, not even the
     * sound.
     */
    public final int kind;

    public AlertButtonListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                DailyBonus screen = (DailyBonus) owner;
                screen.wheelController.playClickSound();
                // The daily bonus, gold store, emoji and gems converter dialogs are static fields,
                // so this closes the one dialog the class holds at the moment rather than one tied
                // to this screen object.
                DailyBonus.alertDialog.dismiss();
                break;
            }
            case 1: {
                GoldStore screen = (GoldStore) owner;
                screen.soundPlayer.playClickSound();
                GoldStore.alertDialog.dismiss();
                break;
            }
            case 4: {
                VipLevel screen = (VipLevel) owner;
                screen.soundPlayer.playClickSound();
                screen.infoDialog.dismiss();
                break;
            }
            case 9: {
                EmojiSoundFeature screen = (EmojiSoundFeature) owner;
                screen.soundHelper.playClickSound();
                EmojiSoundFeature.alertDialog.dismiss();
                break;
            }
            case 10: {
                EventKnockOut screen = (EventKnockOut) owner;
                screen.apiClient.playClickSound();
                // The rejoin popup is a view in the screen's layout, so it is hidden rather than
                // dismissed and can be made visible again.
                screen.rejoinPopup.setVisibility(View.GONE);
                break;
            }
            case 11: {
                GemsConverter screen = (GemsConverter) owner;
                screen.soundPlayer.playClickSound();
                GemsConverter.popupDialog.dismiss();
                break;
            }
            case 12: {
                LottoLand screen = (LottoLand) owner;
                screen.gameHelper.playClickSound();
                // Unlike the other cases, nothing is closed here; the popup stays on screen while
                // the video plays.
                GameUtils.showRewardedVideo(screen);
                break;
            }
            case 13: {
                MiniGame screen = (MiniGame) owner;
                screen.soundPlayer.playClickSound();
                screen.messageDialog.dismiss();
                break;
            }
            case 14: {
                SlotMania screen = (SlotMania) owner;
                screen.soundPlayer.playClickSound();
                screen.alertDialog.dismiss();
                break;
            }
            case 15: {
                ThemeStore screen = (ThemeStore) owner;
                screen.soundPlayer.playClickSound();
                screen.alertDialog.dismiss();
                break;
            }
        }
    }
}
