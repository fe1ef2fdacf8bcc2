/*
 * Gson type token that keeps the List<Integer> element type for deserialization.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class IntegerListTypeToken18 extends TypeToken<List<Integer>> {
    public IntegerListTypeToken18() {}
}
