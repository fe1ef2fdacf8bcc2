/*
 * Gson type token holding the generic type List<InviteModel> for deserializing invite lists.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.InviteModel;

import java.util.List;

class InviteListToken extends TypeToken<List<InviteModel>> {
    public InviteListToken() {}
}
