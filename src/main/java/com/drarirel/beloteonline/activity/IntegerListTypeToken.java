package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

// Captures the generic type for Gson.
class IntegerListTypeToken extends TypeToken<List<Integer>> {
    /**
     * Subclassing keeps List<Integer> readable through reflection at runtime.
     */
    public IntegerListTypeToken() {
        super();
    }
}
