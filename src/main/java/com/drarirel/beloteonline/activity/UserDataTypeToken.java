/*
 * Gson type token for the userData class, supplying its Type for deserialization.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.userData;

class UserDataTypeToken extends TypeToken<userData> {
    public UserDataTypeToken() {
    }
}
