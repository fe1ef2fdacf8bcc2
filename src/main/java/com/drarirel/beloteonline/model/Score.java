/*
 * Pairs the two Team objects of one "score" entry; a team key missing from the JSON leaves its
 * getter returning null.
 */
package com.drarirel.beloteonline.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Score {
    @SerializedName("team1")
    @Expose
    private Team team1;
    @SerializedName("team2")
    @Expose
    private Team team2;

    public Team getTeam1() {
        return team1;
    }

    public Team getTeam2() {
        return team2;
    }
}
