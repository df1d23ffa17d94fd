/*
 * Holds a string value, tagged with a fixed type code from getType.
 */
package unnamed;

public final class TypedString implements Typed {
    public final String value;

    public TypedString(String str) {
        this.value = str;
    }

    @Override // unnamed.Typed
    public final int getType() {
        return 1852994675;
    }
}
