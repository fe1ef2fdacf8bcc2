/*
 * Gson type token for a List of Integer, used to parse a JSON array of numbers.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class IntegerListTypeToken17 extends TypeToken<List<Integer>> {
    public IntegerListTypeToken17() {
    }
}
