/*
 * Gson type token for a List of String, used to parse a JSON array of strings.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTypeToken15 extends TypeToken<List<String>> {
    public StringListTypeToken15() {
    }
}
