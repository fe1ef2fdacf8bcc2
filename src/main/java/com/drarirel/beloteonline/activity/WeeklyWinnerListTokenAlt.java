/*
 * Another Gson type token for a List of WeeklyWineer, describing the same type as
 * WeeklyWinnerListToken.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.WeeklyWineer;

import java.util.List;

class WeeklyWinnerListTokenAlt extends TypeToken<List<WeeklyWineer>> {
    public WeeklyWinnerListTokenAlt() {
    }
}
