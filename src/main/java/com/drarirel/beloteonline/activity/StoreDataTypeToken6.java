/*
 * Captures the StoreData type for Gson deserialization through a TypeToken.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.StoreData;

class StoreDataTypeToken6 extends TypeToken<StoreData> {
    public StoreDataTypeToken6() {}
}
