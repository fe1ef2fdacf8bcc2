/*
 * Gson type token that keeps the List<String> element type past erasure.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTypeToken17 extends TypeToken<List<String>> {
    public StringListTypeToken17() {}
}
