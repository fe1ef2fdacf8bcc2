package com.drarirel.beloteonline.activity;

import java.util.Comparator;

/**
 * Compares dotted version strings. The part before the first dot must parse as an int, or parseInt
 * throws. Example: "10.0" sorts after "9.9".
 */
public final class VersionComparator implements Comparator {
    // Orders by the leading number first, then by the whole string.
    @Override
    public int compare(Object first, Object second) {
        String s = (String) first;
        String s2 = (String) second;
        String[] split = s.split("\\.");
        String[] split2 = s2.split("\\.");
        int compare = Integer.compare(Integer.parseInt(split[0]), Integer.parseInt(split2[0]));
        return compare == 0 ? s.compareTo(s2) : compare;
    }
}
