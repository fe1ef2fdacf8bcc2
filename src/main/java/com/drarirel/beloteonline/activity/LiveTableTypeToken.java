/*
 * Gson type token for reading JSON into a LiveTableModel.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.LiveTableModel;

class LiveTableTypeToken extends TypeToken<LiveTableModel>
{
	public LiveTableTypeToken()
	{
		super();
	}
}
