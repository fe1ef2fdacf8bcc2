/*
 * Holds one entry of a weekly winners list as Gson maps it from JSON: the player's id, names and
 * pictures, rank, slot and four xp counters, plus two reward objects. Rw and RewardInfo come from
 * different keys, "rw" and "reward", and hold different fields, so a payload may fill either, both
 * or neither. An absent object is null. All fields are read-only after parsing, and missing
 * numbers stay 0.
 */
package com.drarirel.beloteonline.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WeeklyWineer {
    @SerializedName("_id")
    @Expose
    private String id;
    /**
     * pn/pp and name/image are separate key pairs. Each pair is filled only from its own keys, so
     * one pair may be null while the other is set.
     */
    @SerializedName("pn")
    @Expose
    private String pn;
    @SerializedName("pp")
    @Expose
    private String pp;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image")
    @Expose
    private String image;
    /**
     * rank and slote are ints taken as sent. Nothing here sorts entries or checks that ranks are
     * unique.
     */
    @SerializedName("rank")
    @Expose
    private int rank;
    @SerializedName("slote")
    @Expose
    private int slote;
    /**
     * xp, dxp, wxp and sxp are four separate int counters, each read only from its own key. Their
     * values must fit in an int.
     */
    @SerializedName("xp")
    @Expose
    private int xp;
    @SerializedName("dxp")
    @Expose
    private int dxp;
    @SerializedName("wxp")
    @Expose
    private int wxp;
    @SerializedName("sxp")
    @Expose
    private int sxp;
    @SerializedName("rw")
    @Expose
    private Rw rw;
    @SerializedName("reward")
    @Expose
    private RewardInfo reward;

    public int getDxp() {
        return dxp;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getPn() {
        return pn;
    }

    public String getPp() {
        return pp;
    }

    public int getRank() {
        return rank;
    }

    public RewardInfo getReward() {
        return reward;
    }

    public Rw getRw() {
        return rw;
    }

    public int getSlote() {
        return slote;
    }

    public int getSxp() {
        return sxp;
    }

    public int getWxp() {
        return wxp;
    }

    public int getXp() {
        return xp;
    }

    /**
     * The "rw" object: gold and gems are long, and the other counts are int. Its own slote is
     * separate from the outer entry's slote.
     */
    public static class Rw {
        @SerializedName("gold")
        @Expose
        private long gold;
        @SerializedName("gems")
        @Expose
        private long gems;
        @SerializedName("notes")
        @Expose
        private int notes;
        @SerializedName("weeklyPrize")
        @Expose
        private int weeklyPrize;
        @SerializedName("greenStone")
        @Expose
        private int greenStone;
        @SerializedName("blueStone")
        @Expose
        private int blueStone;
        @SerializedName("slote")
        @Expose
        private int slote;

        public int getBlueStone() {
            return blueStone;
        }

        public long getGems() {
            return gems;
        }

        public long getGold() {
            return gold;
        }

        public int getGreenStone() {
            return greenStone;
        }

        public int getNotes() {
            return notes;
        }

        public int getSlote() {
            return slote;
        }

        public int getWeeklyPrize() {
            return weeklyPrize;
        }
    }

    /**
     * The "reward" object: gold and chips are long, but gems here is an int, unlike Rw, where gems
     * is long. A gems value above the int range therefore parses in Rw but not here.
     */
    public static class RewardInfo {
        @SerializedName("gold")
        @Expose
        private long gold;
        @SerializedName("chips")
        @Expose
        private long chips;
        @SerializedName("gems")
        @Expose
        private int gems;
        @SerializedName("notes")
        @Expose
        private int notes;
        @SerializedName("candy")
        @Expose
        private int candy;
        @SerializedName("booster")
        @Expose
        private int booster;
        /**
         * Six stone counts, first to sixth, each read from its own key and 0 when absent.
         */
        @SerializedName("firstStoneCount")
        @Expose
        private int firstStoneCount;
        @SerializedName("secondStoneCount")
        @Expose
        private int secondStoneCount;
        @SerializedName("thirdStoneCount")
        @Expose
        private int thirdStoneCount;
        @SerializedName("fourthStoneCount")
        @Expose
        private int fourthStoneCount;
        @SerializedName("fifthStoneCount")
        @Expose
        private int fifthStoneCount;
        @SerializedName("sixthStoneCount")
        @Expose
        private int sixthStoneCount;

        public int getBooster() {
            return booster;
        }

        public int getCandy() {
            return candy;
        }

        public long getChips() {
            return chips;
        }

        public int getFifthStoneCount() {
            return fifthStoneCount;
        }

        public int getFirstStoneCount() {
            return firstStoneCount;
        }

        public int getFourthStoneCount() {
            return fourthStoneCount;
        }

        public int getGems() {
            return gems;
        }

        public long getGold() {
            return gold;
        }

        public int getNotes() {
            return notes;
        }

        public int getSecondStoneCount() {
            return secondStoneCount;
        }

        public int getSixthStoneCount() {
            return sixthStoneCount;
        }

        public int getThirdStoneCount() {
            return thirdStoneCount;
        }
    }
}
