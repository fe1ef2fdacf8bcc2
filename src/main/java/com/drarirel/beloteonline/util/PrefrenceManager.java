package com.drarirel.beloteonline.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The stored settings and account values. init runs once at start; after it, preferences and
 * editor are the shared store that callers also read and write under their own keys. Every setter
 * writes with commit(), like the raw writes around the code.
 */
public class PrefrenceManager {
    public static PrefrenceManager instance;
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;

    /**
     * true between a screen's onResume and its onPause; every screen sets it.
     */
    public static boolean isAppInForeground;
    public static boolean resultShown;

    public static void init(Context context) {
        if (instance == null) {
            instance = new PrefrenceManager();
            preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
            editor = preferences.edit();
        }
    }

    public static String getLanguage() {
        return preferences.getString("LANGUAGE", "en");
    }

    public static void setLanguage(String language) {
        editor.putString("LANGUAGE", language).commit();
    }

    public static String getUserId() {
        return preferences.getString("UID", "");
    }

    public static String getUserName() {
        return preferences.getString("USERNAME", "");
    }

    public static void setUserName(String name) {
        editor.putString("USERNAME", name).commit();
    }

    public static String getProfilePic() {
        return preferences.getString("PROFILEPIC", "");
    }

    public static void setProfilePic(String url) {
        editor.putString("PROFILEPIC", url).commit();
    }

    /**
     * "" marks a guest.
     */
    public static String getLoginType() {
        return preferences.getString("LOGINTYPE", "");
    }

    public static void setLoginType(String type) {
        editor.putString("LOGINTYPE", type).commit();
    }

    public static void setFacebookId(String id) {
        editor.putString("FID", id).commit();
    }

    public static void setFbToken(String token) {
        editor.putString("TOKEN", token).commit();
    }

    public static long getGold() {
        return preferences.getLong("GOLD", 0L);
    }

    public static void setGold(long gold) {
        editor.putLong("GOLD", gold).commit();
    }

    public static long getGems() {
        return preferences.getLong("GEMS", 0L);
    }

    public static void setGems(long gems) {
        editor.putLong("GEMS", gems).commit();
    }

    public static long getNotes() {
        return preferences.getLong("Notes", 0L);
    }

    /**
     * Stores the balances an answer's data carries (gold, gems, notes); one it does not carry is
     * kept.
     */
    public static void storeBalances(JSONObject data) throws JSONException {
        if (data.has("gold")) {
            setGold(data.getLong("gold"));
        }
        if (data.has("gems")) {
            setGems(data.getLong("gems"));
        }
        if (data.has("notes")) {
            editor.putLong("Notes", data.getLong("notes")).commit();
        }
    }

    public static long getLeafCount() {
        return preferences.getLong("LEAF", 0L);
    }

    public static long getCandy() {
        return preferences.getLong("Candy", 0L);
    }

    public static int getRedStones() {
        return preferences.getInt("REDSTONE", 0);
    }

    public static int getGreenStones() {
        return preferences.getInt("GreenStone", 0);
    }

    public static int getBlueStones() {
        return preferences.getInt("BlueStone", 0);
    }

    public static boolean isSoundEnabled() {
        return preferences.getBoolean("SOUND", true);
    }

    public static boolean isVibrationOn() {
        return preferences.getBoolean("VIBRATE", true);
    }

    public static boolean isAdsEnabled() {
        return !preferences.getBoolean("ADSDISABLED", false);
    }

    public static void setAdsDisabled(boolean disabled) {
        editor.putBoolean("ADSDISABLED", disabled).commit();
    }

    public static boolean isChallengeEnabled() {
        return preferences.getBoolean("CHALLENGE", true);
    }

    public static void setChallengeActive(boolean active) {
        editor.putBoolean("CHALLENGE", active).commit();
    }

    public static boolean isCardPointsHidden() {
        return preferences.getBoolean("ATNT", false);
    }

    public static void setCardPointsHidden(boolean hidden) {
        editor.putBoolean("ATNT", hidden).commit();
    }

    public static void setShowPoints(boolean show) {
        editor.putBoolean("SHOWPOINTS", show).commit();
    }

    public static void setFacebookSplash(String id) {
        editor.putString("Facebook_Splash", id).commit();
    }

    public static void setFacebookFull(boolean facebook) {
        editor.putBoolean("Fb_Google_Splash", facebook).commit();
    }

    public static void setOpenAds(String id) {
        editor.putString("Google_Splash", id).commit();
    }

    /**
     * The product of the purchase in progress; "" once the server has accepted it.
     */
    public static void savePurchaseId(String id) {
        editor.putString("PURCHASEID", id).commit();
    }

    /**
     * Short form with K, M or B and at most one decimal, cut not rounded: 999 gives "999", 1250
     * gives "1.2K", 3000000 gives "3M".
     */
    public static String formatAmount(long amount) {
        if (amount < 1000L) {
            return String.valueOf(amount);
        }
        double value;
        String suffix;
        if (amount >= 1000000000L) {
            value = amount / 1E09;
            suffix = "B";
        } else if (amount >= 1000000L) {
            value = amount / 1E06;
            suffix = "M";
        } else {
            value = amount / 1E03;
            suffix = "K";
        }
        DecimalFormat format = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US));
        format.setRoundingMode(RoundingMode.DOWN);
        return format.format(value) + suffix;
    }

    /**
     * The whole number with grouped thousands: 1234567 gives "1,234,567".
     */
    public static String formatNumber(long number) {
        return String.format(Locale.US, "%,d", number);
    }

    /**
     * Shows the dialog unless it is null, already showing, or its activity is finishing.
     */
    public static void showDialog(Dialog dialog) {
        if (dialog == null || dialog.isShowing()) {
            return;
        }
        Context context = dialog.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dialog.show();
    }

    /**
     * Dismisses the dialog only while it is showing.
     */
    public static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
