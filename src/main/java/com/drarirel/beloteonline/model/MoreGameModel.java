/*
 * Maps the keys icon, appname, status and package from JSON, with no getters. The last one is
 * stored as _package because package is a reserved word in Java and cannot name a field.
 */
package com.drarirel.beloteonline.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MoreGameModel {
    @SerializedName("icon")
    @Expose
    private String icon;
    @SerializedName("appname")
    @Expose
    private String appname;
    @SerializedName("status")
    @Expose
    private int status;
    @SerializedName("package")
    @Expose
    private String _package;
}
