/*
 * Reacts to a game-mode radio choice on one of two screens, selected by checkId: 0 for
 * PrivateTable and anything else for Tournament. A change plays a click and records "BELOTE" or
 * "coinche" in the screen's gameType. The tournament screen also shows the matching point value,
 * and unknown buttons there change nothing.
 */
package com.drarirel.beloteonline.activity;

import android.app.Activity;
import android.widget.RadioGroup;

import com.drarirel.beloteonline.R;

import com.drarirel.beloteonline.util.ViewUtils;

public final class RadioCheckedChangeListener
        implements RadioGroup.OnCheckedChangeListener {

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (this.checkId) {
            case 0:
                PrivateTable activity = (PrivateTable) this.mActivity;
                activity.audioController.playClickSound();
                // Any checked button other than RBbelote, including none checked (-1), counts as
                // coinche.
                if (activity.modeGroup.getCheckedRadioButtonId() == R.id.RBbelote) {
                    activity.gameType = "BELOTE";
                    return;
                } else {
                    activity.gameType = "coinche";
                    return;
                }
            default:
                Tournament activity2 = (Tournament) this.mActivity;
                activity2.uiHelper.playClickSound();
                // Ids other than r1 and r2 leave both gameType and the point text untouched.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.r1:
                        // Shows bPoint after a " : " prefix; r2 does the same with cPoint.
                        ViewUtils.setAmountText(activity2.bPoint, new StringBuilder(" : "), activity2.tournamentPointText);
                        activity2.gameType = "BELOTE";
                        return;
                    case R.id.r2:
                        activity2.gameType = "coinche";
                        ViewUtils.setAmountText(activity2.cPoint, new StringBuilder(" : "), activity2.tournamentPointText);
                        return;
                    default:
                        return;
                }
        }
    }

    public final int checkId;

    public final Activity mActivity;

    public RadioCheckedChangeListener(Activity activity, int checkId) {
        this.checkId = checkId;
        this.mActivity = activity;
    }
}
