/*
 * Captures List<CardData> as a runtime Type so Gson can deserialize JSON arrays of CardData.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.CardData;

import java.util.List;

class CardDataListTypeToken2 extends TypeToken<List<CardData>> {
    public CardDataListTypeToken2() {
    }
}
