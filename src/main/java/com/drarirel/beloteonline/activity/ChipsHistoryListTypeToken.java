/*
 * Gson type token capturing List<ChipsHistoryModel>, so JSON arrays deserialize into typed
 * chip-history lists.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.ChipsHistoryModel;

import java.util.List;

class ChipsHistoryListTypeToken extends TypeToken<List<ChipsHistoryModel>> {

    public ChipsHistoryListTypeToken() {
        super();
    }
}
