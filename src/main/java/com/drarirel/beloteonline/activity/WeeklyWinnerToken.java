/*
 * Gson type token for a single WeeklyWineer object rather than a list.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.WeeklyWineer;

class WeeklyWinnerToken extends TypeToken<WeeklyWineer> {
    public WeeklyWinnerToken() {
    }
}
