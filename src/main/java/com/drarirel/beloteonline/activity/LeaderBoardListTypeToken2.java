/*
 * Captures List<LeaderBoardModel> so Gson can parse a JSON array despite generic type erasure.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.LeaderBoardModel;

import java.util.List;

class LeaderBoardListTypeToken2 extends TypeToken<List<LeaderBoardModel>>
{
	public LeaderBoardListTypeToken2()
	{
		super();
	}
}
