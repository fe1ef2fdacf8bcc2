/*
 * Captures the generic type ArrayList<BootSelect> so Gson can deserialize JSON lists into it.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.BootSelect;

import java.util.ArrayList;

class BootSelectListToken extends TypeToken<ArrayList<BootSelect>> {
}
