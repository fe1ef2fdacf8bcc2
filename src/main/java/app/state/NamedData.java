/*
 * Pairs a name with a byte array; both fields are final references.
 */
package app.state;

public final class NamedData {
    public final String   name;
    public final byte[] data;

    public NamedData(String name,  byte[] data) {
        this.name = name;
        this.data = data;
    }
}
