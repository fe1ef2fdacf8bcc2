/*
 * Subclassing TypeToken keeps the List<CardData> argument, so Gson can deserialize JSON into a
 * typed CardData list.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.CardData;

import java.util.List;

class CardDataListTypeToken4 extends TypeToken<List<CardData>> {
    public CardDataListTypeToken4() {
    }
}
