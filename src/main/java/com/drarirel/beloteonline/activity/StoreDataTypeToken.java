package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.StoreData;

/**
 * Gson type token that keeps StoreData available at runtime for deserialization.
 */
class StoreDataTypeToken extends TypeToken<StoreData> {
    public StoreDataTypeToken() {
    }
}
