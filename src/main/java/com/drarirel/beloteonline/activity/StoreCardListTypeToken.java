/*
 * Gson type token keeping List<StoreData.Card> at runtime, so a JSON array decodes into store card
 * objects.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.StoreData;

import java.util.List;

class StoreCardListTypeToken extends TypeToken<List<StoreData.Card>> {
    public StoreCardListTypeToken() {
    }
}
