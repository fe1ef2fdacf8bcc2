package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.Offerdata;

/**
 * Subclass captures Offerdata as the Gson deserialization target at runtime.
 */
class OfferDataTypeToken3 extends TypeToken<Offerdata> {
    public OfferDataTypeToken3() {}
}
