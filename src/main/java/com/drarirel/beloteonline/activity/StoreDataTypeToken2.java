/*
 * Gives Gson the StoreData type through a TypeToken subclass, for reading one object.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.StoreData;

class StoreDataTypeToken2 extends TypeToken<StoreData> {
    public StoreDataTypeToken2() {}
}
