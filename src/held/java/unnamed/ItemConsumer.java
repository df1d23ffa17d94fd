/*
 * Callback that receives a ControllerState together with its integer index.
 */
package unnamed;

public interface ItemConsumer {
    void accept(ControllerState entry, int index);
}
