/*
 * Routes taps on the playing screen to one action, chosen by the actionType fixed at construction:
 * opening the exit or declare dialog, closing the shared popup, sending a declaration, sending a
 * timed table request, or selecting and playing a bottom-hand card. The state lives on the Playing
 * screen and links the actions: a declaration sets declarationPending, card taps require it, and
 * playing a card clears it.
 */
package com.drarirel.beloteonline.activity;

import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;

import app.challenge.ActiveBoosterDialog;
import app.challenge.SocketEvents;
import app.state.GameUtils;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public final class CardClickListener implements View.OnClickListener {
    public final int actionType;
    public final Playing screen;

    public CardClickListener(Playing screen, int actionType) {
        this.actionType = actionType;
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        switch (actionType) {
            case 0:
                screen.gameSounds.playClickSound();
                PrefrenceManager.showDialog(screen.exitDialog);
                break;
            case 1:
                screen.gameSounds.playClickSound();
                Playing.popupDialog.dismiss();
                break;
            case 2:
                screen.declarationPending = true;
                screen.chatDialog2.dismiss();
                screen.gameSounds.playClickSound();
                screen.gameEvents.dismiss();
                SocketEvents.sendDeclare(Boolean.TRUE);
                break;
            case 3:
                screen.gameSounds.playClickSound();
                long currentTime = SystemClock.elapsedRealtime();
                // Taps within 1000 ms of the last stamped lastClickTime return here, after the
                // click sound has already played.
                if (currentTime - screen.lastClickTime < 1000) return;
                screen.chooseTrumpDialog.dismiss();
                screen.lastClickTime = SystemClock.elapsedRealtime();
                screen.gameEvents.dismiss();
                screen.gameEvents.show(screen.getString(R.string.loader_msg));
                int seat = Playing.SEAT_BOTTOM;
                String tableId = GameUtils.tableId;
                // The request carries en set to PTC plus data holding the time, the seat and the
                // table id, and the time is dd-MM-yyyy HH:mm:ss in UTC. A JSONException skips the
                // send, because sendData sits inside the try.
                JSONObject request = new JSONObject();
                JSONObject data = new JSONObject();
                try {
                    Date now = new Date();
                    DateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
                    format.setTimeZone(TimeZone.getTimeZone("UTC"));
                    data.put("time", format.format(now));
                    data.put("si", seat);
                    data.put("tbid", tableId);
                    request.put("en", "PTC");
                    request.put("data", data);
                    ActiveBoosterDialog.sendData("PTC", request);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            case 4:
                // Only ImageViews count, matched by identity against playedCardViews, and the
                // matched index must also address the same card in bottomCards.
                if (!screen.declarationPending || !(v instanceof ImageView)) break;
                for (int i = 0; i < screen.playedCardViews.length; i++) {
                    if (v == screen.playedCardViews[i]) {
                        // With DOUBLECLICK on, lastIndex is set first, so a single tap plays. With
                        // the default off, tapping card 5 selects it and a second tap on card 5
                        // plays bottomCards.get(5).
                        if (PrefrenceManager.preferences.getBoolean("DOUBLECLICK", false)) {
                            screen.lastIndex = i;
                        }
                        if (screen.lastIndex == i) {
                            // Selected card clicked again: play it
                            screen.declarationPending = false;
                            Playing.startLoader(screen);
                            String selectedCard = screen.bottomCards.get(i);
                            SocketEvents.sendTimedCardOffer(selectedCard);
                        } else {
                            // First click → just select
                            screen.lastIndex = i;
                            screen.selectCard(Playing.SEAT_BOTTOM, screen.bottomCards);
                        }
                        break;
                    }
                }
                break;
            default:
                screen.gameSounds.playClickSound();
                PrefrenceManager.showDialog(screen.declareDialog);
                // A null turnTimer3 is skipped, so the declare dialog still opens when no timer is
                // running.
                if (screen.turnTimer3 != null) screen.turnTimer3.cancel();
                break;
        }
    }
}
