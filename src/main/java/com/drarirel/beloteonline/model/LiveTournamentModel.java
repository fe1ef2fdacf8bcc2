/*
 * Describes one live tournament that Gson parses. The round1 array is mapped into Round1 objects,
 * and each of them holds a player list of userData entries.
 */
package com.drarirel.beloteonline.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LiveTournamentModel {
    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("mode")
    @Expose
    private String mode;
    @SerializedName("bv")
    @Expose
    private long bv;
    @SerializedName("count")
    @Expose
    private int count;
    @SerializedName("winbv")
    @Expose
    private long winbv;

    @SerializedName("round1")
    @Expose
    private List<Round1> round1;

    @SerializedName("point")
    @Expose
    private int point;

    public long getBv() {
        return bv;
    }

    public int getCount() {
        return count;
    }

    public String getId() {
        return id;
    }

    public String getMode() {
        return mode;
    }

    public int getPoint() {
        return point;
    }

    /**
     * A raw List: the elements are LiveTournamentModel.Round1 but come out as Object, so callers
     * must cast them. It is null when round1 is absent.
     */
    public List getRound1() {
        return round1;
    }

    public long getWinbv() {
        return winbv;
    }

    public class Round1
    {
        @SerializedName("player")
        @Expose
        private List<userData> player;

        /**
         * Also a raw List; each element is a userData and needs a cast.
         */
        public List getPlayer() {
            return player;
        }
    }
}
