/*
 * Gson type token that describes the Offerdata type for deserialization.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.Offerdata;

class GoldBundleOfferToken extends TypeToken<Offerdata> { public GoldBundleOfferToken() {} }
