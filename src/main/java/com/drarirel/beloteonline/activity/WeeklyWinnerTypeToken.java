/*
 * Captures the WeeklyWineer type for Gson deserialization through a TypeToken.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.WeeklyWineer;

class WeeklyWinnerTypeToken extends TypeToken<WeeklyWineer> {
    public WeeklyWinnerTypeToken() {}
}
