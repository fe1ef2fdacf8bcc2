/*
 * Gson type token for StoreData, used where a typed token object is required.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.StoreData;

class StoreDataToken extends TypeToken<StoreData> {
    public StoreDataToken() {}
}
