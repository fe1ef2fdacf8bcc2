/*
 * Gson type token that keeps List<Long> as the element type for parsing.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class LongListToken extends TypeToken<List<Long>> {
    public LongListToken() {
    }
}
