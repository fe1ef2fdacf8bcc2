/*
 * Gives Gson the RWINDataModel type for parsing JSON into that model.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.RWINDataModel;

class RwinDataSecondToken extends TypeToken<RWINDataModel> {
    public RwinDataSecondToken() {}
}
