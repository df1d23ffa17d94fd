/*
 * Callback that receives one Outcome through its single method.
 */
package unnamed;

public interface ResultHandler {
    void handle(Outcome result);
}
