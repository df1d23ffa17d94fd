/*
 * Holds two constant name sets, one with a single name and one with four.
 */
package unnamed;

public abstract class JsonFieldNames {
    public static final SavedStatePair singleNameOptions = SavedStatePair.of("a");
    public static final SavedStatePair multiNameOptions = SavedStatePair.of("fc", "sc", "sw", "t");
}
