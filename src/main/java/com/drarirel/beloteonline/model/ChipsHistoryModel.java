/*
 * Holds one record that Gson parses, with gold, previous_gold and total_gold as long values and tp
 * as text. It has getters only, and id has none.
 */
package com.drarirel.beloteonline.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ChipsHistoryModel {

    @SerializedName("gold")
    @Expose
    private long gold;

    @SerializedName("_id")
    @Expose
    private String id;

    @SerializedName("total_gold")
    @Expose
    private long totalGold;

    @SerializedName("previous_gold")
    @Expose
    private long previousGold;

    @SerializedName("tp")
    @Expose
    private String tp;

    /**
     * An int rather than a boolean, read through getIsgems, so 0 and 1 parse but a JSON boolean
     * does not.
     */
    @SerializedName("isgems")
    @Expose
    private int isgems;

    public long getGold() {
        return gold;
    }
    public int getIsgems() {
        return isgems;
    }

    public long getPreviousGold() {
        return previousGold;
    }

    public long getTotalGold() {
        return totalGold;
    }

    public String getTp() {
        return tp;
    }
}
