/*
 * Gson type token preserving List<LiveTournamentModel> so JSON arrays deserialize into typed
 * tournament models.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.LiveTournamentModel;

import java.util.List;

class LiveTournamentListToken extends TypeToken<List<LiveTournamentModel>> {
    public LiveTournamentListToken() {
    }
}
