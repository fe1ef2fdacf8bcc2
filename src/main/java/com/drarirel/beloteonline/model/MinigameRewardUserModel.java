/*
 * Maps a user record from JSON through Gson, with rank, slote and the long counters
 * Mini_game_event and free_gold_event. The rw object parses into CardData. It has no getters, so
 * nothing outside this class reads the fields.
 */
package com.drarirel.beloteonline.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MinigameRewardUserModel {
    @SerializedName("_id")
    @Expose
    private String _id;
    @SerializedName("Mini_game_event")
    @Expose
    private long Mini_game_event;
    @SerializedName("free_gold_event")
    @Expose
    private long free_gold_event;
    @SerializedName("pn")
    @Expose
    private String pn;
    @SerializedName("pp")
    @Expose
    private String pp;
    @SerializedName("slote")
    @Expose
    private int slote;
    @SerializedName("rank")
    @Expose
    private int rank;
    @SerializedName("rw")
    @Expose
    private CardData rw;

}
