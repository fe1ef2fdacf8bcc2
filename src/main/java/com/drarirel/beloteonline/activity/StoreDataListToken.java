/*
 * Gson type token that captures List<StoreData> so the element type survives deserialization.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.StoreData;

import java.util.List;

class StoreDataListToken extends TypeToken<List<StoreData>> {
    public StoreDataListToken() {
    }
}
