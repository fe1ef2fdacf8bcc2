/*
 * Handles taps for several screens, with the action code deciding how target and data are cast and
 * what runs. Action 0 closes the Dashboard gold dialog and may open an offer, the video note or a
 * review request. Action 1 closes the level-up dialog. Actions 2 and 3 act on a MessageListAdapter
 * row, either opening a conversation or starting a Play Billing purchase. Any other action is a
 * Playing bid button whose position selects the event sent to the server. Actions 2 and 3 and the
 * Playing path drop any tap that comes within 1000 ms of the last accepted one.
 */
package com.drarirel.beloteonline.activity;

import com.android.billingclient.api.BillingFlowParams;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.model.MsgModel;
import com.drarirel.beloteonline.model.Offerdata;
import com.drarirel.beloteonline.util.PrefrenceManager;

import app.challenge.ActiveBoosterDialog;
import app.challenge.SocketEvents;
import app.dialogs.OfferDialogs;
import app.state.GameUtils;
import com.drarirel.beloteonline.util.ViewUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public final class ClickActionListener2 implements View.OnClickListener {

    /**
     * Selects the branch in onClick, and with it the types target and data must have. Target is a
     * Dashboard, MessageListAdapter or Playing; data is a String, ImageView, MsgModel, Offerdata
     * or Boolean, depending on the branch.
     */
    public final int action;
    public final Object target;
    /**
     * Its meaning depends on action: the offer kind for 0, checked against 7 for 1, the row index
     * into msgList or emojiList for 2 and 3, and the bid button on the Playing path.
     */
    public final int position;
    public final Object data;

    public ClickActionListener2(Object target, int position,Object data,int action) {
        this.action = action;
        this.target = target;
        this.position = position;
        this.data = data;
    }

    /**
     * Works the same as the other constructor, with data and position given in the opposite order;
     * both set the same four fields.
     */
    public ClickActionListener2(Object target, Object data, int position, int action) {
        this.action = action;
        this.target = target;
        this.data = data;
        this.position = position;
    }


    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                GameUtils.isNotEnoughStoneShown = false;
                Dashboard p = (Dashboard) target;
                p.soundPlayer.playClickSound();
                Dashboard.goldDialog.dismiss();
                // data must be a String here. "OFFER" lets position pick what opens next; any
                // other text can only lead to a review request.
                if (((String) data).equals("OFFER")) {
                    Dashboard.lastTapTime = SystemClock.elapsedRealtime();
                    GameUtils scaler = p.scaler;
                    // -1 shows one of two dashboard offer sets at random, since nextInt(2) == 0 is
                    // true for about half the taps. 1 shows the first-time offer, 2 the booster
                    // offer, and any other value the video note when a video can be watched.
                    switch (position) {
                        case -1:
                            boolean which = new Random().nextInt(2) == 0;
                            OfferDialogs.showDashboardOffers(which, p, scaler, p.soundPlayer);
                            break;
                        case 1:
                            OfferDialogs.showFirstTimeOffer(p.soundPlayer, p, scaler, p.loader);
                            break;
                        case 2:
                            OfferDialogs.showBoosterOffer(p.soundPlayer, p, scaler);
                            break;
                        default:
                            if (Dashboard.canWatchVideo)
                                p.showVideoNoteDialog(false);
                            else if (!GameUtils.isNetworkOk && PrefrenceManager.preferences.getLong("FIVEGAMECOMPLETE", 0) % 5 == 0)
                                GameUtils.requestReview(p);
                            break;
                    }
                }
                else
                {
                    // Uses the same review rule as above, but here lastTapTime is updated only
                    // when a review is requested.
                    if (!GameUtils.isNetworkOk && PrefrenceManager.preferences.getLong("FIVEGAMECOMPLETE", 0) % 5 == 0) {
                        Dashboard.lastTapTime = SystemClock.elapsedRealtime();
                        GameUtils.requestReview(p);
                    }
                }

                break;



            case 1 :
                Dashboard d = (Dashboard)target;
                d.soundPlayer.playClickSound();
                // data is an ImageView, and any animation running on it is cleared before the
                // level-up dialog is dismissed.
                if (((ImageView) data).getAnimation() != null) {
                    ((ImageView) data).clearAnimation();
                }
                GameUtils.isNotEnoughStoneShown = false;
                PrefrenceManager.dismissDialog(Dashboard.levelUpDialog);
                // The unlock dialog opens only for position 7 and only while the user is not
                // logged out.
                if(position == 7 && !GameUtils.isLoggedOut) {
                    d.showUnlockDialog();
                }
                break;

            case 2:
                long time2 = SystemClock.elapsedRealtime();
                // One-second debounce shared through screen.lastPressTime. With the last tap at 5000
                // ms, a tap at 5800 ms (800 < 1000) is ignored. elapsedRealtime does not follow
                // wall-clock changes.
                if(time2 - ((MessageListAdapter)target).screen.lastPressTime >= 1000)
                {
                    ((MessageListAdapter)target).screen.lastPressTime = SystemClock.elapsedRealtime();
                    MessageScreen screen = ((MessageListAdapter)target).screen;
                    screen.audioHelper.playClickSound();
                    screen.loader.dismiss();
                    screen.loader.show(screen.getString(R.string.loader_msg));
                    String customField = ((MsgModel)data).getCovId();
                    // Sends {"en":"GMAM","data":{"conId":<conversation id>}} with an ack. A
                    // JSONException is only printed, and the row is still marked read below.
                    JSONObject obj = new JSONObject();
                    JSONObject obj1 = new JSONObject();
                    try {
                        obj1.put("conId",customField);
                        obj.put("en", "GMAM");
                        obj.put("data", obj1);
                        ActiveBoosterDialog.sendDataWithAck("GMAM", obj);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    ((MsgModel)screen.msgList.get(position)).clearNewmsgUnread();
                    screen.msgAdapter.notifyDataSetChanged();
                }
                break;

            case 3:
                long time3 = SystemClock.elapsedRealtime();
                // Uses the same one-second debounce as action 2, on the same screen field, so an
                // accepted tap on either kind of row blocks both for a second.
                if(time3 - ((MessageListAdapter)target).screen.lastPressTime >= 1000)
                {
                    ((MessageListAdapter)target).screen.lastPressTime = SystemClock.elapsedRealtime();
                    MessageScreen messageScreen = ((MessageListAdapter)target).screen;
                    messageScreen.audioHelper.playClickSound();
                    // When no offers are loaded, the error is reported and the list is redrawn,
                    // and no purchase starts.
                    if(GameUtils.emojiList.size() == 0)
                    {
                        SocketEvents.reportError(messageScreen, null, ">>>MessageScreen", "onclick-offer");
                        ((MessageListAdapter)target).notifyDataSetChanged();
                    }
                    else if ((((Offerdata)data).getOffer().equals("Stock") && Dashboard.boosterProduct == null) ||
                            (!((Offerdata)data).getOffer().equals("Stock") && Dashboard.packProduct == null))
                    {
                        MessageScreen.showAlertPopup(messageScreen, messageScreen.getString(R.string.error), messageScreen.getString(R.string.google_err), messageScreen.getString(R.string.btn_ok), false);
                    }
                    else
                    {
                        // From here the offer is read from emojiList at position rather than from
                        // data, so position must index the same offer that was checked above.
                        Offerdata offerdata = (Offerdata) GameUtils.emojiList.get(position);
                        BillingFlowParams.ProductDetailsParams[] productParams = new BillingFlowParams.ProductDetailsParams[1];
                        BillingFlowParams.ProductDetailsParams.Builder builder = BillingFlowParams.ProductDetailsParams.newBuilder();
                        builder.setProductDetails(offerdata.getOffer().equals("Stock") ? Dashboard.boosterProduct : Dashboard.packProduct);
                        productParams[0] = builder.build();
                        BillingFlowParams queryProductDetailsParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(List.of(productParams)).build();

                        // Response code 0 is the Billing library's OK, and any other code shows
                        // the same alert. On OK, the offer id becomes pendingInviteId, and its pid
                        // becomes currentRoomId and the saved purchase id.
                        if(Dashboard.billingClient.launchBillingFlow(messageScreen, queryProductDetailsParams).getResponseCode() != 0)
                        {
                            // Show error
                            MessageScreen.showAlertPopup(messageScreen, messageScreen.getString(R.string.error), messageScreen.getString(R.string.google_err), messageScreen.getString(R.string.btn_ok), false);
                        }
                        else
                        {
                            GameUtils.pendingInviteId = offerdata.getId();
                            GameUtils.currentRoomId = offerdata.getPid();
                            PrefrenceManager.savePurchaseId(offerdata.getPid());
                        }
                    }
                }
                break;

            default :
                long time = SystemClock.elapsedRealtime();
                // One-second debounce on Playing.lastClickTime. With the last accepted tap at 2000
                // ms, a tap at 2600 ms is ignored and one at 3000 ms runs.
                if(time - ((Playing)target).lastClickTime >= 1000) {
                    Playing p4 = (Playing)target;
                    p4.gameSounds.playClickSound();
                    p4.lastClickTime = SystemClock.elapsedRealtime();
                    // canPlay and the play state are set for every accepted tap, even for a
                    // position outside 0 to 2, which then sends nothing.
                    p4.canPlay = true;
                    p4.updatePlayState(Boolean.TRUE);
                    switch (position) {
                        case 0:
                            // An empty lastBidAction ends this case at once: no dialog is
                            // dismissed, no loader is shown and no TAC is sent.
                            if(!p4.lastBidAction.equals("")) {
                                p4.chooseTrumpDialog.dismiss();
                                p4.gameEvents.dismiss();
                                p4.gameEvents.show(p4.getString(R.string.loader_msg));
                                final String lastBidAction = p4.lastBidAction;
                                final int contract = p4.selectedBid;
                                JSONObject object1;
                                object1 = new JSONObject();
                                JSONObject payload = new JSONObject();

                                try {
                                    final Date now = new Date();
                                    // The timestamp is formatted as day-month-year with 24-hour
                                    // time in UTC, whatever the device time zone. Every event
                                    // below uses the same pattern.
                                    final SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                                    formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                                    final String format = formatter.format(now);
                                    payload.put("time", format);
                                    payload.put("suit", lastBidAction);
                                    payload.put("contract", contract);
                                    // TAC carries the time, the suit from lastBidAction and the
                                    // selected contract.
                                    object1.put("en", "TAC");
                                    object1.put("data", payload);
                                    ActiveBoosterDialog.sendData("TAC", object1);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            break;

                        case 1:
                            p4.chooseTrumpDialog.dismiss();
                            p4.gameEvents.dismiss();
                            p4.gameEvents.show(p4.getString(R.string.loader_msg));
                            JSONObject object1 = new JSONObject();
                            JSONObject payload = new JSONObject();
                            try {
                                final Date now = new Date();
                                final SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                                formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                                final String format = formatter.format(now);
                                payload.put("time", format);
                                // PAC carries only the time.
                                object1.put("en", "PAC");
                                object1.put("data", payload);
                                ActiveBoosterDialog.sendData("PAC", object1);
                            } catch (JSONException e2) {
                                e2.printStackTrace();
                            }
                            break;

                        case 2:
                            p4.chooseTrumpDialog.dismiss();
                            p4.gameEvents.dismiss();
                            p4.gameEvents.show(p4.getString(R.string.loader_msg));

                            // data must be a Boolean here, and null would throw on unboxing. True
                            // sends SURECOINCHE and false sends COINCHE, each with just the time.
                            if ((Boolean)data) {
                                // object1 and payload are the variables declared in case 1 of this
                                // switch and are still in scope here, so they are assigned fresh
                                // objects instead of being declared.
                                object1 = new JSONObject();
                                payload = new JSONObject();
                                try {
                                    final Date now = new Date();
                                    final SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                                    formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                                    final String format = formatter.format(now);
                                    payload.put("time", format);
                                    object1.put("en", "SURECOINCHE");
                                    object1.put("data", payload);
                                    ActiveBoosterDialog.sendData("SURECOINCHE", object1);
                                } catch (JSONException e3) {
                                    e3.printStackTrace();
                                }
                            }
                            else
                            {
                                object1 = new JSONObject();
                                payload = new JSONObject();
                                try {
                                    final Date now = new Date();
                                    final SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                                    formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                                    final String format = formatter.format(now);
                                    payload.put("time", format);
                                    object1.put("en", "COINCHE");
                                    object1.put("data", payload);
                                    ActiveBoosterDialog.sendData("COINCHE", object1);
                                } catch (JSONException e3) {
                                    e3.printStackTrace();
                                }
                            }

                            break;
                    }
                }
        }
    }
}
