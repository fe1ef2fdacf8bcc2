/*
 * A Gson TypeToken subclass that also keeps the List<String> type for Gson parsing.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTypeTokenAlt extends TypeToken<List<String>> {
    public StringListTypeTokenAlt() {
    }
}
