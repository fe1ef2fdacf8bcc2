/*
 * Gson type token that captures Tournament.PlayerJoinData for deserialization.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

class PlayerJoinDataToken2 extends TypeToken<Tournament.PlayerJoinData> {
    public PlayerJoinDataToken2() {
    }
}
