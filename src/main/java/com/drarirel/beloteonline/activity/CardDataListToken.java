/*
 * Gson type token that carries the generic type List<CardData> for deserializing a JSON array.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.CardData;

import java.util.List;

class CardDataListToken extends TypeToken<List<CardData>> {
    public CardDataListToken() {}
}
