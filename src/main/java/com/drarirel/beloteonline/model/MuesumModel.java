/*
 * Maps one entry from JSON through Gson, storing the one-letter keys t, c and i as tier, cost and
 * Col beside name and reward. It has getters only.
 */
package com.drarirel.beloteonline.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MuesumModel {

    @SerializedName("t")
    @Expose
    private int tier;

    @SerializedName("c")
    @Expose
    private int cost;

    @SerializedName("i")
    @Expose
    private int Col;

    /**
     * A primitive boolean read through isEmpty, so it needs JSON true or false and is false when
     * absent. The isclaim and islast fields beside it are ints instead.
     */
    @SerializedName("isempty")
    @Expose
    private boolean isempty;
    @SerializedName("isclaim")
    @Expose
    private int isclaim;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("reward")
    @Expose
    private int reward;
    @SerializedName("islast")
    @Expose
    private int islast;
    public int getCost() {
        return cost;
    }
    public int getCol() {
        return Col;
    }
    public int getIsclaim() {
        return isclaim;
    }

    public int getIslast() {
        return islast;
    }

    public String getName() {
        return name;
    }
    public int getReward() {
        return reward;
    }

    public int getTier() {
        return tier;
    }

    public boolean isEmpty() {
        return isempty;
    }

}
