/*
 * Holds two strings that Gson reads from the JSON keys "first" and "second"; an absent key leaves
 * null.
 */
package com.drarirel.beloteonline.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LabelPair {
    @SerializedName("first")
    @Expose
    public String first;
    @SerializedName("second")
    @Expose
    public String second;
}
