/*
 * Holds one shared SavedStatePair of three short string keys, built once when the class loads.
 */
package unnamed;

public abstract class FieldKeys {
   public static final SavedStatePair KEYS = SavedStatePair.of("nm", "hd", "it");
}
