package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson type token for List<String>, keeping the element type for deserialization.
 */
class StringListTypeToken4 extends TypeToken<List<String>> {
    public StringListTypeToken4() {
    }
}
