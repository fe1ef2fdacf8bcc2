/*
 * Holds one lotto list entry that Gson parses. It has no accessors, so nothing outside this class
 * reads its fields. amt and wamt are long, unlike the int pair in LottoCatModel.
 */
package com.drarirel.beloteonline.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LottolistModel {
    @SerializedName("_id")
    @Expose
    private String id;

    @SerializedName("pcount")
    @Expose
    private int pcount;

    @SerializedName("ticket")
    @Expose
    private int ticket;
    @SerializedName("amt")
    @Expose
    private long amt;

    @SerializedName("wamt")
    @Expose
    private long wamt;

    @SerializedName("over")
    @Expose
    private Boolean over;

    @SerializedName("name")
    @Expose
    private String name;
}
