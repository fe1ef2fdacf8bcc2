/*
 * Supplies Gson with userData's Type via TypeToken for JSON deserialization calls.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.userData;

class UserDataTypeToken2 extends TypeToken<userData> {
    public UserDataTypeToken2() {
    }
}
