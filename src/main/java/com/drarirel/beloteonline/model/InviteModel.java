/*
 * Holds one user record that Gson parses, plus three public fields that are changed directly.
 * enabled, selected and code carry no @SerializedName or @Expose. enabled starts as true and
 * selected as false each time an instance is created.
 */
package com.drarirel.beloteonline.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class InviteModel {
    @SerializedName("_id")
    @Expose
    private String id;


    @SerializedName("pn")
    @Expose
    private String pn;
    @SerializedName("pp")
    @Expose
    private String pp;

    @SerializedName("gold")
    @Expose
    private long gold;

    @SerializedName("tbid")
    @Expose
    private String tbid;
    public boolean enabled = true;
    public boolean selected = false;
    @SerializedName("level")
    @Expose
    private Level level;

    public String code;

    public long getGold() {
        return gold;
    }

    public String getId() {
        return id;
    }

    public Level getLevel() {
        return level;
    }

    public String getPn() {
        return pn;
    }

    public String getPp() {
        return pp;
    }

    public String getTbid() {
        return tbid;
    }

    /**
     * Keeps only clvl of the level object, which reads as 0 when missing. It is a separate type
     * from LeaderBoardModel.Level.
     */
    public class Level
    {
        @SerializedName("clvl")
        @Expose
        private int clvl;

        public int getClvl() {
            return clvl;
        }
    }



}
