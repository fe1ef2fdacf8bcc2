/*
 * Gson type token for List<StoreData>, the same type that StoreDataListTypeToken captures.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.StoreData;

import java.util.List;

class StoreDataTokenList extends TypeToken<List<StoreData>> {
    public StoreDataTokenList() {}
} // StoreDataTokenList
