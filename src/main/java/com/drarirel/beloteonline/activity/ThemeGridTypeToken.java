/*
 * Gson TypeToken subclass capturing List<List<ThemeModel>>, rows of ThemeModel, for nested JSON
 * arrays.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.ThemeModel;

import java.util.List;

class ThemeGridTypeToken extends TypeToken<List<List<ThemeModel>>> {
    public ThemeGridTypeToken() {}
}
