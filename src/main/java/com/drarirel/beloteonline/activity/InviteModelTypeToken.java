/*
 * Gson TypeToken subclass whose getType returns InviteModel for deserialization.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.InviteModel;

class InviteModelTypeToken extends TypeToken<InviteModel> {
     public InviteModelTypeToken() {
	}
	}
