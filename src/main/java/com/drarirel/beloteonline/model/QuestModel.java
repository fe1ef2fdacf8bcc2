/*
 * Holds one quest as Gson reads it from JSON, with no setters. The text comes in two sets of keys,
 * title and msg and frTitle and frMsg, each returned as sent. complete and total are separate
 * counts, and no ratio is worked out here: complete 3 and total 5 simply give back 3 and 5. Any
 * key the JSON omits leaves null for the strings and 0 for the numbers.
 */
package com.drarirel.beloteonline.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuestModel {
    @SerializedName("index")
    @Expose
    private int index;
    @SerializedName("questType")
    @Expose
    private int questType;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("frTitle")
    @Expose
    private String frTitle;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("frMsg")
    @Expose
    private String frMsg;
    @SerializedName("img")
    @Expose
    private String img;
    /**
     * claim is an int, so the JSON must send a number for it; a true or false value makes the
     * parse fail.
     */
    @SerializedName("complete")
    @Expose
    private int complete;
    @SerializedName("total")
    @Expose
    private int total;
    @SerializedName("claim")
    @Expose
    private int claim;
    @SerializedName("gold")
    @Expose
    private long gold;
    /**
     * lefttime is a long, read as sent and not counted down here; it reads 0 when absent.
     */
    @SerializedName("lefttime")
    @Expose
    private long lefttime;

    public int getClaim() {
        return claim;
    }

    public int getComplete() {
        return complete;
    }

    public String getFrMsg() {
        return frMsg;
    }

    public String getFrTitle() {
        return frTitle;
    }

    public long getGold() {
        return gold;
    }

    public String getImg() {
        return img;
    }

    public int getIndex() {
        return index;
    }

    public long getLefttime() {
        return lefttime;
    }

    public String getMsg() {
        return msg;
    }

    public int getQuestType() {
        return questType;
    }

    public String getTitle() {
        return title;
    }

    public int getTotal() {
        return total;
    }
}
