/*
 * Gson TypeToken subclass that keeps the List of Long element type at runtime.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class LongListTypeToken6 extends TypeToken<List<Long>> {
public LongListTypeToken6() {
	}
	}
