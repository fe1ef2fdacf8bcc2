/*
 * Describes one live table that Gson parses, with the pi array mapped to UserDataIndex entries. bv
 * and gems are long, while ap, dtype and point are int. dtype and istour have no getter.
 */
package com.drarirel.beloteonline.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveTableModel {
    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("ap")
    @Expose
    private int ap;
    @SerializedName("bv")
    @Expose
    private long bv;
    @SerializedName("gems")
    @Expose
    private long gems;
    @SerializedName("dtype")
    @Expose
    private int dtype;
    @SerializedName("mode")
    @Expose
    private String mode;

    @SerializedName("pi")
    @Expose
    private List<UserDataIndex> pi;
    @SerializedName("point")
    @Expose
    private int point;

    @SerializedName("istour")
    @Expose
    private Boolean istour;

    public int getAp() {
        return ap;
    }

    public long getBv() {
        return bv;
    }

    public long getGems() {
        return gems;
    }

    public String getId() {
        return id;
    }

    public String getMode() {
        return mode;
    }

    /**
     * A raw List, so callers get Object elements and must cast them to UserDataIndex. It is null
     * when pi is absent.
     */
    public List getPi() {
        return pi;
    }

    public int getPoint() {
        return point;
    }
}
