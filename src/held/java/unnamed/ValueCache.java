/*
 * Keeps entries in an insertion-ordered LinkedHashMap; subclasses build each value through
 * createValue.
 */
package unnamed;

import java.util.LinkedHashMap;

public abstract class ValueCache {
    public final LinkedHashMap entries = new LinkedHashMap<>();

    public abstract Object createValue(ExtrasKey extrasKey);
}
