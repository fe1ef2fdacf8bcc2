/*
 * Small text helpers: string joining, a prefix-number-suffix builder, scaled text sizes and a gold
 * balance label.
 */
package com.drarirel.beloteonline.util;

import android.widget.TextView;

import app.state.GameUtils;

public class StringUtils {

  public static String concat(String prefix, long value) {
    return prefix + value;
  }

  public static String concat(String prefix, String value) {
    return prefix + value;
  }

  public static StringBuilder buildName(String prefix, int index, String suffix) {
    return new StringBuilder().append(prefix).append(index).append(suffix);
  }

  public static void setScaledTextSize(GameUtils scaler, float size, TextView textView, int unit) {
    textView.setTextSize(unit, GameUtils.scaleHeight(size));
  }

  /**
   * Shows the stored gold in short form, so 2500000 shows as "2.5M". PrefrenceManager.init must
   * have run first.
   */
  public static void showGold(TextView textView) {
    textView.setText(PrefrenceManager.formatAmount(PrefrenceManager.getGold()));
  }
}
