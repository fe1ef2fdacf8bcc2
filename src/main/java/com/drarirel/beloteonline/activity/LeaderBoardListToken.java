/*
 * Gson TypeToken subclass that keeps the List<LeaderBoardModel> type argument at runtime, so JSON
 * arrays can be parsed into it.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.LeaderBoardModel;

import java.util.List;

  class LeaderBoardListToken extends TypeToken<List<LeaderBoardModel>> {
  	public LeaderBoardListToken() {}
   }
