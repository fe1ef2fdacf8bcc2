/*
 * Captures List<String> as a runtime type so Gson can deserialize into it.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTypeToken3 extends TypeToken<List<String>> {
    public StringListTypeToken3() {
    }
}
