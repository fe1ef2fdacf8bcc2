/*
 * Supplies Gson with the Type of Tournament.PlayerJoinData for JSON deserialization.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

class PlayerJoinDataTypeToken extends TypeToken<Tournament.PlayerJoinData> {
    public PlayerJoinDataTypeToken() {
    }
}
