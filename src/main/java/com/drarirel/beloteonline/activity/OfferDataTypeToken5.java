/*
 * Gson type token for deserializing a single Offerdata object.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.Offerdata;

class OfferDataTypeToken5 extends TypeToken<Offerdata> {
	public OfferDataTypeToken5() {}
}
