/*
 * Captures the generic type List of AvatarModel so Gson can parse a JSON array into avatar
 * objects.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.AvatarModel;

import java.util.List;

class AvatarListTypeToken4 extends TypeToken<List<AvatarModel>> {
    public AvatarListTypeToken4() {
    }
}
