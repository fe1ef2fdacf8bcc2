/*
 * Keeps a process-wide instance that decrypts hex-encoded AES ciphertext into strings. init must
 * run first, or getInstance returns null. On its first call with a non-null KeyConfig.keySeed,
 * getInstance copies the upper-cased seed into the shared static key. decryptWithKey uses that
 * key, which setKey can replace.
 */
package com.drarirel.beloteonline.util;

import android.content.Context;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class Security {
  public static Security instance;
  public static String key;

  public Context context;

  public static native String getCode();

  public Security(Context context) {
    this.context = context;
  }

  public static Security getInstance() {
    if (KeyConfig.keySeed != null) {
      if (key == null) {
        key = KeyConfig.keySeed.toUpperCase();
      }
    }
    return instance;
  }

  public static void init(Context context) {
    if (instance == null)
      instance = new Security(context);
  }

  public final String decrypt(String key, String encrypted) throws InvalidKeyException, NoSuchAlgorithmException,
      BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
    final int neededForLength = 16;
    // Counts the characters needed to reach 16; a 10-char key gets 6 package-name characters
    // appended.
    final int keyLength = neededForLength - key.length() % neededForLength;
    StringBuilder stringBuilder = new StringBuilder(key);

    // Bring the key to a multiple of 16 chars: pad short keys with package name chars, trim longer ones
    if (key.length() % neededForLength != 0) {
      if (key.length() < neededForLength) {
        for (int i = 0; i < keyLength; i++) {
          stringBuilder.append(this.context.getPackageName().charAt(i));
        }
        key = stringBuilder.toString();
      } else {
        // A 20-char key leaves remainder 4, so four deletions give 16. Each deletion shifts later
        // characters left, so original positions 0, 2, 4 and 6 are removed.
        for (int i = 0; i < key.length() % neededForLength; i++) {
          stringBuilder.deleteCharAt(i);
        }
        key = stringBuilder.toString();
      }
    }

    byte[] raw = key.getBytes();

    // Each pair of hex digits becomes one byte: "ff" parses to 255, and byteValue wraps it to -1.
    byte[] ret = new byte[(encrypted.length() / 2)];
    for (int i = 0; i < ret.length; i++) {
      ret[i] = (Integer.valueOf(encrypted.substring(i * 2, (i * 2) + 2), 16).byteValue());
    }
    SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
    Cipher cipher = Cipher.getInstance("AES");
    cipher.init(Cipher.DECRYPT_MODE, skeySpec);
    byte[] original = cipher.doFinal(ret);

    return new String(original);
  }

  public String decryptWithKey(String encrypted) {
    try {
      return this.decrypt(Security.key, encrypted);
    } catch (Exception e) {
      e.printStackTrace();
      return "";
    }
  }

  public void setKey(String key) {
    Security.key = key;
  }

}
