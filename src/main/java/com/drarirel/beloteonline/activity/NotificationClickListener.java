/*
 * Handles clicks on a notification row in the message list: kind picks the button, and the item's
 * type string picks the action. Every branch first debounces through the screen's shared
 * lastPressTime, so a press on any row within the window is dropped, then plays a click sound.
 * Actions start a rewarded video after setting GameUtils bonus flags, show the screen's loader and
 * send a socket request, or open another screen or the Play Store. After sending, this listener
 * leaves the loader showing.
 */
package com.drarirel.beloteonline.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.model.NotificationItemmodel;

import org.json.JSONException;
import org.json.JSONObject;

import app.challenge.ActiveBoosterDialog;
import app.challenge.SocketEvents;
import app.state.GameUtils;

public final class NotificationClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 claims bonus types by video, 1 sends a response of 1 or
     * acts on the item, 2 sends a response of 0 or removes the item, and any other value handles
     * Mini Game, quest and league_noti items.
     */
    public final int kind;
    public final MessageListAdapter owner;
    public final NotificationItemmodel item;

    @Override public final void onClick(View view) {
        switch (kind) {
            case 0: {
                long now = SystemClock.elapsedRealtime();
                MessageScreen screen = owner.screen;
                // A press less than 1000 ms after the last accepted press on this screen is
                // ignored; elapsedRealtime is unaffected by wall-clock changes.
                if (now - screen.lastPressTime >= 1000L) {
                    screen.lastPressTime = SystemClock.elapsedRealtime();
                    screen.audioHelper.playClickSound();
                    switch (item.getType()) {
                        case "daily bonus":
                        case "levelUP":
                        case "Magic bonus":
                        case "Hourly Bonus":
                            // While the video cooldown flag is set, an alert is shown instead and
                            // nothing is claimed.
                            if (screen.videoCooldownActive) {
                                MessageScreen.showAlertPopup(screen, screen.getString(R.string.alert), screen.getString(R.string.video_10_sec), screen.getString(R.string.ok), false);
                                break;
                            }
                            // bonus notifications are claimed through a rewarded video
                            GameUtils.isHourlyBonus = item.getType().equals("Hourly Bonus");
                            // Exactly one of the four flags ends true, matching the type that
                            // reached this case; the others are cleared so an earlier claim's flag
                            // cannot remain set.
                            GameUtils.isDailyBonus = item.getType().equals("daily bonus");
                            GameUtils.isLevelUpBonus = item.getType().equals("levelUP");
                            GameUtils.isMagicBonus = item.getType().equals("Magic bonus");
                            GameUtils.videoBonusGold = item.getGold();
                            screen.loader.dismiss();
                            screen.loader.show(screen.getString(R.string.watch_video_loading));
                            GameUtils.showRewardedVideo(screen);
                            // Records on the screen which notification this video claim belongs
                            // to.
                            screen.pendingNotificationId = item.getNotificationId();
                            break;
                        default:
                            break;
                    }
                }
                return;
            }
            case 1: {
                long now = SystemClock.elapsedRealtime();
                MessageScreen screen = owner.screen;
                if (now - screen.lastPressTime >= 1000L) {
                    screen.lastPressTime = SystemClock.elapsedRealtime();
                    screen.audioHelper.playClickSound();
                    switch (item.getType()) {
                        case "friend_req":
                            screen.loader.dismiss();
                            screen.loader.show(screen.getString(R.string.loader_msg));
                            // Sends 1 here, while kind 2 sends 0 for a friend_req, so the first
                            // argument tells the two responses apart.
                            SocketEvents.sendRespondFriendRequest(1, item.getNotificationId());
                            break;
                        case "friend_res":
                        case "Invite to Friend Bonus":
                            screen.loader.dismiss();
                            screen.loader.show(screen.getString(R.string.loader_msg));
                            SocketEvents.sendRemoveNotification(item.getNotificationId());
                            break;
                        case "luckey_Spin":
                            screen.loader.dismiss();
                            screen.loader.show("Please Wait...");
                            SocketEvents.sendGetLobbyState(item.getNotificationId());
                            break;
                        case "admin":
                            GameUtils.openPlayStore(screen, screen.getPackageName());
                            break;
                        case "Playing":
                            // Playing items only show the loader; this branch sends no request.
                            screen.loader.dismiss();
                            screen.loader.show(screen.getString(R.string.loader_msg));
                            break;
                        default: {
                            screen.loader.dismiss();
                            screen.loader.show(screen.getString(R.string.loader_msg));
                            String nid = item.getNotificationId();
                            // Any other type is sent as an "HN" event whose body is
                            // {"en":"HN","data":{"nid":<id>}}.
                            JSONObject request = new JSONObject();
                            JSONObject data = new JSONObject();
                            try {
                                data.put("nid", nid);
                                request.put("en", "HN");
                                request.put("data", data);
                                ActiveBoosterDialog.sendData("HN", request);
                            } catch (JSONException ex) {
                                ex.printStackTrace();
                            }
                            break;
                        }
                    }
                }
                return;
            }
            case 2: {
                long now = SystemClock.elapsedRealtime();
                MessageScreen screen = owner.screen;
                if (now - screen.lastPressTime >= 1000L) {
                    screen.lastPressTime = SystemClock.elapsedRealtime();
                    screen.audioHelper.playClickSound();
                    // Any type other than friend_req is removed; a friend_req gets a response with
                    // 0 instead.
                    if (!item.getType().equals("friend_req")) {
                        screen.loader.dismiss();
                        screen.loader.show(screen.getString(R.string.loader_msg));
                        SocketEvents.sendRemoveNotification(item.getNotificationId());
                    } else {
                        screen.loader.dismiss();
                        screen.loader.show(screen.getString(R.string.loader_msg));
                        SocketEvents.sendRespondFriendRequest(0, item.getNotificationId());
                    }
                }
                return;
            }
            default: {
                long now = SystemClock.elapsedRealtime();
                MessageScreen screen = owner.screen;
                // This branch uses a shorter 500 ms debounce window than the others.
                if (now - screen.lastPressTime >= 500L) {
                    screen.lastPressTime = SystemClock.elapsedRealtime();
                    screen.audioHelper.playClickSound();
                    switch (item.getType()) {
                        case "Mini Game":
                            screen.startActivity(new Intent(screen, MiniGame.class));
                            screen.overridePendingTransition(R.anim.transition_in, 0);
                            // The message screen is closed after MiniGame starts with the custom
                            // enter transition, so it is not left on the back stack.
                            screen.finish();
                            break;
                        case "quest":
                            screen.loader.dismiss();
                            screen.loader.show(screen.getString(R.string.loader_msg));
                            // targetId must be a decimal int string, or parseInt throws
                            // NumberFormatException out of onClick.
                            SocketEvents.sendQuestClaim(Integer.parseInt(item.getTargetId()), 1, -1);
                            break;
                        case "league_noti": {
                            screen.loader.dismiss();
                            screen.loader.show(screen.getString(R.string.loader_msg));
                            String nid = item.getNotificationId();
                            long gold = item.getGold();
                            // Builds {"en":"CR","data":{"nid":<id>,"gold":<gold>}} and sends it as
                            // a "CR" event.
                            JSONObject request = new JSONObject();
                            JSONObject data = new JSONObject();
                            try {
                                data.put("nid", nid);
                                data.put("gold", gold);
                                request.put("en", "CR");
                                request.put("data", data);
                                ActiveBoosterDialog.sendData("CR", request);
                            } catch (JSONException ex) {
                                ex.printStackTrace();
                            }
                            break;
                        }
                        default:
                            break;
                    }
                }
                return;
            }
        }
    }

    /**
     * Keeps the adapter only to reach its MessageScreen, plus the item whose type and ids each
     * branch reads.
     */
    public NotificationClickListener(MessageListAdapter owner, NotificationItemmodel item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }
}
