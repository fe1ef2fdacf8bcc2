/*
 * Gson type token that keeps the generic List<StoreData> type, so JSON arrays can be parsed into
 * it.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.StoreData;

import java.util.List;

class StoreDataListTypeToken3 extends TypeToken<List<StoreData>> {
    public StoreDataListTypeToken3() {}
}
