package app.challenge;

import android.app.Activity;
import android.view.View;

import com.drarirel.beloteonline.model.CardData;
import com.drarirel.beloteonline.util.PrefrenceManager;

import app.state.GameUtils;

/**
 * Click listener of the challenge dialogs, chosen by kind: 0 claims the card of the booster
 * dialog, 2 closes the not-enough dialog.
 */
public final class HandlerCallback implements View.OnClickListener {
    public final Activity activity;
    public final int kind;

    public HandlerCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (this.kind) {
            case 0: {
                ActiveBoosterDialog.retryTask.playClickSound();
                ActiveBoosterDialog.boosterDialog.dismiss();
                GameUtils.isNotEnoughStoneShown = false;
                CardData card = ActiveBoosterDialog.boosterCard;
                // An owned card is activated; otherwise it is bought with stones when all three
                // balances cover its prices, else the stone shop opens for what is missing.
                if (card.getCount() > 0) {
                    SocketEvents.sendSetCard(card.getName(), "Active_Booster_Screen");
                } else if (card.getRed() <= PrefrenceManager.getRedStones() && card.getGreen() <= PrefrenceManager.getGreenStones() && card.getBlue() <= PrefrenceManager.getBlueStones()) {
                    SocketEvents.sendCustomTableColor(card.getRed(), card.getGreen(), card.getBlue(), card.getName(), "Active_Booster_Screen");
                } else {
                    AppState.showInsufficientDialog(card.getRed(), card.getGreen(), card.getBlue(), this.activity);
                }
                break;
            }
            case 2:
                ActiveBoosterDialog.retryTask.playClickSound();
                ActiveBoosterDialog.privateDialog.dismiss();
                GameUtils.isPrivateChallengeShown = false;
                break;
        }
    }
}
