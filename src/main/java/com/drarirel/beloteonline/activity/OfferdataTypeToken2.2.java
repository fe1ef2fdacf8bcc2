package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.Offerdata;

/**
 * Gson type token for Offerdata. The subclass keeps the generic type available at runtime for
 * deserialisation.
 */
class OfferdataTypeToken2 extends TypeToken<Offerdata>
{
    public OfferdataTypeToken2() {
    }
}
