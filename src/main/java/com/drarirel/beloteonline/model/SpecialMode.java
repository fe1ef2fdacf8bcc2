/*
 * Holds one special mode as Gson reads it from JSON: a mode name, an image address, amounts (bv
 * and gems as long, notes and point as int) and two integer lists. getValue and getPointarray
 * return the parsed lists themselves, and nothing here ties their lengths together or checks them
 * against point. Either list is null when its key is absent.
 */
package com.drarirel.beloteonline.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpecialMode {
    @SerializedName("mode")
    @Expose
    private String mode;
    @SerializedName("imgurl")
    @Expose
    private String imgurl;
    @SerializedName("bv")
    @Expose
    private long bv;
    @SerializedName("gems")
    @Expose
    private long gems;
    @SerializedName("notes")
    @Expose
    private int notes;
    @SerializedName("point")
    @Expose
    private int point;
    /**
     * Elements are boxed Integer, so a JSON null inside the array stays null and fails only when a
     * reader unboxes it.
     */
    @SerializedName("value")
    @Expose
    private List<Integer> value;
    @SerializedName("pointarray")
    @Expose
    private List<Integer> pointarray;

    public long getBv() {
        return bv;
    }

    public long getGems() {
        return gems;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getMode() {
        return mode;
    }

    public int getNotes() {
        return notes;
    }

    public int getPoint() {
        return point;
    }

    public List<Integer> getPointarray() {
        return pointarray;
    }

    public List<Integer> getValue() {
        return value;
    }
}
