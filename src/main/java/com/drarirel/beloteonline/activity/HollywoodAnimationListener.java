/*
 * Responds to HollywoodTable animations by action code. Code 0 plays the card sound and then
 * starts the result animation. Code 1 returns the card and shows pendingAmount in place of the
 * chip gain text. Code 2 resets the back image, the lock, the selectors, and the close and bet
 * buttons. Code 3 plays the win or loss sound, then hides the result image. Codes without a case
 * do nothing.
 */
package com.drarirel.beloteonline.activity;

import android.view.View;
import android.view.animation.Animation;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;

    public final class HollywoodAnimationListener implements Animation.AnimationListener {
    	public final HollywoodTable table;
    	public final int action;
    	public HollywoodAnimationListener(HollywoodTable table, int action) {
    		this.table = table;
    		this.action = action;
    	}

    	@Override
    	public void onAnimationStart(Animation animation) {
    		switch(action) {
	    		case 0:
					table.soundPlayer.playHollywoodCardOpen();
					break;
				case 2:
					table.soundPlayer.playHollywoodCardOpen();
					break;
				case 3:
					if(table.isWin) {
						table.soundPlayer.playWinSound();
					} else {
						table.soundPlayer.playLossSound();
					}
					break;
    		}
    	}

    	@Override
    	public void onAnimationEnd(Animation animation) {
    		switch(action) {
	    		case 0:
					table.showResultAnimation();
					break;
				case 1:
					table.returnCardToDeck();
					table.chipsAddText.setVisibility(View.INVISIBLE);
					// pendingAmount is formatted by PrefrenceManager.formatAmount before display,
					// so the table must have set it before this animation ends.
					table.userChipsText.setText(PrefrenceManager.formatAmount(table.pendingAmount));
					break;
				case 2:
					table.backCard.setBackgroundResource(R.drawable.back_cardp);
					table.lockFrame.setVisibility(View.GONE);
					table.setSelectedIndicator(-1, true);
					table.setSelectedIndicator(-1, false);
					table.closeButton.setEnabled(true);
					table.setBetButtonsEnabled(true);
					break;
				case 3:
					table.winLossImage.setVisibility(View.GONE);
					break;
    		}
    	}

    	@Override
    	public void onAnimationRepeat(Animation animation) {
    	}
    }
