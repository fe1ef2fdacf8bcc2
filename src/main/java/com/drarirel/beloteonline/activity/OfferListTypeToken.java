/*
 * Preserves List<Offerdata> for Gson, so a JSON array deserializes into offer data objects.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.Offerdata;

import java.util.List;

class OfferListTypeToken extends TypeToken<List<Offerdata>> {
   public OfferListTypeToken() {
   }
}
