/*
 * A Gson TypeToken subclass that keeps the List<userData> type so the list can be parsed.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.userData;

import java.util.List;

class UserDataListTypeToken extends TypeToken<List<userData>> {
    public UserDataListTypeToken() {
    }
}
