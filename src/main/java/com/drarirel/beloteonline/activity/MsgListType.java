/*
 * Gson type token capturing List<MsgModel> so message arrays deserialize with their element type.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.MsgModel;

import java.util.List;

class MsgListType extends TypeToken<List<MsgModel>> {
    public MsgListType() {}
}
