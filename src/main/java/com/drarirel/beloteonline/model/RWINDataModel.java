/*
 * Gson fills one result from JSON, with no setters. The key "tou" is stored as tournament.
 * gameFinished, tie and tournament read false when their keys are absent, timer reads 0, and the
 * score list reads null.
 */
package com.drarirel.beloteonline.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** A round result; getRounds and getScores both return the "score" list, one entry per round. */
public class RWINDataModel {
    @SerializedName("score")
    @Expose
    private ArrayList<Score> scores;
    @SerializedName("gameType")
    @Expose
    private String gameType;
    @SerializedName("bidDetails")
    @Expose
    private String bidDetails;
    @SerializedName("timer")
    @Expose
    private long timer;
    @SerializedName("gameFinished")
    @Expose
    private boolean gameFinished;
    @SerializedName("tie")
    @Expose
    private boolean tie;
    @SerializedName("tou")
    @Expose
    private boolean tournament;

    public String getBidDetails() {
        return bidDetails;
    }

    public String getGameType() {
        return gameType;
    }

    /**
     * Returns the same list object as getScores, so an edit made through one shows through the
     * other.
     */
    public ArrayList<Score> getRounds() {
        return scores;
    }

    public ArrayList<Score> getScores() {
        return scores;
    }

    /**
     * timer is a long taken as sent; nothing here counts it down.
     */
    public long getTimer() {
        return timer;
    }

    public boolean isGameFinished() {
        return gameFinished;
    }

    public boolean isTie() {
        return tie;
    }

    public boolean isTournament() {
        return tournament;
    }
}
