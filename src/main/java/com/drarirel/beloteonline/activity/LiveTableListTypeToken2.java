/*
 * Captures List<LiveTableModel> as a Gson TypeToken so JSON deserializes into that typed list.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.LiveTableModel;

import java.util.List;

class LiveTableListTypeToken2 extends TypeToken<List<LiveTableModel>> {
    public LiveTableListTypeToken2() {}
}
