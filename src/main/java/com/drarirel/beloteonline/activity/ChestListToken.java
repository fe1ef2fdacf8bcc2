/*
 * Gson type token that keeps ArrayList<ChestModel> as the element type for deserializing.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.ChestModel;

import java.util.ArrayList;

class ChestListToken extends TypeToken<ArrayList<ChestModel>> {
    public ChestListToken() {
    }
}
