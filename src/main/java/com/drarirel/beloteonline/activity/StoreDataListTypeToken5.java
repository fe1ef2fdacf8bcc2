/*
 * Gson type token capturing List<StoreData> so JSON arrays deserialize into typed store entries.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.StoreData;

import java.util.List;

class StoreDataListTypeToken5 extends TypeToken<List<StoreData>> {

    public StoreDataListTypeToken5() {
        super();
    }
}
