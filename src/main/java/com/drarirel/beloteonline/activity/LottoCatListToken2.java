/*
 * Gson TypeToken subclass that keeps the List<LottoCatModel> type argument at runtime, so JSON
 * arrays can be parsed into it.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.LottoCatModel;

import java.util.List;

    class LottoCatListToken2 extends TypeToken<List<LottoCatModel>> {
    	public LottoCatListToken2() {}
    }
