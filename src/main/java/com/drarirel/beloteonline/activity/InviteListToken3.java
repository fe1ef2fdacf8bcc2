/*
 * Gson type token that captures List<InviteModel> so the element type survives deserialization.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.InviteModel;

import java.util.List;

class InviteListToken3 extends TypeToken<List<InviteModel>> {
    public InviteListToken3() {
    }
}
