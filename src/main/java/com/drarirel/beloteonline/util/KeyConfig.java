/*
 * Holds one shared static string, which is null until some code assigns it.
 */
package com.drarirel.beloteonline.util;

public class KeyConfig {
  public static String keySeed;
}
