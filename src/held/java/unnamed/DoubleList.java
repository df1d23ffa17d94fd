/*
 * Abstract random-access list type that adds a primitive double append to ProtobufList.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class DoubleList extends MutabilityMarker implements RandomAccess, ProtobufList {
   public abstract void add(double value);
}
