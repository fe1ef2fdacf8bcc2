package com.drarirel.beloteonline.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One chat line; value is 0 for the user's own message and 1 for another player's. */
public class Reward {
    @SerializedName("value")
    @Expose
    public int value;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("text")
    @Expose
    public String text;
    @SerializedName("url")
    @Expose
    public String url;
}
