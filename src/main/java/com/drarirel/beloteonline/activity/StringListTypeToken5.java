package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures List<String> for Gson, since erasure leaves no List<String>.class.
 */
class StringListTypeToken5 extends TypeToken<List<String>> {
   public StringListTypeToken5() {
   }
}
