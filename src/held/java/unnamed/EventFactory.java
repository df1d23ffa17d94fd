/*
 * Builds a BitMatrix from a key string, an int value and a hints map.
 */
package unnamed;

import java.util.EnumMap;

public interface EventFactory {
    BitMatrix create(String key, int value, EnumMap hints);
}
