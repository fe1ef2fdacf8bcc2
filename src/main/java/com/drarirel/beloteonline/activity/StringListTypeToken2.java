package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

// Captures the generic type for Gson.
class StringListTypeToken2 extends TypeToken<List<String>> {
    /**
     * Subclassing keeps List<String> readable through reflection at runtime.
     */
    public StringListTypeToken2() {
        super();
    }
}
