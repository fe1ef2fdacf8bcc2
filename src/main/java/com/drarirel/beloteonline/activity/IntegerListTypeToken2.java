/*
 * Gson type token keeping the List<Integer> type argument for deserialization.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class IntegerListTypeToken2 extends TypeToken<List<Integer>> {
    public IntegerListTypeToken2() {
    }
}
