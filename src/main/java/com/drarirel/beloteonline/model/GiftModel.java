/*
 * Holds one gift item that Gson parses. Only img and price have getters, so id, type, ispopuler
 * and isenabled are parsed but cannot be read from outside.
 */
package com.drarirel.beloteonline.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GiftModel {
    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("img")
    @Expose
    private String img;
   @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("price")
    @Expose
    private int price;
  @SerializedName("ispopuler")
    @Expose
    private int ispopuler;
    @SerializedName("isenabled")
    @Expose
    private int isenabled;

    public String getImg() {
        return img;
    }

    public int getPrice() {
        return price;
    }
}
