/*
 * Gson type token that keeps the List<CardData> type argument at runtime for deserialization.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.CardData;

import java.util.List;

class CardDataListTypeToken extends TypeToken<List<CardData>> {
    public CardDataListTypeToken() {
    }
}
