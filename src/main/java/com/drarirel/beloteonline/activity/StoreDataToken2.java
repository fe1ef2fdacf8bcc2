package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.StoreData;

/**
 * Captures StoreData as a Gson type token.
 */
class StoreDataToken2 extends TypeToken<StoreData> {
    public StoreDataToken2() {}
}
