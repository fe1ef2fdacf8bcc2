/*
 * Gson type token for List<String> that keeps the element type past erasure.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTypeToken14 extends TypeToken<List<String>> {
    public StringListTypeToken14() {}
}
