/*
 * Captures the generic type List<CardData> as a runtime Type, so Gson can parse JSON arrays into
 * card lists.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.CardData;

import java.util.List;

class CardDataListToken2 extends TypeToken<List<CardData>> {
    public CardDataListToken2() {
    }
}
