/*
 * Keeps the generic type List<Long> at runtime, so Gson can parse JSON into Long lists.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class LongListTypeToken4 extends TypeToken<List<Long>> {
    public LongListTypeToken4() {
    }
}
