/*
 * Gson type token for the non-generic Offerdata type, used where a Type object is needed.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.Offerdata;

class OfferDataTypeToken extends TypeToken<Offerdata> {
    public OfferDataTypeToken() {
    }
}
