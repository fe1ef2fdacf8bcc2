/*
 * Maps one message entry from JSON through Gson. It carries conversation data (cov_id, unread
 * counters, the last message) beside notice text (title, disc and their fr forms). Only
 * newmsgUnread can be changed after parsing, and only to 0, through clearNewmsgUnread.
 */
package com.drarirel.beloteonline.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import app.state.GameUtils;

public class MsgModel {
    @SerializedName("_id")
    @Expose
    private String id;

    @SerializedName("uid")
    @Expose
    private String uid;

    @SerializedName("pp")
    @Expose
    private String pp;

    @SerializedName("pn")
    @Expose
    private String pn;

    @SerializedName("count")
    @Expose
    private int count;

    @SerializedName("msg_unread")
    @Expose
    private int msgUnread;

    /**
     * No getter reads newmsgUnread. id, count, msgUnread and lastMsgSender have no getter either.
     */
    @SerializedName("newmsg_unread")
    @Expose
    private int newmsgUnread;

    @SerializedName("last_msg_sender")
    @Expose
    private String lastMsgSender;

    @SerializedName("last_msg_body")
    @Expose
    private String lastMsgBody;

    @SerializedName("cov_id")
    @Expose
    private String covId;
    @SerializedName("msg")
    @Expose
    private String msg;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("frtitle")
    @Expose
    private String frtitle;

    @SerializedName("disc")
    @Expose
    private String disc;

    @SerializedName("frdisc")
    @Expose
    private String frdisc;

    public String getCovId() {
        return covId;
    }

    public String getDisc() {
        return disc;
    }

    public String getFrdisc() {
        return frdisc;
    }

    public String getFrtitle() {
        return frtitle;
    }

    public String getLastMsgBody() {
        return lastMsgBody;
    }

    public String getMsg() {
        return msg;
    }

    public String getPn() {
        return pn;
    }

    /**
     * Returns GameUtils.buildUrl of the stored pp on each call, as LeaderBoardModel.getPp does,
     * rather than pp itself.
     */
    public String getPp() {
        return GameUtils.buildUrl(pp);
    }

    public String getTitle() {
        return title;
    }

    public String getUid() {
        return uid;
    }
    /**
     * Sets the count to zero on this object only; nothing in this class sends the change anywhere.
     */
    public void clearNewmsgUnread(){
        newmsgUnread = 0;
    }
}
