/*
 * Wraps a single call to Dashboard.checkRewardPanels as a Runnable, so the call can be queued and
 * run later rather than where the eight JSON objects were gathered. The constructor stores the
 * dashboard, the eight objects in order and a mode. run passes the objects to checkRewardPanels in
 * that same order.
 */
package com.drarirel.beloteonline.activity;

import org.json.JSONObject;

public final class DashboardJsonTask implements Runnable {
    public final int mode;
    public final Dashboard dashboard;
    public final JSONObject jsonFirst, jsonSecond, jsonThird, jsonFourth, jsonFifth, jsonSixth, jsonSeventh, jsonEighth;

    public DashboardJsonTask(Dashboard dashboard, JSONObject jsonFirst, JSONObject jsonSecond,
                      JSONObject jsonThird, JSONObject jsonFourth, JSONObject jsonFifth,
                      JSONObject jsonSixth, JSONObject jsonSeventh, JSONObject jsonEighth,
                      int mode) {
        this.mode = mode;
        this.dashboard = dashboard;
        this.jsonFirst = jsonFirst;
        this.jsonSecond = jsonSecond;
        this.jsonThird = jsonThird;
        this.jsonFourth = jsonFourth;
        this.jsonFifth = jsonFifth;
        this.jsonSixth = jsonSixth;
        this.jsonSeventh = jsonSeventh;
        this.jsonEighth = jsonEighth;
    }

    @Override
    public final void run() {
        // Mode 0 and every other mode make the identical call, so the mode value does not change
        // what runs.
        switch (mode) {
            case 0:
                dashboard.checkRewardPanels(jsonFirst, jsonSecond, jsonThird, jsonFourth, jsonFifth, jsonSixth, jsonSeventh, jsonEighth);
                break;
            default:
                dashboard.checkRewardPanels(jsonFirst, jsonSecond, jsonThird, jsonFourth, jsonFifth, jsonSixth, jsonSeventh, jsonEighth);
                break;
        }
    }
}
