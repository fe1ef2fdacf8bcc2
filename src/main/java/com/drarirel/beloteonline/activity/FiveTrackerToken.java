/*
 * Gson type token that keeps the generic ArrayList<Integer> type for deserialization.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class FiveTrackerToken extends TypeToken<ArrayList<Integer>> { public FiveTrackerToken() {} }
