/*
 * Gson type token that captures List<String> for deserialization.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListToken3 extends TypeToken<List<String>> {
    public StringListToken3() {
    }
}
