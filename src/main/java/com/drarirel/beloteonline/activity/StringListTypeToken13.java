/*
 * Gson type token that keeps the generic type List<String> available at runtime for
 * deserialization.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTypeToken13 extends TypeToken<List<String>> {
    public StringListTypeToken13() {}
}
