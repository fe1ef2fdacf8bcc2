/*
 * Gives Gson the runtime Type List<Long> for deserializing JSON number arrays.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class LongListTypeToken extends TypeToken<List<Long>> {
    public LongListTypeToken() {
    }
}
