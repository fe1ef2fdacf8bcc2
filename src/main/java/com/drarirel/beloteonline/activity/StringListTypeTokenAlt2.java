/*
 * Captures the same type, List<String>, as a separate Gson TypeToken subclass.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson TypeToken.
 */
class StringListTypeTokenAlt2 extends TypeToken<List<String>> {
    public StringListTypeTokenAlt2() {
    }
}
