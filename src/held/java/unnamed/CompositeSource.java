/*
 * Interface joining SourceBase and Sequence2, adding no members of its own.
 */
package unnamed;

public interface CompositeSource extends SourceBase, Sequence2 {
}
