/*
 * Captures List<StoreData> for Gson; the subclass keeps the generic element type available at
 * runtime.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.StoreData;

import java.util.List;

class StoreListTypeToken2 extends TypeToken<List<StoreData>> {
    public StoreListTypeToken2() {}
}
