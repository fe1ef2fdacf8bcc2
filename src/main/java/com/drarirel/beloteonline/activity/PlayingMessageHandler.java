package com.drarirel.beloteonline.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import app.challenge.SocketEvents;
import app.state.GameUtils;

import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Playing's Handler.Callback: what the router hands the table, by what code. Table events carry
 * the server's envelope {"en", "data"} in message.obj; the empty messages come from other screens
 * and the socket layer.
 */
public final class PlayingMessageHandler implements Handler.Callback {
    public final Playing playing;

    public PlayingMessageHandler(Playing playing) {
        this.playing = playing;
    }

    @Override
    public final boolean handleMessage(Message message) {
        Playing playing = this.playing;
        try {
            JSONObject data = message.obj instanceof String ? dataOf((String) message.obj) : new JSONObject();
            switch (message.what) {
                // GTI: the table as it stands: seats, mode, boot value, dealer and trump. RGTI (1048):
                // the same, when the player comes back to its table after a reconnect.
                case 1002:
                case 1048:
                    playing.showTable(data);
                    break;
                // JT: a player sat down.
                case 1003:
                    playing.seatPlayer(data.getJSONObject("ui"));
                    break;
                // EG: a player left; for this player the table closes.
                case 1004:
                    playing.playerLeft(data);
                    break;
                // SMC: a message of the table.
                case 1005:
                    playing.showBanner(data.optString("msg"), true);
                    new ActionCountdown(playing, 3000, 10).start();
                    break;
                // UTS: a seat's turn starts (bid1, bid2 or play).
                case 1006:
                    playing.startTurn(data);
                    break;
                // TCOD: a seat played a card.
                case 1007:
                    playing.cardPlayed(data.getInt("si"), data.getString("c"));
                    break;
                // HWIN: the trick is won.
                case 1008:
                    playing.trickWon(data);
                    break;
                // RWIN: the round is over; the result screen shows it.
                case 1009:
                    if (!data.has("en")) {
                        data.put("en", "RWIN");
                    }
                    playing.showResult(data.toString());
                    break;
                // SB: the game scores.
                case 1010:
                    playing.showScores(data.getJSONArray("score"));
                    break;
                // WIN: the game is over.
                case 1011:
                    playing.showResult((String) message.obj);
                    break;
                // GST: the game (or round) starts after a countdown.
                case 1012:
                    playing.countdownSeconds = data.optInt("timer", 5);
                    playing.centerMessageText.setVisibility(View.VISIBLE);
                    new ActionCountdown(playing, playing.countdownSeconds * 1000L, 9).start();
                    break;
                // SDC: cards dealt.
                case 1013:
                    playing.dealCards(data);
                    break;
                // CBV: the table's boot value changed.
                case 1014:
                    Playing.ITEM_DELAY = data.getLong("bv");
                    break;
                // TSS: a seat's state (away or back).
                case 1015:
                    playing.seatIcons[Playing.position(data.getInt("si"))].setAlpha(data.optBoolean("away") ? 0.5f : 1f);
                    break;
                // PTC: a seat passed.
                case 1016:
                    playing.showSeatBid(data.getInt("si"), playing.getString(R.string.pass));
                    break;
                // TTC: a seat took the trump.
                case 1017:
                    playing.trumpTaken(data.getInt("si"), data.getString("suit"));
                    break;
                // RTS: the points of the round so far.
                case 1018:
                    playing.showRoundPoints(data.getJSONArray("trick"));
                    break;
                // CSS: the seat's chips.
                case 1019:
                    Playing.gems = data.optLong("gems", Playing.gems);
                    playing.bottomBidText.setText(PrefrenceManager.formatAmount(PrefrenceManager.getGold()));
                    break;
                // TAC, PAC, COINCHE, SURECOINCHE: a Coinche bid.
                case 1020:
                    playing.highestBid = data.optInt("contract", playing.highestBid);
                    playing.showSeatBid(data.getInt("si"), data.optInt("contract") + " " + data.optString("suit"));
                    break;
                case 1021:
                    playing.showSeatBid(data.getInt("si"), playing.getString(R.string.pass));
                    break;
                case 1022:
                    playing.showSeatBid(data.getInt("si"), "Coinche");
                    break;
                case 1023:
                    playing.showSeatBid(data.getInt("si"), "Surcoinche");
                    break;
                // SORTEDCARD: the hand in order.
                case 1024:
                    playing.bottomCards.clear();
                    JSONArray cards = data.getJSONArray("cards");
                    for (int i = 0; i < cards.length(); i++) {
                        playing.bottomCards.add(cards.getString(i));
                    }
                    playing.renderHand(playing.declarationPending);
                    break;
                // FINALBID: the contract of the round.
                case 1025:
                    playing.trumpTaken(data.getInt("si"), data.getString("suit"));
                    break;
                // DECLARE: a seat's declaration (meld); FINALDECLARE: the one that counts, with its
                // points.
                case 1026:
                    playing.showSeatBid(data.getInt("si"), data.optString("declare"));
                    break;
                case 1027:
                    playing.showSeatBid(data.getInt("si"), data.optString("declare") + " " + data.optInt("points"));
                    break;
                // GQD: the quests, listed over the table.
                case 1028:
                    playing.showQuests(data);
                    break;
                // ChooseTrump: this player names the Coinche contract.
                case 1032:
                    playing.showContractChoice(data);
                    break;
                // NC: new notification count.
                case 1033:
                    break;
                // UG: the balances after a change away from the play (a quest's reward), shown.
                case 1031:
                    PrefrenceManager.storeBalances(data);
                    playing.bottomBidText.setText(PrefrenceManager.formatAmount(PrefrenceManager.getGold()));
                    playing.gemsText.setText(PrefrenceManager.formatAmount(PrefrenceManager.getGems()));
                    break;
                // FGS: the store the not-enough popup's store button asked for opens over the table.
                case 1216:
                    // Marked so that the store does not close the table under it.
                    GameUtils.gameStarted = true;
                    playing.startActivity(new Intent(playing, GoldStore.class).putExtra("data", (String) message.obj));
                    playing.overridePendingTransition(R.anim.transition_in, R.anim.none);
                    break;
                // COT: a chat line from a seat.
                case 1042:
                    playing.showSeatBid(data.getInt("si"), data.optString("body"));
                    break;
                // GGD: the gifts to send; SGTU: a gift sent.
                case 1052:
                    playing.showGifts(data);
                    break;
                case 1053:
                    playing.showGift(data);
                    break;
                // SGIF: an emoji sent at the table.
                case 1241:
                    playing.showEmoji(data);
                    break;
                // 1067: release the loader (other screens, results shown).
                case 1067:
                case 1078:
                case 1186:
                case 1247:
                    playing.gameEvents.dismiss();
                    break;
                // 1083: a quick message or emoji went out; the chat closes.
                case 1083:
                    playing.gameEvents.dismiss();
                    if (playing.chatDialog != null && playing.chatDialog.isShowing()) {
                        playing.chatDialog.dismiss();
                    }
                    break;
                // 1068: the table is over for this player (star game over, rejoin failed).
                case 1068:
                    playing.exitGameState = 1;
                    Playing.uiHandler.post(new PlayingFinishRunnable(playing, true, true));
                    break;
                // 1073: reconnecting.
                case 1073:
                    Playing.startLoader(playing);
                    break;
                // MM: a notice to all players.
                case 1074:
                    playing.showBanner(data.optString("msg"), true);
                    new ActionCountdown(playing, 5000, 10).start();
                    break;
                // 1091: the result screen asks for the next round.
                case 1091:
                    Playing.startLoader(playing);
                    new ActionCountdown(playing, 1000, 1).start();
                    break;
                // ER: an error of a table action; the loader goes and the message shows.
                case 1193:
                    playing.gameEvents.dismiss();
                    playing.showBanner(data.optString("msg"), true);
                    new ActionCountdown(playing, 3000, 10).start();
                    break;
                // LS: a seat left and a robot plays it; LSI/LSO/LST: its auto-play state.
                case 1183:
                case 1184:
                case 1179:
                case 1185:
                    if (data.has("si")) {
                        playing.seatIcons[Playing.position(data.getInt("si"))].setAlpha(message.what == 1184 ? 1f : 0.5f);
                    }
                    break;
                // SPW, CLT, LE, quests, features: nothing shown at the table.
                default:
                    break;
            }
        } catch (JSONException e) {
            SocketEvents.reportError(playing, e, ">>>Playing ", "handleMessage " + message.what);
            e.printStackTrace();
        }
        return true;
    }

    /**
     * The data object of an envelope; a data that is not an object gives an empty one.
     */
    public static JSONObject dataOf(String envelope) throws JSONException {
        JSONObject object = new JSONObject(envelope);
        JSONObject data = object.optJSONObject("data");
        return data == null ? new JSONObject() : data;
    }
}
