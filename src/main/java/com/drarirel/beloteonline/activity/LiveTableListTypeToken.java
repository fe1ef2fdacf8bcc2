/*
 * Gson TypeToken subclass that keeps the List of LiveTableModel element type, which erasure would
 * otherwise lose.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.LiveTableModel;

import java.util.List;

class LiveTableListTypeToken extends TypeToken<List<LiveTableModel>> {
	public LiveTableListTypeToken() {
	}
	}
