/*
 * Gson type token for an ArrayList of MsgModel, so parsed message lists come back as an ArrayList.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.MsgModel;

import java.util.ArrayList;

class MsgModelListTypeToken extends TypeToken<ArrayList<MsgModel>> {
    public MsgModelListTypeToken() {
    }
}
