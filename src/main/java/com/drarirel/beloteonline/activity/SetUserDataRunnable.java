/*
 * Copies a server login payload into local state when run. User fields go into SharedPreferences
 * through PrefrenceManager, the theme comes from the settings object, the flags object sets
 * challenge and ad state, and the modes object sets which introductions are flagged. When the
 * flags ask for it, the three weekly counters are reported to analytics and reset, and Dashboard
 * action 2 is posted to the given handler. All the work sits in one try block, so the first
 * missing or mistyped key stops the copy and reports the error, while the values already written
 * stay.
 */
package com.drarirel.beloteonline.activity;

import android.os.Bundle;
import android.os.Handler;

import app.challenge.SocketEvents;
import app.state.GameUtils;

import com.drarirel.beloteonline.util.PrefrenceManager;

import org.json.JSONObject;

public final class SetUserDataRunnable implements Runnable {
    public final Dashboard dashboard;
    public final JSONObject userJson;
    public final JSONObject settingsJson;
    public final JSONObject flagsJson;
    public final Handler handler;
    public final JSONObject modesJson;

    public SetUserDataRunnable(Dashboard dashboard, JSONObject userJson, JSONObject settingsJson, JSONObject flagsJson, Handler handler, JSONObject modesJson) {
        this.dashboard = dashboard;
        this.userJson = userJson;
        this.settingsJson = settingsJson;
        this.flagsJson = flagsJson;
        this.handler = handler;
        this.modesJson = modesJson;
    }

    @Override
    public void run() {
        JSONObject userJson = this.userJson;
        JSONObject settingsJson = this.settingsJson;
        JSONObject flagsJson = this.flagsJson;
        Handler handler = this.handler;
        JSONObject modesJson = this.modesJson;
        String message = Dashboard.pendingMessage;
        Dashboard dashboard = this.dashboard;
        dashboard.getClass();
        try {
            // getString and getLong throw JSONException when a key is absent or has the wrong
            // type, so every key read this way is required. Each commit writes synchronously
            // before the next key is read.
            String value = userJson.getString("unique_id");
            PrefrenceManager.editor.putString("Unique_ID", value).commit();
            String deviceId = userJson.getString("DId");
            PrefrenceManager.editor.putString("D_ID", deviceId).commit();
            value = userJson.getString("rflcode");
            PrefrenceManager.editor.putString("RFL_CODE", value).commit();
            long amount = userJson.getLong("candy");
            PrefrenceManager.editor.putLong("Candy", amount).commit();
            long count = userJson.getLong("leaf");
            PrefrenceManager.editor.putLong("LEAF", count).commit();
            // 1 once the House of Luck is unlocked, as StarPlayer reads the museum's flag.
            Dashboard.houseOfLuckLocked = userJson.optInt("ishouesoflucklock") == 1;
            // Gems and gold are read as longs; a value that can't be read as a number throws here,
            // and the fields after it are left as they were.
            PrefrenceManager.setGems(userJson.getLong("gems"));
            PrefrenceManager.setGold(userJson.getLong("gold"));
            String userId = userJson.getString("_id");
            PrefrenceManager.editor.putString("UID", userId).commit();
            String text = userJson.getString("ue");
            PrefrenceManager.editor.putString("FEMAIL", text).commit();
            PrefrenceManager.setUserName(userJson.getString("pn"));
            PrefrenceManager.setLoginType(userJson.getString("ult"));
            PrefrenceManager.setFbToken(userJson.getString("fb_token"));
            int stones = userJson.getInt("red");
            PrefrenceManager.editor.putInt("REDSTONE", stones).commit();
            stones = userJson.getInt("green");
            PrefrenceManager.editor.putInt("GreenStone", stones).commit();
            stones = userJson.getInt("blue");
            PrefrenceManager.editor.putInt("BlueStone", stones).commit();
            amount = userJson.getLong("notes");
            PrefrenceManager.editor.putLong("Notes", amount).commit();
            // ThemeName is the only value taken from settingsJson.
            text = settingsJson.getString("ThemeName");
            PrefrenceManager.editor.putString("ThemeName", text).commit();
            PrefrenceManager.setProfilePic(userJson.getString("pp"));
            // _ch 1 turns challenges off (the Never button sends it). _isads disables ads only when it
            // is exactly 0.
            PrefrenceManager.setChallengeActive(flagsJson.getInt("_ch") != 1);
            PrefrenceManager.setAdsDisabled(flagsJson.getInt("_isads") == 0);
            // Only a _wwv of exactly 1 triggers the weekly report. For each counter, the stored
            // count is read first, logged if analytics exists, then reset to 0, so a missing
            // analytics instance still clears the counts. For example, a stored play count of 7 is
            // logged as the string "7" under PerWeeklyGamePlay and then becomes 0.
            if (flagsJson.getInt("_wwv") == 1) {
                GameUtils.isDialogShowing = true;
                count = PrefrenceManager.preferences.getInt("SetWeeklyGamePlayCount", 0);
                if (GameUtils.analytics != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("PerWeeklyGamePlay", String.valueOf(count));
                    GameUtils.analytics.logEvent("PerWeeklyGamePlayed", bundle);
                }
                PrefrenceManager.editor.putInt("SetWeeklyGamePlayCount", 0).commit();
                count = PrefrenceManager.preferences.getInt("SetWeeklyWatchVideoCount", 0);
                if (GameUtils.analytics != null) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("WeekWatchVideo", String.valueOf(count));
                    GameUtils.analytics.logEvent("PerWeekWatchVideos", bundle2);
                }
                PrefrenceManager.editor.putInt("SetWeeklyWatchVideoCount", 0).commit();
                count = PrefrenceManager.preferences.getInt("SetWeeklyUserRepeatCount", 0);
                if (GameUtils.analytics != null) {
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("WeekRepeatUser", String.valueOf(count));
                    GameUtils.analytics.logEvent("PerWeekRepeatUser", bundle3);
                }
                PrefrenceManager.editor.putInt("SetWeeklyUserRepeatCount", 0).commit();
                // The Dashboard action is posted rather than run inline, so it runs later on the
                // handler's looper, after the flag and counter updates above have been committed.
                handler.post(new DashboardActionRunnable(dashboard, 2));
            }
            modesJson.toString();
            // Each mode key maps 1 to true and any other number to false. This block runs whether
            // or not _wwv was 1.
            Boolean bool = modesJson.getInt("Mode_introduction") == 1;
            PrefrenceManager.editor.putBoolean("MODEINTRO", bool).commit();
            bool = modesJson.getInt("Coinche_Mode") == 1;
            PrefrenceManager.editor.putBoolean("CoincheTutorial", bool).commit();
            bool = modesJson.getInt("Special_Mode") == 1;
            PrefrenceManager.editor.putBoolean("SPECIALFEACTUREINTRO", bool).commit();
            bool = modesJson.getInt("Star_Player") == 1;
            PrefrenceManager.editor.putBoolean("STARPLAYERINTRO", bool).commit();
            bool = modesJson.getInt("Private_Table") == 1;
            PrefrenceManager.editor.putBoolean("PRIVATETABLEOVER", bool).commit();
            bool = modesJson.getInt("Live_Table") == 1;
            PrefrenceManager.editor.putBoolean("LIVETBLINTRO", bool).commit();
            bool = modesJson.getInt("TournamentIntro") == 1;
            PrefrenceManager.editor.putBoolean("TOURNAMENTTBLINTRO", bool).commit();
        } catch (Exception e) {
            e.printStackTrace();
            SocketEvents.reportError(dashboard, e, dashboard.logTag, "Exe-SetData");
        }
    }
}
