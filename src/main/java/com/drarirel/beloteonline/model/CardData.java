/*
 * Serves as one broad record that several JSON shapes map onto through Gson. Each shape fills only
 * the keys it carries, and the rest keep defaults of 0, 0.0, false or null. Only count can be
 * changed after parsing, through setCount.
 */
package com.drarirel.beloteonline.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * LeaderBoardModel and MinigameRewardUserModel also parse their "counters" and "rw" objects into
 * this class, so a field added here appears on all of them. id, tlp, coupon, cardno, iswin
 * and start have no getter.
 */
public class CardData {
    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("reward")
    @Expose
    private String reward;
    @SerializedName("detail")
    @Expose
    private String detail;
    @SerializedName("tlp")
    @Expose
    private int tlp;
    @SerializedName("frtitle")
    @Expose
    private String frtitle;
    /**
     * lefttime and timelimit are long, while most counters here are int. If an int field gets a
     * number past the int range, Gson fails instead of clamping the value.
     */
    @SerializedName("lefttime")
    @Expose
    private long lefttime;
    @SerializedName("frdetail")
    @Expose
    private String frdetail;
    @SerializedName("timelimit")
    @Expose
    private long timelimit;
    @SerializedName("coupon")
    @Expose
    private String coupon;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("gems")
    @Expose
    private long gems;
    @SerializedName("gold")
    @Expose
    private long gold;
    @SerializedName("winno")
    @Expose
    private int winno;
    @SerializedName("notes")
    @Expose
    private int notes;
    /**
     * isclaim, iscount and status act as int flags: 0 and 1 parse, but a JSON true or false makes
     * Gson fail.
     */
    @SerializedName("isclaim")
    @Expose
    private int isclaim;
    @SerializedName("value")
    @Expose
    private int value;
    /**
     * Stored as a primitive float, but getPer boxes it into a Float, so the getter never returns
     * null. An absent key reads as 0.0.
     */
    @SerializedName("per")
    @Expose
    private float per;
    @SerializedName("leftcount")
    @Expose
    private int leftcount;
    @SerializedName("count")
    @Expose
    private int count;
    @SerializedName("blue")
    @Expose
    private int blue;
    @SerializedName("green")
    @Expose
    private int green;
    @SerializedName("red")
    @Expose
    private int red;
    @SerializedName("cardno")
    @Expose
    private int cardno;
    @SerializedName("heart")
    @Expose
    private int heart;

    @SerializedName("TM")
    @Expose
    private int TM;
    /**
     * Unlike the int flags, iswin is a primitive boolean, so it expects JSON true or false and
     * reads as false when missing.
     */
    @SerializedName("iswin")
    @Expose
    private boolean iswin;
    /**
     * The JSON key v is stored under the name Version and read through getVersion, so a search for
     * v finds only the annotation.
     */
    @SerializedName("v")
    @Expose
    private int Version;
    @SerializedName("iscount")
    @Expose
    private int iscount;
    @SerializedName("start")
    @Expose
    private int start;

    public int getBlue() {
        return blue;
    }

    public int getCount() {
        return count;
    }

    public String getDetail() {
        return detail;
    }

    public String getFrdetail() {
        return frdetail;
    }

    public String getFrtitle() {
        return frtitle;
    }

    public long getGems() {
        return gems;
    }

    public long getGold() {
        return gold;
    }

    public int getGreen() {
        return green;
    }

    public int getIsclaim() {
        return isclaim;
    }

    public int getIscount() {
        return iscount;
    }

    public int getLeftcount() {
        return leftcount;
    }

    public long getLefttime() {
        return lefttime;
    }

    public String getName() {
        return name;
    }

    public int getHeart() {
        return heart;
    }

    public int getNotes() {
        return notes;
    }

    public Float getPer() {
        return per;
    }

    public int getRed() {
        return red;
    }

    public String getReward() {
        return reward;
    }

    public int getStatus() {
        return status;
    }

    public int getTM() {
        return TM;
    }

    public long getTimelimit() {
        return timelimit;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public int getValue() {
        return value;
    }

    public int getVersion() {
        return Version;
    }

    public int getWinno() {
        return winno;
    }

    /**
     * The only mutator, so count is the one field that can differ from what was parsed.
     */
    public void setCount(int count) {
        this.count = count;
    }
}
