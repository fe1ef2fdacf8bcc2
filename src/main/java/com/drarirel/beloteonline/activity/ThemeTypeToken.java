package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.ThemeModel;

// Captures the generic type for Gson.
class ThemeTypeToken extends TypeToken<ThemeModel> {
    /**
     * Subclassing keeps ThemeModel readable through reflection at runtime.
     */
    public ThemeTypeToken() {
        super();
    }
}
