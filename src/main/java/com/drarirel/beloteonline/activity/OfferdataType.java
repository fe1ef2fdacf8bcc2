/*
 * Gson type token for parsing JSON into a single Offerdata object.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.Offerdata;

class OfferdataType extends TypeToken<Offerdata> {
    public OfferdataType() {}
}
