/*
 * Captures ArrayList<StoreData> as a Gson TypeToken so JSON deserializes into a typed StoreData
 * list.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.StoreData;

import java.util.ArrayList;

class StoreDataListTypeToken6 extends TypeToken<ArrayList<StoreData>> {
    public StoreDataListTypeToken6() {}
}
