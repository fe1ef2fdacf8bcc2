/*
 * Gson type token capturing List<StoreData>, so StoreData entries deserialize as a typed list.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.StoreData;

import java.util.List;

class StoreDataListTypeToken7 extends TypeToken<List<StoreData>> {
    public StoreDataListTypeToken7() {
    }
}
