/*
 * Gson type token that keeps the generic List<MuesumModel> type, so a JSON array can be parsed
 * into it.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.MuesumModel;

import java.util.List;

class MuseumListTypeToken extends TypeToken<List<MuesumModel>> {
    public MuseumListTypeToken() {}
}
