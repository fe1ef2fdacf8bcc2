/*
 * Gson type token for a List of MuesumModel, used to parse a JSON array of them.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.MuesumModel;

import java.util.List;

class MuesumListTypeToken extends TypeToken<List<MuesumModel>> {
    public MuesumListTypeToken() {
    }
}
