/*
 * Gson type token that keeps the List<Integer> element type at runtime.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class IntegerListType extends TypeToken<List<Integer>> {
    public IntegerListType() {}
}
