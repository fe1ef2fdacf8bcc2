/*
 * Gson type token that keeps the ArrayList<Integer> element type for deserialization.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class IntListToken extends TypeToken<ArrayList<Integer>> {
    public IntListToken() {
    }
}
