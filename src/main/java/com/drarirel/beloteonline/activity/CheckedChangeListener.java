/*
 * Handles checkbox changes on two screens, with actionType choosing the screen: 0 for
 * GemsConverter, any other value for StarPlayer. On GemsConverter, boxes 0 and 1 are kept opposite
 * to each other, and gemsMode follows box 0. The title image and its size are then updated, and
 * the count is refreshed after that. On StarPlayer, checking a radio stores its index as
 * selectedMode and unchecks all the others, which makes the group single-choice.
 */
package com.drarirel.beloteonline.activity;

import android.app.Activity;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import com.drarirel.beloteonline.R;
import app.state.GameUtils;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int actionType;
    public final Activity activity;
    public final int index;

    public CheckedChangeListener(Activity activity, int i, int i2) {
        this.actionType = i2;
        this.activity = activity;
        this.index = i;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.actionType;
        Activity context = this.activity;
        int i2 = this.index;
        switch (i) {
            case 0:
                if (i2 != 0) {
                    if (i2 == 1) {
                        // Checking box 1 while houseOfLuckLocked is false shows an alert, but the
                        // toggle below still goes through.
                        if (!Dashboard.houseOfLuckLocked && z) {
                            GemsConverter inflater = (GemsConverter) context;
                            inflater.showAlert(inflater.getString(R.string.alert), inflater.getString(R.string.unlock_hol_msg1), inflater.getString(R.string.ok));
                        }
                        GemsConverter inflater = (GemsConverter) context;
                        // Box 1 drives the opposite mode, so gemsMode becomes the inverse of its
                        // checked state.
                        inflater.gemsMode = !z;
                        inflater.infoCheckBoxes[1].setChecked(z);
                        inflater.infoCheckBoxes[0].setChecked(!z);
                    }
                } else {
                    GemsConverter inflater = (GemsConverter) context;
                    inflater.gemsMode = z;
                    inflater.infoCheckBoxes[0].setChecked(z);
                    inflater.infoCheckBoxes[1].setChecked(!z);
                }
                GemsConverter converter = (GemsConverter) context;
                // The title follows box 0: gems_title_fr with width 441 when it is checked,
                // gems_to_leaf with width 552 otherwise.
                converter.titleImage.setBackgroundResource(converter.infoCheckBoxes[0].isChecked() ? R.drawable.gems_title_fr : R.drawable.gems_to_leaf);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) converter.titleImage.getLayoutParams();
                layoutParams.width = converter.gameUtils.scaleDesignWidth(converter.infoCheckBoxes[0].isChecked() ? 441 : 552);
                // Height is 48/720 of refHeight, e.g. 1080 gives 72.
                layoutParams.height = GameUtils.refHeight * 48 / 720;
                // The count is refreshed only after the mode and the title are both settled.
                converter.updateCount(false);
                return;
            default:
                // Unchecking does nothing, so the unchecks made by the loop below do not feed back
                // into selectedMode.
                if (z) {
                    StarPlayer player = (StarPlayer) context;
                    player.selectedMode = i2;
                    for (int i3 = 0; i3 < player.modeRadios.length; i3++) {
                        if (i3 != player.selectedMode) {
                            player.modeRadios[i3].setChecked(false);
                        }
                    }
                    return;
                }
                return;
        }
    }
}
