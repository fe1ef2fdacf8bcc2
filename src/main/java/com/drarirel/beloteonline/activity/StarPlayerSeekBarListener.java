/*
 * Seek bar listener for choosing a table stake. Each bar position maps to a gold bet, which sets
 * the displayed bet, the gems required and the create button's label.
 */
package com.drarirel.beloteonline.activity;

import android.view.View;
import android.widget.SeekBar;

import app.state.GameUtils;
import com.drarirel.beloteonline.util.PrefrenceManager;

public final class StarPlayerSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final int index;
    public final StarPlayer player;

    public StarPlayerSeekBarListener(StarPlayer player, int index) {
        this.player = player;
        this.index = index;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // progress indexes betValues directly, so the bar's maximum must not exceed
        // betValues.size() - 1.
        player.candyValue = GameUtils.betValues.get(progress);
        player.txtBetValue.setText(PrefrenceManager.formatAmount(player.candyValue));

        if (player.candyValue >= GameUtils.minGemsBet) {
            // Gem boot values line up from bar position index onward, so progress - index selects
            // the entry; index 4 with progress 6 reads entry 2. Positions past that list, and bets
            // below minGemsBet, hide the gems row and require no gems.
            if (progress - index < GameUtils.gemsBootValues.size()) {
                player.gemsBootValue.setText(PrefrenceManager.formatAmount(GameUtils.gemsBootValues.get(progress - index)));
                player.requiredGems = GameUtils.gemsBootValues.get(progress - index);
                player.gemsLin.setVisibility(View.VISIBLE);
            } else {
                player.gemsLin.setVisibility(View.GONE);
                player.requiredGems = 0L;
            }
        } else {
            player.gemsLin.setVisibility(View.GONE);
            player.requiredGems = 0L;
        }

        // Gold is checked before gems, and the bet must be covered twice over: a 500 bet shows Buy
        // Gold with 999 gold but not with 1000. Create Table appears only when both gold and gems
        // suffice.
        if (player.candyValue * 2 > PrefrenceManager.getGold()) {
            player.btnCreateTable.setText("Buy Gold");
        } else if (player.requiredGems > PrefrenceManager.getGems()) {
            player.btnCreateTable.setText("Buy Gems");
        } else {
            player.btnCreateTable.setText("Create Table");
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
