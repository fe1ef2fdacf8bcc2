/*
 * Captures the userData type so Gson can deserialize JSON into it.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.userData;

class UserDataToken extends TypeToken<userData> {
}
