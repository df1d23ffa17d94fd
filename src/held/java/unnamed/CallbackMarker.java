/*
 * Marker interface with no members of its own; it only extends FunctionBase.
 */
package unnamed;

public interface CallbackMarker extends FunctionBase {
}
