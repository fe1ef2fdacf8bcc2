/*
 * Gson type token whose Type resolves to LiveTableModel, for passing to Gson when deserializing.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.LiveTableModel;

class LiveTableTypeToken2 extends TypeToken<LiveTableModel> {
    public LiveTableTypeToken2() {}
}
