/*
 * Gson type token keeping the List<LeagueMaster.RejoinModel> element type at runtime.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class RejoinModelListType extends TypeToken<List<LeagueMaster.RejoinModel>> {
    public RejoinModelListType() {}
}
