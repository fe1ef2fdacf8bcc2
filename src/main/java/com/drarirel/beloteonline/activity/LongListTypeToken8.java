/*
 * Gson type token that keeps List<Long> for typed deserialization.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class LongListTypeToken8 extends TypeToken<List<Long>> {
    public LongListTypeToken8() {
    }
}
