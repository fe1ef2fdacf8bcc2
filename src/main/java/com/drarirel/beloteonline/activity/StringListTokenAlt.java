/*
 * Gson type token capturing List<String> for typed string list deserialization.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTokenAlt extends TypeToken<List<String>> {
    public StringListTokenAlt() {
    }
}
