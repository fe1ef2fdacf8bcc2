/*
 * Captures the StoreData type so Gson can deserialize JSON into it.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.StoreData;

class StoreDataToken4 extends TypeToken<StoreData> {
}
