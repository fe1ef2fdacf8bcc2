/*
 * Returns a context whose resources use the stored language code, and also makes that locale the
 * process default.
 */
package com.drarirel.beloteonline.util;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public class LocaleWrapper {

  public static Context wrap(Context context) {
    // PrefrenceManager.init must have run before this call, because getLanguage reads its
    // preferences.
    Locale locale = new Locale(PrefrenceManager.getLanguage());
    Locale.setDefault(locale);
    Configuration configuration = new Configuration(context.getResources().getConfiguration());
    configuration.setLocale(locale);
    return context.createConfigurationContext(configuration);
  }
}
