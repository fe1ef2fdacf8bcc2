/*
 * Gson type token that captures List<Integer>, so a JSON array deserializes as Integer values.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class IntegerListToken extends TypeToken<List<Integer>> {
}
