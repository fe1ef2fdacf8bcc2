/*
 * Routes clicks from many screens and list adapters through one listener, with the action number
 * chosen at construction picking a branch in onClick. Each branch casts owner to the screen or
 * adapter type it expects, and payload to the data it needs, such as an invite, an EditText, a
 * table model or a string. A mismatched pair fails with ClassCastException. Several branches drop
 * repeat taps by comparing SystemClock.elapsedRealtime with a last-click time kept on the owner.
 * Action 10 also switches on the clicked view's id to serve the in-game back menu.
 */
package com.drarirel.beloteonline.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.challenge.ActiveBoosterDialog;
import app.challenge.SocketEvents;
import com.drarirel.beloteonline.util.FontLoader;
import app.state.AlertPopup;
import app.state.GameUtils;
import com.drarirel.beloteonline.util.StringUtils;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.model.InviteModel;
import com.drarirel.beloteonline.model.LiveTableModel;
import com.drarirel.beloteonline.model.MsgModel;
import com.drarirel.beloteonline.model.Reward;
import com.drarirel.beloteonline.util.MagicTextView;
import com.drarirel.beloteonline.util.PrefrenceManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Branch selector: 0 to 12 have their own cases, and every other value falls to the tournament
     * ticket branch.
     */
    public final int action;
    /**
     * Screen or adapter whose fields the chosen branch reads and updates; its runtime type must
     * match that branch's cast.
     */
    public final Object owner;
    /**
     * Branch-specific data whose expected type differs per action, e.g. InviteModel for 0,
     * ImageView[] for 1, EditText for 3 and 7, CheckBox[] for 10.
     */
    public final Object payload;

    public ClickDispatcher(int action, Object owner, Object payload) {
        this.action = action;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        final int action = this.action;
        final Object owner = this.owner;
        final Object payload = this.payload;
        switch (action) {
            case 0: {
                final long curr = SystemClock.elapsedRealtime();
                BuddiesScreen activity = (BuddiesScreen) ((MixedItemAdapter) owner).activity;
                // Taps less than 1000 ms after the last accepted one are ignored. For example, a
                // last tap at 5000 and a new one at 5600 gives 600, so nothing happens.
                if (curr - activity.lastClickTime < 1000) {
                    return;
                } else {
                    activity.lastClickTime = SystemClock.elapsedRealtime();
                    activity.soundPlayer.playClickSound();
                    activity.loader.show();
                    activity.loader.setMessage(activity.getString(R.string.loader_msg));
                    // Sends the invite's id with an empty second argument; the loader shown above
                    // is not hidden in this branch.
                    SocketEvents.sendOpponentUpdateCard(((InviteModel) payload).getId(), "");
                }
            }
            break;
            case 1: {
                Dashboard activity = (Dashboard) owner;
                activity.soundPlayer.playClickSound();
                // The payload must hold at least two ImageViews. Each one's animation is cleared
                // only if one is set, and then the dialog closes.
                ImageView[] im = (ImageView[]) payload;
                if (im[0].getAnimation() != null) {
                    im[0].clearAnimation();
                }
                if (im[1].getAnimation() != null) {
                    im[1].clearAnimation();
                }
                activity.vipUnlockDialog.dismiss();
            }
            break;
            case 2: {
                Dashboard activity = (Dashboard) owner;
                activity.soundPlayer.playClickSound();
                activity.shareDialog2.dismiss();
                ((MagicTextView) payload).setEnabled(false);
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // Shares the stored RFC_CODE text, or an empty string if none is saved, through
                // the system chooser.
                intent.putExtra(Intent.EXTRA_TEXT, PrefrenceManager.preferences.getString("RFC_CODE", ""));
                intent.putExtra(Intent.EXTRA_SUBJECT, "Enjoy FreeChips!");
                activity.startActivity(Intent.createChooser(intent, "Share"));
            }
            break;
            case 3: {
                HollywoodTable activity = (HollywoodTable) owner;
                activity.soundPlayer.playClickSound();
                EditText editText = (EditText) payload;
                String btAmountString = editText.getText().toString().trim();

                // Only the exact texts "0" and "" are caught here. "00" passes and is rejected
                // below by the 100 minimum, and non-numeric text makes parseLong throw
                // NumberFormatException.
                if (btAmountString.equals("0") || btAmountString.equals("")) {
                    Toast.makeText(activity, "Please Enter Valid Bet.", Toast.LENGTH_SHORT).show();
                } else {
                    if (Long.parseLong(btAmountString) < 100) {
                        Toast.makeText(activity, "Min bet 100 required.", Toast.LENGTH_SHORT).show();
                    } else
                    {
                        // currentBet is set before the 300000 cap is checked. An entry of 400000
                        // therefore stays in currentBet while the warning shows and the dialog
                        // stays open. An entry of 250 passes both checks, updates the label and
                        // closes the dialog.
                        activity.currentBet = Long.parseLong(btAmountString);
                        if (activity.currentBet > 300000) {
                            String msg = "You can't Bet exceed " + PrefrenceManager.formatAmount(300000) + ".";
                            activity.showAlertDialog("Warning!!", msg, "OK");
                        }else {
                            activity.betAmountText.setText(PrefrenceManager.formatAmount(activity.currentBet));
                            activity.chipEditDialog.dismiss();
                        }
                    }
                }
            }
            break;
            case 4: {
                HowToPlayActivity activity = (HowToPlayActivity) owner;
                activity.audioController.playClickSound();
                activity.alertDialog.dismiss();
                // Payload is a Boolean. True shows the intro alert and false pulses the
                // opponents' avatars.
                if ((boolean) payload) {
                    activity.showAlert(activity, activity
                            .getString(R.string.how_to_intro), activity
                            .getString(R.string.howto_intro_desc), activity
                            .getString(R.string.next), false);
                } else {
                    activity.highlightHelpTargets(false);
                }
            }
            break;
            case 5: {
                final long curr = SystemClock.elapsedRealtime();
                LiveTableAdapter adapter = (LiveTableAdapter) owner;
                // Seat taps within 1500 ms of the last accepted one are ignored.
                if ((curr - adapter.table.lastClickTime)
                        < 1500) {
                    return;
                }
                ((LiveTableModel) payload).getPi().size();
                // Maps the four seat views to 0 to 3. Any other view id keeps -1, which is still
                // passed as the seat.
                int suitIndex = -1;
                switch (view.getId()) {
                    case R.id.sit1:
                        suitIndex = 0;
                        break;
                    case R.id.sit2:
                        suitIndex = 1;
                        break;
                    case R.id.sit3:
                        suitIndex = 2;
                        break;
                    case R.id.sit4:
                        suitIndex = 3;
                        break;
                }
                adapter.table.soundPlayer.playClickSound();
                adapter.table.lastClickTime = SystemClock.elapsedRealtime();
                // The join request goes out only while isAutoPlay is true. Because the flag is
                // cleared first, later seat taps send nothing until it is set again.
                if (GameUtils.isAutoPlay) {
                    GameUtils.isAutoPlay = false;
                    adapter.table.loadingDialog.show();
                    adapter.table.loadingDialog.setMessage(adapter.table.getString(R.string.pleasewait));
                    SocketEvents.sendJoinTableFriend(suitIndex,
                            ((LiveTableModel) payload).getId(), "LIVETABLE");
                }
            }
            break;
            case 6: {
                LogIn activity = (LogIn) owner;
                activity.soundController.playClickSound();
                activity.popupDialog.dismiss();
                // Opens the store only when payload equals the localized update text; any other
                // label just closes the popup.
                if ((payload).equals(activity.getString(R.string.update))) {
                    GameUtils.openPlayStore(activity, activity.getPackageName());
                }
            }
            break;
            case 7: {
                EditText msgEdit = (EditText) payload;
                // Blank or whitespace-only input is ignored without even a click sound.
                if (!msgEdit.getText().toString().trim().equals("")) {
                    MessageScreen activity = (MessageScreen) owner;
                    activity.audioHelper.playClickSound();
                    SocketEvents.sendPrivateMessage(activity.chatPartnerUid,
                            msgEdit
                                    .getText()
                                    .toString()
                                    .trim());
                    // Show the sent message locally right away
                    Reward reward = new Reward();
                    reward.text = msgEdit.getText().toString().trim();
                    reward.title = PrefrenceManager.getUserName();
                    reward.url = GameUtils.buildUrl(PrefrenceManager.getProfilePic());
                    reward.value = 0;
                    activity.chatMessages.add(reward);
                    activity.chatAdapter.notifyDataSetChanged();
                    // Scrolls to index size - 1, which is the message just added.
                    activity.chatRecycler
                            .scrollToPosition(activity.chatMessages.size() - 1);
                    msgEdit.setText("");
                }
            }
            break;
            case 8: {
                final long curr = SystemClock.elapsedRealtime();
                MessageListAdapter adapter = (MessageListAdapter) owner;
                if ((curr - adapter.screen.lastPressTime) < 1000) {
                    return;
                }
                adapter.screen.lastPressTime = SystemClock.elapsedRealtime();
                // The badge count is decremented only when nonzero, so a count of zero is left at
                // zero.
                if (Dashboard.offerBadgeCount != 0) {
                    Dashboard.offerBadgeCount--;
                }
                adapter.screen.audioHelper.playClickSound();
                adapter.screen.loader.show();
                adapter.screen.loader.setMessage(adapter.screen.getString(R.string.loader_msg));
                String conversationId = ((MsgModel) payload).getCovId();
                // Builds {"en":"DCM","data":{"conId":id}} and sends it with acknowledgement. A
                // JSONException is only printed, and the loader stays shown.
                JSONObject json = new JSONObject();
                JSONObject data = new JSONObject();
                try {
                    data.put("conId", conversationId);
                    json.put("en", "DCM");
                    json.put("data", data);
                    ActiveBoosterDialog.sendDataWithAck("DCM", json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            break;
            case 9: {
                Playing activity = (Playing) owner;
                // The click sound plays before the 1000 ms repeat check, so even ignored taps are
                // heard.
                activity.gameSounds.playClickSound();
                final long curr = SystemClock.elapsedRealtime();
                if ((curr - activity.lastClickTime)
                        < 1000) {
                    return;
                }
                activity.lastClickTime = SystemClock.elapsedRealtime();
                activity.chooseTrumpDialog.dismiss();
                activity.gameEvents.show();
                activity.gameEvents.setMessage(activity.getString(R
                        .string.loader_msg));
                // Only the payload's first character is sent, e.g. "Xyz" sends "X". An empty
                // string would throw StringIndexOutOfBoundsException.
                String trumType = String.valueOf(((String) payload).charAt(0));
                SocketEvents.sendTableTimeCard(Playing.SEAT_BOTTOM, trumType,
                        GameUtils.userName);
            }
            break;
            case 10: {
                // Back-menu actions share one dispatcher and are told apart by the clicked view's
                // id. Ids other than the five below do nothing.
                final int id = view.getId();
                switch (id) {
                    case R.id.rel3: {
                        // Flips the stored flag and mirrors the new value onto the third checkbox
                        // in the payload array.
                        PrefrenceManager.setCardPointsHidden(!PrefrenceManager.isCardPointsHidden());
                        ((CheckBox[]) payload)[2].setChecked(PrefrenceManager.isCardPointsHidden());
                    }
                    break;
                    case R.id.rel5: {
                        Playing activity = (Playing) owner;
                        activity.gameSounds.playClickSound();
                        activity.backMenuDialog.dismiss();

                        String gameType = Playing.gameType;
                        long bv = Playing.ITEM_DELAY;
                        long gems = Playing.gems;

                        // Returns early if the table-info dialog is already open, so repeated taps
                        // don't stack copies.
                        if (activity.declareDialog != null && activity.declareDialog.isShowing()) {
                            return;
                        }

                        activity.gameSounds.playPopupSound();

                        activity.declareDialog = new Dialog(activity, R.style.DailogTheme);
                        activity.declareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        activity.declareDialog.setContentView(R.layout.table_info);
                        activity.declareDialog.setCancelable(false);
                        activity.declareDialog.getWindow()
                                .getAttributes().windowAnimations = R.style.PauseDialogAnimation;

                        // Sizes are scaled from a 720px design height
                        RelativeLayout rl2 = activity.declareDialog.findViewById(R.id.background);
                        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) rl2.getLayoutParams();
                        params2.width = activity.screenScaler.scaleDesignWidth(764);
                        // For example, refHeight 1080 gives 1080*444/720 = 666 px; integer
                        // division truncates any remainder.
                        params2.height = GameUtils.refHeight * 444 / 720;

                        TextView tvTitle = activity.declareDialog.findViewById(R.id.title);
                        FrameLayout.LayoutParams paramsT = (FrameLayout.LayoutParams) tvTitle.getLayoutParams();
                        paramsT.width = activity.screenScaler.scaleDesignWidth(410);
                        paramsT.height = GameUtils.refHeight * 86 / 720;
                        paramsT.topMargin = GameUtils.refHeight * -4 / 720;
                        tvTitle.setPadding(0, 0, 0, GameUtils.refHeight * 16 / 720);
                        // The "fr" language gets a 32 design size and every other language gets
                        // 36, both scaled by height.
                        float title = PrefrenceManager.getLanguage().equals("fr") ? 32f : 36f;
                        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(title));
                        tvTitle.setTypeface(FontLoader.getTypeface(activity.getApplicationContext()));

                        ImageView btnClose = activity.declareDialog.findViewById(R.id.close);
                        FrameLayout.LayoutParams paramsC = (FrameLayout.LayoutParams) btnClose.getLayoutParams();
                        paramsC.width = GameUtils.refHeight * 68 / 720;
                        paramsC.height = GameUtils.refHeight * 68 / 720;

                        View[] llBuy = new View[4];
                        TextView[] tvTitles = new TextView[4];
                        TextView[] tvValues = new TextView[4];
                        for (int i = 0; i < 4; i++) {
                            // Views are found by built names box1 to box4, title1 to title4 and
                            // value1 to value4. The layout needs all twelve ids, or findViewById
                            // returns null and the next call fails.
                            llBuy[i] = activity.declareDialog.findViewById(activity.getResources().getIdentifier("box" + (i + 1), "id", activity.getPackageName()));
                            LinearLayout.LayoutParams paramsW = (LinearLayout.LayoutParams) llBuy[i].getLayoutParams();
                            paramsW.width = activity.screenScaler.scaleDesignWidth(238);
                            paramsW.height = GameUtils.refHeight * 90 / 720;
                            // Even indices get no left margin and odd ones get 20 design units, so
                            // only boxes 2 and 4 are offset.
                            paramsW.leftMargin = activity.screenScaler.scaleDesignWidth(i % 2 == 0 ? 0 : 20);
                            tvTitles[i] = activity.declareDialog.findViewById(activity.getResources().getIdentifier(StringUtils.concat("title", i + 1), "id", activity.getPackageName()));
                            tvTitles[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(25));
                            tvTitles[i].setTypeface(FontLoader.getTypeface(activity.getApplicationContext()));
                            tvValues[i] = activity.declareDialog.findViewById(activity.getResources().getIdentifier(StringUtils.concat("value", i + 1), "id", activity.getPackageName()));
                            tvValues[i].setTextSize(TypedValue.COMPLEX_UNIT_PX, GameUtils.scaleHeight(22));
                            tvValues[i].setTypeface(FontLoader.getTypeface(activity.getApplicationContext()));
                        }

                        tvValues[0].setText(gameType.toUpperCase());
                        // Shows the formatted ITEM_DELAY value, followed directly by the gems
                        // amount and label only when gems is nonzero.
                        tvValues[1].setText(String.valueOf(PrefrenceManager.formatAmount(bv)) + (gems != 0 ? (PrefrenceManager.formatAmount(gems) + " " + activity.getString(R.string.gems)) : ""));
                        tvValues[2].setText(String.valueOf(4));
                        tvValues[3].setText(activity.getString(activity.inviteSent ? R.string.yes : R.string.no));

                        btnClose.setOnClickListener(new PlayingClickListener2(activity, 5));

                        activity.declareDialog.show();
                        if (activity.turnTimer3 != null) {
                            activity.turnTimer3.cancel();
                        }
                        // Any earlier countdown is cancelled first so only one turnTimer3 is kept,
                        // and the new one is stored for the next cancel.
                        activity.turnTimer3 = new GameCountdownTimer(activity, 5000, 11).start();
                    }
                    break;
                    case R.id.rel6: {
                        Playing playing = (Playing) owner;
                        playing.gameSounds.playClickSound();
                        long totalRemark = PrefrenceManager.getGold();
                        // The click sound plays before this check, so with no table id the tap
                        // only makes a sound.
                        if (Playing.gameTableId.equals("")) {
                            return;
                        }
                        // Needs gold of at least twice ITEM_DELAY (e.g. 500 needs 1000) and gems
                        // of at least Playing.gems. Otherwise an alert shows and the back menu
                        // stays open.
                        if (totalRemark < Playing.ITEM_DELAY * 2) {
                            Playing.showAlertPopup(playing, playing
                                            .getString(R.string.aleart_title),
                                    playing.getString(R.string
                                            .no_gold_decrease_chip_purchase_chip), playing
                                            .getString(R.string.ok)
                            );
                        } else if (PrefrenceManager.getGems() < Playing.gems) {
                            Playing.showAlertPopup(playing, playing.getString(R.string.aleart_title),
                                    playing.getString(R.string.no_gems_decrease_gems_purchase_gems),
                                    playing.getString(R.string.ok));
                        } else {
                            // The ST request carries stake, gems, mode, point and the current
                            // table id with isnew true. The back menu closes afterwards even if
                            // building the JSON failed.
                            GameUtils.isTimerRunning = true;
                            playing.gameEvents.show();
                            playing.gameEvents.setMessage(playing.getString
                                    (R.string.switch_table));
                            String gameType = Playing.gameType;
                            String tableId = Playing.gameTableId;
                            long bv = Playing.ITEM_DELAY;
                            long gems = Playing.gems;
                            int point = Playing.gamePoint;
                            JSONObject obj = new JSONObject();
                            JSONObject data = new JSONObject();
                            try {
                                data.put("bv", bv);
                                data.put("gems", gems);
                                data.put("mode", gameType);
                                data.put("isnew", true);
                                data.put("ltbid", tableId);
                                data.put("point", point);
                                data.put("league_free_game", 1);
                                obj.put("en", "ST");
                                obj.put("data", data);
                                ActiveBoosterDialog.sendData("ST", obj);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            playing.backMenuDialog.dismiss();
                        }
                    }
                    break;
                    case R.id.imgclosebg: {
                        Playing activity = (Playing) owner;
                        activity.gameSounds.playClickSound();
                        activity.backMenuDialog.dismiss();
                    }
                    break;
                    case R.id.rel7: {
                        Playing activity = (Playing) owner;
                        activity.gameSounds.playClickSound();
                        activity.backMenuDialog.dismiss();
                        String message;
                        // When isLeaving is set, the warning names a loss of twice ITEM_DELAY.
                        // Otherwise it names one ITEM_DELAY, prefixed by the tournament or table
                        // exit text depending on inviteSent.
                        if (Playing.isLeaving) {
                            message = activity.getString(R.string.you_loss_special_bv,
                                    PrefrenceManager.formatAmount(Playing.ITEM_DELAY * 2));
                        } else {
                            message = activity.inviteSent ? activity
                                            .getString(R.string.exit_tournament_msg) + activity
                                            .getString(R.string.you_loss_bv, PrefrenceManager.formatAmount(Playing.ITEM_DELAY)) :
                                    activity.getString(R.string.exit_tbl) + activity.getString(R
                                            .string.you_loss_bv, PrefrenceManager.formatAmount(Playing.ITEM_DELAY));
                        }
                        // This dispatcher itself, with its owner and payload, is passed to the
                        // popup as its last argument.
                        activity.gameDialog = new AlertPopup(activity,
                                activity.getString(R.string.alert),
                                message,
                                this
                        );
                        activity.gameDialog.show();
                    }
                    break;
                }
            }
            break;
            case 11: {
                SevanslotMachine activity = (SevanslotMachine) owner;
                activity.soundController.playClickSound();
                // Any payload other than "UPDATE" only closes the static popup.
                if (payload.equals("UPDATE")) {
                    GameUtils.openPlayStore(activity, activity.getPackageName());
                } else {
                    SevanslotMachine.popupDialog.dismiss();
                }
            }
            break;
            case 12: {
                // The static popup is closed first, before owner is even cast.
                SplashScreen.popupDialog.dismiss();
                SplashScreen activity = (SplashScreen) owner;
                // Treated as connected when the check itself fails
                boolean isConnected = true;
                try {
                    // "connectivity" is the value of Context.CONNECTIVITY_SERVICE. A missing
                    // service or any thrown exception keeps isConnected true.
                    ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService("connectivity");
                    if (connectivityManager.getActiveNetworkInfo() == null
                            || !connectivityManager.getActiveNetworkInfo().isConnected()) {
                        isConnected = false;
                    }
                } catch (Exception ignored) {
                }
                if (isConnected) {
                    // With a network, it calls retry with the value decrypt returns for this fixed
                    // argument.
                    activity.retry(activity.decrypt("nmO0IXx0gop9fg69+9L8hlznFtkriAQk/DjpPSD/THUgYrp8D+VgnqvdNj5FQoBH"));
                } else {
                    // Offline, an UPDATE payload opens the store page, and anything else closes
                    // every activity in the task through finishAffinity.
                    if (((String) payload).equals("UPDATE")) {
                        GameUtils.openPlayStore(activity, activity.getPackageName());
                    } else {
                        activity.finishAffinity();
                    }
                }
            }
            break;
            default: {
                final long curr = SystemClock.elapsedRealtime();
                GameListAdapter adapter = (GameListAdapter) owner;
                // Taps within 1500 ms of the last accepted one, or any tap while mapScreen is
                // visible, are ignored.
                if ((curr - adapter.tournament.lastUpdateTime) < 1500
                        || adapter.tournament.mapScreen.getVisibility() == View.VISIBLE) {
                    String tag = adapter.tournament.logTag;
                    adapter.tournament.mapScreen.getVisibility();
                    return;
                }
                adapter.tournament.lastUpdateTime = SystemClock.elapsedRealtime();
                // isRoundOpen is cleared and the close button disabled before the wait dialog
                // shows and the purchase request goes out.
                adapter.tournament.isRoundOpen = false;
                adapter.tournament.closeButton.setEnabled(false);
                adapter.tournament.uiHelper.playClickSound();
                adapter.tournament.gameSession.setMessage(adapter.tournament.getString(R.string.pleasewait));
                adapter.tournament.gameSession.show();
                // Sends the chosen TimeRange's rangeStart together with the tournament's gameType.
                SocketEvents.sendPurchaseTicket(((TimeRange) payload)
                        .rangeStart,
                        adapter.tournament.gameType
                );
            }

        }
    }
}
