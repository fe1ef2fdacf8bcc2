/*
 * Captures List<Long> as a runtime type so Gson can deserialize into it.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class LongListTypeToken2 extends TypeToken<List<Long>> {
    public LongListTypeToken2() {
    }
}
