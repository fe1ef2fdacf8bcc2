/*
 * Gson type token that captures List<InviteModel>, so a JSON array deserializes into typed
 * elements.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.InviteModel;

import java.util.List;

class InviteListToken2 extends TypeToken<List<InviteModel>> {
}
