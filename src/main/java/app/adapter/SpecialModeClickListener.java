/*
 * Decides what one tap on a special-mode tile does: start a gold offer, refuse for level, show a
 * gold or bundle offer, or ask the server to start the game. Taps share a 1.5 s throttle through
 * Dashboard.lastSearchTime. The adapter's data and extra fields are cast to LoadingDialog and
 * Activity, so they must hold those types.
 */
package app.adapter;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.activity.Dashboard;
import com.drarirel.beloteonline.model.SpecialMode;
import com.drarirel.beloteonline.util.PrefrenceManager;

import app.challenge.SocketEvents;
import app.dialogs.OfferDialogs;
import app.state.GameUtils;
import app.state.LoadingDialog;
import app.state.SoundPlayer;

import org.json.JSONArray;

/**
 * Handles a tap on one special-mode tile. Each check reads the entry at the fixed position in
 * GameUtils.specialModes again, so the current list contents decide every branch.
 */
public final class SpecialModeClickListener implements View.OnClickListener {
    public final CardAndMiniGameAdapter adapter;
    public final int position;
    /**
     * Holder whose level text is shaken when the tile is still locked by level.
     */
    public final LockViewHolder holder;

    public SpecialModeClickListener(CardAndMiniGameAdapter adapter, int position, LockViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        CardAndMiniGameAdapter owner = adapter;
        // Ignore taps that follow the previous one within 1.5 seconds
        if (SystemClock.elapsedRealtime() - Dashboard.lastSearchTime >= 1500L) {
            // The stamp is shared with Dashboard, so a recent stamp from there also blocks this
            // tap. For example, a stamp at 10000 ms and a tap at 11200 ms differ by 1200, so the
            // tap is ignored.
            Dashboard.lastSearchTime = SystemClock.elapsedRealtime();
            GameUtils.isInterstitialShown = true;
            owner.soundPlayer.playClickSound();
            // A Gold_OFFER tile skips every other check: it opens the wait dialog and requests
            // game status.
            if (((SpecialMode) GameUtils.specialModes.get(position)).getMode().equals("Gold_OFFER")) {
                LoadingDialog loadingDialog = (LoadingDialog) owner.data;
                loadingDialog.show();
                loadingDialog.setMessage(owner.context.getString(R.string.pleasewait));
                SocketEvents.sendFetchGameStatus(0);
            } else if (((SpecialMode) GameUtils.specialModes.get(position)).getNotes() > 0 && Dashboard.pointGapLevel > Dashboard.playerLevel) {
                holder.levelText
                        .startAnimation(AnimationUtils.loadAnimation((Activity) owner.extra, R.anim.shake_anim));
            } else if (((SpecialMode) GameUtils.specialModes.get(position)).getValue().get(((SpecialMode) GameUtils.specialModes.get(position)).getValue().size() - 1).intValue() >= PrefrenceManager.getGold()) {
                Activity activity = (Activity) owner.extra;
                LoadingDialog loadingDialog2 = (LoadingDialog) owner.data;
                GameUtils gameUtils = owner.scale;
                SoundPlayer soundPlayer = owner.soundPlayer;
                // The amount passed is getBv times 16 as a long; for example, bv 250 gives 4000.
                OfferDialogs.showNotEnoughGold(activity, loadingDialog2, gameUtils, soundPlayer, ((SpecialMode) GameUtils.specialModes.get(position)).getBv() * 16L, "Special-Mode");
            } else if (((SpecialMode) GameUtils.specialModes.get(position)).getNotes() > PrefrenceManager.getNotes()) {
                OfferDialogs.showBundleOffer(2, (Activity) owner.extra, owner.scale, owner.soundPlayer);
            } else {
                // All checks passed: show the wait dialog, then send bv, gems, mode, point, the
                // value and pointarray lists as JSONArray, and the notes price.
                LoadingDialog loadingDialog3 = (LoadingDialog) owner.data;
                loadingDialog3.show();
                loadingDialog3.setMessage(owner.context.getString(R.string.pleasewait));
                SocketEvents.sendPlayGameWithPoints(((SpecialMode) GameUtils.specialModes.get(position)).getBv(), ((SpecialMode) GameUtils.specialModes.get(position)).getGems(), ((SpecialMode) GameUtils.specialModes.get(position)).getMode(), ((SpecialMode) GameUtils.specialModes.get(position)).getPoint(), new JSONArray(((SpecialMode) GameUtils.specialModes.get(position)).getValue()), new JSONArray(((SpecialMode) GameUtils.specialModes.get(position)).getPointarray()), ((SpecialMode) GameUtils.specialModes.get(position)).getNotes());
            }
        }
    }
}
