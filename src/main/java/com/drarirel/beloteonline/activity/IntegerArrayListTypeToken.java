/*
 * Captures ArrayList<Integer> as a runtime type so Gson can deserialize into it.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Gson TypeToken.
 */
class IntegerArrayListTypeToken extends TypeToken<ArrayList<Integer>> {
    public IntegerArrayListTypeToken() {
    }
}
