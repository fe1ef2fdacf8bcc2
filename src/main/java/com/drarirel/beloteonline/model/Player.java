/*
 * Holds one player's state as Gson reads it from JSON, with the key "uid" stored as userId. Plain
 * values default to 0, false or null when their key is absent. The nested objects under "candy"
 * and "xp" are parsed into Candy and Xp. When either key is missing, getCandy or getXp returns
 * null, so callers must check before reading a balance or the XP.
 */
package com.drarirel.beloteonline.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Player {
    @SerializedName("uid")
    @Expose
    private String userId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("profilePicture")
    @Expose
    private String profilePicture;
    /**
     * coins is long, so balances above the int range parse; winPoints, roundWinPoints and the star
     * and league scores are int.
     */
    @SerializedName("coins")
    @Expose
    private long coins;
    @SerializedName("winPoints")
    @Expose
    private int winPoints;
    @SerializedName("roundWinPoints")
    @Expose
    private int roundWinPoints;
    @SerializedName("multiplier")
    @Expose
    private int multiplier;
    /**
     * boosterMultiplier is a float, unlike the int multiplier beside it, so a fractional value
     * such as 1.5 is kept rather than failing the parse.
     */
    @SerializedName("boosterMultiplier")
    @Expose
    private float boosterMultiplier;
    @SerializedName("leagueScore")
    @Expose
    private int leagueScore;
    @SerializedName("oldStarPoints")
    @Expose
    private int oldStarPoints;
    @SerializedName("starPoints")
    @Expose
    private int starPoints;
    /**
     * false when the key is absent; it is read through isStarGameOver.
     */
    @SerializedName("starGameOver")
    @Expose
    private boolean starGameOver;
    @SerializedName("remainingChances")
    @Expose
    private int remainingChances;
    @SerializedName("candy")
    @Expose
    private Candy candy;
    @SerializedName("xp")
    @Expose
    private Xp xp;

    public float getBoosterMultiplier() {
        return boosterMultiplier;
    }

    public Candy getCandy() {
        return candy;
    }

    public long getCoins() {
        return coins;
    }

    public int getLeagueScore() {
        return leagueScore;
    }

    public int getMultiplier() {
        return multiplier;
    }

    public String getName() {
        return name;
    }

    public int getOldStarPoints() {
        return oldStarPoints;
    }

    public String getProfilePicture() {
        return profilePicture;
    }

    public int getRemainingChances() {
        return remainingChances;
    }

    public int getRoundWinPoints() {
        return roundWinPoints;
    }

    public int getStarPoints() {
        return starPoints;
    }

    public String getUserId() {
        return userId;
    }

    public int getWinPoints() {
        return winPoints;
    }

    public Xp getXp() {
        return xp;
    }

    public boolean isStarGameOver() {
        return starGameOver;
    }

    /**
     * add_candy is public and has no getter, so it is read straight from the field. candyBalance
     * and candyCount are private, each with a getter.
     */
    public static class Candy {
        @SerializedName("add_candy")
        @Expose
        public int add_candy;
        @SerializedName("candyBalance")
        @Expose
        private int candyBalance;
        @SerializedName("candyCount")
        @Expose
        private int candyCount;

        public int getCandyBalance() {
            return candyBalance;
        }

        public int getCandyCount() {
            return candyCount;
        }
    }

    /**
     * progress is its own key and is not computed from currentXp and targetXp. For example,
     * {"currentXp":40,"targetXp":100} with no "progress" key gives getProgress 0, not 40.
     */
    public static class Xp {
        @SerializedName("currentXp")
        @Expose
        private int currentXp;
        @SerializedName("targetXp")
        @Expose
        private int targetXp;
        @SerializedName("progress")
        @Expose
        private int progress;
        @SerializedName("earnedXp")
        @Expose
        private int earnedXp;

        public int getCurrentXp() {
            return currentXp;
        }

        public int getEarnedXp() {
            return earnedXp;
        }

        public int getProgress() {
            return progress;
        }

        public int getTargetXp() {
            return targetXp;
        }
    }
}
