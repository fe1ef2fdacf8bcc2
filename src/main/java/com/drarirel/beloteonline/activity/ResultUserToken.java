/*
 * Gson type token keeping the generic List<Player> type, which erasure would otherwise lose.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.Player;

import java.util.List;

class ResultUserToken extends TypeToken<List<Player>> { public ResultUserToken() {} }
