/*
 * Captures ArrayList<StoreData> as a runtime type, so Gson can read JSON arrays into StoreData
 * objects.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.StoreData;

import java.util.ArrayList;

class StoreArrayListTypeToken extends TypeToken<ArrayList<StoreData>> {
    public StoreArrayListTypeToken() {}
}
