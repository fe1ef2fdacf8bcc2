/*
 * Maps one chest record from JSON through Gson, including a nested reward range (the inner Rw
 * class) and a list of payment steps (the inner Pay class). Only lefttime can be changed after
 * parsing, through setLefttime, so the remaining time can be overwritten in place.
 */
package com.drarirel.beloteonline.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChestModel {

    @SerializedName("againopen")
    @Expose
    private int againopen;
    @SerializedName("chestname")
    @Expose
    private String chestname;
    @SerializedName("gems")
    @Expose
    private int gems;
    /**
     * Filled from the key iscalim, not isclaim. The annotation decides which key is read, not the
     * field name.
     */
    @SerializedName("iscalim")
    @Expose
    private int isclaim;
    @SerializedName("isopen")
    @Expose
    private int isopen;
    @SerializedName("lefttime")
    @Expose
    private long lefttime;
    @SerializedName("time")
    @Expose
    private long time;
    @SerializedName("unlock")
    @Expose
    private int unlock;

    @SerializedName("pay")
    @Expose
    private List<Pay> pay;

    @SerializedName("rw")
    @Expose
    private Rw rw;

    /**
     * A boxed Boolean with no getter. It stays null when the key is absent.
     */
    @SerializedName("isvideo")
    @Expose
    private Boolean isvideo;

    @SerializedName("unlockdate")
    @Expose
    private String unlockdate;

    public int getAgainopen() {
        return againopen;
    }

    public String getChestname() {
        return chestname;
    }

    public Rw getRw() {
        return rw;
    }

    public int getGems() {
        return gems;
    }

    public int getIsclaim() {
        return isclaim;
    }

    public int getIsopen() {
        return isopen;
    }

    public long getLefttime() {
        return lefttime;
    }

    public long getTime() {
        return time;
    }

    public int getUnlock() {
        return unlock;
    }

    /**
     * A raw List, so elements come out as Object and need a cast to ChestModel.Pay. It is null
     * when pay is absent.
     */
    public List getPay() {
        return pay;
    }

    public void setLefttime(long lefttime) {
        this.lefttime = lefttime;
    }

    /**
     * Holds min, max and gold of the rw object. All three are int and default to 0 when a key is
     * absent.
     */
    public class Rw {

        @SerializedName("min")
        @Expose
        private int min;
        @SerializedName("gold")
        @Expose
        private int gold;
        @SerializedName("max")
        @Expose
        private int max;

        public int getGold() {
            return gold;
        }

        public int getMax() {
            return max;
        }

        public int getMin() {
            return min;
        }
    }


    public class Pay {

        @SerializedName("gems")
        @Expose
        private int gems;
        /**
         * The one-letter key s is stored as step, a long.
         */
        @SerializedName("s")
        @Expose
        private long step;

        public int getGems() {
            return gems;
        }

        public long getStep() {
            return step;
        }
    }
}
