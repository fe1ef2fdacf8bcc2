/*
 * Gson type token that keeps ArrayList<StoreData> available at runtime, despite erasure, for store
 * item parsing.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.StoreData;

import java.util.ArrayList;

class StoreDataArrayListType extends TypeToken<ArrayList<StoreData>> {
    public StoreDataArrayListType() {}
}
