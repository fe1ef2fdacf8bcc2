/*
 * Gson type token that keeps the generic type List<Integer> available at runtime for
 * deserialization.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class IntegerListTypeToken15 extends TypeToken<List<Integer>> {
    public IntegerListTypeToken15() {}
}
