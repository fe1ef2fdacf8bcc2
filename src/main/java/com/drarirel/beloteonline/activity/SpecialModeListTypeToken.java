/*
 * Gson type token for List<SpecialMode>; the subclass keeps the generic element type.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.SpecialMode;

import java.util.List;

class SpecialModeListTypeToken extends TypeToken<List<SpecialMode>> {
    public SpecialModeListTypeToken() {}
}
