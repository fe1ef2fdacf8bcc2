/*
 * Maps one entry with a name, its frname counterpart and yes and no values from JSON through Gson.
 * All of them are strings, so yes and no hold text rather than flags. id and type have no getter.
 */
package com.drarirel.beloteonline.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HollywoodData {
    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("no")
    @Expose
    private String no;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("yes")
    @Expose
    private String yes;

    @SerializedName("frname")
    @Expose
    private String frname;
    public String getFrname() {
        return frname;
    }

    public String getName() {
        return name;
    }
    public String getNo() {
        return no;
    }
    public String getYes() {
        return yes;
    }
}
