/*
 * Captures List of WeeklyWineer as a Gson type, so a JSON array deserializes into weekly winner
 * entries.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.WeeklyWineer;

import java.util.List;

class WeeklyWinnerListToken extends TypeToken<List<WeeklyWineer>> {
    public WeeklyWinnerListToken() {
    }
}
