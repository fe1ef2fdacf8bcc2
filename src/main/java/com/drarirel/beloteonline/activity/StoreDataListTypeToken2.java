package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.StoreData;

import java.util.List;

/**
 * Captures List<StoreData> as a runtime type for Gson deserialization.
 */
class StoreDataListTypeToken2 extends TypeToken<List<StoreData>> {
   public StoreDataListTypeToken2() {
   }
}
