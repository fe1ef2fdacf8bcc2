package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.StoreData;

/**
 * Captures StoreData as a Gson type token.
 */
class StoreInfoToken extends TypeToken<StoreData> {
    public StoreInfoToken() {}
}
