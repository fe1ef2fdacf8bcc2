/*
 * Gson type token for a single ThemeModel object rather than a list.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.ThemeModel;

public class ThemeModelTypeToken extends TypeToken<ThemeModel> {
    public ThemeModelTypeToken() {
    }
}
