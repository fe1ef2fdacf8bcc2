/*
 * Gson type token that captures List<Integer> for deserialization.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class IntegerListToken2 extends TypeToken<List<Integer>> {
    public IntegerListToken2() {
    }
}
