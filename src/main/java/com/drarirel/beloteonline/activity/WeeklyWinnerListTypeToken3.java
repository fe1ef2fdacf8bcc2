/*
 * Gson type token preserving the List<WeeklyWineer> element type through erasure for
 * deserialization.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.WeeklyWineer;

import java.util.List;

class WeeklyWinnerListTypeToken3 extends TypeToken<List<WeeklyWineer>> {
    public WeeklyWinnerListTypeToken3() {}
}
