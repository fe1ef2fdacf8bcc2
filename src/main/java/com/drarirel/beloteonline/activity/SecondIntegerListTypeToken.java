/*
 * Gson type token capturing List<Integer>, the same target type as IntegerListTypeToken9.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * TypeToken for List<Integer>.
 */
class SecondIntegerListTypeToken extends TypeToken<List<Integer>> {
	public SecondIntegerListTypeToken() {}
}
