/*
 * Gson type token for reading JSON into a StoreData object.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.StoreData;

class StoreDataTypeToken7 extends TypeToken<StoreData>
{
	public StoreDataTypeToken7()
	{
		super();
	}
}
