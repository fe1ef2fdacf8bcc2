/*
 * Gson type token that keeps List<CardData> as the element type for deserializing.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.CardData;

import java.util.List;

class CardDataListToken3 extends TypeToken<List<CardData>> {
    public CardDataListToken3() {
    }
}
