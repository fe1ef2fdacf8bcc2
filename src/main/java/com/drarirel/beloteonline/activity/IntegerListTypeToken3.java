/*
 * Gson type token for List<Integer>, keeping the element type for deserialization.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class IntegerListTypeToken3 extends TypeToken<List<Integer>> {
    public IntegerListTypeToken3() {
    }
}
