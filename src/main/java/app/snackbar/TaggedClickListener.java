/*
 * One click listener class serves many screens. The constructor stores an action id, a target and
 * an argument. onClick switches on the id, casts target and argument to the classes that case
 * expects, and then animates, toggles views, dismisses a dialog, starts an activity or sends a
 * socket event. Nearly every path plays a click sound first. Cases 2 and 6 ignore fast repeat taps
 * by comparing elapsed realtime with a stored timestamp. An id paired with objects of the wrong
 * classes fails with a ClassCastException only when the view is clicked.
 */
package app.snackbar;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.EditText;
import android.widget.TextView;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.activity.MixedItemAdapter;
import com.drarirel.beloteonline.activity.ChipsBootListAdapter;
import com.drarirel.beloteonline.activity.Dashboard;
import com.drarirel.beloteonline.activity.DashboardItemViewHolder;
import com.drarirel.beloteonline.activity.EventKnockOut;
import com.drarirel.beloteonline.activity.GemsConverter;
import com.drarirel.beloteonline.activity.LeagueMaster;
import com.drarirel.beloteonline.activity.MiniGame;
import com.drarirel.beloteonline.activity.Playing;
import com.drarirel.beloteonline.activity.PrivateTable;
import com.drarirel.beloteonline.activity.QuestScreen;
import com.drarirel.beloteonline.activity.RewardPanelHolder;
import com.drarirel.beloteonline.activity.StarPlayer;
import com.drarirel.beloteonline.activity.ThemeStore;
import com.drarirel.beloteonline.activity.ThemeViewHolder;
import com.drarirel.beloteonline.model.LiveTableModel;
import com.drarirel.beloteonline.util.PrefrenceManager;

import app.adapter.CardAndMiniGameAdapter;
import app.adapter.LockViewHolder;
import app.adapter.StarPlayerAdapter;
import app.challenge.ActiveBoosterDialog;
import app.challenge.SocketEvents;
import app.state.GameUtils;
import app.state.LoadingDialog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/** Click listener whose behaviour is chosen by {@code actionId}. */
public final class TaggedClickListener implements View.OnClickListener {
    /**
     * Chooses the branch of onClick. It is fixed when the listener is built.
     */
    public final int actionId;
    /**
     * Object the chosen case acts on. Its class depends on actionId: for example a Dashboard for
     * ids 3 to 6 and an adapter for 1, 2, 7 and 11.
     */
    public final Object target;
    /**
     * Per-case extra value, such as a view holder, a drawable, an animation, a string key, a
     * Boolean or an EditText. It is cast without a check in onClick.
     */
    public final Object argument;

    /**
     * Stores the three values as given. Whether they fit actionId shows only when a click runs the
     * cast.
     */
    public TaggedClickListener(int actionId, Object target, Object argument) {
        this.actionId = actionId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        // Ids 1 to 12 have their own cases, and any other id falls to the theme-preview default.
        switch (actionId) {
            // Locked item: plays the sound and shakes the holder's lock layout. The adapter's
            // context must be an Activity for the animation to load.
            case 1: {
                CardAndMiniGameAdapter adapter = (CardAndMiniGameAdapter) this.target;
                LockViewHolder holder = (LockViewHolder) this.argument;
                adapter.soundPlayer.playClickSound();
                holder.lockLayout.startAnimation(
                        AnimationUtils.loadAnimation((Activity) adapter.context, R.anim.shake_anim));
                break;
            }
            // Live-table seat: sends a join request for the tapped seat of the model's table.
            case 2: {
                StarPlayerAdapter adapter = (StarPlayerAdapter) this.target;
                LiveTableModel model = (LiveTableModel) this.argument;
                // Ignore taps that come within 1.5 s of the previous one
                if (SystemClock.elapsedRealtime() - adapter.selectedId >= 1500L) {
                    // The clock is read again here rather than reusing the first reading.
                    // selectedId holds the time of the last accepted tap, not an id. For example,
                    // with the last accepted tap at 10,000 ms and a new one at 11,200 ms, the gap
                    // is 1,200, which is under 1,500, so the tap is dropped and 10,000 stays
                    // stored.
                    adapter.selectedId = SystemClock.elapsedRealtime();
                    adapter.soundPlayer.playClickSound();
                    ArrayList liveTables = GameUtils.liveTables;
                    int seat;
                    // The seat comes from the tapped view's id. Any other view gives seat -1,
                    // which is still passed to sendJoinTableFriend.
                    switch (view.getId()) {
                        case R.id.sit1:
                            seat = 0;
                            break;
                        case R.id.sit2:
                            seat = 1;
                            break;
                        case R.id.sit3:
                            seat = 2;
                            break;
                        case R.id.sit4:
                            seat = 3;
                            break;
                        default:
                            seat = -1;
                            break;
                    }
                    // Without highlight, no request is sent and message 1160 goes to StarPlayer's
                    // UI handler instead.
                    if (!adapter.highlight) {
                        StarPlayer.uiHandler.sendEmptyMessage(1160);
                    } else if (GameUtils.canSendRequest) {
                        // Acts as a one-shot gate. It is cleared before the send, so later taps do
                        // nothing until the flag is set true again.
                        GameUtils.canSendRequest = false;
                        LoadingDialog loadingDialog = adapter.listener;
                        // The loading dialog is shown before the request goes out, and its message
                        // is set right after it is shown.
                        loadingDialog.show();
                        loadingDialog.setMessage("Please Wait...");
                        SocketEvents.sendJoinTableFriend(seat, model.getId(), "LIVETABLE");
                    }
                }
                break;
            }
            // Stops the drawable's animation and then dismisses the animation dialog that
            // Dashboard holds statically.
            case 3: {
                Dashboard dashboard = (Dashboard) this.target;
                AnimationDrawable drawable = (AnimationDrawable) this.argument;
                dashboard.soundPlayer.playClickSound();
                drawable.stop();
                Dashboard.animationDialog.dismiss();
                break;
            }
            // Hands the clock view to Dashboard's static shake routine.
            case 4: {
                Dashboard dashboard = (Dashboard) this.target;
                TextView clockView = (TextView) this.argument;
                dashboard.soundPlayer.playClickSound();
                Dashboard.shakeClock(clockView);
                break;
            }
            case 5: {
                Dashboard dashboard = (Dashboard) this.target;
                ScaleAnimation animation = (ScaleAnimation) this.argument;
                dashboard.soundPlayer.playClickSound();
                // The frame is set to GONE first, and the animation is then started on that same
                // frame.
                dashboard.purchaseFrame.setVisibility(View.GONE);
                dashboard.purchaseFrame.startAnimation(animation);
                break;
            }
            // Dialog button dispatch by string key. Unlike case 2, the click sound plays even when
            // the tap is then ignored.
            case 6: {
                Dashboard dashboard = (Dashboard) this.target;
                String action = (String) this.argument;
                dashboard.soundPlayer.playClickSound();
                // Ignore taps that come within 1 s of the previous one
                if (SystemClock.elapsedRealtime() - Dashboard.lastDialogClickTime >= 1000L) {
                    // The timestamp is static on Dashboard, so it is shared across Dashboard
                    // instances. With the last accepted tap at 5,000 ms, a tap at 5,999 ms (gap
                    // 999) is ignored and one at 6,000 ms is accepted.
                    Dashboard.lastDialogClickTime = SystemClock.elapsedRealtime();
                    // Keys match with case-sensitive String equality, so a key spelled with other
                    // letter case falls to the default.
                    switch (action) {
                        // Shares the stored referral code as plain text through a chooser. An
                        // empty string is sent when no code is stored.
                        case "INVITE": {
                            Intent intent = new Intent("android.intent.action.SEND");
                            intent.setType("text/plain");
                            intent.putExtra("android.intent.extra.TEXT",
                                    PrefrenceManager.preferences.getString("RFC_CODE", ""));
                            intent.putExtra("android.intent.extra.SUBJECT",
                                    dashboard.getString(R.string.enjoy_free_chils));
                            dashboard.startActivity(Intent.createChooser(intent, "Share"));
                            break;
                        }
                        // This and the later loader cases show the dashboard loader with a wait
                        // message before sending their socket request.
                        case "League":
                            dashboard.loader.show();
                            dashboard.loader.setMessage("Please wait...");
                            SocketEvents.sendLeaveInvite();
                            break;
                        // Opens the converter screen with transition_in for the entering screen
                        // and none for the leaving one.
                        case "GEMSTOGOLD":
                            dashboard.startActivity(new Intent(dashboard, GemsConverter.class));
                            dashboard.overridePendingTransition(R.anim.transition_in, R.anim.none);
                            break;
                        case "Knock_Out":
                            dashboard.loader.show();
                            dashboard.loader.setMessage("Please wait...");
                            SocketEvents.sendEndDealResult(false);
                            break;
                        case "MiniGame":
                            dashboard.startActivity(new Intent(dashboard, MiniGame.class));
                            dashboard.overridePendingTransition(R.anim.transition_in, R.anim.none);
                            break;
                        case "STARPLAYER":
                            dashboard.loader.show();
                            dashboard.loader.setMessage(dashboard.getString(R.string.pleasewait));
                            SocketEvents.sendSetPlayerGroup();
                            break;
                        case "HOLLYWOOD":
                            dashboard.loader.show();
                            dashboard.loader.setMessage(dashboard.getString(R.string.pleasewait));
                            SocketEvents.sendSetHandGame();
                            break;
                        case "Vip":
                            dashboard.loader.show();
                            dashboard.loader.setMessage(dashboard.getString(R.string.pleasewait));
                            SocketEvents.sendVipInfo();
                            break;
                        case "OFFER":
                            dashboard.loader.show();
                            dashboard.loader.setMessage(dashboard.getString(R.string.pleasewait));
                            SocketEvents.sendFetchGameStatus(0);
                            break;
                        case "lotto":
                            dashboard.loader.show();
                            dashboard.loader.setMessage(dashboard.getString(R.string.pleasewait));
                            SocketEvents.sendGetLeagueList();
                            break;
                        case "Tournament":
                            dashboard.loader.show();
                            dashboard.loader.setMessage(dashboard.getString(R.string.pleasewait));
                            SocketEvents.sendLoadTournament();
                            break;
                        // Logs the promo package to analytics when analytics exists, opens the app
                        // if installed and the store listing if not, and then reports the tap to
                        // the server.
                        case "PromoGame": {
                            String appLink = GameUtils.promoAppPackage;
                            if (GameUtils.analytics != null) {
                                Bundle bundle = new Bundle();
                                bundle.putString("AppLink", appLink);
                                GameUtils.analytics.logEvent("PromoApp", bundle);
                            }
                            String promoPackage = GameUtils.promoAppPackage;
                            PackageManager packageManager = dashboard.getPackageManager();
                            boolean installed = true;
                            try {
                                // Used only as an installed check. The returned info is discarded
                                // and only NameNotFoundException matters.
                                packageManager.getPackageInfo(promoPackage, 1);
                            } catch (PackageManager.NameNotFoundException notFound) {
                                installed = false;
                            }
                            if (installed) {
                                dashboard.startActivity(dashboard.getPackageManager()
                                        .getLaunchIntentForPackage(GameUtils.promoAppPackage));
                            } else {
                                GameUtils.openPlayStore(dashboard, GameUtils.promoAppPackage);
                            }
                            String gameLink = GameUtils.promoAppPackage;
                            // Builds {"en":"IPG","data":{"promogamelink":<package>}} and sends it
                            // under the same "IPG" name.
                            JSONObject event = new JSONObject();
                            JSONObject data = new JSONObject();
                            try {
                                data.put("promogamelink", gameLink);
                                event.put("en", "IPG");
                                event.put("data", data);
                                ActiveBoosterDialog.sendData("IPG", event);
                            } catch (JSONException jsonException) {
                                jsonException.printStackTrace();
                            }
                            break;
                        }
                        default:
                            Dashboard.goldDialog.dismiss();
                            break;
                    }
                    // Each accepted tap closes the gold dialog, whatever key ran.
                    Dashboard.goldDialog.dismiss();
                }
                break;
            }
            // Boot row info toggle. The adapter's activity must be a Dashboard for the sound call.
            case 7: {
                ChipsBootListAdapter adapter = (ChipsBootListAdapter) this.target;
                DashboardItemViewHolder holder = (DashboardItemViewHolder) this.argument;
                ((Dashboard) adapter.activity).soundPlayer.playClickSound();
                // The current visibility of tableLinear sets the direction. VISIBLE swaps to the
                // detail frame with the close icon. INVISIBLE or GONE swap back to the table with
                // the info icon.
                int visibility = holder.tableLinear.getVisibility();
                View toggleButton = holder.infoButton;
                View detailView = holder.frameLayoutInfo;
                View infoView = holder.tableLinear;
                if (visibility == View.VISIBLE) {
                    infoView.setVisibility(View.GONE);
                    detailView.setVisibility(View.VISIBLE);
                    toggleButton.setBackgroundResource(R.drawable.close_boot);
                } else {
                    infoView.setVisibility(View.VISIBLE);
                    detailView.setVisibility(View.GONE);
                    toggleButton.setBackgroundResource(R.drawable.info_boot);
                }
                break;
            }
            // The dialog is dismissed for any button. Only text equal to ok_fine_1, compared with
            // case, also finishes the screen. Case 12 compares without case.
            case 8: {
                EventKnockOut knockOut = (EventKnockOut) this.target;
                String buttonText = (String) this.argument;
                knockOut.apiClient.playClickSound();
                knockOut.alertDialog.dismiss();
                if (buttonText.equals(knockOut.getString(R.string.ok_fine_1))) {
                    knockOut.finish();
                }
                break;
            }
            // The argument must be a non-null Boolean, because it is unboxed in the test below.
            case 9: {
                LeagueMaster master = (LeagueMaster) this.target;
                Boolean shouldFinish = (Boolean) this.argument;
                master.sessionHelper.playClickSound();
                if (shouldFinish) {
                    // finish runs before the static dialog is dismissed, so the dialog is closed
                    // on both paths.
                    master.finish();
                }
                LeagueMaster.alertDialog.dismiss();
                break;
            }
            case 10: {
                Playing playing = (Playing) this.target;
                EditText input = (EditText) this.argument;
                playing.gameSounds.playClickSound();
                // Trimming means whitespace-only input counts as empty. It sends nothing and
                // leaves the field as typed.
                String message = input.getText().toString().trim();
                if (!message.equals("")) {
                    SocketEvents.sendChatMessage(0, -1, message);
                    // The field is cleared only after a message was handed to the socket call.
                    input.setText("");
                }
                break;
            }
            // Same toggle as case 7, but the adapter's activity must be a PrivateTable for the
            // sound call.
            case 11: {
                MixedItemAdapter adapterContext = (MixedItemAdapter) this.target;
                RewardPanelHolder holder = (RewardPanelHolder) this.argument;
                ((PrivateTable) adapterContext.activity).audioController.playClickSound();
                int visibility = holder.tableData.getVisibility();
                View toggleButton = holder.infoIcon;
                View detailView = holder.infoFrame;
                View infoView = holder.tableData;
                if (visibility == View.VISIBLE) {
                    infoView.setVisibility(View.GONE);
                    detailView.setVisibility(View.VISIBLE);
                    toggleButton.setBackgroundResource(R.drawable.close_boot);
                } else {
                    infoView.setVisibility(View.VISIBLE);
                    detailView.setVisibility(View.GONE);
                    toggleButton.setBackgroundResource(R.drawable.info_boot);
                }
                break;
            }
            // The quest dialog is dismissed first, whichever button was pressed.
            case 12: {
                QuestScreen screen = (QuestScreen) this.target;
                String buttonText = (String) this.argument;
                screen.gameSound.playClickSound();
                QuestScreen.alertDialog.dismiss();
                // Unlike case 8, the text match here ignores letter case.
                if (buttonText.equalsIgnoreCase(screen.getString(R.string.ok_fine_1))) {
                    try {
                        // Any exception while showing the wait dialog is reported under the tag
                        // "DoubleXpDialog" and printed, not rethrown, so the click ends normally.
                        ActiveBoosterDialog.showWaitDialog(screen);
                    } catch (Exception exception) {
                        SocketEvents.reportError(screen, exception, screen.logTag, "DoubleXpDialog");
                        exception.printStackTrace();
                    }
                }
                break;
            }
            default: {
                // The adapter context must be a ThemeStore. The row's arrow scrolls its themes to
                // the last one.
                MixedItemAdapter adapterContext = (MixedItemAdapter) this.target;
                ThemeViewHolder holder = (ThemeViewHolder) this.argument;
                ThemeStore store = (ThemeStore) adapterContext.activity;
                store.soundPlayer.playClickSound();
                // The item count minus one is the last index. With 5 themes the list scrolls to
                // position 4, and an empty list gives -1.
                holder.themeItems.smoothScrollToPosition(holder.themeItems.getAdapter().getItemCount() - 1);
            }
        }
    }
}
