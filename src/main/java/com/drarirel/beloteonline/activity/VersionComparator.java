package com.drarirel.beloteonline.activity;

import java.math.BigInteger;
import java.util.Comparator;

/**
 * Compares dotted version strings. The part before the first dot must parse as an int, or parseInt
 * throws. Example: "10.0" sorts after "9.9".
 */
public final class VersionComparator implements Comparator {
    // Orders by the leading number first, then by the later parts (numerically where both are digits),
    // then by the whole string.
    @Override
    public int compare(Object first, Object second) {
        String s = (String) first;
        String s2 = (String) second;
        String[] split = s.split("\\.");
        String[] split2 = s2.split("\\.");
        int compare = Integer.compare(Integer.parseInt(split[0]), Integer.parseInt(split2[0]));
        for (int i = 1; compare == 0 && i < Math.min(split.length, split2.length); i++) {
            compare = comparePart(split[i], split2[i]);
        }
        return compare == 0 ? s.compareTo(s2) : compare;
    }

    private static int comparePart(String a, String b) {
        if (a.matches("\\d+") && b.matches("\\d+")) {
            return new BigInteger(a).compareTo(new BigInteger(b));
        }
        return a.compareTo(b);
    }
}
