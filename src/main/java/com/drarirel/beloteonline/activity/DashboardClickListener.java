/*
 * Handles two kinds of Dashboard button clicks, chosen by action. Code 0 acts on a generic alert
 * dialog's button label and then closes the dialog; any other code checks the feedback form and
 * sends it. For code 0, primary is the clicked button's label and secondary the dialog title. For
 * other codes, primary is the message EditText and secondary the email EditText. Both branches
 * play the click sound first.
 */
package com.drarirel.beloteonline.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;

import org.json.JSONException;
import org.json.JSONObject;

import app.state.GameUtils;
import app.challenge.ActiveBoosterDialog;
import app.challenge.SocketEvents;

public final
class DashboardClickListener
        implements View.OnClickListener {
    public final int action;
    public final Dashboard dashboard;
    /**
     * Meaning depends on action: a String label for code 0 and the message EditText otherwise; the
     * casts in onClick throw ClassCastException if the type does not match.
     */
    public final Object primary;
    public final Object secondary;

    public DashboardClickListener(Dashboard dashboard, Object obj, Object obj2, int i2) {
        this.action = i2;
        this.dashboard = dashboard;
        this.primary = obj;
        this.secondary = obj2;
    }

    @Override
    public void onClick(View view) {
        int i2 = this.action;
        Object obj = this.secondary;
        Object obj2 = this.primary;
        Dashboard dashboard = this.dashboard;
        switch (i2) {
            case 0:
                dashboard.soundPlayer.playClickSound();
                String str = (String) obj2;
                // The update label opens the store page for this package and, unlike every other
                // label, leaves alertDialog open.
                if (str.equals(dashboard.getString(R.string.update))) {
                    GameUtils.openPlayStore(dashboard, dashboard.getPackageName());
                } else {
                    // A feedback-titled dialog comes before the label checks while exitDialog2 is
                    // showing: it clears isNotEnoughStoneShown and dismisses exitDialog2.
                    if (((String) obj).equals(dashboard.getString(R.string.feedback_title))
                            && dashboard.exitDialog2.isShowing()) {
                        GameUtils.isNotEnoughStoneShown = false;
                        PrefrenceManager.dismissDialog(dashboard.exitDialog2);
                    } else if (str.equals(dashboard.getString(R.string.mini_game))) {
                        dashboard.startActivity(new Intent(dashboard, MiniGame.class));
                        dashboard.overridePendingTransition(R.anim.transition_in, R.anim.none);
                    } else if (str.equals(dashboard.getString(R.string.yeah_sure))) {
                        // For the yeah-sure label, the loader is reset, isBiddingPhase is set, and
                        // the selected card's name is sent as
                        // {"en":"STOPC","data":{"cardname":name}}.
                        dashboard.loader.dismiss();
                        dashboard.loader.show(dashboard.getString(R.string.loader_msg));
                        Dashboard.isBiddingPhase = true;
                        String strM = dashboard.selectedCard.getName();
                        try {
                            JSONObject jSONObject = new JSONObject();
                            JSONObject jSONObject2 = new JSONObject();
                            jSONObject2.put("cardname", strM);
                            jSONObject.put("en", "STOPC");
                            jSONObject.put("data", jSONObject2);
                            ActiveBoosterDialog.sendData("STOPC", jSONObject);
                        } catch (JSONException e2) {
                            e2.printStackTrace();
                        }
                    }
                    // Every label except update ends here, including labels that match no branch.
                    Dashboard.alertDialog.dismiss();
                }
                break;
            default:
                dashboard.soundPlayer.playClickSound();
                String string = ((EditText) obj2).getText().toString();
                String string2 = ((EditText) obj).getText().toString().trim();
                if (string2.matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*\\.[a-zA-Z]+") && !string2.equals("")) {
                    // The message is checked only after the email; it is tested after trimming,
                    // but the untrimmed text is what gets sent.
                    if (string.trim().equals("")) {
                        Toast.makeText(dashboard, R.string.feedback_msg_validation, 0).show();
                    } else {
                        dashboard.loader.dismiss();
                        dashboard.loader.show(dashboard.getString(R.string.loader_msg));
                        SocketEvents.sendFeedback(string, string2);
                    }
                } else {
                    Toast.makeText(dashboard, R.string.feedback_email_validation, 0).show();
                }
                break;
        }
    }
}
