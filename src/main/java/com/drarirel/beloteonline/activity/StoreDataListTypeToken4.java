/*
 * Captures List<StoreData> as a runtime type so Gson can parse a JSON array of store entries.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.StoreData;

import java.util.List;

/**
 * Gson TypeToken.
 */
class StoreDataListTypeToken4 extends TypeToken<List<StoreData>> {
    public StoreDataListTypeToken4() {
    }
}
