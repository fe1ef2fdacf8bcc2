/*
 * Maps the data payload nested inside GTIData onto fields through Gson @SerializedName keys. It
 * has no getters or setters, so outside this class the values can be reached only through
 * reflection, such as Gson's own. The oddteam and eventeam scores share the inner teamPoint type.
 */
package com.drarirel.beloteonline.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Data {


    @SerializedName("_id")
    private String id;

    @SerializedName("bv")
    private int bv;

    @SerializedName("asktrumpcardcount")
    private int asktrumpcardcount;

    @SerializedName("jid")
    private String jid;

    @SerializedName("mode")
    private String mode;

    @SerializedName("ms")
    private int ms;

    @SerializedName("comp")
    private int comp;

    @SerializedName("la")
    private String la;

    @SerializedName("left_time")
    private int left_time;

    @SerializedName("round")
    private int round;

    @SerializedName("t_status")
    private String t_status;

    /**
     * The key round_timer is stored as Round_timer.
     */
    @SerializedName("round_timer")
    private int Round_timer;

    @SerializedName("dealer")
    private int dealer;

    @SerializedName("oddteam")
    private teamPoint oddtempoint;

    @SerializedName("eventeam")
    private teamPoint eventempoint;

    @SerializedName("ti")
    private int ti;

    /**
     * Declared as Object, so Gson picks the Java type from the JSON. Numbers become Double,
     * objects become maps and arrays become lists.
     */
    @SerializedName("point")
    private Object point;

    @SerializedName("pi")
    private List<Pus> pi;

    @SerializedName("cs")
    private String cs;

    /**
     * Both score and thsi are List<Object>, so each element follows the same rule as point:
     * numbers arrive as Double, not Integer.
     */
    @SerializedName("score")
    private List<Object> score;

    @SerializedName("thsi")
    private List<Object> thsi;
    @SerializedName("tcod")
    private List<TCODData> tcod;

    @SerializedName("pv")
    private int pv;
    @SerializedName("ap")
    private int ap;

    @SerializedName("rjid")
    private String rjid;

    @SerializedName("touId")
    private String touId;

    @SerializedName("pt")
    private int pt;

    @SerializedName("tou")
    private Boolean tou;

    @SerializedName("trumpsuit")
    private String trumpsuit;

    @SerializedName("trumpcard")
    private String trumpcard;

    @SerializedName("ttcsi")
    private String ttcsi;

    @SerializedName("_ip")
    private int ip;

    /**
     * The shared shape for oddteam and eventeam. iswin is a boxed Boolean and stays null when
     * absent, while the three int points default to 0.
     */
    public class teamPoint {
        @SerializedName("iswin")
        private Boolean iswin;

        @SerializedName("rpoint")
        private int rpoint;

        @SerializedName("tpoint")
        private int tpoint;

        @SerializedName("extrapoint")
        private int extrapoint;
    }
}
