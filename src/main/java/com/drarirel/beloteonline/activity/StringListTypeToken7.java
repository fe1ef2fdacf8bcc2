/*
 * A Gson TypeToken subclass that keeps the full List<String> type for deserialization.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTypeToken7 extends TypeToken<List<String>> {
    public StringListTypeToken7() {
    }
}
