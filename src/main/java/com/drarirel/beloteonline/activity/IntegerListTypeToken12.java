/*
 * Gson type token capturing List<Integer> for deserializing JSON arrays of integers.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class IntegerListTypeToken12 extends TypeToken<List<Integer>> {

    public IntegerListTypeToken12() {
        super();
    }

}
