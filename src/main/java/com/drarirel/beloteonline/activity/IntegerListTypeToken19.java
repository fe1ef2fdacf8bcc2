/*
 * Subclassing Gson's TypeToken keeps List<Integer> at runtime for generic deserialization.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class IntegerListTypeToken19 extends TypeToken<List<Integer>> {
    public IntegerListTypeToken19() {}
}
