/*
 * A Gson TypeToken subclass that keeps the full List<Integer> type for deserialization.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class IntegerListTypeToken10 extends TypeToken<List<Integer>> {
    public IntegerListTypeToken10() {
    }
}
