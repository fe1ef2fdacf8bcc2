/*
 * Captures the generic type List<userData> so Gson can deserialize a JSON array into that list.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.userData;

import java.util.List;

class UserDataListToken extends TypeToken<List<userData>> {
    public UserDataListToken() {
    }
}
