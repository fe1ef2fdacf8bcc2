/*
 * Gson type token keeping the List<MuesumModel> element type for parsing JSON arrays.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.MuesumModel;

import java.util.List;

class MuesumModelListType extends TypeToken<List<MuesumModel>> {
    public MuesumModelListType() {}
}
