/*
 * Gson type token that names LiveTournamentModel as the target type for deserialisation.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.LiveTournamentModel;

class LiveTournamentTypeToken extends TypeToken<LiveTournamentModel> {
    public LiveTournamentTypeToken() {}
}
