/*
 * Looks up views by resource name, scales paddings and text sizes, and builds display strings for
 * text views. The name lookups resolve the name with Resources.getIdentifier in the app's own
 * package and search only the given dialog or view. The scaling helpers compute size * design /
 * reference in integer arithmetic and pass text sizes through GameUtils.scaleHeight. The string
 * helpers append to StringBuilders.
 */
package com.drarirel.beloteonline.util;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drarirel.beloteonline.model.Offerdata;

import app.state.GameUtils;

public class ViewUtils {

  public static View findViewByName(Context context, Resources resources, String name, String type, Dialog dialog) {
    // getIdentifier returns 0 when no resource of that name and type exists in the package, and
    // the search then looks for id 0.
    return dialog.findViewById(resources.getIdentifier(name, type, context.getPackageName()));
  }

  public static View findViewByName(Context context, Resources resources, String name, String type, View view) {
    return view.findViewById(resources.getIdentifier(name, type, context.getPackageName()));
  }

  public static ViewGroup.LayoutParams getLayoutParamsByName(Context context, Resources resources, String name, String type, Dialog dialog) {
    // Calls getLayoutParams on the found view directly, so the named view must exist in the
    // dialog.
    return findViewByName(context, resources, name, type, dialog).getLayoutParams();
  }

  public static void setScaledPadding(int size, int design, int reference, TextView textView, int left, int top, int right) {
    // Only the bottom padding is scaled; left, top and right pass through unchanged. Multiplying
    // before dividing keeps the precision: size 720, design 40, reference 1080 gives 28800 / 1080
    // = 26, with the fraction dropped.
    textView.setPadding(left, top, right, size * design / reference);
  }

  public static void setScaledPaddingAndTextSize(int size, int design, int reference, TextView textView, int left, int top, int right, float textSize, int unit) {
    setScaledPadding(size, design, reference, textView, left, top, right);
    textView.setTextSize(unit, GameUtils.scaleHeight(textSize));
  }

  public static void setTextStyle(TextView textView, Typeface typeface, float textSize, int unit) {
    textView.setTypeface(typeface);
    textView.setTextSize(unit, GameUtils.scaleHeight(textSize));
  }

  public static int scaleOffset(int size, int design, int reference, int position) {
    // Uses the same integer scaling as the bottom padding, then shifts it: size 1080, design 50,
    // reference 1920, position 10 gives 54000 / 1920 = 28, plus 10 = 38.
    return size * design / reference + position;
  }

  public static void setGoldText(Offerdata offer, TextView textView) {
    textView.setText(PrefrenceManager.formatAmount(offer.getGold()));
  }

  public static void setAmountText(long amount, StringBuilder prefix, TextView textView) {
    // Appends to the prefix builder itself, so passing the same builder twice leaves the first
    // amount in the second text.
    textView.setText(prefix.append(PrefrenceManager.formatAmount(amount)).toString());
  }

  public static String append(StringBuilder builder, String first, String second) {
    // The builder keeps both appended strings after the call.
    return builder.append(first).append(second).toString();
  }

  public static StringBuilder builderOf(String first, String second, String third, String fourth) {
    return new StringBuilder().append(first).append(second).append(third).append(fourth);
  }

  public static StringBuilder joinWithSeparator(String text, String separator) {
    return new StringBuilder().append(text).append(separator);
  }
}
