/*
 * Captures List of LeaderBoardModel as a Gson type, so a JSON array deserializes into leaderboard
 * entries.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.LeaderBoardModel;

import java.util.List;

class LeaderBoardListTypeToken4 extends TypeToken<List<LeaderBoardModel>> {
    public LeaderBoardListTypeToken4() {
    }
}
