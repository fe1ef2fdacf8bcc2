/*
 * Gson TypeToken keeping the ArrayList<Integer> element type when deserializing.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class IntegerListTypeToken13 extends TypeToken<ArrayList<Integer>> {
    public IntegerListTypeToken13() {}
}
