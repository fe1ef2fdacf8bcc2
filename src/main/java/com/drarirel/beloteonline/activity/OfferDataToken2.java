/*
 * Gson type token that captures Offerdata, so a JSON object deserializes into that class.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.Offerdata;

class OfferDataToken2 extends TypeToken<Offerdata> {
}
