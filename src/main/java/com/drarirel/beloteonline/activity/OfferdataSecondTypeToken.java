/*
 * Gson type token for Offerdata, the same type that OfferdataTypeToken3 captures.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.Offerdata;

class OfferdataSecondTypeToken extends TypeToken<Offerdata> {
    public OfferdataSecondTypeToken() {}
} // OfferdataSecondTypeToken
