/*
 * Gson type token that captures Offerdata for deserialization.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.Offerdata;

class OfferDataToken3 extends TypeToken<Offerdata> {
    public OfferDataToken3() {
    }
}
