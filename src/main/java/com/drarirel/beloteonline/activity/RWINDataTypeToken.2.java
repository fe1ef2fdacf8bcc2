package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.RWINDataModel;

/**
 * Subclass captures RWINDataModel as the Gson target type at runtime.
 */
class RWINDataTypeToken extends TypeToken<RWINDataModel> {
    public RWINDataTypeToken() {}
}
