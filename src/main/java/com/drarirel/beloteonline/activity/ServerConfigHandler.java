/*
 * Handles the splash screen's startup callbacks: loading the consent form from the Google User
 * Messaging Platform, and the Volley response that carries the server configuration. A successful
 * Volley response is decrypted by the splash screen, parsed as JSON and copied field by field into
 * static GameUtils, Dashboard and PrefrenceManager state that later screens read. The socket is
 * then connected and the voice-note audio download is started. If the response's timers mark
 * maintenance, the Maintenance activity opens instead. A Volley error either shows a date-mismatch
 * popup or asks the splash screen to fetch the remote config again.
 */
package com.drarirel.beloteonline.activity;

import android.content.Intent;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.drarirel.beloteonline.R;
import com.drarirel.beloteonline.util.PrefrenceManager;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.challenge.ActiveBoosterDialog;
import app.challenge.SocketEvents;
import app.state.GameUtils;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

/**
 * One instance serves as all four listener types, and each callback acts on the same SplashScreen
 * passed to the constructor.
 */
public final class ServerConfigHandler implements
        UserMessagingPlatform.OnConsentFormLoadFailureListener,
        UserMessagingPlatform.OnConsentFormLoadSuccessListener,
        Response.Listener,
        Response.ErrorListener {

    public final SplashScreen splashScreen;

    public ServerConfigHandler(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    // Consent form callbacks
    @Override
    public final void onConsentFormLoadFailure(FormError error) {
        // A failed form load hands control back to the splash screen's delayed check.
        splashScreen.scheduleDelayedCheck();
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm consentForm) {
        SplashScreen splashScreen1 = splashScreen;
        splashScreen1.consentForm.getConsentStatus();
        // Branches on the status read from the splash screen's consentForm object. Status 2 shows
        // the loaded form, with a listener bound to the same splash screen. Status 3 goes straight
        // to the delayed check. Status 1, or any other value, does nothing here.
        switch (splashScreen1.consentForm.getConsentStatus()) {
            case 2:
                consentForm.show(splashScreen1, new ConsentUpdateListener(splashScreen1));
                break;
            case 1:
            default:
                break;
            case 3:
                splashScreen1.scheduleDelayedCheck();
                break;
        }
    }

    // Volley callbacks
    @Override
    public final void onErrorResponse(VolleyError error) {
        SplashScreen splashScreen1 = splashScreen;
        try {
            // The settings dialog is dismissed first. If that, or reading the message, throws, the
            // exception is only printed and the retry below still runs.
            splashScreen1.appSettings.dismiss();
            String errorMessage = error.getMessage();
            // An SSL chain validation failure is shown as a device date problem and returns
            // without the retry below.
            if (errorMessage != null && errorMessage.contains("javax.net.ssl.SSLHandshakeException: Chain validation failed")) {
                splashScreen1.showPopup("Date Mismatch", "Please set your date properly from setting.", "OK");
                return;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Every other error, including one with a null message, asks the splash screen to fetch
        // the remote config again, passing true.
        splashScreen1.fetchRemoteConfig(true);
    }

    @Override
    public final void onResponse(Object response) {
        // The body must be a String. The cast sits outside the try, so a failure here is not
        // passed to the error report below.
        String responseString = (String) response;

        SplashScreen splashScreen1 = splashScreen;
        try {
            splashScreen1.appSettings.dismiss();
            // The body is decrypted before parsing. proto, host and port are required strings and
            // config is a required object, so a missing one throws into the catch and nothing
            // below is applied.
            String decryptedResponse = splashScreen1.decrypt(responseString);

            JSONObject responseJson = new JSONObject(decryptedResponse);
            String protocol = responseJson.getString("proto");
            String host = responseJson.getString("host");
            String port = responseJson.getString("port");
            JSONObject config = responseJson.getJSONObject("config");
            // Extract timing values from config JSON
            if (config.has("StartAfterTimer")) {
                GameUtils.lastMoveTime = config.getLong("StartAfterTimer");
            }
            if (config.has("RemoveAfterTimer")) {
                GameUtils.lastBidTime = config.getLong("RemoveAfterTimer");
            }

            // For example, timers of 0 and 300 choose maintenance. Timers of 0 and 0, or any
            // positive StartAfterTimer, take the normal config path.
            if (GameUtils.lastMoveTime == 0 && GameUtils.lastBidTime > 0) {
                // StartAfterTimer == 0 but RemoveAfterTimer > 0 -> Maintenance
                GameUtils.isDoubled = true;
                Intent intent1 = new Intent(splashScreen1, Maintenance.class);
                // Clearing the task removes the splash screen and anything under it from the back
                // stack before the new activity starts.
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
                splashScreen1.startActivity(intent1);
                splashScreen1.overridePendingTransition(R.anim.transition_in, R.anim.transition_out);
                splashScreen1.finish();

            } else {
                if (GameUtils.lastMoveTime > 0) {
                    // isRedoubled is only set, not cleared, in this handler, so a true value
                    // persists through later responses.
                    GameUtils.isRedoubled = true;
                }
                // From here most keys are read with throwing getters, so one missing or mistyped
                // key stops the copy partway. Fields assigned before it hold new values, later
                // fields keep their old values, and the error goes to the catch.
                GameUtils.isVibrateEnabled = config.getBoolean("isSplashAds");
                GameUtils.useAlternateAds = config.getBoolean("ISWINFBADS");
                GameUtils.isDarkMode = config.getBoolean("IsFacebookFull");
                GameUtils.preferFacebookAds = config.getBoolean("isFacebookReward");
                GameUtils.isPrivateRoom = config.getBoolean("isRemoveAds");
                GameUtils.lastChatText = config.getString("FacebookSplash");
                GameUtils.lastEmojiCode = config.getString("FacebookFull");
                GameUtils.lastGiftCode = config.getString("FacebookReward");
                // The FacebookSplash string and the IsFacebookFull flag are also persisted through
                // PrefrenceManager. Most of the other fields here live only in static memory.
                PrefrenceManager.setFacebookSplash(GameUtils.lastChatText);
                PrefrenceManager.setFacebookFull(GameUtils.isDarkMode);

                Dashboard.introSeenB = config.getBoolean("ISTournament");
                GameUtils.isRoomFull = config.getBoolean("ISLOTTOLAND");
                config.getBoolean("ISLIVETABLE");
                config.getBoolean("ISRATE");
                GameUtils.maxRetryCount = config.getInt("NEWTOTALFREEMINI");
                GameUtils.serverBaseUrl = config.getString("BU");
                config.getLong("RM_BV");
                GameUtils.cooldownStartMillis = config.getLong("FB_GOLD");
                GameUtils.cooldownEndMillis = config.getLong("GUEST_GOLD");
                JSONArray tableSlotArray = config.getJSONArray("TABLE_SLOT");
                JSONArray fcArray = config.getJSONArray("FC");
                JSONArray fcBArray = config.getJSONArray("FC_b");
                JSONArray dayBArray = config.getJSONArray("day_b");
                JSONArray newSpinnerArray = config.getJSONArray("newspinner1");
                GameUtils.retryCount = config.getInt("VIDEO_REWARD");
                GameUtils.adInterval = config.getInt("ADSCOUNT");
                JSONObject appUpdate = config.getJSONObject("APPUPDATE");
                GameUtils.isRatingShown = appUpdate.getBoolean("isforce");
                GameUtils.gamesPlayed = appUpdate.getInt("vcode");
                GameUtils.lastGameId = appUpdate.getString("msg");
                // isSearching is reset before the optional EXTRAOFFER key is checked, so an absent
                // key turns the offer off rather than keeping an earlier value. The win/loss
                // dialog reads this flag.
                GameUtils.isSearching = false;
                if (config.has("EXTRAOFFER")) {
                    GameUtils.isSearching = config.getBoolean("EXTRAOFFER");
                }

                config.getString("SI");
                GameUtils.requestTimeoutMs = config.getLong("IB");
                config.getInt("LTIF");
                GameUtils.retryBackoffMs = config.getLong("RB");
                GameUtils.cacheTtlDays = config.getLong("TT");
                GameUtils.retryDelaySec = config.getLong("TST");
                // The old list object is emptied before the field is pointed at the newly parsed
                // list, so any code still holding the old reference sees it empty.
                GameUtils.scratchRewards.clear();
                JSONArray scrArray = config.getJSONArray("SCR");
                // One Gson instance parses each JSONArray through its string form. The TypeToken
                // subclass passed with each call supplies the generic list type, which a plain
                // Class cannot express.
                Gson gson = new Gson();
                GameUtils.scratchRewards = gson.fromJson(scrArray.toString(), new LongListTypeToken().getType());
                GameUtils.betValues = gson.fromJson(tableSlotArray.toString(), new LongListTypeToken2().getType());
                GameUtils.giftList = gson.fromJson(fcArray.toString(), new IntegerListTypeToken3().getType());
                GameUtils.shopItems = gson.fromJson(fcBArray.toString(), new IntegerListToken2().getType());
                GameUtils.achievements = gson.fromJson(dayBArray.toString(), new IntegerListTypeToken4().getType());
                GameUtils.spinRewards = gson.fromJson(newSpinnerArray.toString(), new CardListTypeToken().getType());

                JSONArray pmlArray = config.getJSONArray("PML");
                JSONArray frPmlArray = config.getJSONArray("fr_PML");
                JSONArray vpmlArray = config.getJSONArray("VPML");
                JSONArray frVpmlArray = config.getJSONArray("fr_VPML");
                GameUtils.trumpCards = gson.fromJson(pmlArray.toString(), new StringListTypeToken10().getType());
                GameUtils.cardsInHand = gson.fromJson(frPmlArray.toString(), new StringListTypeToken11().getType());
                List<String> blockedList2 = gson.fromJson(vpmlArray.toString(), new StringListTypeToken12().getType());
                List<String> blockedList3 = gson.fromJson(frVpmlArray.toString(), new StringListTypeToken13().getType());
                // These lists are appended to, not cleared first; entries from this response are
                // removed before being appended, so handling it again adds no duplicates.
                GameUtils.allThemes.removeAll(GameUtils.trumpCards);
                GameUtils.allThemes.removeAll(blockedList2);
                GameUtils.allAvatars.removeAll(GameUtils.cardsInHand);
                GameUtils.allAvatars.removeAll(blockedList3);
                // Worked case: allThemes [a,b], PML [b,c] and VPML [d]. Removal leaves [a], adding
                // PML gives [a,b,c], and adding VPML gives [a,b,c,d].
                GameUtils.allThemes.addAll(GameUtils.trumpCards);
                GameUtils.allAvatars.addAll(GameUtils.cardsInHand);
                GameUtils.allThemes.addAll(blockedList2);
                GameUtils.allAvatars.addAll(blockedList3);
                JSONArray myBidTurnArray = config.getJSONArray("MYBIDTURN");
                GameUtils.blockedList = gson.fromJson(myBidTurnArray.toString(), new IntegerListTypeToken16().getType());


                String fullUrl = protocol + "://" + host + ":" + port;
                // isDoubled is static and is not set on this path, so a maintenance response
                // handled earlier in the same process still skips the connection.
                if (!GameUtils.isDoubled) {
                    ActiveBoosterDialog.connectSocket(fullUrl);
                }
                JSONObject updateApp = config.getJSONObject("UPDATEAPP");
                GameUtils.connectionState = updateApp.getInt("NVCODE");
                GameUtils.deviceId = updateApp.getString("DISC");
                GameUtils.promoAppPackage = config.getString("MOREGAME");
                GameUtils.selectedBet = config.getInt("joinnotes");
                GameUtils.roomList = new Gson().fromJson(config.getJSONArray("RGB").toString(), new IntegerListTypeTokenAlt2().getType());
                GameUtils.isWaitFlag = config.getBoolean("iswaitflag");
                GameUtils.turnTimeoutSeconds = config.getLong("WAITTIME");
                GameUtils.xpVideoReward = config.getInt("popupforxp");
                // HOL and Museum sit under the required unlock object and are kept as raw
                // JSONObjects.
                GameUtils.pendingInviteJson = config.getJSONObject("unlock").getJSONObject("HOL");
                GameUtils.pendingRoomJson = config.getJSONObject("unlock").getJSONObject("Museum");
                GameUtils.museumItemCount = config.getInt("MuseumNewFile");
                List<String> extraDataList = gson.fromJson(config.getJSONArray("extra15per").toString(), new StringListCacheToken().getType());
                GameUtils.hourlyBonusGold = config.getLong("HourlyBonusGold");
                GameUtils.videoHourlyBonus = config.getDouble("VideoHourlyBonus");
                JSONObject gameFeature = config.getJSONObject("GF");
                GameUtils.minBet = gameFeature.getInt("notes");
                GameUtils.maxBet = gameFeature.getInt("day");
                JSONArray allThemeNames = config.getJSONArray("AllThemeName");
                GameUtils.roundHistory = gson.fromJson(allThemeNames.toString(), new StringListTokenAlt().getType());
                GameUtils.minGemsBet = config.getLong("MAXAMOUNT");
                JSONArray gemsArray = config.getJSONArray("GEMS");
                GameUtils.gemsBootValues = gson.fromJson(gemsArray.toString(), new LongListTypeToken9().getType());
                GameUtils.currentTableName = config.getString("PRIVACY");
                GameUtils.currentTableId = config.getString("TEAMS");
                config.getString("zipurl");
                GameUtils.adsPlacement = config.getInt("AdsPlacement");
                JSONArray loginTypes = config.getJSONArray("logintype");
                GameUtils.chatMessages = gson.fromJson(loginTypes.toString(), new PlainStringListToken().getType());
                Dashboard.introSeenC = config.getBoolean("ISUNLOCK");
                JSONObject converter = config.getJSONObject("Converter");
                GameUtils.chipsPerGem = converter.getInt("gold");
                GameUtils.gemsPerLeaf = converter.getInt("leaf");
                JSONArray trickCardsArray = config.getJSONArray("PML_Sound");
                GameUtils.trickCards = gson.fromJson(trickCardsArray.toString(), new StringListTypeToken2().getType());
                JSONArray friendReq = config.getJSONArray("FullAd");
                GameUtils.interstitialAdIds = gson.fromJson(friendReq.toString(), new StringListToken2().getType());
                JSONArray rewardArray = config.getJSONArray("Reward");
                GameUtils.rewardedAdIds = gson.fromJson(rewardArray.toString(), new NameListToken().getType());
                GameUtils.interstitialAdIds.size();
                GameUtils.rewardedAdIds.size();
                // The VOICENOTES value is kept on the splash screen and turned into a URL by
                // GameUtils.buildUrl. VOICECOUNT is passed with it to start the audio download.
                splashScreen1.savedData = config.getString("VOICENOTES");
                splashScreen1.downloadAudio(config.getInt("VOICECOUNT"), GameUtils.buildUrl(splashScreen1.savedData));
                // The chained assignment gives isBannerAds and isPaused the same value from one
                // key.
                GameUtils.isBannerAds = GameUtils.isPaused = config.getBoolean("isBannerAds");
                GameUtils.rewardVideoAdId = config.getString("reward_video_add_id");
                GameUtils.userName = config.getString("DELETEURL");
                PrefrenceManager.setOpenAds(config.getString("OpenAds"));
                GameUtils.videoRewardWaitTime = config.getInt("videoRewardWaitTime");
            }

        } catch (Exception exception) {
            // A decrypt, parse or lookup failure is reported with the splash screen's log tag and
            // the label GetServer, then printed. Nothing here moves the splash screen on or
            // retries.
            SocketEvents.reportError(splashScreen1.getApplicationContext(), exception, splashScreen1.logTag, "GetServer");
            exception.printStackTrace();
        }
    }
}
