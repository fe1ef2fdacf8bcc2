/*
 * Gives Gson the full generic type List<Long> for deserialization.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class LongListTypeToken7 extends TypeToken<List<Long>> {
    public LongListTypeToken7() {}
}
