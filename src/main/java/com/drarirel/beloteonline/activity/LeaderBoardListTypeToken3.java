/*
 * Gson type token for List<LeaderBoardModel> that keeps the element type past erasure during
 * deserialisation.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.LeaderBoardModel;

import java.util.List;

class LeaderBoardListTypeToken3 extends TypeToken<List<LeaderBoardModel>> {
    public LeaderBoardListTypeToken3() {}
}
