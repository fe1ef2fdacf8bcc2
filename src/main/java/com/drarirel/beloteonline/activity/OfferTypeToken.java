/*
 * Hands Gson the Offerdata type through a TypeToken, so one JSON object maps onto one offer.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.Offerdata;

class OfferTypeToken extends TypeToken<Offerdata> {
   public OfferTypeToken() {
   }
}
