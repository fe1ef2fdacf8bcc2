/*
 * Gson type token that captures List<QuestModel>, so quest arrays deserialize into typed
 * QuestModel elements.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.QuestModel;

import java.util.List;

class QuestListToken extends TypeToken<List<QuestModel>> {
    public QuestListToken() {}
}
