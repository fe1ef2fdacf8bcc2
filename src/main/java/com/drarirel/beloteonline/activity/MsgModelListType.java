/*
 * Gson type token that keeps List<MsgModel> available at runtime for deserialising message lists.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.MsgModel;

import java.util.List;

class MsgModelListType extends TypeToken<List<MsgModel>> {
    public MsgModelListType() {}
}
