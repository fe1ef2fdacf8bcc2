/*
 * Runs the chest-opening reveal on the Dashboard as an animation listener. When the chest
 * animation starts, it plays the open sound, switches the deck image to the opened chest, and
 * fades out one chest image through an AnimationDispatcher. When the animation ends, it shows the
 * reward box for rewardIndex and uses chestPosition and chestCount to decide between three
 * outcomes: the sequence is finished and the collect controls appear, the sequence is one step
 * from the end and the surprise video layout plus a delayed DashboardRefreshTask are used, or the
 * sequence is still running. On the final reward it shows the empty chest and wires a button for
 * each entry in rewards; otherwise it shows the closed chest again.
 */
package com.drarirel.beloteonline.activity;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;

import app.challenge.SocketEvents;
import app.state.SoundPlayer;

import org.json.JSONArray;
import org.json.JSONObject;

    public final class ChestAnimationListener implements Animation.AnimationListener {
    	public final Dashboard dashboard;
    	/**
    	 * Suffix for the "big_chest_open", "big_chest_empty" and "big_chest_close" drawable names,
    	 * so every index used needs all three drawables.
    	 */
    	public final int chestIndex;
    	public final boolean isLastChest;
    	/**
    	 * chestCount and chestPosition together pick which chest image fades out and whether this
    	 * step ends the sequence.
    	 */
    	public final int chestCount;
    	public final int chestPosition;
    	/**
    	 * Indexes boxLayouts and is compared with the last rewardButtons slot to detect the final
    	 * reward.
    	 */
    	public final int rewardIndex;
    	/**
    	 * When true, the second chest frame, the claim icon and the open-again tooltip stay
    	 * hidden.
    	 */
    	public final boolean isClaimed;
    	public final JSONArray rewards;
    	/**
    	 * An object with no keys hides the bonus layout; otherwise it must hold "name", "b", "g"
    	 * and "r".
    	 */
    	public final JSONObject bonusReward;
    	public ChestAnimationListener(Dashboard dashboard, int chestIndex, boolean isLastChest, int chestCount, int chestPosition, int rewardIndex, boolean isClaimed, JSONArray rewards, JSONObject bonusReward) {
    		this.dashboard = dashboard;
			this.chestIndex = chestIndex;
			this.isLastChest = isLastChest;
			this.chestCount = chestCount;
			this.chestPosition = chestPosition;
			this.rewardIndex = rewardIndex;
			this.isClaimed = isClaimed;
			this.rewards = rewards;
			this.bonusReward = bonusReward;
    	}

    	@Override
    	public void onAnimationStart(Animation animation) {
    		Context context = dashboard.soundPlayer.context;
    		// Sound failures are caught and reported so the image changes below still happen.
    		try {
				// The sound plays only when it is enabled in preferences and the app is in the
				// foreground.
				if(PrefrenceManager.isSoundEnabled() && SoundPlayer.isAppInForeground(context)) {
					SoundPlayer.soundPool.play(SoundPlayer.chestOpenSoundId, SoundPlayer.volume, SoundPlayer.volume, 1, 0, 1.0f);
				}
			} catch(Exception e) {
				SocketEvents.reportError(context, e, ">>>SOUND", "CardOpenMining");
				e.printStackTrace();
			}
    		// Resources.getIdentifier returns 0 when no drawable has that name, and
    		// setBackgroundResource(0) then clears the background.
    		dashboard.imgDeck.setBackgroundResource(dashboard.getResources().getIdentifier("big_chest_open" + chestIndex, "drawable", dashboard.getPackageName()));
    		// Fades from opaque to transparent over 500 ms; with fillAfter false the view returns
    		// to full opacity once the fade ends.
    		Animation freeTextAnimation = new AlphaAnimation(1.0f, 0.0f);
            freeTextAnimation.setDuration(500);
            freeTextAnimation.setFillAfter(false);
            freeTextAnimation.setInterpolator(new LinearInterpolator());

            // When this is not the last chest and chestCount equals chestPosition, the final slot
            // is used; otherwise the index counts back from the end. Example: chestCount 5 and
            // chestPosition 2 give slot 2.
            dashboard.chestImages[(!isLastChest && chestCount == chestPosition ? dashboard.chestImages.length - 1 : chestCount - chestPosition - 1)]
            		.startAnimation(freeTextAnimation);
            freeTextAnimation.setAnimationListener(new AnimationDispatcher(this, 1));
    	}

    	@Override
    	public void onAnimationEnd(Animation animation) {
    		// Re-enables the tap area for the next step; the two branches below disable it again
    		// when the sequence ends or pauses.
    		dashboard.levelUpContainer.setEnabled(true);
    		dashboard.boxLayouts[rewardIndex].setVisibility(View.VISIBLE);

    		// The sequence ends once the position reaches the count, or one step earlier for the
    		// last chest. Example with chestCount 4: a normal chest ends at position 4, and the
    		// last chest ends at position 3.
    		if((chestPosition >= chestCount) || (isLastChest && (chestPosition >= (chestCount - 1)))) {
    			// DashboardClickListener5's default action reads this static timestamp, so taps
    			// within one second of this point are ignored there.
    			Dashboard.lastSearchTime = SystemClock.elapsedRealtime();
    			dashboard.levelUpContainer.setEnabled(false);
    			dashboard.tapToContinueChestText.setVisibility(View.GONE);
    			dashboard.findViewById(R.id.collect_chest_reward).setVisibility(View.VISIBLE);
    			dashboard.chestFrames[0].setVisibility(View.VISIBLE);
    			dashboard.chestFrames[1].setVisibility((isClaimed ? View.GONE : View.VISIBLE));
    			dashboard.orClaimRewardIcon.setVisibility((isClaimed ? View.GONE : View.VISIBLE));
    			dashboard.imgDeck.setBackgroundResource(dashboard.getResources().getIdentifier("big_chest_open" + chestIndex, "drawable", dashboard.getPackageName()));
    		} else if(!isLastChest && (chestPosition == (chestCount - 1))) {
    			dashboard.levelUpContainer.setEnabled(false);
    			dashboard.rewardButtons[dashboard.rewardButtons.length - 1].setVisibility(View.GONE);
    			dashboard.surpriseVideoLayout.setVisibility(View.VISIBLE);
    			dashboard.surpriseActivationLayout.setVisibility(View.GONE);
    			dashboard.animateView(dashboard.chestCover);

    			Dashboard.uiHandler.postDelayed(new DashboardRefreshTask(this, chestCount, chestIndex, isClaimed, isLastChest, rewards, bonusReward), 1000);
    		}
			// Treated as the final reward when rewardIndex is the last button slot, or when the
			// last chest reaches its end position.
			if((rewardIndex == (dashboard.rewardButtons.length - 1)) ||
					(isLastChest && (chestPosition >= (chestCount - 1)))) {
    			dashboard.imgDeck.setBackgroundResource(dashboard.getResources().getIdentifier("big_chest_empty" + chestIndex, "drawable", dashboard.getPackageName()));

				if(!isClaimed) {
					// Grows the tooltip from half size to full size around its centre, starting
					// after 200 ms and lasting 500 ms.
					ScaleAnimation scale = new ScaleAnimation(0.5f, 1f, 0.5f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
					scale.setInterpolator(new LinearInterpolator());
					scale.setFillAfter(false);
					scale.setStartOffset(200);
					scale.setDuration(500);
					dashboard.openAgainTooltip.startAnimation(scale);
					dashboard.openAgainTooltip.setVisibility(View.VISIBLE);

					// A bounce pulse from 100% to 110%, reversing on each repeat. It is not
					// started here; it is handed to the MultiActionAnimationListener attached to
					// the first scale.
					ScaleAnimation scale2 = new ScaleAnimation(1f, 1.1f, 1f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
					BounceInterpolator bounceInterpolator = new BounceInterpolator();
					scale2.setInterpolator(bounceInterpolator);
					scale2.setFillAfter(false);
					scale2.setStartOffset(1200);
					scale2.setDuration(500);
					scale2.setRepeatMode(Animation.REVERSE);  // reverses each repeat
					scale2.setRepeatCount(Animation.INFINITE); // causes animation to repeat forever
					scale.setAnimationListener(new MultiActionAnimationListener(1, this, scale2));
				}

				// Set up the action button for every reward found in the chest
				for(int index = 0; index < rewards.length(); index++) {
					// A malformed entry, such as one missing "type", is reported and the loop
					// continues with the next reward.
					try {
						JSONObject reward = rewards.getJSONObject(index);
						// Fixed slots: button 1 for gems, 3 for candy, 4 for leaf, icon 7 for
						// stone, and slot 8 for coupan.
						TextView[] buttons = dashboard.rewardButtons;
						ImageView[] icons = dashboard.rewardIcons;
						switch(reward.getString("type")) {
							case "gems":
								// 30 or more gems gives the convert label and 7 to 29 gives the
								// minigame label, both with action 12. Example: 10 gems shows
								// "Play MiniGame?". Below 7 the button is left unchanged.
								if(PrefrenceManager.getGems() >= 30L || PrefrenceManager.getGems() >= 7L) {
									buttons[1].setText(PrefrenceManager.getGems() >= 30L ? "30 Gems Convert?" : "Play MiniGame?");
									buttons[1].setBackgroundResource(R.drawable.alert_yes);
									buttons[1].setEnabled(true);
									buttons[1].setOnClickListener(new DashboardActionClickListener(dashboard, 12));
								}
								break;
							case "leaf":
								// Needs at least 5 leaves; otherwise button 4 keeps its current
								// state.
								if(PrefrenceManager.getLeafCount() >= 5L) {
									buttons[4].setText("Play House of Luck?");
									buttons[4].setBackgroundResource(R.drawable.alert_yes);
									buttons[4].setEnabled(true);
									buttons[4].setOnClickListener(new DashboardActionClickListener(dashboard, 13));
								}
								break;
							case "candy":
								// Needs at least 5 candy; otherwise button 3 keeps its current
								// state.
								if(PrefrenceManager.getCandy() >= 5L) {
									buttons[3].setText("Play Shuffle cat?");
									buttons[3].setBackgroundResource(R.drawable.alert_yes);
									buttons[3].setEnabled(true);
									buttons[3].setOnClickListener(new DashboardActionClickListener(dashboard, 14));
								}
								break;
							case "stone":
								// The reward's "color" value is used as the drawable name for icon
								// 7.
								icons[7].setBackgroundResource(dashboard.getResources().getIdentifier(reward.getString("color"), "drawable", dashboard.getPackageName()));
								if(bonusReward.length() == 0) {
									dashboard.bonusRewardLayout.setVisibility(View.GONE);
								} else {
									dashboard.bonusRewardLayout.setVisibility(View.VISIBLE);
									dashboard.bonusRewardImage.setBackgroundResource(dashboard.getResources().getIdentifier(bonusReward.getString("name"), "drawable", dashboard.getPackageName()));
									// Each colour's icon and count appear only when the count is
									// non-zero; the text is still set while it is hidden.
									dashboard.bonusBlueIcon.setVisibility(bonusReward.getInt("b") != 0 ? View.VISIBLE : View.GONE);
									dashboard.bonusBlueText.setVisibility(bonusReward.getInt("b") != 0 ? View.VISIBLE : View.GONE);
									dashboard.bonusBlueText.setText("" + bonusReward.getInt("b"));
									dashboard.bonusGreenIcon.setVisibility(bonusReward.getInt("g") != 0 ? View.VISIBLE : View.GONE);
									dashboard.bonusGreenText.setVisibility(bonusReward.getInt("g") != 0 ? View.VISIBLE : View.GONE);
									dashboard.bonusGreenText.setText("" + bonusReward.getInt("g"));
									dashboard.bonusRedIcon.setVisibility(bonusReward.getInt("r") != 0 ? View.VISIBLE : View.GONE);
									dashboard.bonusRedText.setVisibility(bonusReward.getInt("r") != 0 ? View.VISIBLE : View.GONE);
									dashboard.bonusRedText.setText("" + bonusReward.getInt("r"));
									// One handler is shared by every bonus view, so a tap on any
									// of them has the same effect.
									DashboardClickHandler bonusListener = new DashboardClickHandler(1, dashboard, bonusReward);
									dashboard.bonusRewardLayout.setOnClickListener(bonusListener);
									dashboard.bonusRewardImage.setOnClickListener(bonusListener);
									dashboard.bonusBlueIcon.setOnClickListener(bonusListener);
									dashboard.bonusGreenIcon.setOnClickListener(bonusListener);
									dashboard.bonusRedIcon.setOnClickListener(bonusListener);
									dashboard.bonusBlueText.setOnClickListener(bonusListener);
									dashboard.bonusGreenText.setOnClickListener(bonusListener);
									dashboard.bonusRedText.setOnClickListener(bonusListener);
								}
								break;
							case "coupan":
								// Unlike the other types, this button is enabled with no balance
								// check, and the reward object itself goes to the handler.
								buttons[8].setText("Activate Booster");
								buttons[8].setBackgroundResource(R.drawable.alert_yes);
								icons[8].setBackgroundResource(dashboard.getResources().getIdentifier(reward.getString("name"), "drawable", dashboard.getPackageName()));
								buttons[8].setEnabled(true);
								buttons[8].setOnClickListener(new DashboardClickHandler(2, dashboard, reward));
								break;
							default:
								break;
						}
					} catch(Exception e) {
						SocketEvents.reportError(dashboard, e, dashboard.logTag, "HandleRewardButton");
						e.printStackTrace();
					}
				}
			} else {
    			// For steps that are not final, the closed chest is shown, ready for the next tap.
    			dashboard.imgDeck.setBackgroundResource(dashboard.getResources().getIdentifier("big_chest_close" + chestIndex, "drawable", dashboard.getPackageName()));
			}
    	}

    	@Override
    	public void onAnimationRepeat(Animation animation) {
    	}
    }
