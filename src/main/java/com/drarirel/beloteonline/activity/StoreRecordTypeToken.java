/*
 * Subclassing TypeToken keeps StoreData as the generic argument that Gson reads at runtime.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.StoreData;

class StoreRecordTypeToken extends TypeToken<StoreData> {
    public StoreRecordTypeToken() {}
}
