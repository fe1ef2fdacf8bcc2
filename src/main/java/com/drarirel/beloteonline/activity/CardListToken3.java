/*
 * Gson type token that captures List<CardData>, so a JSON array deserializes into typed CardData
 * elements.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.CardData;

import java.util.List;

class CardListToken3 extends TypeToken<List<CardData>> {
}
