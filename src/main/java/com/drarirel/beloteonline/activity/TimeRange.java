/*
 * Holds a start and an end as two mutable long fields, with no check that start precedes end.
 */
package com.drarirel.beloteonline.activity;

public final class TimeRange {
    public long rangeStart;
    public long rangeEnd;
}
