package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.Offerdata;

class OfferdataTypeToken extends TypeToken<Offerdata> {
    public OfferdataTypeToken() {
    }
}
