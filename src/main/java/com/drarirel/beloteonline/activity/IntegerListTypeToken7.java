/*
 * Captures List<Integer> as a runtime type, so Gson can read JSON arrays of integers.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class IntegerListTypeToken7 extends TypeToken<List<Integer>> {
    public IntegerListTypeToken7() {}
}
