/*
 * Describes one theme as Gson maps it from JSON: image and zip addresses, a cost in notes or gems,
 * a day count, and its purchase and selection state. A nested Buytheme supports buying it through
 * an in-app product. Unlike the other fields, ispurchase and isselect have setters, so the app can
 * mark a theme bought or selected without parsing again.
 */
package com.drarirel.beloteonline.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ThemeModel {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("img")
    @Expose
    private String img;
    @SerializedName("bigimg")
    @Expose
    private String bigimg;
    @SerializedName("zipurl")
    @Expose
    private String zipurl;
    @SerializedName("type")
    @Expose
    private int type;
    @SerializedName("themecode")
    @Expose
    private int themecode;
    @SerializedName("notes")
    @Expose
    private int notes;
    @SerializedName("gems")
    @Expose
    private int gems;
    @SerializedName("day")
    @Expose
    private int day;
    @SerializedName("lefttime")
    @Expose
    private long lefttime;
    /**
     * ispurchase and isselect are int flags, not booleans. The setters change only this object in
     * memory, and nothing here stores the change anywhere else.
     */
    @SerializedName("ispurchase")
    @Expose
    private int ispurchase;
    @SerializedName("isselect")
    @Expose
    private int isselect;
    @SerializedName("buytheme")
    @Expose
    private Buytheme buytheme;

    public String getBigimg() {
        return bigimg;
    }

    public Buytheme getBuytheme() {
        return buytheme;
    }

    public int getDay() {
        return day;
    }

    public int getGems() {
        return gems;
    }

    public String getImg() {
        return img;
    }

    public int getIspurchase() {
        return ispurchase;
    }

    public int getIsselect() {
        return isselect;
    }

    public long getLefttime() {
        return lefttime;
    }

    public String getName() {
        return name;
    }

    public int getNotes() {
        return notes;
    }

    public int getThemecode() {
        return themecode;
    }

    public int getType() {
        return type;
    }

    public String getZipurl() {
        return zipurl;
    }

    public void setIspurchase(int ispurchase) {
        this.ispurchase = ispurchase;
    }

    public void setIsselect(int isselect) {
        this.isselect = isselect;
    }

    /**
     * The nested "buytheme" object, which is null when the key is absent. Check getBuytheme before
     * reading its inapp, packid or price.
     */
    public static class Buytheme {
        @SerializedName("packid")
        @Expose
        private String packid;
        @SerializedName("inapp")
        @Expose
        private String inapp;
        /**
         * The price is kept as text as sent, not as a number.
         */
        @SerializedName("price")
        @Expose
        private String price;

        public String getInapp() {
            return inapp;
        }

        public String getPackid() {
            return packid;
        }

        public String getPrice() {
            return price;
        }
    }
}
