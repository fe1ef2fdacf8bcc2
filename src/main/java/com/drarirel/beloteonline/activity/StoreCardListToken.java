/*
 * Gson type token that keeps List<StoreData.Card> as the element type for deserializing.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.StoreData;

import java.util.List;

class StoreCardListToken extends TypeToken<List<StoreData.Card>> {
    public StoreCardListToken() {
    }
}
