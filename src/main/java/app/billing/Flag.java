/*
 * Holds a single mutable enabled flag, which starts as true.
 */
package app.billing;

public final class Flag {
    public boolean enabled = true;
}
