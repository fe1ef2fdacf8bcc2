/*
 * Gson fills this wrapper with one seat's "ui" object: a seat index plus the player's name and
 * picture address, null when "ui" is absent.
 */
package com.drarirel.beloteonline.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/** One seat of a table's "pi" list; getUserData is the same "ui" object as getUi. */
public class UserDataIndex {
    @SerializedName("ui")
    @Expose
    private Ui ui;

    public Ui getUi() {
        return ui;
    }

    public Ui getUserData() {
        return ui;
    }

    /**
     * Each value has two getters returning the same field: getSeatIndex and getSi return si,
     * getName and getPn return pn, and getImageUrl and getPp return pp.
     */
    public static class Ui {
        @SerializedName("si")
        @Expose
        private int si;
        @SerializedName("pn")
        @Expose
        private String pn;
        @SerializedName("pp")
        @Expose
        private String pp;

        public String getImageUrl() {
            return pp;
        }

        public String getName() {
            return pn;
        }

        public String getPn() {
            return pn;
        }

        public String getPp() {
            return pp;
        }

        public int getSeatIndex() {
            return si;
        }

        public int getSi() {
            return si;
        }
    }
}
