/*
 * Gson type token capturing ArrayList<Minireward>, letting Gson build that exact list type from
 * JSON.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.Minireward;

import java.util.ArrayList;

class MinirewardListTypeToken extends TypeToken<ArrayList<Minireward>> {
    public MinirewardListTypeToken() {}
} // MinirewardListTypeToken
