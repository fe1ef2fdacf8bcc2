/*
 * Gson type token preserving the nested List<List<ThemeModel>> type through erasure for
 * deserialization.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.ThemeModel;

import java.util.List;

class ThemeListListTypeToken extends TypeToken<List<List<ThemeModel>>> {
    public ThemeListListTypeToken() {}
}
