/*
 * Gson type token keeping List<userData> generics for deserializing JSON user arrays.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.userData;

import java.util.List;

class UserListToken extends TypeToken<List<userData>> {
    public UserListToken() {
    }
}
