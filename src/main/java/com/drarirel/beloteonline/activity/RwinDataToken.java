/*
 * Captures RWINDataModel as a runtime type so Gson can parse JSON into it.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.RWINDataModel;

/**
 * Gson TypeToken.
 */
class RwinDataToken extends TypeToken<RWINDataModel> {
    public RwinDataToken() {
    }
}
