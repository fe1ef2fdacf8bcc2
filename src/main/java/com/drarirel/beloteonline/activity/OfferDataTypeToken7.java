/*
 * A Gson TypeToken subclass that gives the Offerdata type to Gson for parsing.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.Offerdata;

class OfferDataTypeToken7 extends TypeToken<Offerdata> {
    public OfferDataTypeToken7() {
    }
}
