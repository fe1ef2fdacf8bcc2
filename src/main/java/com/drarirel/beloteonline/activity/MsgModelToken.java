package com.drarirel.beloteonline.activity;

import com.google.gson.reflect.TypeToken;
import com.drarirel.beloteonline.model.MsgModel;

 /**
  * Gson TypeToken subclass that captures the MsgModel type for parsing.
  */
 class MsgModelToken extends TypeToken<MsgModel> {
 	public MsgModelToken() {}
   }
