/*
 * Subclassing TypeToken keeps Tournament.PlayerJoinData available as a runtime Type for Gson
 * parsing.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

class PlayerJoinDataToken3 extends TypeToken<Tournament.PlayerJoinData> {
    public PlayerJoinDataToken3() {
    }
}
