/*
 * Gson type token for CardData, so a JSON object can be deserialized into one.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.CardData;

class CardDataTypeToken extends TypeToken<CardData> {
    public CardDataTypeToken() {
    }
}
