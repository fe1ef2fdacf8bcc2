/*
 * Gson type token describing ArrayList<Integer> so JSON arrays parse with their element type.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class IntListType extends TypeToken<ArrayList<Integer>> {
    public IntListType() {}
}
