/*
 * Holds one shared SavedStatePair built from the keys "nm", "r" and "hd".
 */
package unnamed;

public abstract class DataKeys {
    public static final SavedStatePair KEYS = SavedStatePair.of("nm", "r", "hd");
}
