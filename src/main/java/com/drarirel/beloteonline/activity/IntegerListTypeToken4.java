/*
 * Keeps the generic type List<Integer> at runtime, so Gson can parse JSON into Integer lists.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class IntegerListTypeToken4 extends TypeToken<List<Integer>> {
    public IntegerListTypeToken4() {
    }
}
