/*
 * Builds JSON request envelopes for a game server and hands them to ActiveBoosterDialog to send
 * over a socket. Each method that routes through sendData or sendDataWithAck puts an "en" event
 * code and a "data" payload into one object. The payload comes from the method's arguments, fixed
 * values, or static state in GameUtils and PrefrenceManager. If building the object throws a
 * JSONException, the exception is printed and swallowed, so the caller never learns that nothing
 * was sent. The other methods send elsewhere: sendPing emits straight on
 * ActiveBoosterDialog.socket, trackPurchase posts over HTTP through one shared Volley queue, and
 * reportError and sendInBackground run a task on a new single-thread executor. Apart from the
 * isWaitFlag check in sendNextRoundRequest, no method here enforces a call order.
 */
package app.challenge;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.drarirel.beloteonline.activity.ThemeModelTypeToken;
import com.drarirel.beloteonline.model.ThemeModel;
import com.drarirel.beloteonline.util.PrefrenceManager;

import app.crash.TaskRunnable;
import app.state.GameUtils;
import app.task.ActionTask;
import io.socket.client.Socket;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declared abstract and holding only static methods and one static field, so it cannot be
 * instantiated directly. Callers invoke every sender on the class itself.
 */
public abstract class SocketEvents {

    /**
     * The isfromnoty string is copied unchanged under the same key. A null argument makes put
     * remove the mapping, so data goes out as an empty object instead of failing.
     * sendClaimSuperBoost carries the same key.
     */
    public static void sendGetLobbyState(String isfromnoty) {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("isfromnoty", isfromnoty);
            req.put("en", "GLS");
            req.put("data", data);
            // The code passed here always matches the en field put above. Every sender that routes
            // through ActiveBoosterDialog keeps the two equal, so renaming an event means changing
            // both together.
            ActiveBoosterDialog.sendData("GLS", req);
        } catch (JSONException e) {
            // With a String key, JSONObject.put throws JSONException only for a null name or a NaN
            // or infinite number, so this path is rare. When it does run, nothing is sent and the
            // caller is not told. Every catch block below behaves the same way.
            e.printStackTrace();
        }
    }

    /**
     * Sends only the event code with an empty data object; no arguments are carried. The same
     * empty-payload shape recurs in many senders below.
     */
    public static void sendGetHomeLeague() {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            req.put("en", "GHL");
            req.put("data", data);
            ActiveBoosterDialog.sendData("GHL", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void sendTargetGameInfo(String teammateID,String targettableID,String currentSeatID,String targetPlayerSeatID) {
        // Both GameUtils flags are cleared before the try block. They are therefore reset even
        // when building the request fails, and nothing in this class reads them back.
        GameUtils.isCheckingInvite = false;
        GameUtils.isPurchaseSuccess = false;
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            // The four ids go under tbid, si, tsi and tuid: target table, own seat, target seat
            // and teammate. All four are strings, so the caller must format any seat number before
            // passing it.
            data.put("tbid", targettableID);
            data.put("si",currentSeatID);
            data.put("tsi",targetPlayerSeatID);
            data.put("tuid",teammateID);
            req.put("en", "TRGTI");
            req.put("data", data);
            ActiveBoosterDialog.sendData("TRGTI", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses sendDataWithAck rather than sendData. The type integer is forwarded unchanged, with no
     * range check here.
     */
    public static void sendLeaderboardRequest(int type) {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("type", type);
            req.put("en", "LB");
            req.put("data", data);
            ActiveBoosterDialog.sendDataWithAck("LB",req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * All seven arguments are copied one to one, so booleans and ints stay JSON booleans and
     * numbers. The id argument goes under the key _id, while touId and t_status keep their
     * argument names as keys.
     */
    public static void sendTournamentRoomTable(boolean stargame, int isleague, boolean tou, String t_status, String touId, String id, int status) {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("stargame", stargame);
            data.put("isleague", isleague);
            data.put("tou", tou);
            data.put("t_status", t_status);
            data.put("touId", touId);
            data.put("_id", id);
            data.put("status", status);
            req.put("en", "RTLT");
            req.put("data", data);
            ActiveBoosterDialog.sendDataWithAck("RTLT",req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty payload sent without an ack; the request carries only the JSP code.
     */
    public static void sendJoinPlayerSeat() {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            req.put("en", "JSP");
            req.put("data", data);
            ActiveBoosterDialog.sendData("JSP", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void sendFetchGameStatus(int type) {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("type", type);
            req.put("en", "FGS");
            req.put("data", data);
            ActiveBoosterDialog.sendData("FGS", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * IsQuest is fixed at 0 on every call, so only IsFree varies. Both keys start with capitals,
     * unlike most payloads in this class, and must stay that way because JSON keys are
     * case-sensitive.
     */
    public static void sendSetFreeSeatAvailability(boolean isFree) {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("IsFree", isFree);
            data.put("IsQuest", 0);
            req.put("en", "SSAH");
            req.put("data", data);
            ActiveBoosterDialog.sendDataWithAck("SSAH",req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty payload; the EO code alone is sent through sendData.
     */
    public static void sendEndOffer() {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            req.put("en", "EO");
            req.put("data", data);
            ActiveBoosterDialog.sendData("EO", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The payload is the theme itself. Jackson turns themeModel into JSON text, that text is
     * parsed into the data object, and isfreetheme is then added beside the theme's own fields,
     * replacing any theme field of that name.
     */
    public static void sendPreviewTheme(ThemeModel themeModel, int isfreetheme) {
        JSONObject req = new JSONObject();
        ObjectMapper mapper = new ObjectMapper();
        try {
            // A null themeModel serializes to the text null, which the JSONObject constructor
            // rejects with a JSONException, so nothing is sent. A JsonProcessingException from
            // Jackson ends the same way through the shared catch.
            String myThemeData = mapper.writeValueAsString(themeModel);
            JSONObject data = new JSONObject(myThemeData);
            data.put("isfreetheme", isfreetheme);
            req.put("en", "PTHEME");
            req.put("data", data);
            ActiveBoosterDialog.sendData("PTHEME", req);
        } catch (JSONException | JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Carries the same receipt keys as the other purchase senders: purchaseToken as receiptData,
     * ssss as receiptSignature and contact as orderId. The bought theme is nested under data.data,
     * so the envelope has a data object inside the data object.
     */
    public static void sendPayTheme(String packId, String inApp, String purchaseToken, String ssss, String contact, String themeJson) {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        ObjectMapper mapper = new ObjectMapper();
        try {
            data.put("packid", packId);
            data.put("inapp", inApp);
            data.put("receiptData", purchaseToken);
            data.put("receiptSignature", ssss);
            data.put("orderId", contact);
            // Gson reads themeJson into a ThemeModel using the type from ThemeModelTypeToken, then
            // Jackson writes it back out. The nested JSON is therefore whatever Jackson produces
            // for that object, not the caller's text verbatim. Malformed text makes Gson throw an
            // unchecked exception that neither caught type covers, so it reaches the caller.
            String myThemeData = mapper.writeValueAsString((ThemeModel) new Gson().fromJson(themeJson, new ThemeModelTypeToken().getType()));
            data.put("data", new JSONObject(myThemeData));
            req.put("en", "PAYTHEME");
            req.put("data", data);
            ActiveBoosterDialog.sendData("PAYTHEME", req);
        } catch (JSONException | JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    /**
     * res is forwarded as an int response code with no range check; nid is the notification id,
     * the same key sendRemoveNotification uses.
     */
    public static void sendRespondFriendRequest(int res, String nid) {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("nid", nid);
            data.put("res", res);
            req.put("en", "RFR");
            req.put("data", data);
            ActiveBoosterDialog.sendData("RFR", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The promo value is read from GameUtils.bannerUrl at call time, so whatever an earlier step
     * stored there is what gets sent. A null field removes the key, leaving data empty.
     */
    public static void sendFacebookPromo() {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("FBPROMOCODE", GameUtils.bannerUrl);
            req.put("en", "HDD");
            req.put("data", data);
            ActiveBoosterDialog.sendData("HDD", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * id goes under s and tid under tbid. en is set before the payload is filled, which is
     * harmless because the payload is attached to req only after both puts.
     */
    public static void sendRejectNotification(String id, String tid) {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            req.put("en", "RNID");
            data.put("s", id);
            data.put("tbid", tid);
            req.put("data", data);
            ActiveBoosterDialog.sendData("RNID", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The int argument is sent under the key index, with no range check here.
     */
    public static void sendRoomTableChange(int isFromStack) {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("index", isFromStack);
            req.put("en", "RTC");
            req.put("data", data);
            ActiveBoosterDialog.sendData("RTC", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * data stays empty. The device and profile fields are sent by sendPlayerProfile, not by this
     * request.
     */
    public static void sendDeviceDetails() {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            req.put("en", "SDD");
            req.put("data", data);
            ActiveBoosterDialog.sendData("SDD", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty payload sent through sendDataWithAck.
     */
    public static void sendRejoinGameRequest() {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            req.put("en", "RGR");
            req.put("data", data);
            ActiveBoosterDialog.sendDataWithAck("RGR",req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void sendGetLeagueList() {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            req.put("en", "GLL");
            req.put("data", data);
            ActiveBoosterDialog.sendData("GLL", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * type is fixed at 0 on every call, so callers cannot choose it.
     */
    public static void sendGetTableDetails() {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("type", 0);
            req.put("en", "GTD");
            req.put("data", data);
            ActiveBoosterDialog.sendData("GTD", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * body goes under msg. A private message uses sendPrivateMessage instead, whose keys are body
     * and r.
     */
    public static void sendSetMessageText(String body) {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("msg", body);
            req.put("en", "SMGC");
            req.put("data", data);
            ActiveBoosterDialog.sendData("SMGC", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void sendSetHandGame() {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            req.put("en", "SHG");
            req.put("data", data);
            ActiveBoosterDialog.sendData("SHG", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void sendGetSeatFreeList() {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            req.put("en", "GSFL");
            req.put("data", data);
            ActiveBoosterDialog.sendData("GSFL", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void sendLeaveInvite() {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            req.put("en", "LI");
            req.put("data", data);
            ActiveBoosterDialog.sendDataWithAck("LI",req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void sendLeaveDeal() {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            req.put("en", "LD");
            req.put("data", data);
            ActiveBoosterDialog.sendData("LD", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both strings pass through as given: cardName under cardname and SC2 under isfrom.
     */
    public static void sendSetCard(String cardName,String SC2) {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("cardname", cardName);
            data.put("isfrom",SC2);
            req.put("en", "SC");
            req.put("data", data);
            ActiveBoosterDialog.sendData("SC", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parameters arrive in the order gems, gold, leaf, but each value is put under its own name,
     * so the put order does not matter. All three are longs sent as JSON numbers, isslot stays a
     * boolean, and the request is acknowledged.
     */
    public static void sendCurrencyUpdate(long gems, long gold, long leaf, boolean isSlot) {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("gold", gold);
            data.put("gems", gems);
            data.put("leaf", leaf);
            data.put("isslot", isSlot);
            req.put("en", "GCTGEMS");
            req.put("data", data);
            ActiveBoosterDialog.sendDataWithAck("GCTGEMS",req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty payload sent with an ack. Nothing here checks for an existing session before sending.
     */
    public static void sendInitSession() {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            req.put("en", "IS");
            req.put("data", data);
            ActiveBoosterDialog.sendDataWithAck("IS",req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void sendSetPlayerGroup() {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            req.put("en", "SPG");
            req.put("data", data);
            ActiveBoosterDialog.sendData("SPG", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same five receipt keys as HPLEAF, HPNOTES, HPGEMS and HPG, but is sent under UPT
     * with sendDataWithAck. purchaseToken becomes receiptData, ssss becomes receiptSignature and
     * contact becomes orderId.
     */
    public static void sendUpdatePurchaseToken(String packId, String inApp, String purchaseToken, String ssss, String contact) {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("packid", packId);
            data.put("inapp", inApp);
            data.put("receiptData", purchaseToken);
            data.put("orderId", contact);
            data.put("receiptSignature", ssss);
            req.put("en", "UPT");
            req.put("data", data);
            ActiveBoosterDialog.sendDataWithAck("UPT",req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void sendMyInfo() {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            req.put("en", "MI");
            req.put("data", data);
            ActiveBoosterDialog.sendData("MI", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes by notification id under nid, the same key sendRespondFriendRequest uses.
     */
    public static void sendRemoveNotification(String nid) {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("nid", nid);
            req.put("en", "RND");
            req.put("data", data);
            ActiveBoosterDialog.sendData("RND", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The flag goes under isFromResult, written in camel case unlike most keys in this class.
     */
    public static void sendEndDealResult(boolean isfromres) {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("isFromResult", isfromres);
            req.put("en", "ED");
            req.put("data", data);
            ActiveBoosterDialog.sendData("ED", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * This is the only sender here that checks GameUtils.isWaitFlag. When it is false it returns
     * before building anything, so the request is dropped, not queued.
     */
    public static void sendNextRoundRequest(String tableID) {
        if (!GameUtils.isWaitFlag) {
            return;
        }
        try {
            JSONObject req = new JSONObject();
            JSONObject data = new JSONObject();
            data.put("tbid", tableID);
            req.put("en", "SNR");
            req.put("data", data);
            ActiveBoosterDialog.sendData("SNR", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * isOver is a boxed Boolean and is unboxed for the branch below. A null argument therefore
     * throws NullPointerException, which the JSONException catch does not cover, so callers must
     * pass true or false.
     */
    public static void sendLastLeagueAward(Boolean isOver, long amount, int l_lm, boolean isNotes) {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("isover", isOver);
            data.put("l_lm",l_lm);
            // When isOver is true, only isover and l_lm are sent. Otherwise amount goes to exactly
            // one of notes or gems and the other is 0: isNotes true with amount 50 gives notes 50
            // and gems 0, while isNotes false gives notes 0 and gems 50.
            if(!isOver){
                data.put("notes",isNotes?amount:0);
                data.put("gems",isNotes?0:amount);
            }

            req.put("en", "LLA");
            req.put("data", data);
            ActiveBoosterDialog.sendDataWithAck("LLA",req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * ispromo is fixed at 0; bv is the long amount and mode is the caller's string.
     */
    public static void sendPurchaseTicket(long bv, String mode) {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("bv",bv);
            data.put("mode",mode);
            data.put("ispromo",0);
            req.put("en", "PT");
            req.put("data", data);
            ActiveBoosterDialog.sendData("PT", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void sendAcceptLeague() {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            req.put("en", "AL");
            req.put("data", data);
            ActiveBoosterDialog.sendDataWithAck("AL",req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The isvip key is fixed at 0 on every call; the table and seat values are taken as given.
     */
    public static void sendJoinTableFriend(int isVip,String tableID,String seatID) {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("tbid", tableID);
            data.put("type", seatID);
            data.put("si", isVip);
            data.put("isvip",0);
            req.put("en", "JTOGR");
            req.put("data", data);
            ActiveBoosterDialog.sendData("JTOGR", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * All four values pass through: tableId as tbid, senderId as s, type as type and seatIndex as
     * an int under si.
     */
    public static void sendJoinTableOfFriend(int seatIndex, String tableId, String senderId, String type) {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("tbid", tableId);
            data.put("s", senderId);
            data.put("type", type);
            data.put("si", seatIndex);
            req.put("en", "JTOF");
            req.put("data", data);
            ActiveBoosterDialog.sendData("JTOF", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * action and bet are numbers and type is a string, all passed through with no checks. bet is a
     * long, so it is not narrowed to int.
     */
    public static void sendTableAction(int action, long bet, String type) {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("type", type);
            data.put("bet", bet);
            data.put("action", action);
            req.put("en", "TA");
            req.put("data", data);
            ActiveBoosterDialog.sendData("TA", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void sendUserTurn(String suit,String opp_id) {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("type",opp_id);
            data.put("id",suit);
            req.put("en", "UserTurn");
            req.put("data", data);
            ActiveBoosterDialog.sendDataWithAck("UserTurn",req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void sendUnblockUser(String suit) {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("oppid",suit);
            req.put("en", "UBU");
            req.put("data", data);
            ActiveBoosterDialog.sendDataWithAck("UBU",req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The int goes under index with no bounds check, sent without an ack.
     */
    public static void sendUnlockTableCard(int i) {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("index",i);
            req.put("en", "UNTC");
            req.put("data", data);
            ActiveBoosterDialog.sendData("UNTC",req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void sendLoadOptions() {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            req.put("en", "LOPT");
            req.put("data", data);
            ActiveBoosterDialog.sendData("LOPT", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty payload; tournament-specific lookups instead go through sendLoadTournamentInfo and
     * sendLoadTournamentDetails with an ltid.
     */
    public static void sendLoadTournament() {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            req.put("en", "LT");
            req.put("data", data);
            ActiveBoosterDialog.sendData("LT", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void sendLoadSettings() {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            req.put("en", "LS");
            req.put("data", data);
            ActiveBoosterDialog.sendData("LS", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void sendUnlockGameCircle() {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            req.put("en", "ULGC");
            req.put("data", data);
            ActiveBoosterDialog.sendData("ULGC", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void sendLoadTournamentInfo(String tid) {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("ltid",tid);
            req.put("en", "LLTI");
            req.put("data", data);
            ActiveBoosterDialog.sendData("LLTI", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void sendUnlockGameSettings() {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            req.put("en", "ULGS");
            req.put("data", data);
            ActiveBoosterDialog.sendData("ULGS", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The filter string itself becomes the key, always with the value 1. For example, filter
     * "weekly" sends data {"weekly":1}. A null filter makes put throw JSONException, and nothing
     * is sent.
     */
    public static void sendUpdateLeaderFilter(String filter) {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put(filter,1);
            req.put("en", "ULSF");
            req.put("data", data);
            ActiveBoosterDialog.sendData("ULSF", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void sendFacebookImage(String img) {
        JSONObject req = new JSONObject();
        try {
            JSONObject data = new JSONObject();
            data.put("image",img);
            req.put("en", "AFGI");
            req.put("data", data);
            ActiveBoosterDialog.sendData("AFGI", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void sendLoadTournamentDetails(String tid) {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("ltid",tid);
            req.put("en", "LTD");
            req.put("data", data);
            ActiveBoosterDialog.sendData("LTD", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The caller builds the whole payload, and it is attached as data unchanged. A null data1
     * removes the data key, so the envelope then carries only en.
     */
    public static void sendUpdateUserProfile(JSONObject data1) {
        JSONObject req = new JSONObject();
        try {
            req.put("en", "UUP");
            req.put("data", data1);
            ActiveBoosterDialog.sendDataWithAck("UUP",req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same shape as sendUpdateLeaderFilter: the key argument becomes the key with value 1, and a
     * null key ends in the swallowed JSONException. Unlike that method, this one is sent with an
     * ack.
     */
    public static void sendMarkUpdatePoint(String key) {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put(key,1);
            req.put("en", "MUP");
            req.put("data", data);
            ActiveBoosterDialog.sendDataWithAck("MUP",req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shares the VR event with sendVersionRecordLevelUp. Here vr and the cc string, under type,
     * are always both sent, and no GameUtils state is read.
     */
    public static void sendVersionRecord(long vr, String cc) {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("vr", vr);
            data.put("type", cc);
            req.put("en", "VR");
            req.put("data", data);
            ActiveBoosterDialog.sendData("VR", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void sendDownloadRequest() {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {

            req.put("en", "DWL");
            req.put("data", data);
            ActiveBoosterDialog.sendData("DWL", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * isfrom repeats the event code MGE, the same pattern sendFriendGameEnter uses with FGE.
     */
    public static void sendGetMessages() {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("isfrom", "MGE");
            req.put("en", "MGE");
            req.put("data", data);
            ActiveBoosterDialog.sendData("MGE", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs the receiver id to logcat under the tag SENT before anything is built, so the log line
     * appears even if the request then fails.
     */
    public static void sendPrivateMessage(String receiver, String body) {
        Log.d("SENT", "r "+receiver);
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("body", body);
            data.put("r", receiver);
            req.put("en", "PC");
            req.put("data", data);
            ActiveBoosterDialog.sendData("PC", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * With setVC false and GameUtils.isLevelUpVideo false, data stays empty and VR goes out with
     * {}. With setVC true and the flag false, only vr is sent.
     */
    public static void sendVersionRecordLevelUp(long vr, boolean setVC) {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            if(setVC)
                data.put("vr", vr);
            // This block runs after the setVC step, and put replaces an existing key. So when
            // isLevelUpVideo is true, vr is always levelUpVideoReward and the vr argument is
            // discarded.
            if(GameUtils.isLevelUpVideo){
                data.put("vr", GameUtils.levelUpVideoReward);
                data.put("levelup",true);
            }
            req.put("en", "VR");
            req.put("data", data);
            ActiveBoosterDialog.sendData("VR", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void sendVipInfo() {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            req.put("en", "CVIP");
            req.put("data", data);
            ActiveBoosterDialog.sendDataWithAck("CVIP",req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Identical receipt payload to sendPurchaseNotes and sendPurchaseGems; only the event code
     * HPLEAF differs, and it goes through sendData without an ack.
     */
    public static void sendPurchaseLeaves(String packId, String inApp, String purchaseToken, String ssss, String contact) {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("packid", packId);
            data.put("inapp", inApp);
            data.put("receiptData", purchaseToken);
            data.put("orderId", contact);
            data.put("receiptSignature", ssss);
            req.put("en", "HPLEAF");
            req.put("data", data);
            ActiveBoosterDialog.sendData("HPLEAF", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * isshare is fixed at 0. The long total and the isvideo boolean come from the caller, and the
     * request is acknowledged.
     */
    public static void sendClaimDealBonus(long fixBounsWithoutAuto, boolean isVideoPlay) {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("isshare", 0);
            data.put("total", fixBounsWithoutAuto);
            data.put("isvideo", isVideoPlay);
            req.put("en", "CDB");
            req.put("data", data);
            ActiveBoosterDialog.sendDataWithAck("CDB",req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void sendTableMenuData() {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            req.put("en", "TMD");
            req.put("data", data);
            ActiveBoosterDialog.sendData("TMD", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void sendBonusHand() {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            req.put("en", "BH");
            req.put("data", data);
            ActiveBoosterDialog.sendDataWithAck("BH",req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void sendMyProfile() {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            req.put("en", "MP");
            req.put("data", data);
            ActiveBoosterDialog.sendDataWithAck("MP",req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void sendMatchDetailBoard() {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            req.put("en", "MDB");
            req.put("data", data);
            ActiveBoosterDialog.sendDataWithAck("MDB",req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void sendSetMyDetails() {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            req.put("en", "SMD");
            req.put("data", data);
            ActiveBoosterDialog.sendData("SMD", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The video flag is read from GameUtils.isVideoBonus at call time rather than passed in, so
     * that field must be set before calling.
     */
    public static void sendCollectVideoBonus() {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("video",GameUtils.isVideoBonus);
            req.put("en", "CMB");
            req.put("data", data);
            ActiveBoosterDialog.sendDataWithAck("CMB",req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void sendPurchaseNotes(String packId, String inApp, String purchaseToken, String ssss, String contact) {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("packid", packId);
            data.put("inapp", inApp);
            data.put("receiptData", purchaseToken);
            data.put("orderId", contact);
            data.put("receiptSignature", ssss);
            req.put("en", "HPNOTES");
            req.put("data", data);
            ActiveBoosterDialog.sendData("HPNOTES", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * body, isvoice and pos carry msg, type and currentOppositeList in that order; both ints are
     * forwarded unchecked.
     */
    public static void sendChatMessage(int type, int currentOppositeList, String msg) {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("body", msg);
            data.put("isvoice", type);
            data.put("pos", currentOppositeList);
            req.put("en", "COT");
            req.put("data", data);
            ActiveBoosterDialog.sendData("COT", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void sendViewCardDetails() {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            req.put("en", "VCD");
            req.put("data", data);
            ActiveBoosterDialog.sendDataWithAck("VCD",req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void sendPurchaseGems(String packId, String inApp, String purchaseToken, String ssss, String contact) {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("packid", packId);
            data.put("inapp", inApp);
            data.put("receiptData", purchaseToken);
            data.put("orderId", contact);
            data.put("receiptSignature", ssss);
            req.put("en", "HPGEMS");
            req.put("data", data);
            ActiveBoosterDialog.sendData("HPGEMS", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Extends the common receipt keys with notiid and isextra. A null notiId drops the notiid key
     * but still sends the rest.
     */
    public static void sendPurchaseGold(String packId, String inApp, String purchaseToken, String ssss, String contact, String notiId, int isExtra) {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("packid", packId);
            data.put("inapp", inApp);
            data.put("receiptData", purchaseToken);
            data.put("orderId", contact);
            data.put("receiptSignature", ssss);
            data.put("notiid", notiId);
            data.put("isextra", isExtra);
            req.put("en", "HPG");
            req.put("data", data);
            ActiveBoosterDialog.sendData("HPG", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * type is fixed at 1, while minutes and notes are ints from the caller. sendSetEarnFeature
     * sends the same first keys but lets the caller choose type.
     */
    public static void sendSetGameFeature(int minutes, int notes) {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("minutes", minutes);
            data.put("notes", notes);
            data.put("type",1);
            req.put("en", "SGF");
            req.put("data", data);
            ActiveBoosterDialog.sendData("SGF", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Five ints map to minutes, notes, type, isvideo and isDialog. The last three take isSlider2,
     * isSlider and isSlider1 in that order, so argument order and key order differ.
     */
    public static void sendSetEarnFeature(int minutes, int notes, int isSlider2, int isSlider1, int isSlider) {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("minutes", minutes);
            data.put("notes", notes);
            data.put("type",isSlider2);
            data.put("isvideo",isSlider);
            data.put("isDialog",isSlider1);
            req.put("en", "SEF");
            req.put("data", data);
            ActiveBoosterDialog.sendData("SEF", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void sendTimedCardOffer(String type) {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            // The timestamp is day-month-year with a 24-hour clock to the second, converted to
            // UTC, with no zone marker in the string. Making a new SimpleDateFormat per call
            // avoids sharing an instance of that class, which is not thread-safe.
            Date time = new Date();
            DateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
            df.setTimeZone(TimeZone.getTimeZone("UTC"));
            data.put("time", df.format(time));
            data.put("c", type);
            req.put("en", "TCOD");
            req.put("data", data);
            ActiveBoosterDialog.sendData("TCOD", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void sendOpenFriendCard() {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            req.put("en", "OFC");
            req.put("data", data);
            ActiveBoosterDialog.sendDataWithAck("OFC",req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void sendClaimMissionReward(int i, int t) {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("t", i);
            data.put("reward", t);
            req.put("en", "CMR");
            req.put("data", data);
            ActiveBoosterDialog.sendData("CMR", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void sendTablePlayerLeft(int currentRound, long stackValue, long isVipGame) {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("bv", stackValue);
            data.put("gems", isVipGame);
            data.put("stargame",currentRound);
            req.put("en", "ITPL");
            req.put("data", data);
            ActiveBoosterDialog.sendDataWithAck("ITPL",req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Three ints go under index, gems and isagain, sent without an ack.
     */
    public static void sendOpenTableCard(int position, int gems, int tableCardNumber) {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("index", position);
            data.put("gems", gems);
            data.put("isagain", tableCardNumber);
            req.put("en", "OTC");
            req.put("data", data);
            ActiveBoosterDialog.sendData("OTC", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty payload. Contrast sendNextRoundRequest, which names the table and is gated by
     * isWaitFlag.
     */
    public static void sendNextDeal() {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {

            req.put("en", "ND");
            req.put("data", data);
            ActiveBoosterDialog.sendData("ND", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * gameIds is one string, sent as given under gid. IsQuest keeps its capital letters, as in
     * sendSetFreeSeatAvailability, but here it is a boolean rather than 0.
     */
    public static void sendCheckWinAmount(String gameIds,boolean isQuest) {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("gid", gameIds);
            data.put("IsQuest",isQuest);
            req.put("en", "CWA");
            req.put("data", data);
            ActiveBoosterDialog.sendDataWithAck("CWA",req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The two indices are ints under gold_idx and boost_idx; isfromnoty passes through as in
     * sendGetLobbyState.
     */
    public static void sendClaimSuperBoost(int goldBoostIndex,int boostIndex,String isfromnoty) {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("gold_idx", goldBoostIndex);
            data.put("boost_idx",boostIndex);
            data.put("isfromnoty",isfromnoty);
            req.put("en", "CLSB");
            req.put("data", data);
            ActiveBoosterDialog.sendData("CLSB", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * lfee is a long sent under amt, notes is an int under gems, and isvideo is a boolean. ltid is
     * the same key that sendLoadTournamentInfo and sendLoadTournamentDetails use.
     */
    public static void sendOpenTournamentTable(String ltid, int tNo, long lfee, int notes, boolean isvideo) {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("ltid",ltid);
            data.put("tno",tNo);
            data.put("amt",lfee);
            data.put("gems",notes);
            data.put("isvideo",isvideo);
            req.put("en", "OTN");
            req.put("data", data);
            ActiveBoosterDialog.sendData("OTN", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void sendFriendGameEnter() {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            // isfrom repeats FGE, mirroring how sendGetMessages echoes MGE.
            data.put("isfrom", "FGE");
            req.put("en", "FGE");
            req.put("data", data);
            ActiveBoosterDialog.sendData("FGE", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void sendCustomTableColor(int red, int packId, int inApp, String purchaseToken,String ssss) {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("red", red);
            data.put("green",packId);
            data.put("blue",inApp);
            data.put("coupon", purchaseToken);
            data.put("isfrom",ssss);
            req.put("en", "CSTC");
            req.put("data", data);
            ActiveBoosterDialog.sendData("CSTC", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Acknowledged request that names the teammate under oppid and carries cardPath under
     * backcard1.
     */
    public static void sendOpponentUpdateCard(String teammateId, String cardPath) {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("oppid", teammateId);
            data.put("backcard1", cardPath);

            req.put("en", "OUP");
            req.put("data", data);
            ActiveBoosterDialog.sendDataWithAck("OUP",req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects profile and device data, mostly from stored preferences, and sends it with an ack.
     * Each preference is read with a default, so a missing entry becomes the empty string, 0 or
     * false. isfromLogin is forwarded as isloginScreen.
     */
    public static void sendPlayerProfile(int isfromLogin,String token) {
        JSONObject req = new JSONObject();
        try {
            JSONObject data = new JSONObject();
            data.put("model", Build.MODEL);
            data.put("player_id", "");
            // ult is GameUtils.guestProvider when getLoginType() equals the empty string,
            // otherwise the token argument. equals is called on the returned value, so a null
            // login type would throw a NullPointerException that escapes this catch.
            data.put("ult", PrefrenceManager.getLoginType().equals("") ? GameUtils.guestProvider : token);
            data.put("ue", PrefrenceManager.preferences.getString("FEMAIL", ""));
            // GENDER is stored as an int and widened to long before the put; the number sent is
            // unchanged.
            data.put("gender", (long) PrefrenceManager.preferences.getInt("GENDER", 0));
            data.put("fid", PrefrenceManager.preferences.getString("FID", ""));
            data.put("gid", PrefrenceManager.preferences.getString("GID", ""));
            data.put("fb_token", PrefrenceManager.preferences.getString("TOKEN", ""));
            data.put("aVersion",  GameUtils.gamesWon);
            data.put("pn", PrefrenceManager.getUserName());
            data.put("pp", PrefrenceManager.getProfilePic());
            data.put("det", "android");
            data.put("cc", PrefrenceManager.preferences.getString("COUNTRYCODE", ""));
            data.put("rfc", GameUtils.avatarUrl);
            data.put("lc", PrefrenceManager.getLanguage());
            // aov is Build.VERSION.SDK_INT, the device API level as an integer, and model above
            // comes from Build.MODEL.
            data.put("aov", Build.VERSION.SDK_INT);
            data.put("isRate", PrefrenceManager.preferences.getBoolean("IS_RATED", false));
            // DId falls back to the empty string when PrefrenceManager.instance is null, without
            // reading preferences. Otherwise D_ID is read with the same empty default.
            data.put("DId", PrefrenceManager.instance == null ? "" : PrefrenceManager.preferences.getString("D_ID", ""));
            data.put("fcm_token",PrefrenceManager.preferences.getString("Firebase_Token", ""));
            data.put("isloginScreen",isfromLogin);

            req.put("en", "SP");
            req.put("data", data);
            ActiveBoosterDialog.sendDataWithAck("SP",req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same UTC timestamp format as sendTimedCardOffer and sendDeclare. seatIndex is an
     * int under si and groupId goes under tbid.
     */
    public static void sendTableTimeCard(int seatIndex,String suitTurnTime,String groupId) {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            Date time = new Date();
            DateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
            df.setTimeZone(TimeZone.getTimeZone("UTC"));
            data.put("time", df.format(time));
            data.put("suit", suitTurnTime);
            data.put("si", seatIndex);
            data.put("tbid",groupId);
            req.put("en", "TTC");
            req.put("data", data);
            ActiveBoosterDialog.sendData("TTC", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void sendPlayGameSlot(long betValue, long gems, String betValues, String dSlot) {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        JSONArray values = new JSONArray();
        try {
            data.put("slot", dSlot);
            data.put("mode", betValues);
            // JSONArray.put returns the array itself, so this line both appends betValue and
            // stores the one-element array. betValue 500 gives bv [500], unlike sendPlayGame,
            // where bv is a plain number.
            data.put("bv", values.put(betValue));
            data.put("gems", gems);
            // isleague is fixed at 0, as in sendPlayLiveGame and sendPlayGameWithPoints.
            data.put("isleague", 0);
            req.put("en", "PLAYGAME");
            req.put("data", data);
            ActiveBoosterDialog.sendData("PLAYGAME", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The int goes under Rjmini, capitalised differently from the event code RJMINI.
     */
    public static void sendRoomJoinMini(int isRjMini) {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("Rjmini", isRjMini);

            req.put("en", "RJMINI");
            req.put("data", data);
            ActiveBoosterDialog.sendData("RJMINI", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * isfromdeclare is a boxed Boolean; a null value makes put remove isdeclared, so only time is
     * sent. The payload is attached before en here, which does not change the envelope.
     */
    public static void sendDeclare(Boolean isfromdeclare) {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            Date time = new Date();
            DateFormat df = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
            df.setTimeZone(TimeZone.getTimeZone("UTC"));
            data.put("time", df.format(time));
            data.put("isdeclared", isfromdeclare);
            req.put("data", data);
            req.put("en", "DECLARE");
            ActiveBoosterDialog.sendData("DECLARE", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a PLAYGAME request with bv as a plain number. Four senders here use PLAYGAME, each
     * with different fixed keys, so only the keys present tell the variants apart.
     */
    public static void sendPlayGame(String id, long amt, int type11, int activeMode, int longID) {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("bv",amt);
            data.put("mode", id);
            data.put("isleague",longID);
            data.put("point", activeMode);
            data.put("league_free_game", type11);
            req.put("en", "PLAYGAME");
            req.put("data", data);
            ActiveBoosterDialog.sendData("PLAYGAME", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void sendRoundTurnInfo(String tableID, String si,boolean isNextGame) {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        // Cleared before the try, as in sendTargetGameInfo, so the flag is reset even if the
        // request is never built.
        GameUtils.isCheckingInvite = false;
        try {
            data.put("tbid", tableID);
            data.put("si", si);
            data.put("isnextround", isNextGame);
            req.put("en", "RGTI");
            req.put("data", data);
            ActiveBoosterDialog.sendData("RGTI", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * isvip 0, isspecialmode 1 and isleague 0 are fixed. The two arrays are nested as JSON arrays,
     * and a null array drops its key instead of failing.
     */
    public static void sendPlayGameWithPoints(long betValue, long gems, String gameMode, int activePoint, JSONArray loadingValues, JSONArray pointArray, int leagueId) {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("point",activePoint);
            data.put("mode", gameMode);
            data.put("bv", betValue);
            data.put("gems", gems);
            data.put("isvip",0);
            data.put("isspecialmode",1);
            data.put("value",loadingValues);
            data.put("pointarray",pointArray);
            data.put("isleague",0);
            data.put("notes",leagueId);
            req.put("en", "PLAYGAME");
            req.put("data", data);
            ActiveBoosterDialog.sendData("PLAYGAME", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void sendEnterGame() {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            req.put("en", "EG");
            req.put("data", data);
            ActiveBoosterDialog.sendData("EG", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs an ActionTask on a new single-thread executor, so the work leaves the caller's thread.
     * message is passed before error to the task, the opposite of this method's parameter order.
     */
    public static void reportError(Context context, Exception ee, String error, String message) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new ActionTask(context, ee,message, error));
        // shutdown blocks new submissions but lets the queued task run, after which the executor's
        // thread ends. No reference is kept, so each call creates and discards its own thread.
        executor.shutdown();
    }

    /**
     * Created lazily on the first trackPurchase call and reused for every later call; null until
     * then.
     */
    private static RequestQueue purchaseQueue;

    /**
     * Reports a purchase over HTTP through Volley, outside the socket, to apiBaseUrl followed by
     * "trackingpurchase". One RequestQueue serves every call.
     */
    public static void trackPurchase(Context context, String type, String price) {
        try {
            // The application context is used, so the long-lived queue holds the application
            // rather than the caller's context.
            if (purchaseQueue == null) purchaseQueue = Volley.newRequestQueue(context.getApplicationContext());
            RequestQueue queue = purchaseQueue;
            // serverBaseUrl is joined with no separator, so it must already end in a slash for the
            // path to form correctly.
            String url = GameUtils.serverBaseUrl + "trackingpurchase";
            JSONObject body = new JSONObject();
            try {
                // A failure here is caught locally, so the POST still goes out with whatever keys
                // were added. A null type or price removes that key.
                body.put("type", type);
                body.put("price", price);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Method 1 is POST
            queue.add(new JsonObjectRequest(1, url, body, new ResponseListener(), new ErrorListener()));
        } catch (Exception e) {
            // The outer catch covers any exception, including queue creation, so tracking never
            // throws to the caller.
            e.printStackTrace();
        }
    }

    /**
     * Bypasses sendData and emits straight on ActiveBoosterDialog.socket under the event PING,
     * with en set to PONG and data an empty string rather than an object.
     */
    public static void sendPing() {
        JSONObject req = new JSONObject();
        try {
            req.put("en", "PONG");
            req.put("data", "");
            Socket socket = ActiveBoosterDialog.socket;
            // The socket is copied to a local before the null check, so clearing the field in
            // between cannot cause a NullPointerException. With no socket, the ping is dropped
            // silently.
            if (socket != null) {
                socket.emit("PING", req);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * islive true, stargame 1 and isleague 0 are fixed on every call; only mode and the two long
     * amounts vary.
     */
    public static void sendPlayLiveGame(String betValues, long gems, long notes) {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("mode", betValues);
            data.put("bv", gems);
            data.put("gems",notes);
            data.put("islive",true);
            data.put("stargame",1);
            data.put("isleague",0);
            req.put("en", "PLAYGAME");
            req.put("data", data);
            ActiveBoosterDialog.sendData("PLAYGAME", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sent with an ack. ue carries the caller's value here, not the stored FEMAIL that
     * sendPlayerProfile reads.
     */
    public static void sendFeedback(String message,String ue) {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("body",message);
            data.put("ue",ue);
            req.put("en", "FB");
            req.put("data", data);
            ActiveBoosterDialog.sendDataWithAck("FB",req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void sendQuestClaim(int index, int i, int difficulty) {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        // The analytics event is logged before the request is built, so it is recorded even if
        // building fails. position is the index as text, so index 3 gives "3".
        Bundle params = new Bundle();
        params.putString("position", String.valueOf(index));
        // Logging is skipped when GameUtils.analytics is null; the socket request below is sent
        // either way.
        if(GameUtils.analytics!=null)
            GameUtils.analytics.logEvent("QuestClaim", params);
        try {
            data.put("index", index);
            data.put("isnoti",i);
            data.put("d",difficulty);
            req.put("en", "GQBC");
            req.put("data", data);
            ActiveBoosterDialog.sendData("GQBC", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * s goes under unid, and the request is acknowledged.
     */
    public static void sendUnlinkFacebook(String s) {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("unid", s);

            req.put("en", "FFBU");
            req.put("data", data);
            ActiveBoosterDialog.sendDataWithAck("FFBU", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Hands data to a TaskRunnable on a new single-thread executor, then shuts the executor down
     * so its thread ends after that one task. The int passed first is forwarded as given.
     */
    public static void sendInBackground(JSONObject data, Context context) {
        Objects.toString(data);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new TaskRunnable(26,  context, data));
        executor.shutdown();
    }

    /**
     * id goes under s and myId under r; sfs is a boolean and iscom an int. The request is
     * acknowledged.
     */
    public static void sendFriendRequest(String id, String myId,int iscom,boolean sfs) {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("s",id);
            data.put("r",myId);
            data.put("sfs",sfs);
            data.put("iscom",iscom);
            req.put("en", "SFR");
            req.put("data", data);
            ActiveBoosterDialog.sendDataWithAck("SFR", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * d is fixed at 1; sendQuestClaim fills the same key from its difficulty argument.
     */
    public static void sendQuestDetails() {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("d", 1);
            req.put("en", "GQD");
            req.put("data", data);
            ActiveBoosterDialog.sendData("GQD", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * isDialog is fixed at 0 here, while sendSetEarnFeature lets the caller set it.
     */
    public static void sendGetEarnFeatures() {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("isDialog", 0);
            req.put("en", "GEF");
            req.put("data", data);
            ActiveBoosterDialog.sendData("GEF", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * isrjoin carries the boolean, and the two longs go under notes and gems in argument order.
     */
    public static void sendRoomJoin(boolean isRjoin, long point, long bet) {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("isrjoin", isRjoin);
            data.put("notes", point);
            data.put("gems", bet);
            req.put("en", "RJOIN");
            req.put("data", data);
            ActiveBoosterDialog.sendData("RJOIN", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static void sendGetGameFeature() {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            req.put("en", "GGF");
            req.put("data", data);
            ActiveBoosterDialog.sendData("GGF", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike every other sendGet method in this class, this one uses sendDataWithAck; GGF just
     * above uses sendData.
     */
    public static void sendGetGameDetails() {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            req.put("en", "GGD");
            req.put("data", data);
            ActiveBoosterDialog.sendDataWithAck("GGD",req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * si is an int here, whereas sendRoundTurnInfo sends si as a string. isautoplay carries the
     * toggle as a boolean.
     */
    public static void sendAutoPlayToggle(int si, String tableId, boolean isOn) {
        JSONObject req = new JSONObject();
        JSONObject data = new JSONObject();
        try {
            data.put("tbid",tableId);
            data.put("si", si);
            data.put("isautoplay",isOn);
            req.put("en", "IAP");
            req.put("data", data);
            ActiveBoosterDialog.sendData("IAP", req);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
