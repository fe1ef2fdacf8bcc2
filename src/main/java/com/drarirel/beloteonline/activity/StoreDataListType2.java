/*
 * Gson type token keeping the List<StoreData> element type for parsing JSON arrays.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.StoreData;

import java.util.List;

class StoreDataListType2 extends TypeToken<List<StoreData>> {
    public StoreDataListType2() {}
}
