/*
 * Gson TypeToken subclass holding List<String>, the same captured type as PlainStringListToken.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListToken5 extends TypeToken<List<String>> {
    public StringListToken5() {}
}
