/*
 * Gson type token that keeps the List<EventKnockOut.Reward> type for deserializing JSON arrays.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class KnockOutRewardListTypeToken extends TypeToken<List<EventKnockOut.Reward>> {
    public KnockOutRewardListTypeToken() {}
}
