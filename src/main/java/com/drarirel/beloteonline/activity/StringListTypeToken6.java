/*
 * Gson type token capturing List<String> for deserializing string lists.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * TypeToken for List<String>.
 */
class StringListTypeToken6 extends TypeToken<List<String>> {
	public StringListTypeToken6() {}
}
