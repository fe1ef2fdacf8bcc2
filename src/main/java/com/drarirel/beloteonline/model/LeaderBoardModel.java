/*
 * Maps one leaderboard row from JSON through Gson. counters and rw both parse into CardData, and
 * level parses into the static nested Level. The getters return stored values, except getPp, which
 * derives a URL.
 */
package com.drarirel.beloteonline.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.state.GameUtils;

public class LeaderBoardModel {

    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("level")
    @Expose
    private Level level;
    @SerializedName("pn")
    @Expose
    private String pn;
    @SerializedName("pp")
    @Expose
    private String pp;
    /**
     * Has no getter, so the counters object is parsed but not read from outside this class.
     */
    @SerializedName("counters")
    @Expose
    private CardData counter;
    @SerializedName("gold")
    @Expose
    private long gold;
    @SerializedName("league_point")
    @Expose
    private int league_point;
    @SerializedName("ccf")
    @Expose
    private String ccf;
    @SerializedName("slote")
    @Expose
    private int slote;
    @SerializedName("rank")
    @Expose
    private int rank;
    @SerializedName("rw")
    @Expose
    private CardData rw;
    /**
     * A boxed Boolean with no getter. It stays null when the key is absent.
     */
    @SerializedName("isleaderboard")
    @Expose
    private Boolean isleaderboard;

    public String getCcf() {
        return ccf;
    }

    public long getGold() {
        return gold;
    }

    public String getId() {
        return id;
    }

    public int getLeaguePoint() {
        return league_point;
    }

    public Level getLevel() {
        return level;
    }

    public String getPn() {
        return pn;
    }

    /**
     * Each call passes the stored pp through GameUtils.buildUrl, so the raw pp is never returned.
     */
    public String getPp() {
        return GameUtils.buildUrl(pp);
    }

    public int getRank() {
        return rank;
    }

    public CardData getRw() {
        return rw;
    }

    public int getSlote() {
        return slote;
    }


    /**
     * The nested "level" object. Only clvl, the current level, is read; it is 0 when missing.
     */
    public static class Level {
        @SerializedName("clvl")
        @Expose
        private int clvl;

        public int getClvl() {
            return clvl;
        }
    }
}
