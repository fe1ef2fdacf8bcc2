/*
 * Gson TypeToken subclass whose getType returns Offerdata for deserialization.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.Offerdata;

class OfferDataTypeToken10 extends TypeToken<Offerdata> {
public OfferDataTypeToken10() {
	}
	}
