/*
 * Captures List<WeeklyWineer> so Gson can read a JSON array into that typed list.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.WeeklyWineer;

import java.util.List;

class WeeklyWinnerListTypeToken extends TypeToken<List<WeeklyWineer>> {
    public WeeklyWinnerListTypeToken() {}
}
