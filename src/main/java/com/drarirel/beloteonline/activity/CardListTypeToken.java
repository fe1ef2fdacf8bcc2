/*
 * Gives Gson the full List<StoreData.Card> type, which erasure hides from class literals.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.StoreData;

import java.util.List;

class CardListTypeToken extends TypeToken<List<StoreData.Card>> {
    public CardListTypeToken() {}
}
