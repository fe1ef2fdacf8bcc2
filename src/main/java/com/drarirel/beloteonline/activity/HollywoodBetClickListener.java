/*
 * One click-listener class serves several Hollywood table buttons, with action choosing the role.
 * Actions 0, 1 and 2 close the help, chip-edit and alert dialogs. Action 3 handles the plus bet
 * buttons, and any other value handles the minus ones. A bet click finds the pressed button by
 * comparing the view against the table's arrays and checks the player's gold. It then either opens
 * the not-enough-gold offer or sends a table action over the socket. After sending, the help and
 * bet buttons are disabled and a wait message is shown.
 */
package com.drarirel.beloteonline.activity;

import android.view.View;

import app.challenge.SocketEvents;
import app.dialogs.OfferDialogs;
import com.drarirel.beloteonline.util.PrefrenceManager;

public final class HollywoodBetClickListener implements View.OnClickListener {
    public final int action;
    public final HollywoodTable table;

    public HollywoodBetClickListener(HollywoodTable hollywoodTable, int i) {
        this.action = i;
        this.table = hollywoodTable;
    }

    @Override
    public final void onClick(View view) {
        int i = 0;
        int i2 = this.action;
        HollywoodTable hollywoodTable = this.table;
        switch (i2) {
            case 0:
                hollywoodTable.soundPlayer.playClickSound();
                hollywoodTable.helpDialog.dismiss();
                return;
            case 1:
                hollywoodTable.soundPlayer.playClickSound();
                hollywoodTable.chipEditDialog.dismiss();
                return;
            case 2:
                hollywoodTable.soundPlayer.playClickSound();
                PrefrenceManager.dismissDialog(hollywoodTable.alertDialog);
                return;
            case 3:
                // The loop runs over playerBetTexts.length, so betPlusTexts and suitNames need at
                // least that many entries.
                for (int i3 = 0; i3 < hollywoodTable.playerBetTexts.length; i3++) {
                    if (view == hollywoodTable.betPlusTexts[i3]) {
                        hollywoodTable.soundPlayer.playClickSound();
                        // A plus bet needs gold of at least currentBet, e.g. a bet of 500 with 400
                        // gold opens the offer instead.
                        if (hollywoodTable.currentBet > PrefrenceManager.getGold()) {
                            OfferDialogs.showNotEnoughGold(hollywoodTable, hollywoodTable.uiHelper, hollywoodTable.screenScaler, hollywoodTable.soundPlayer, hollywoodTable.currentBet, "Hollywood-Bet");
                            return;
                        } else {
                            hollywoodTable.helpButton.setEnabled(false);
                            hollywoodTable.uiHelper.show();
                            hollywoodTable.uiHelper.show("Please Wait...");
                            String str = hollywoodTable.suitNames[i3];
                            // Action 1 marks a plus bet and 0 a minus bet; each is sent with the
                            // current bet and the suit name at the pressed index.
                            SocketEvents.sendTableAction(1, hollywoodTable.currentBet, str);
                            hollywoodTable.setBetButtonsEnabled(false);
                            // true marks the indicator as a plus bet; the minus path passes false.
                            hollywoodTable.setSelectedIndicator(i3, true);
                            return;
                        }
                    }
                }
                return;
            default:
                // The bound comes from minusBetTexts while the views compared are betMinusTexts,
                // so both arrays, and suitNames and secondValues, need matching lengths.
                while (i < hollywoodTable.minusBetTexts.length) {
                    if (view == hollywoodTable.betMinusTexts[i]) {
                        hollywoodTable.soundPlayer.playClickSound();
                        // The multiplied bet must be covered by the chips left after the stake
                        if (hollywoodTable.currentBet * ((Float) hollywoodTable.secondValues.get(i)).floatValue() > PrefrenceManager.getGold() - hollywoodTable.currentBet) {
                            OfferDialogs.showNotEnoughGold(hollywoodTable, hollywoodTable.uiHelper, hollywoodTable.screenScaler, hollywoodTable.soundPlayer, hollywoodTable.currentBet, "Hollywood-Bet");
                            return;
                        } else {
                            hollywoodTable.helpButton.setEnabled(false);
                            hollywoodTable.uiHelper.show();
                            hollywoodTable.uiHelper.show("Please Wait...");
                            String str2 = hollywoodTable.suitNames[i];
                            SocketEvents.sendTableAction(0, hollywoodTable.currentBet, str2);
                            hollywoodTable.setBetButtonsEnabled(false);
                            hollywoodTable.setSelectedIndicator(i, false);
                            return;
                        }
                    }
                    i++;
                }
                return;
        }
    }
}
