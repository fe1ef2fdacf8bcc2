/*
 * Subclassing keeps ArrayList<Minireward> visible at runtime, so Gson can build that exact list
 * type from JSON.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.Minireward;

import java.util.ArrayList;

class MinirewardListTypeToken2 extends TypeToken<ArrayList<Minireward>> {
   public MinirewardListTypeToken2() {
   }
}
