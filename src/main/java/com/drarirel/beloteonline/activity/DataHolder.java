/*
 * Holds a name, an enabled flag that may be null, and a value.
 */
package com.drarirel.beloteonline.activity;

public final class DataHolder {
    public String name;
    public Boolean enabled;
    public String value;
}
