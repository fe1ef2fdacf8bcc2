/*
 * Gson type token for List<Long>, keeping the element type for deserialization.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class LongListTypeToken3 extends TypeToken<List<Long>> {
    public LongListTypeToken3() {
    }
}
