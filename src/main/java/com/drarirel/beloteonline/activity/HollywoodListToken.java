/*
 * Gson type token that captures List<HollywoodData>, so a JSON array deserializes into typed
 * elements.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.HollywoodData;

import java.util.List;

class HollywoodListToken extends TypeToken<List<HollywoodData>> {
}
