/*
 * Supplies Gson with Offerdata's Type through TypeToken for JSON deserialization calls.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.Offerdata;

class OfferDataTypeToken2 extends TypeToken<Offerdata> {
    public OfferDataTypeToken2() {
    }
}
