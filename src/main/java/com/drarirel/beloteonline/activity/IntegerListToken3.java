/*
 * Gson type token that keeps List<Integer> as the element type for parsing.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class IntegerListToken3 extends TypeToken<List<Integer>> {
    public IntegerListToken3() {
    }
}
