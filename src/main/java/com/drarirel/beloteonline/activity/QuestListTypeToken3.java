/*
 * Gson type token keeping List<QuestModel> at runtime, so quest arrays deserialize into their
 * model class.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.QuestModel;

import java.util.List;

class QuestListTypeToken3 extends TypeToken<List<QuestModel>> {
    public QuestListTypeToken3() {
    }
}
