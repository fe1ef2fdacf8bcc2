/*
 * Supplies StoreData as a Gson TypeToken, for reading a single StoreData from JSON.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.StoreData;

class StoreEntryTypeToken extends TypeToken<StoreData> {
    public StoreEntryTypeToken() {}
}
