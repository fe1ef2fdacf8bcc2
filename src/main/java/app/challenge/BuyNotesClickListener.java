/*
 * Handles the buy button of the stone-purchase dialog. When the stored note balance covers the
 * price, it sends an "NCTS" request with the red, green and blue counts and the price, then closes
 * ActiveBoosterDialog.noticeDialog. Otherwise it shows a bundle offer or a not-enough-notes notice
 * instead. All values are fixed at construction, so one instance serves exactly one offer.
 */
package app.challenge;

import android.app.Activity;
import android.view.View;

import app.dialogs.OfferDialogs;
import app.state.GameUtils;
import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.activity.Dashboard;
import com.drarirel.beloteonline.util.PrefrenceManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class BuyNotesClickListener implements View.OnClickListener {
    public final int notes;
    public final int red, green, blue;
    public final Activity activity;

    @Override
    public void onClick(View view) {
        int red = this.red, green = this.green, blue = this.blue;
        // The click sound plays on every click, whether or not the purchase goes ahead.
        ActiveBoosterDialog.retryTask.playClickSound();
        // A balance equal to the price is enough: with 70 notes held and a price of 70, the
        // purchase goes ahead.
        if (notes <= PrefrenceManager.getNotes()) {
            if (GameUtils.uiHandler != null)
                GameUtils.uiHandler.sendEmptyMessage(1092);
            // The request wraps the counts and price under "data" and repeats the event name
            // "NCTS" under "en", the same name passed to sendData.
            JSONObject request = new JSONObject();
            JSONObject data = new JSONObject();
            try {
                data.put("red", red);
                data.put("green", green);
                data.put("blue", blue);
                data.put("notes", notes);
                request.put("en", "NCTS");
                request.put("data", data);
                ActiveBoosterDialog.sendData("NCTS", request);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // This runs even when building the JSON threw, so the dialog closes whether or not a
            // request was sent.
            ActiveBoosterDialog.noticeDialog.dismiss();
        } else {
            // Example: a price of 70 with a fourthOffer worth 100 notes gives 70 < 100, so bundle
            // offer 2 is shown. A price at or above that offer falls through to bundle offer 3
            // when fifthOffer exists, and to the plain notice when neither offer does.
            if (Dashboard.fourthOffer != null && notes < Dashboard.fourthOffer.getNotes())
                OfferDialogs.showBundleOffer(2, ActiveBoosterDialog.gameActivity, ActiveBoosterDialog.dimenScaler, ActiveBoosterDialog.retryTask);
            else if (Dashboard.fifthOffer != null)
                OfferDialogs.showBundleOffer(3, ActiveBoosterDialog.gameActivity, ActiveBoosterDialog.dimenScaler, ActiveBoosterDialog.retryTask);
            else {
                String title = activity.getString(R.string.not_enough_notes);
                String desc = activity.getString(R.string.not_enough_notes_desc);
                ActiveBoosterDialog.showPrivateChallenge(2, ActiveBoosterDialog.gameActivity, title, desc);
            }
        }
    }

    public BuyNotesClickListener(int notes, int red, int green, int blue, Activity activity) {
        this.notes = notes;
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.activity = activity;
    }
}
