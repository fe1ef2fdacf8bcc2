/*
 * Gson type token that keeps List<InviteModel> at runtime, so JSON arrays deserialize into invite
 * models.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.InviteModel;

import java.util.List;

class InviteListTypeToken extends TypeToken<List<InviteModel>> {
    public InviteListTypeToken() {
    }
}
