/*
 * Gson fills a player's identity from JSON: two separate id keys, "uid" and "userId", each read
 * only from its own key, plus a name and picture address. All four are strings and stay null when
 * absent.
 */
package com.drarirel.beloteonline.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class userData {
    @SerializedName("uid")
    @Expose
    private String uid;
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("pn")
    @Expose
    private String pn;
    @SerializedName("pp")
    @Expose
    private String pp;

    public String getPn() {
        return pn;
    }

    public String getPp() {
        return pp;
    }

    public String getUid() {
        return uid;
    }

    public String getUserId() {
        return userId;
    }
}
