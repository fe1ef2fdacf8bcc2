/*
 * Captures List<Integer> as a runtime type for Gson to deserialize JSON into.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson TypeToken.
 */
class IntegerListTypeToken11 extends TypeToken<List<Integer>> {
    public IntegerListTypeToken11() {
    }
}
