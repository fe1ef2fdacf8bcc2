/*
 * Gson type token holding the generic type List<LottoCatModel> for deserializing lotto category
 * lists.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.LottoCatModel;

import java.util.List;

class LottoCatListToken extends TypeToken<List<LottoCatModel>> {
    public LottoCatListToken() {}
}
