/*
 * Holds one shop offer as Gson reads it from JSON, with no setters, so only the parse fills it.
 * Prices come in two shapes: price, actualprice and additionalDiscPrice are strings kept exactly
 * as sent, while goldPrice, gemsPrice and notesPrice are doubles. The gold amounts are long and
 * the counts are int. The "card" array is read into the nested Card type. Any key the JSON omits
 * leaves null for strings and the list, 0 for ints and longs, and 0.0 for doubles.
 */
package com.drarirel.beloteonline.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Offerdata {
    /**
     * The key "_id" is stored as id, apart from pid and offerId, which keep their own keys.
     */
    @SerializedName("_id")
    @Expose
    private String id;
    @SerializedName("pid")
    @Expose
    private String pid;
    @SerializedName("offerId")
    @Expose
    private String offerId;
    @SerializedName("offerType")
    @Expose
    private String offerType;
    @SerializedName("offer")
    @Expose
    private String offer;
    @SerializedName("inapp")
    @Expose
    private String inapp;
    @SerializedName("productId")
    @Expose
    private String productId;
    @SerializedName("purchaseToken")
    @Expose
    private String purchaseToken;
    @SerializedName("txt")
    @Expose
    private String txt;
    @SerializedName("info")
    @Expose
    private String info;
    @SerializedName("hmsg")
    @Expose
    private String hmsg;
    @SerializedName("frHmsg")
    @Expose
    private String frHmsg;
    @SerializedName("pp")
    @Expose
    private String pp;
    /**
     * These three prices are text, so no number is parsed here, and any sign or separator sent
     * with them stays in the string.
     */
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("actualprice")
    @Expose
    private String actualprice;
    @SerializedName("additionalDiscPrice")
    @Expose
    private String additionalDiscPrice;
    /**
     * Read as JSON numbers; an offer without gold, gems or notes pricing gives 0.0 from these
     * getters.
     */
    @SerializedName("goldPrice")
    @Expose
    private double goldPrice;
    @SerializedName("gemsPrice")
    @Expose
    private double gemsPrice;
    @SerializedName("notesPrice")
    @Expose
    private double notesPrice;
    @SerializedName("stock")
    @Expose
    private int stock;
    @SerializedName("usestock")
    @Expose
    private int usestock;
    /**
     * isextra and offerdata are int, not boolean, so the JSON must send numbers here: a true or
     * false value makes Gson fail the parse.
     */
    @SerializedName("isextra")
    @Expose
    private int isextra;
    @SerializedName("offerdata")
    @Expose
    private int offerdata;
    @SerializedName("additionalDic")
    @Expose
    private int additionalDic;
    @SerializedName("firstTimeBuyerDic")
    @Expose
    private int firstTimeBuyerDic;
    /**
     * gold, normalGold, promoGold, totalgold and oldGold are separate keys; totalgold is read as
     * sent and is not summed from the others here.
     */
    @SerializedName("gold")
    @Expose
    private long gold;
    @SerializedName("normalGold")
    @Expose
    private long normalGold;
    @SerializedName("promoGold")
    @Expose
    private long promoGold;
    @SerializedName("totalgold")
    @Expose
    private long totalgold;
    // A timer offer's seconds left (Dashboard.lastShownTime counts them down).
    @SerializedName("lefttime")
    @Expose
    private long lefttime;
    @SerializedName("oldGold")
    @Expose
    private long oldGold;
    @SerializedName("gems")
    @Expose
    private long gems;
    @SerializedName("notes")
    @Expose
    private int notes;
    /**
     * null when "card" is absent and an empty list when the JSON sends [], so a reader must check
     * for null before looping.
     */
    @SerializedName("card")
    @Expose
    private List<Card> card;

    public String getActualprice() {
        return actualprice;
    }

    public int getAdditionalDic() {
        return additionalDic;
    }

    public String getAdditionalDiscPrice() {
        return additionalDiscPrice;
    }

    /**
     * Returns the parsed list itself, so any change made through it changes this offer too.
     */
    public List<Card> getCard() {
        return card;
    }

    public int getFirstTimeBuyerDic() {
        return firstTimeBuyerDic;
    }

    public String getFrHmsg() {
        return frHmsg;
    }

    public long getGems() {
        return gems;
    }

    public double getGemsPrice() {
        return gemsPrice;
    }

    public long getGold() {
        return gold;
    }

    public double getGoldPrice() {
        return goldPrice;
    }

    public String getHmsg() {
        return hmsg;
    }

    public String getId() {
        return id;
    }

    public String getInapp() {
        return inapp;
    }

    public String getInfo() {
        return info;
    }

    public int getIsextra() {
        return isextra;
    }

    public long getNormalGold() {
        return normalGold;
    }

    public int getNotes() {
        return notes;
    }

    public double getNotesPrice() {
        return notesPrice;
    }

    public String getOffer() {
        return offer;
    }

    public String getOfferId() {
        return offerId;
    }

    public String getOfferType() {
        return offerType;
    }

    public int getOfferdata() {
        return offerdata;
    }

    public long getOldGold() {
        return oldGold;
    }

    public String getPid() {
        return pid;
    }

    public String getPp() {
        return pp;
    }

    public String getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public long getPromoGold() {
        return promoGold;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public int getStock() {
        return stock;
    }

    public long getTotalgold() {
        return totalgold;
    }

    public long getLefttime() {
        return lefttime;
    }

    public String getTxt() {
        return txt;
    }

    public int getUsestock() {
        return usestock;
    }

    /**
     * Each element of the "card" array becomes one Card; a missing count reads as 0, and a missing
     * image or name as null.
     */
    public static class Card {
        @SerializedName("count")
        @Expose
        private int count;
        @SerializedName("image")
        @Expose
        private String image;
        @SerializedName("name")
        @Expose
        private String name;

        public int getCount() {
            return count;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }
    }
}
