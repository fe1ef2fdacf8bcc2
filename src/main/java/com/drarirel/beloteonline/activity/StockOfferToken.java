/*
 * Captures Offerdata as a runtime type so Gson can parse JSON into it.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.Offerdata;

/**
 * Gson TypeToken.
 */
class StockOfferToken extends TypeToken<Offerdata> {
    public StockOfferToken() {
    }
}
