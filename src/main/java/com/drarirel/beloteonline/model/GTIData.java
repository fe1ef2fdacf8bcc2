/*
 * Wraps a response envelope: the en, flag, errcode and msg keys sit beside the data object, which
 * Gson parses into Data. There are no accessors.
 */
package com.drarirel.beloteonline.model;

import com.google.gson.annotations.SerializedName;

public class GTIData {
    @SerializedName("en")
    private String en;

    @SerializedName("flag")
    private Boolean flag;

    @SerializedName("errcode")
    private String errcode;

    @SerializedName("msg")
    private String msg;

    @SerializedName("data")
    private Data data;
}
