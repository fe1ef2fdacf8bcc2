/*
 * Loads both game fonts from assets on the first getTypeface call and reuses them afterwards.
 * boldFont stays null until that first call.
 */
package com.drarirel.beloteonline.util;

import android.content.Context;
import android.graphics.Typeface;

public class FontLoader {
  public static Typeface gameFont;
  public static Typeface boldFont;

  public static Typeface getTypeface(Context context) {
    if (gameFont == null) {
      gameFont = Typeface.createFromAsset(context.getAssets(), "fonts/game_font.ttf");
      boldFont = Typeface.createFromAsset(context.getAssets(), "fonts/game_font_bold.ttf");
    }
    return gameFont;
  }
}
