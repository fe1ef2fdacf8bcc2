/*
 * Gson type token carrying the Offerdata type for parsing JSON objects.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.Offerdata;

class OfferDataTypeToken6 extends TypeToken<Offerdata> {
    public OfferDataTypeToken6() {}
}
