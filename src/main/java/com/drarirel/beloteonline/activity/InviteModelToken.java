/*
 * Captures the InviteModel type so Gson can deserialize JSON into it.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.InviteModel;

class InviteModelToken extends TypeToken<InviteModel> {
}
