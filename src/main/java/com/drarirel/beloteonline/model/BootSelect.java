/*
 * Describes one selectable entry that Gson reads from JSON, with each key mapped to a field
 * through @SerializedName. It has getters and no setters, so it stays as parsed. bv, gems and
 * winbv are long and can hold values beyond the int range that deduct and xp are limited to.
 */
package com.drarirel.beloteonline.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BootSelect {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("info")
    @Expose
    private String info;

    @SerializedName("frinfo")
    @Expose
    private String frinfo;
    @SerializedName("bv")
    @Expose
    private long bv;
    @SerializedName("deduct")
    @Expose
    private int deduct;
    @SerializedName("xp")
    @Expose
    private int xp;
    @SerializedName("chest")
    @Expose
    private String chest;
    @SerializedName("gems")
    @Expose
    private long gems;
    @SerializedName("winbv")
    @Expose
    private long winbv;

    public String getName() {
        return name;
    }

    public String getInfo() {
        return info;
    }

    public String getFrinfo() {
        return frinfo;
    }

    public long getBv() {
        return bv;
    }

    public int getDeduct() {
        return deduct;
    }

    public int getXp() {
        return xp;
    }

    public String getChest() {
        return chest;
    }

    public long getGems() {
        return gems;
    }

    public long getWinbv() {
        return winbv;
    }

}
