/*
 * Gson type token that keeps the List<Long> element type past erasure.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class LongListTypeToken9 extends TypeToken<List<Long>> {
    public LongListTypeToken9() {}
}
