/*
 * Gson type token for a single Offerdata object, passed where Gson expects a Type.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.Offerdata;

class OfferDataTypeToken9 extends TypeToken<Offerdata> {

    public OfferDataTypeToken9() {
        super();
    }
}
