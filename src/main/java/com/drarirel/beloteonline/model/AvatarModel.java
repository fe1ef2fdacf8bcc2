/*
 * Holds one avatar entry that Gson maps from JSON, using the short keys in each @SerializedName.
 * Only count can be changed after parsing, through setCount; every other field can only be read.
 * Fields whose key is absent keep Java defaults: 0 for the numeric primitives, and null for the
 * strings, the list and the boxed isavatar.
 */
package com.drarirel.beloteonline.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AvatarModel {
    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("i")
    @Expose
    private String index;
    @SerializedName("img")
    @Expose
    private String img;
    @SerializedName("txt")
    @Expose
    private String txt;
    @SerializedName("count")
    @Expose
    private int count;
    @SerializedName("type")
    @Expose
    private int type;
    @SerializedName("level")
    @Expose
    private int level;
    @SerializedName("frimg")
    @Expose
    private String frimg;
    @SerializedName("frtxt")
    @Expose
    private String frtxt;
    @SerializedName("total")
    @Expose
    private long total;
    @SerializedName("price")
    @Expose
    private int price;
    /**
     * A boxed Integer, so unlike the int fields it stays null when the key is missing, and
     * getIsavatar returns that null. Unboxing it into an int would then throw.
     */
    @SerializedName("isavatar")
    @Expose
    private Integer isavatar;

    @SerializedName("unlock")
    @Expose
    private ArrayList<String> unlock;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public Integer getIsavatar() {
        return isavatar;
    }

    public String getIndex() {
        return index;
    }

    public String getTxt() {
        return txt;
    }

    public String getFrimg() {
        return frimg;
    }

    public String getFrtxt() {
        return frtxt;
    }

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public int getType() {
        return type;
    }

    public int getLevel() {
        return level;
    }

    public long getTotal() {
        return total;
    }

    public int getPrice() {
        return price;
    }

    /**
     * Returns the raw ArrayList type, so callers get each element as Object and must cast it to
     * String. It is null when the JSON has no unlock array.
     */
    public ArrayList getUnlock() {
        return unlock;
    }

}
