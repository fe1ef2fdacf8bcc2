/*
 * Captures StoreData as a runtime type so Gson can parse one JSON object into it.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.StoreData;

/**
 * Gson TypeToken.
 */
class StoreDataTypeToken4 extends TypeToken<StoreData> {
    public StoreDataTypeToken4() {
    }
}
