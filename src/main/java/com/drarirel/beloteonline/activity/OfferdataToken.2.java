package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.Offerdata;

/**
 * The subclass captures the Offerdata type so Gson can deserialize it.
 */
class OfferdataToken extends TypeToken<Offerdata> {
}
