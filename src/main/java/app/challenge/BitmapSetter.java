package app.challenge;

import android.app.Activity;
import android.content.Context;

/**
 * Posted by ActiveBoosterDialog.openCardDialog: builds and shows the booster card dialog on the UI
 * thread once the card has been looked up.
 */
public final class BitmapSetter implements Runnable {
    public final int boosterType;
    public final int kind;
    public final Context context;
    public final Activity activity;
    public final String cardId;

    public BitmapSetter(int boosterType, int kind, Context context, Activity activity, String cardId) {
        this.boosterType = boosterType;
        this.kind = kind;
        this.context = context;
        this.activity = activity;
        this.cardId = cardId;
    }

    @Override
    public void run() {
        ActiveBoosterDialog.showActiveBooster(this.boosterType, this.activity, this.context, this.cardId);
    }
}
