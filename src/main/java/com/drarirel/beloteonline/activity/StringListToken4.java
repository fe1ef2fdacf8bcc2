/*
 * Gson type token that keeps List<String> as the element type for parsing.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListToken4 extends TypeToken<List<String>> {
    public StringListToken4() {
    }
}
