/*
 * Gson type token keeping the List<InviteModel> element type for parsing JSON arrays.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.InviteModel;

import java.util.List;

class InviteModelListType extends TypeToken<List<InviteModel>> {
    public InviteModelListType() {}
}
