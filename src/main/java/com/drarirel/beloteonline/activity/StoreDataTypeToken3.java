/*
 * Gson type token carrying the StoreData type for parsing JSON objects.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.StoreData;

class StoreDataTypeToken3 extends TypeToken<StoreData> {
    public StoreDataTypeToken3() {}
}
