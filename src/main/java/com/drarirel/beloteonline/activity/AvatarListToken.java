/*
 * Captures the generic type List<AvatarModel> so Gson can turn a JSON array into avatar models.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.AvatarModel;

import java.util.List;

class AvatarListToken extends TypeToken<List<AvatarModel>> {
    public AvatarListToken() {
    }
}
