/*
 * Captures List<InviteModel> as a runtime Type so Gson can deserialize JSON arrays into
 * InviteModel lists.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.InviteModel;

import java.util.List;

class InviteModelListTypeToken extends TypeToken<List<InviteModel>> {
    public InviteModelListTypeToken() {
    }
}
