/*
 * Gson type token holding the generic type List<String> for deserializing string arrays.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class NameListToken extends TypeToken<List<String>> {
    public NameListToken() {}
}
