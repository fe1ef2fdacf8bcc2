/*
 * Gson type token that captures List<CardData>, so a JSON array deserializes into CardData
 * elements rather than untyped maps.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.CardData;

import java.util.List;

class CardListTokenB extends TypeToken<List<CardData>> {
    public CardListTokenB() {}
}
