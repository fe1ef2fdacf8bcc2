/*
 * Captures ArrayList<Integer> so Gson can deserialize JSON integer arrays into it.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class IntegerListTypeToken14 extends TypeToken<ArrayList<Integer>> {
    public IntegerListTypeToken14() {}
}
