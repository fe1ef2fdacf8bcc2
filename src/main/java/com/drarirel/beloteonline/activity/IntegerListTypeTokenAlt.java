/*
 * Captures the same type, List<Integer>, as a separate Gson TypeToken subclass.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Gson TypeToken.
 */
class IntegerListTypeTokenAlt extends TypeToken<List<Integer>> {
    public IntegerListTypeTokenAlt() {
    }
}
