/*
 * Gson type token capturing List<Integer>, so parsed JSON keeps its element type.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class IntegerListTypeToken5 extends TypeToken<List<Integer>> {
    public IntegerListTypeToken5() {}
} // IntegerListTypeToken5
