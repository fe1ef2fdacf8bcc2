package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.RWINDataModel;

/**
 * A Gson TypeToken captures RWINDataModel for deserialization.
 */
class RwinDataTypeToken extends TypeToken<RWINDataModel> {
   public RwinDataTypeToken() {
   }
}
