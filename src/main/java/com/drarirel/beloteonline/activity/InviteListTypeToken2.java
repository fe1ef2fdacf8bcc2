/*
 * Gson type token capturing List<InviteModel>, letting a JSON array deserialize into typed invite
 * models.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.InviteModel;

import java.util.List;

class InviteListTypeToken2 extends TypeToken<List<InviteModel>> {

    public InviteListTypeToken2() {
        super();
    }
}
