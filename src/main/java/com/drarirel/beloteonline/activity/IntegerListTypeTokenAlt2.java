/*
 * Another Gson type token for a List of Integer, describing the same type as
 * IntegerListTypeToken17.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class IntegerListTypeTokenAlt2 extends TypeToken<List<Integer>> {
    public IntegerListTypeTokenAlt2() {
    }
}
