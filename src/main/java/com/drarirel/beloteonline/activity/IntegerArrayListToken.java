/*
 * Gson type token that keeps ArrayList<Integer> as the element type for parsing.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class IntegerArrayListToken extends TypeToken<ArrayList<Integer>> {
    public IntegerArrayListToken() {
    }
}
