/*
 * Loads a theme image from external storage on the calling thread, then posts a CardBitmapSetter
 * to the handler to apply it to the target view at position. In card mode only the file name is
 * looked up under the card folder.
 */
package com.drarirel.beloteonline.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.View;

import app.state.GameUtils;

public final class ThemeCardLoader implements Runnable {
   public final boolean cardMode;
   public final Handler handler;
   public final int position;
   public final Playing playing;
   public final View target;
   public final String imagePath;

   public void run() {
      String appDataPath = "themedata/" + this.playing.themeFolder;
      String path;
      if (this.cardMode) {
         // Card images are looked up by file name only, inside the theme's card folder
         String dataPath = GameUtils.getExternalPath(this.playing, appDataPath);
         // Searching from length - 2 skips a trailing slash. For "a/b/c.png" slashIndex is 3 and
         // the name is "c.png"; with no slash it is -1 and the whole path is kept.
         int slashIndex = this.imagePath.lastIndexOf("/", this.imagePath.length() - 2);
         path = dataPath + "/card/" + this.imagePath.substring(slashIndex + 1);
      } else {
         path = GameUtils.getExternalPath(this.playing, appDataPath) + "/" + this.imagePath;
      }

      // decodeFile returns null when the file is missing or can't be decoded, and that null is
      // still handed to the setter.
      Bitmap bitmap = BitmapFactory.decodeFile(path);
      CardBitmapSetter bitmapSetter = new CardBitmapSetter(this.playing, bitmap, this.target, this.position);
      this.handler.post(bitmapSetter);
   }

   public ThemeCardLoader(Playing playing, boolean cardTheme, String imagePath, Handler handler, View target, int position) {
      this.playing = playing;
      this.cardMode = cardTheme;
      this.imagePath = imagePath;
      this.handler = handler;
      this.target = target;
      this.position = position;
   }
}
