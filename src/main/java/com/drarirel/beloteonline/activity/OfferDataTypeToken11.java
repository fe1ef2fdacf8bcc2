/*
 * Captures the Offerdata type for Gson deserialization through a TypeToken.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.Offerdata;

class OfferDataTypeToken11 extends TypeToken<Offerdata> {
    public OfferDataTypeToken11() {}
}
