/*
 * Gson TypeToken subclass whose captured List<QuestModel> type lets Gson build quest objects from
 * a JSON array.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.QuestModel;

import java.util.List;

class QuestListTypeToken4 extends TypeToken<List<QuestModel>> {
    public QuestListTypeToken4() {}
}
