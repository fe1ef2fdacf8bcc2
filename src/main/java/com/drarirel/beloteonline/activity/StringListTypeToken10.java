/*
 * Gson TypeToken subclass that keeps the List of String element type at runtime.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTypeToken10 extends TypeToken<List<String>> {
 	public StringListTypeToken10() {
	}
	}
