/*
 * Holds one reward as public fields that Gson fills from JSON and that callers read or write
 * directly, with no accessors. gold, notes and gems are long, while leaf, stone and candy are int.
 * Absent keys leave 0 or null.
 */
package com.drarirel.beloteonline.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Minireward {

    @SerializedName("leaf")
    @Expose
    public int leaf;
    @SerializedName("notes")
    @Expose
    public long notes;
    @SerializedName("gold")
    @Expose
    public long gold;
    @SerializedName("stone")
    @Expose
    public int stone;
    @SerializedName("color")
    @Expose
    public String color;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("type")
    @Expose
    public String type;
    @SerializedName("candy")
    @Expose
    public int candy;
    @SerializedName("gems")
    @Expose
    public long gems;
}
