/*
 * Gives Gson the full generic type List<String> for deserialization.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTypeToken12 extends TypeToken<List<String>> {
    public StringListTypeToken12() {}
}
