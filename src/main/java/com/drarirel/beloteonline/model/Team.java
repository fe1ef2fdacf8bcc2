/*
 * Gson fills a team's round result from JSON: players, win flag, trump and contract details, and
 * the point breakdown. Fields are read-only after parsing, and absent keys stay at 0, false or
 * null.
 */
package com.drarirel.beloteonline.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** One team's line in a round score; Score uses it for both team1 and team2. */
public class Team {
    /**
     * The JSON key is the singular "player" while the field is players. The list is null when the
     * key is absent.
     */
    @SerializedName("player")
    @Expose
    private List<Player> players;
    @SerializedName("winStatus")
    @Expose
    private int winStatus;
    @SerializedName("coins")
    @Expose
    private long coins;
    /**
     * trumpCaller and hasTrump are separate booleans, each read from its own key. Their getters
     * are isTrumpCaller and hasTrump, not get-prefixed names.
     */
    @SerializedName("trumpCaller")
    @Expose
    private boolean trumpCaller;
    @SerializedName("hasTrump")
    @Expose
    private boolean hasTrump;
    @SerializedName("trumpSuit")
    @Expose
    private String trumpSuit;
    /**
     * contract, contractStatus, coinche and trumpSuit stay plain strings as sent; no enum mapping
     * or checking is applied.
     */
    @SerializedName("contract")
    @Expose
    private String contract;
    @SerializedName("contractStatus")
    @Expose
    private String contractStatus;
    @SerializedName("coinche")
    @Expose
    private String coinche;
    /**
     * trick through declaration are the parts sent by the server. total and totalScore are also
     * taken as sent, and nothing here sums the parts or compares them with the totals.
     */
    @SerializedName("trick")
    @Expose
    private int trick;
    @SerializedName("trickPoints")
    @Expose
    private int trickPoints;
    @SerializedName("trumpPoint")
    @Expose
    private int trumpPoint;
    @SerializedName("belote")
    @Expose
    private int belote;
    @SerializedName("declaration")
    @Expose
    private int declaration;
    @SerializedName("total")
    @Expose
    private int total;
    @SerializedName("totalScore")
    @Expose
    private int totalScore;

    public int getBelote() {
        return belote;
    }

    public String getCoinche() {
        return coinche;
    }

    public long getCoins() {
        return coins;
    }

    public String getContract() {
        return contract;
    }

    public String getContractStatus() {
        return contractStatus;
    }

    public int getDeclaration() {
        return declaration;
    }

    public List<Player> getPlayers() {
        return players;
    }

    public int getTotal() {
        return total;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public int getTrick() {
        return trick;
    }

    public int getTrickPoints() {
        return trickPoints;
    }

    public int getTrumpPoint() {
        return trumpPoint;
    }

    public String getTrumpSuit() {
        return trumpSuit;
    }

    public int getWinStatus() {
        return winStatus;
    }

    public boolean hasTrump() {
        return hasTrump;
    }

    public boolean isTrumpCaller() {
        return trumpCaller;
    }
}
