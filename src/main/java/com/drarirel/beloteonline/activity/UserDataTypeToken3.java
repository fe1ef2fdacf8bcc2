/*
 * Keeps the userData type for Gson, giving a Type to parse JSON into.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.userData;

class UserDataTypeToken3 extends TypeToken<userData> {
    public UserDataTypeToken3() {
    }
}
