/*
 * Gson type token holding the generic type List<QuestModel> for deserializing quest lists.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.QuestModel;

import java.util.List;

class QuestListToken2 extends TypeToken<List<QuestModel>> {
    public QuestListToken2() {}
}
