/*
 * Subclass that captures the CardData type for Gson deserialization.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.CardData;

class CardDataTypeToken2 extends TypeToken<CardData> {
    public CardDataTypeToken2() {}
}
