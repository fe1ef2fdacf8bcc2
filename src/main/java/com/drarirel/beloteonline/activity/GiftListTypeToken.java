package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.GiftModel;

import java.util.List;

/**
 * Subclass keeps List<GiftModel> past erasure so Gson builds GiftModel elements.
 */
class GiftListTypeToken extends TypeToken<List<GiftModel>> {
    public GiftListTypeToken() {}
}
