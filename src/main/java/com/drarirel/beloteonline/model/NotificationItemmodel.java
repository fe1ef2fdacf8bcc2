/*
 * Holds one notification entry that Gson fills from JSON by the key in each @SerializedName. It
 * sets the private fields directly, since the class has no setters and no constructor, and callers
 * read them only through the getters. A key missing from the JSON leaves its field at the Java
 * default: null for the strings and 0 for the numbers. A reader therefore cannot tell an absent
 * gold or day from one sent as 0.
 */
package com.drarirel.beloteonline.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationItemmodel {
    /**
     * The JSON key "_id" lands in notificationId, which is what getNotificationId returns.
     */
    @SerializedName("_id")
    @Expose
    private String notificationId;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("t")
    @Expose
    private String t;
    @SerializedName("rtype")
    @Expose
    private String rtype;
    @SerializedName("targetId")
    @Expose
    private String targetId;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("hmsg")
    @Expose
    private String hmsg;
    @SerializedName("img")
    @Expose
    private String img;
    @SerializedName("pp")
    @Expose
    private String pp;
    @SerializedName("mode")
    @Expose
    private String mode;
    /**
     * gold, gems and bv are long, so amounts past the int range still parse. point, day, totalgame
     * and playgame are int, and a number too big for int makes Gson fail the whole parse.
     */
    @SerializedName("gold")
    @Expose
    private long gold;
    @SerializedName("gems")
    @Expose
    private long gems;
    @SerializedName("bv")
    @Expose
    private long bv;
    @SerializedName("point")
    @Expose
    private int point;
    @SerializedName("day")
    @Expose
    private int day;
    @SerializedName("totalgame")
    @Expose
    private int totalgame;
    @SerializedName("playgame")
    @Expose
    private int playgame;

    public long getBv() {
        return bv;
    }

    public int getDay() {
        return day;
    }

    public long getGems() {
        return gems;
    }

    public long getGold() {
        return gold;
    }

    public String getHmsg() {
        return hmsg;
    }

    public String getImg() {
        return img;
    }

    public String getMode() {
        return mode;
    }

    public String getMsg() {
        return msg;
    }

    public String getNotificationId() {
        return notificationId;
    }

    public int getPlaygame() {
        return playgame;
    }

    public int getPoint() {
        return point;
    }

    public String getPp() {
        return pp;
    }

    public String getRtype() {
        return rtype;
    }

    public String getT() {
        return t;
    }

    public String getTargetId() {
        return targetId;
    }

    public int getTotalgame() {
        return totalgame;
    }

    public String getType() {
        return type;
    }
}
