/*
 * Gson type token that keeps List<StoreData> available at runtime for deserialising store lists.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.StoreData;

import java.util.List;

class StoreDataListType extends TypeToken<List<StoreData>> {
    public StoreDataListType() {}
}
