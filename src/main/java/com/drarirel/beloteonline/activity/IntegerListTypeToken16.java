/*
 * Gson type token for List<Integer> that keeps the element type past erasure.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class IntegerListTypeToken16 extends TypeToken<List<Integer>> {
    public IntegerListTypeToken16() {}
}
