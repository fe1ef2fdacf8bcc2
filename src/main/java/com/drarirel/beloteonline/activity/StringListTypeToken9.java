/*
 * Gson type token capturing List<String> for deserializing JSON arrays of strings.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTypeToken9 extends TypeToken<List<String>> {

    public StringListTypeToken9() {
        super();
    }
}
