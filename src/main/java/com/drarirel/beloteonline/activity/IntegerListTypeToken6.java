/*
 * Gives Gson the full List<Integer> type, which erasure would otherwise hide at runtime.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class IntegerListTypeToken6 extends TypeToken<List<Integer>> {
   public IntegerListTypeToken6() {
   }
}
