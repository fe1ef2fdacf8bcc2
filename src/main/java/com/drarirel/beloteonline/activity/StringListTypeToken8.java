/*
 * Captures List<String> as a runtime type for Gson to parse JSON string arrays.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson TypeToken.
 */
class StringListTypeToken8 extends TypeToken<List < String >> {
    public StringListTypeToken8() {
    }
}
