/*
 * Gson type token that keeps the generic type ArrayList<AvatarModel> available at runtime for
 * deserialization.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.AvatarModel;

import java.util.ArrayList;

class AvatarListTypeToken3 extends TypeToken<ArrayList<AvatarModel>> {
    public AvatarListTypeToken3() {}
}
