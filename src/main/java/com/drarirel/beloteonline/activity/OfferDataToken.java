/*
 * Gson type token for reading a JSON object into a single Offerdata.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.Offerdata;

class OfferDataToken extends TypeToken<Offerdata> {
    public OfferDataToken() {}
}
