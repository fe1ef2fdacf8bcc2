/*
 * Gson type token that captures List<String>, so JSON string arrays deserialize with their element
 * type.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListToken extends TypeToken<List<String>> {
    public StringListToken() {}
}
