/*
 * Gson type token for reading JSON into Tournament.PlayerJoinData.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

class PlayerJoinToken extends TypeToken<Tournament.PlayerJoinData> {
    public PlayerJoinToken() {}
}
