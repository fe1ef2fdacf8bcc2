package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.StoreData;

/**
 * Gson type token; getType() yields StoreData for deserialising.
 */
class StoreDataToken3 extends TypeToken<StoreData> {
}
