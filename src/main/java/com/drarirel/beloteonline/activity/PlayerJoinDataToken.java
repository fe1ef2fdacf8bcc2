/*
 * Gson type token that captures the nested Tournament.PlayerJoinData type for JSON
 * deserialization.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

class PlayerJoinDataToken extends TypeToken<Tournament.PlayerJoinData> {
}
