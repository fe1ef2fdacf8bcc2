/*
 * A Gson TypeToken subclass that keeps the List<MuesumModel> element type, which type erasure
 * would otherwise lose.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.MuesumModel;

import java.util.List;

class MuesumModelListTypeToken extends TypeToken<List<MuesumModel>> {
    public MuesumModelListTypeToken() {
    }
}
