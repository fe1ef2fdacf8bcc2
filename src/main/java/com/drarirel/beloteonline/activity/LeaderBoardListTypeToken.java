/*
 * Gson type token that keeps the List<LeaderBoardModel> generic type for deserializing leaderboard
 * lists.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.LeaderBoardModel;

import java.util.List;

class LeaderBoardListTypeToken extends TypeToken<List<LeaderBoardModel>> {
	public LeaderBoardListTypeToken() {}
}
