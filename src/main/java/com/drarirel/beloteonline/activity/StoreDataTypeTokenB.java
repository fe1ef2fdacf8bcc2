/*
 * Gson TypeToken subclass whose getType returns StoreData for deserialization calls.
 */
package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.StoreData;

class StoreDataTypeTokenB extends TypeToken<StoreData> {
 	public StoreDataTypeTokenB() {
	}
	}
