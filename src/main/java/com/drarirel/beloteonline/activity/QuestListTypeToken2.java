package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.QuestModel;

import java.util.List;

// Captures the generic type for Gson.
class QuestListTypeToken2 extends TypeToken<List<QuestModel>> {
    /**
     * Subclassing keeps List<QuestModel> readable through reflection at runtime.
     */
    public QuestListTypeToken2() {
        super();
    }
}
