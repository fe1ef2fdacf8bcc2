/*
 * Captures the type List<AvatarModel> for Gson, which erasure would otherwise hide.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.AvatarModel;

import java.util.List;

class AvatarListTypeToken extends TypeToken<List<AvatarModel>> {
    public AvatarListTypeToken() {}
}
