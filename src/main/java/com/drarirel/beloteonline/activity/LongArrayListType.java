/*
 * Gson type token that keeps the generic type ArrayList<Long> available at runtime.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class LongArrayListType extends TypeToken<ArrayList<Long>> {
    public LongArrayListType() {}
}
