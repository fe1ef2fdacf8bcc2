/*
 * Captures List<String> for Gson, keeping the element type erasure would drop.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTypeToken11 extends TypeToken<List<String>> {
    public StringListTypeToken11() {}
}
