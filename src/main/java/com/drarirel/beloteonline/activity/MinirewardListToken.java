/*
 * Captures the generic type ArrayList<Minireward> so Gson can deserialize JSON lists into it.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.Minireward;

import java.util.ArrayList;

class MinirewardListToken extends TypeToken<ArrayList<Minireward>> {
}
