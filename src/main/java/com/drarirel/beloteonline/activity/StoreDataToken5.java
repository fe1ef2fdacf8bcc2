/*
 * Gson type token for deserializing JSON directly into a StoreData object.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.StoreData;

class StoreDataToken5 extends TypeToken<StoreData> {
    public StoreDataToken5() {
    }
}
