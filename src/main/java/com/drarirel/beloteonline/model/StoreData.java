/*
 * Holds one store entry as Gson maps it from JSON. Each field takes the value of the key named in
 * its @SerializedName, and the class offers only getters, so an entry is read-only once parsed. A
 * key absent from the JSON leaves its field at the Java default: 0 for numbers, null for strings
 * and lists. Callers therefore cannot tell a missing amount from a zero one. Entries can nest:
 * offerPack holds further StoreData parsed with this same mapping, and card and cards hold Card
 * items.
 */
package com.drarirel.beloteonline.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StoreData {
    /**
     * Filled from the key "_id". The annotation, not the field name, decides the key, so renaming
     * a field leaves parsing unchanged but editing a key string changes what is read.
     */
    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("inapp")
    @Expose
    private String inapp;
    @SerializedName("productId")
    @Expose
    private String productId;
    @SerializedName("txt")
    @Expose
    private String txt;
    /**
     * price and actualprice are kept as text exactly as sent. Nothing here parses them into
     * numbers, so any symbols or formatting in them reach whoever displays them.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("actualprice")
    @Expose
    private String actualprice;
    @SerializedName("offerimg")
    @Expose
    private String offerimg;
    @SerializedName("event")
    @Expose
    private String event;
    /**
     * Currency amounts use long, so values above 2147483647 still parse. notes, the colour counts
     * and the flags below use int, and their values must fit in an int.
     */
    @SerializedName("gold")
    @Expose
    private long gold;
    @SerializedName("freeGold")
    @Expose
    private long freeGold;
    /**
     * totalgold, totoalgold and totolgems are distinct keys. Each field is filled only from its
     * own exact key, so a payload using another spelling leaves that field at 0.
     */
    @SerializedName("totalgold")
    @Expose
    private long totalgold;
    @SerializedName("totoalgold")
    @Expose
    private long totoalgold;
    @SerializedName("initgold")
    @Expose
    private long initgold;
    @SerializedName("promogold")
    @Expose
    private long promogold;
    @SerializedName("vipgold")
    @Expose
    private long vipgold;
    @SerializedName("gems")
    @Expose
    private long gems;
    @SerializedName("totolgems")
    @Expose
    private long totolgems;
    @SerializedName("vipgems")
    @Expose
    private long vipgems;
    @SerializedName("notes")
    @Expose
    private int notes;
    @SerializedName("totalnotes")
    @Expose
    private int totalnotes;
    @SerializedName("red")
    @Expose
    private int red;
    @SerializedName("green")
    @Expose
    private int green;
    @SerializedName("blue")
    @Expose
    private int blue;
    @SerializedName("vpoint")
    @Expose
    private int vpoint;
    /**
     * Kept as an int rather than a boolean, so the key must hold a JSON number. getIsadsremove
     * returns that raw number.
     */
    @SerializedName("isadsremove")
    @Expose
    private int isadsremove;
    @SerializedName("min")
    @Expose
    private long min;
    @SerializedName("max")
    @Expose
    private long max;
    @SerializedName("amount")
    @Expose
    private long amount;
    @SerializedName("baseChips")
    @Expose
    private long baseChips;
    @SerializedName("extraChips")
    @Expose
    private long extraChips;
    @SerializedName("bonusChips")
    @Expose
    private long bonusChips;
    @SerializedName("eventChips")
    @Expose
    private long eventChips;
    @SerializedName("extraPercent")
    @Expose
    private int extraPercent;
    @SerializedName("multiplier")
    @Expose
    private int multiplier;
    /**
     * card and cards are separate keys with the same element type. Either list is null when its
     * key is absent, so check for null before iterating.
     */
    @SerializedName("card")
    @Expose
    private List<Card> card;
    @SerializedName("cards")
    @Expose
    private List<Card> cards;
    /**
     * Each element is parsed as a full StoreData, so a pack can carry its own prices, amounts and
     * even a nested offerPack.
     */
    @SerializedName("offerPack")
    @Expose
    private List<StoreData> offerPack;

    public String getActualprice() {
        return actualprice;
    }

    public long getAmount() {
        return amount;
    }

    public long getBaseChips() {
        return baseChips;
    }

    public int getBlue() {
        return blue;
    }

    public long getBonusChips() {
        return bonusChips;
    }

    public List<Card> getCard() {
        return card;
    }

    public List<Card> getCards() {
        return cards;
    }

    public String getEvent() {
        return event;
    }

    public long getEventChips() {
        return eventChips;
    }

    public long getExtraChips() {
        return extraChips;
    }

    public int getExtraPercent() {
        return extraPercent;
    }

    public long getFreeGold() {
        return freeGold;
    }

    public long getGems() {
        return gems;
    }

    public long getGold() {
        return gold;
    }

    public int getGreen() {
        return green;
    }

    public String getId() {
        return id;
    }

    public String getInapp() {
        return inapp;
    }

    public long getInitgold() {
        return initgold;
    }

    public int getIsadsremove() {
        return isadsremove;
    }

    public long getMax() {
        return max;
    }

    public long getMin() {
        return min;
    }

    public int getMultiplier() {
        return multiplier;
    }

    public int getNotes() {
        return notes;
    }

    public List<StoreData> getOfferPack() {
        return offerPack;
    }

    public String getOfferimg() {
        return offerimg;
    }

    public String getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public long getPromogold() {
        return promogold;
    }

    public int getRed() {
        return red;
    }

    public long getTotalgold() {
        return totalgold;
    }

    public int getTotalnotes() {
        return totalnotes;
    }

    public long getTotoalgold() {
        return totoalgold;
    }

    public long getTotolgems() {
        return totolgems;
    }

    public String getTxt() {
        return txt;
    }

    public long getVipgems() {
        return vipgems;
    }

    public long getVipgold() {
        return vipgold;
    }

    public int getVpoint() {
        return vpoint;
    }

    /**
     * One element of card or cards. Like StoreData, it has only getters and leaves absent keys at
     * 0 or null.
     */
    public static class Card {
        @SerializedName("cd")
        @Expose
        private String cd;
        @SerializedName("count")
        @Expose
        private int count;
        @SerializedName("image")
        @Expose
        private String image;
        /**
         * lefttime is a long, so counts beyond the int range still parse. No unit conversion is
         * applied here.
         */
        @SerializedName("lefttime")
        @Expose
        private long lefttime;
        @SerializedName("name")
        @Expose
        private String name;
        // Daily bonus spinner entries (config newspinner1) carry their reward in "amount".
        @SerializedName("amount")
        @Expose
        private long amount;

        public String getCd() {
            return cd;
        }

        public int getCount() {
            return count;
        }

        public String getImage() {
            return image;
        }

        public long getLefttime() {
            return lefttime;
        }

        public String getName() {
            return name;
        }

        public long getAmount() {
            return amount;
        }
    }
}
