/*
 * Subclass keeps List<String> so Gson can rebuild typed string lists.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTypeToken16 extends TypeToken<List<String>> {
    public StringListTypeToken16() {
    }
}
