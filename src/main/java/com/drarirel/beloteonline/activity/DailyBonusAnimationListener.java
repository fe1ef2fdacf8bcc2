/*
 * When the daily-bonus spin animation finishes, fills the bonus screen from the DailyBonus fields
 * and from the GameUtils.spinRewards entry at spinnerIndex. It then shows the result views and
 * swaps the spin button to its disabled image. The listener keeps no state of its own and reads
 * and writes the DailyBonus views directly, so those values must be set before the animation ends.
 */
package com.drarirel.beloteonline.activity;

import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.challenge.SocketEvents;
import app.state.GameUtils;

public final class DailyBonusAnimationListener implements Animation.AnimationListener
{
	public final DailyBonus bonus;

	public DailyBonusAnimationListener(DailyBonus bonus) {
		this.bonus = bonus;
    }

	@Override
	public void onAnimationRepeat(Animation animation)
	{
	}

	@Override
	public void onAnimationEnd(Animation animation)
	{
		// Slots 1 and 5 to 9 of optionTexts each hold one line: the day number, friend bonus, day
		// bonus, spin reward, VIP bonus and total.
		bonus.dataLinear.setVisibility(View.VISIBLE);
		bonus.optionTexts[1].setText((bonus.getString(R.string.day_daily, bonus.dayIndex)));
		bonus.optionTexts[5].setText(PrefrenceManager.formatAmount(bonus.friendBonus));
		bonus.optionTexts[6].setText(PrefrenceManager.formatAmount(bonus.dayBonus));
		// An empty image name means the reward is plain currency, shown as a formatted amount; any
		// other name is loaded as a drawable of that name.
		if(GameUtils.spinRewards.get(bonus.spinnerIndex).getImage().equals("")){
			try {
				bonus.optionTexts[7].setText(PrefrenceManager.formatAmount(GameUtils.spinRewards.get(bonus.spinnerIndex).getAmount()));
			} catch (Exception e) {
				// Any failure shows entry 0's amount instead and sends the whole spinRewards list
				// and index in the background.
				bonus.optionTexts[7].setText(PrefrenceManager.formatAmount(GameUtils.spinRewards.get(0).getAmount()));
				e.printStackTrace();
				JSONObject errorData = new JSONObject();
				try {
					errorData.put("spinner", new JSONArray(GameUtils.spinRewards));
					errorData.put("index",bonus.spinnerIndex);
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
				SocketEvents.sendInBackground(errorData, bonus);

			}
		}else{
			LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) bonus.optionTexts[7].getLayoutParams();
			switch (GameUtils.spinRewards.get(bonus.spinnerIndex).getImage()) {
				// These three names get a square icon of 55/720 of refHeight (82 px when refHeight
				// is 1080), with the count shown in stoneValue as " x 3".
				case "red":
				case "blue":
				case "green":
					layoutParams1.width = layoutParams1.height = (55 * GameUtils.refHeight) / 720;
					bonus.optionTexts[7].setBackgroundResource(bonus.getResources().getIdentifier(GameUtils.spinRewards.get(bonus.spinnerIndex).getImage(), "drawable", bonus.getPackageName()));
					bonus.stoneValue.setVisibility(View.VISIBLE);
					bonus.stoneValue.setText(" x " + GameUtils.spinRewards.get(bonus.spinnerIndex).getAmount());
					break;
				// Other image rewards get a 41 by 55 (per 720) icon and show no count.
				default:
					bonus.optionTexts[7].setBackgroundResource(bonus.getResources().getIdentifier(GameUtils.spinRewards.get(bonus.spinnerIndex).getImage(), "drawable", bonus.getPackageName()));
					layoutParams1.width = (41 * GameUtils.refHeight) / 720;
					layoutParams1.height = (55 * GameUtils.refHeight) / 720;
					break;
			}
		}
		bonus.optionTexts[8].setText(PrefrenceManager.formatAmount(bonus.vipBonus));
		bonus.optionTexts[9].setText(PrefrenceManager.formatAmount(bonus.totalBonus));
		bonus.transImage.setVisibility(View.VISIBLE);
		bonus.spinButton.setBackgroundResource(R.drawable.btn_spin_dis);
	}

	@Override
	public void onAnimationStart(Animation animation)
	{
		// Stops whatever animation the spin button is running once the spin starts.
		if(bonus.spinButton.getAnimation()!=null){
			bonus.spinButton.clearAnimation();
		}
	}
}
