/*
 * Gson type token capturing List<WeeklyWineer>, so winner data deserializes as a typed list.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.WeeklyWineer;

import java.util.List;

class WeeklyWinnerListTypeToken2 extends TypeToken<List<WeeklyWineer>> {
    public WeeklyWinnerListTypeToken2() {
    }
}
