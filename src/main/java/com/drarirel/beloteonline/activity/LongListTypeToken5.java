/*
 * Captures a list of ArrayList<Long> for Gson, so it can read nested JSON arrays of longs.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

class LongListTypeToken5 extends TypeToken<List<ArrayList<Long>>> {
    public LongListTypeToken5() {}
}
