/*
 * Gson type token that keeps the generic type List<CardData> available at runtime for
 * deserialization.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.CardData;

import java.util.List;

class CardDataListTypeToken3 extends TypeToken<List<CardData>> {
    public CardDataListTypeToken3() {}
}
