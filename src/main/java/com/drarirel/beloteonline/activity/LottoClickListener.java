/*
 * Handles three LottoLand buttons by mode: 0 starts a rewarded video, 1 closes the scratch card
 * dialog, and any other value closes the shared alert dialog.
 */
package com.drarirel.beloteonline.activity;

import android.view.View;

import com.drarirel.beloteonline.R;

import app.state.GameUtils;

public final class LottoClickListener implements View.OnClickListener
{
	public final int mode;
	public final LottoLand owner;

	public LottoClickListener(LottoLand owner, int mode)
	{
		this.mode=mode;
		this.owner=owner;
	}

	@Override
	public void onClick(View view)
	{
		switch(mode) {
			case 0:
				// rewardClaimed blocks repeat taps while a video is pending; of the modes here,
				// only mode 1 clears it.
				if (!GameUtils.rewardClaimed) {

					GameUtils.rewardClaimed = true;
					owner.loadingDialog.setMessage(this.owner.getString(R.string.videoloading));
					owner.loadingDialog.show();
					GameUtils.showRewardedVideo(owner);

					owner.gameHelper.playClickSound();
				}
				break;
			case 1:
				owner.gameHelper.playClickSound();
				owner.scratchCardDialog.dismiss();
				GameUtils.rewardClaimed=false;
				break;
			default:
				owner.gameHelper.playClickSound();
				LottoLand.alertDialog.dismiss();
				break;
		}
	}
}
