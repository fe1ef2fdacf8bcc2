/*
 * Maps one lotto category from JSON through Gson. tikit, led, lsd and status are parsed but have
 * no getter.
 */
package com.drarirel.beloteonline.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LottoCatModel {
    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * amt and wamt are int here, while LottolistModel holds the same keys as long.
     */
    @SerializedName("amt")
    @Expose
    private int amt;
    @SerializedName("wamt")
    @Expose
    private int wamt;

/**
 * The key pcount is stored as playerCount and read through getPlayerCount.
 */
@SerializedName("pcount")
    @Expose
    private int playerCount;

/**
 * A boxed Boolean, so getOver returns null rather than false when over is missing. Unboxing that
 * null throws a NullPointerException.
 */
@SerializedName("over")
    @Expose
    private Boolean over;

@SerializedName("tikit")
    @Expose
    private int tikit;
    @SerializedName("led")
    @Expose
    private String led;
    @SerializedName("lsd")
    @Expose
    private String lsd;
    @SerializedName("status")
    @Expose
    private String status;

    public int getAmt() {
        return amt;
    }
    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
    public Boolean getOver() {
        return over;
    }
    public int getPlayerCount() {
        return playerCount;
    }
    public int getWamt() {
        return wamt;
    }

}
